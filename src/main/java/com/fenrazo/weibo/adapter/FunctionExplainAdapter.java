/*
 * Shows each FunctionExplainBean record's content in a single text row and passes the tapped
 * position to an optional listener. The records list is held by reference, so the host changes it
 * and then notifies the adapter.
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
import com.fenrazo.weibo.bean.FunctionExplainBean;
import com.fenrazo.weibo.utils.OnRvItemClickListener;

import java.util.List;

/**
 * Release notes, one row per record, showing the start of its content. A tap reports the position
 * and the host shows the whole text.
 */
public class FunctionExplainAdapter extends RecyclerView.Adapter<FunctionExplainAdapter.ViewHolder> {
    public Context context;
    public List<FunctionExplainBean.ResultBean.RecordsBean> records;
    public OnRvItemClickListener itemClickListener;

    public FunctionExplainAdapter(Context context, List<FunctionExplainBean.ResultBean.RecordsBean> records) {
        this.context = context;
        this.records = records;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_function_explain, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The whole content string is set; this code does not shorten it.
        holder.titleText.setText(records.get(position).getContent());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before setItemClickListener is called does nothing.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    public void setItemClickListener(OnRvItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list, so an empty list shows no rows.
        return records.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        public ViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
        }
    }
}
