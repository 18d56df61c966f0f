package com.fenrazo.weibo.adapter;

import android.content.Context;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.bean.ElementPhotoBean;

import java.util.List;

/**
 * The video works of an author, in a two-column staggered grid: ElementPhotoAdapter's rows in a
 * grid cell, each with a lasting id (the work's id) for stable ids.
 */
public class ElementVideoAdapter extends ElementPhotoAdapter {

    public ElementVideoAdapter(Context context, List<ElementPhotoBean> items) {
        super(context, items);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_element_video;
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId().hashCode();
    }
}
