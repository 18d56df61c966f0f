/*
 * Wraps one list entry that is either a discover item or a TTNativeExpressAd, and the public type
 * field tells the two kinds apart.
 */
package com.fenrazo.weibo.bean;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.fenrazo.weibo.net.DiscoverMoreBean;

import java.util.List;

public class MoreFindAdBean {

    private static final int TYPE_MORE_DATA = 0;
    private static final int TYPE_AD = 1;

    public FindBean.ResultBean bean;
    public int categoryType;
    public String categoryName;
    public List<DiscoverMoreBean.ResultBean.DiscoverItemListBean> discoverMoreItemList;
    /**
     * Starts as TYPE_MORE_DATA (0), so the discover-item constructor needs no assignment; of the
     * two constructors, only the ad one switches it to TYPE_AD (1).
     */
    public int type = TYPE_MORE_DATA;
    public DiscoverMoreBean.ResultBean.DiscoverItemListBean discoverbean;
    public TTNativeExpressAd ad;

    public MoreFindAdBean(DiscoverMoreBean.ResultBean.DiscoverItemListBean discoverbean) {
        this.discoverbean = discoverbean;
    }
    public MoreFindAdBean(TTNativeExpressAd ad) {
        this.type = TYPE_AD ;
        this.ad = ad;
    }
}
