/*
 * Binds announcement records to rows of the adapter_message layout, showing each record's title,
 * message content and send time; the rows have no click handling.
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
import com.fenrazo.weibo.bean.AnnounBean;

import java.util.List;

/**
 * 公告列表
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Built once from the constructor's context and reused for every row that is inflated.
     */
    private LayoutInflater inflater;
    /**
     * Holds the caller's list object itself, so later edits to it appear once the caller notifies
     * the adapter.
     */
    private List<AnnounBean.ResultBean.RecordsBean> list;

    public MessageAdapter(Context context, List<AnnounBean.ResultBean.RecordsBean> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SecKillViewHolder(inflater.inflate(R.layout.adapter_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only SecKillViewHolder, whatever the
        // view type.
        SecKillViewHolder viewHolder = (SecKillViewHolder) holder;
        viewHolder.mText_title.setText(list.get(position).getTitle());
        viewHolder.mText_content.setText(list.get(position).getMsgContent());
        viewHolder.mText_time.setText(list.get(position).getSendTime());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class SecKillViewHolder extends RecyclerView.ViewHolder {
        private TextView mText_title, mText_content, mText_time;

        /**
         * The three text views are looked up once per holder, so binding a recycled row does no
         * findViewById.
         */
        SecKillViewHolder(View itemView) {
            super(itemView);
            mText_title = itemView.findViewById(R.id.mText_title);
            mText_content = itemView.findViewById(R.id.mText_content);
            mText_time = itemView.findViewById(R.id.mText_time);
        }
    }
}
