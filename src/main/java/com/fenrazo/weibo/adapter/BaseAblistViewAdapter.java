/*
 * Base for ListView-style adapters that keep their rows in an appendable list and answer count and
 * item lookups from it; subclasses still supply getView. Each instance also creates its own
 * PageBean.
 */
package com.fenrazo.weibo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.fenrazo.weibo.bean.PageBean;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAblistViewAdapter<T> extends BaseAdapter {
    public List<T> items = new ArrayList<>();
    public LayoutInflater inflater;
    public PageBean pageBean;
    public Context context;

    public BaseAblistViewAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        pageBean = new PageBean();
    }

    /**
     * Appends to the current rows rather than replacing them, then refreshes the list. A null
     * argument returns early and triggers no refresh.
     */
    public void addItems(List<T> items) {
        if (items == null) {
            return;
        }
        if (this.items == null) {
            this.items = new ArrayList<>();
        }

        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

}
