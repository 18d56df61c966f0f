/*
 * Shows a list of DynamicTypeDIYBean entries as rows inflated from item_dynamic_type, each with an
 * icon loaded from its URL and a name. A tap on a row reports its position to itemClickListener,
 * which is read at click time, so it can be set after binding; taps are ignored while it is null.
 */
package com.fenrazo.weibo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.bean.DynamicTypeDIYBean;
import com.fenrazo.weibo.utils.ImageLoaderUtils;
import com.fenrazo.weibo.utils.OnRvItemClickListener;

import java.util.List;

public class DynamicTypeAdapter extends RecyclerView.Adapter<DynamicTypeAdapter.ItemViewHolder> {

    public Context context;
    public OnRvItemClickListener itemClickListener;
    /**
     * This is the caller's list itself, so changes need a RecyclerView notify call before they
     * show.
     */
    public List<DynamicTypeDIYBean> items;

    public DynamicTypeAdapter(Context context, List<DynamicTypeDIYBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setItemClickListener(OnRvItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_type, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // The icon is loaded through the shared image loader with the value 20 passed as its last
        // argument; the name text comes from the same entry.
        ImageLoaderUtils.loadImageWithListener(context, holder.iconView, items.get(position).getIcon(), 20);
        holder.nameView.setText(items.get(position).getName());
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // position is the value captured at bind time; a row moved without rebinding
                    // still reports its old index.
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The item count follows the list size, so items must not be null once the adapter is
        // attached.
        return items.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public LinearLayout itemLayout;

        /**
         * The three views are found once per holder and then reused each time the holder is bound.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img_icon);
            itemLayout = itemView.findViewById(R.id.ll_item);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }
}
