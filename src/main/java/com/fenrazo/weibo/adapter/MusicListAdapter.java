/*
 * Lists music records by name in rows of the adapter_music layout. A tap on a row passes the row's
 * index to the OnItemClickListener, and the caller looks up the record itself.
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
import com.fenrazo.weibo.bean.MusicBean;
import com.fenrazo.weibo.user.OnItemClickListener;

import java.util.List;

/**
 * 音乐列表
 */
public class MusicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private List<MusicBean.ResultBean.RecordsBean> list;
    /**
     * This stays null until setOnItemClickListener is called; taps before then are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public MusicListAdapter(Context context, List<MusicBean.ResultBean.RecordsBean> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SecKillViewHolder(inflater.inflate(R.layout.adapter_music, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder creates only SecKillViewHolder.
        SecKillViewHolder viewHolder = (SecKillViewHolder) holder;
        viewHolder.mText_name.setText(list.get(position).getName());
        // The click handler is replaced on every bind, so a recycled row reports the position it
        // was last bound to.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Only the index is sent; the receiver reads the matching record from its own
                    // copy of the list.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class SecKillViewHolder extends RecyclerView.ViewHolder {
        private TextView mText_name;

        SecKillViewHolder(View itemView) {
            super(itemView);
            // Only the name view is looked up, since binding sets nothing else.
            mText_name = itemView.findViewById(R.id.mText_name);
        }
    }
}
