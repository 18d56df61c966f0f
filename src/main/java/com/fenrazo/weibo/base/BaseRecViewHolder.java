/*
 * Plain RecyclerView view holder that only passes the item view to its superclass, for adapters to
 * share or extend.
 */
package com.fenrazo.weibo.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecViewHolder extends RecyclerView.ViewHolder {

    public BaseRecViewHolder(View itemView) {
        super(itemView);
    }
}
