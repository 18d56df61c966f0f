/*
 * Holds category name, style type, category type and a channel list, without accessors.
 */
package com.fenrazo.weibo.bean;

import java.util.List;

public class ChannelBean {
    private String categoryName;

    private String styleType;

    private String categoryType;
    private List<DiscoverChannelBean.ResultBean.ListBean>list;
}
