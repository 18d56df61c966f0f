/*
 * Wraps one entry of a discover list: a section of data, a single further item, or an express ad.
 * The constructor chosen sets type to 0, 2 or 1 and fills only the fields for that kind. Every
 * other field stays null or zero.
 */
package com.fenrazo.weibo.bean;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.fenrazo.weibo.net.DiscoverMoreBean;

import java.util.List;

public class FindAdBean {
    public TTNativeExpressAd ad;
    public NativeExpressADView nativeExpressADView;
    public int type;
    private static final int TYPE_DATA = 0;
    private static final int TYPE_AD = 1;
    private static final int TYPE_MORE_DATA = 2;
    public FindBean.ResultBean bean;
    public int categoryType;
    public String categoryName;
    public List<FindBean.ResultBean.DiscoverItemListBean> discoverItemList;
    public List<DiscoverMoreBean.ResultBean.DiscoverItemListBean> discoverMoreItemList;
    public  DiscoverMoreBean.ResultBean.DiscoverItemListBean discoverbean;

    /**
     * bean must not be null: its category name, category type and item list are read at once, and
     * bean itself is kept as well.
     */
    public FindAdBean(FindBean.ResultBean bean) {
        type = TYPE_DATA;
        this.bean = bean;
        categoryName = bean.getCategoryName();
        categoryType = bean.getCategoryType();
        discoverItemList = bean.getDiscoverItemList();
    }

    public FindAdBean(DiscoverMoreBean.ResultBean.DiscoverItemListBean discoverbean) {
        type = TYPE_MORE_DATA;
        this.discoverbean = discoverbean;
    }

    public FindAdBean(TTNativeExpressAd ad) {
        type = TYPE_AD;
        this.ad = ad;
    }

    public FindAdBean(NativeExpressADView nativeExpressADView) {
        type = TYPE_AD;
        this.nativeExpressADView = nativeExpressADView;
    }
}
