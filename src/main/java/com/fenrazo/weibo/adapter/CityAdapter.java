/*
 * Displays a city picker that mixes index rows and city rows, told apart by each CityEntity's
 * type. getItemViewType hands that type to onCreateViewHolder, which inflates item_filter_key for
 * type 0 and city_layout for anything else, and onBindViewHolder fills only the views used by that
 * row type. City rows highlight the entry at selectedPosition and report taps to the listener;
 * index rows get no click handler.
 */
package com.fenrazo.weibo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.bean.CityEntity;
import com.fenrazo.weibo.utils.OnRvItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 城市列表适配器
 */
public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ItemViewHolder>{

    public Context context;

    public List<CityEntity> cities = new ArrayList<>();

    public OnRvItemClickListener itemClickListener;

    /**
     * Position drawn in the accent colour; the default -1 matches no row, so nothing is
     * highlighted until a caller sets it and the rows are rebound.
     */
    public int selectedPosition = -1;


    public CityAdapter(Context ctx, List<CityEntity> list) {
        this.cities = list;
        this.context = ctx;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ItemViewHolder holder, int position) {
        // Index rows only get their key text set, with no colour change and no click handler.
        if (cities.get(position).getType() == 0){
            holder.keyView.setText(cities.get(position).getKey());
        }else {
            // The colour is set in both branches so a recycled row that was highlighted before
            // loses the accent.
            if (position == selectedPosition){
                holder.cityNameView.setTextColor(context.getResources().getColor(R.color.colorAccent));
            }else {
                holder.cityNameView.setTextColor(context.getResources().getColor(R.color.text_color));
            }
            holder.cityNameView.setText(cities.get(position).getCityName());
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null){
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }

    }

    @NonNull
    @NotNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0){
            view = LayoutInflater.from(context).inflate(R.layout.item_filter_key, parent, false);
        }else {
            view = LayoutInflater.from(context).inflate(R.layout.city_layout, parent, false);
        }
        return new ItemViewHolder(view);
    }

    public void setItemClickListener(OnRvItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public int getItemViewType(int position) {
        return cities.get(position).getType();//类型 0 为索引项，其余为城市项
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the item id, so an id names a place in the list rather than a
        // particular city.
        return position;
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder{
        public TextView keyView, cityNameView;
        public LinearLayout itemLayout;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            keyView = itemView.findViewById(R.id.key_view);
            cityNameView = itemView.findViewById(R.id.city_name_view);
            itemLayout = itemView.findViewById(R.id.item);

        }
    }
}
