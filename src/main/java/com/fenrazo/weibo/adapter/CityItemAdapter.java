/*
 * Lists plain strings in popupwindow_item rows and marks one of them with a check view. Taps on a
 * name go to the listener as the position, and the caller moves the mark with setSelectedPosition.
 */
package com.fenrazo.weibo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.utils.OnRvItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 选项列表适配器，标记当前选中项
 */
public class CityItemAdapter extends RecyclerView.Adapter<CityItemAdapter.ItemViewHolder>{

    public Context context;

    public List<String> items = new ArrayList<>();

    public OnRvItemClickListener itemClickListener;

    /**
     * Starts at 0, so the first entry is checked before any selection is made; a value outside the
     * list checks nothing.
     */
    public int selectedPosition = 0;


    public CityItemAdapter(Context ctx, List<String> list) {
        this.items = list;
        this.context = ctx;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ItemViewHolder holder, final int position) {
        holder.nameView.setText(items.get(position));
        // A tap only reports the position; the adapter itself never changes selectedPosition in
        // response.
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null){
                    itemClickListener.onItemClick(position);
                }
            }
        });

        if (selectedPosition == position){
            holder.checkView.setVisibility(View.VISIBLE);
        }else {
            holder.checkView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @NotNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_item, parent, false);
        return new ItemViewHolder(view);
    }

    public void setItemClickListener(OnRvItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Only stores the index; rows already on screen keep their old check state until they are
     * rebound, for example after notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder{
        public TextView nameView;
        public View checkView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // The name sits in the view with id key_view and the check mark in imageView, held as
            // a plain View because only its visibility changes.
            nameView = itemView.findViewById(R.id.key_view);
            checkView = itemView.findViewById(R.id.imageView);

        }
    }
}
