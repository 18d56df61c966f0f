/*
 * Binds earnings-detail records to rows of the adapter_mmlist layout, showing each record's
 * description, amount and creation time, with no click handling.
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
import com.fenrazo.weibo.bean.MmDetailsBean;

import java.util.List;

/**
 * 收益明细
 */
public class MmListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * This is the caller's own list; getItemCount and binding both read it directly.
     */
    private List<MmDetailsBean.ResultBean.RecordsBean> list;

    public MmListAdapter(Context context, List<MmDetailsBean.ResultBean.RecordsBean> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SecKillViewHolder(inflater.inflate(R.layout.adapter_mmlist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because this adapter creates only SecKillViewHolder.
        SecKillViewHolder viewHolder = (SecKillViewHolder) holder;
        viewHolder.mText_title.setText(list.get(position).getDescription());
        // Appending "" makes the argument a String whatever getMoney returns, so the CharSequence
        // overload of setText is used rather than the int resource-id overload.
        viewHolder.mText_money.setText(list.get(position).getMoney() + "");
        viewHolder.mText_time.setText(list.get(position).getCreateTime());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class SecKillViewHolder extends RecyclerView.ViewHolder {
        private TextView mText_title, mText_money, mText_time;

        /**
         * The views are resolved once here and reused each time the holder is rebound to another
         * record.
         */
        SecKillViewHolder(View itemView) {
            super(itemView);
            mText_title = itemView.findViewById(R.id.mText_title);
            mText_money = itemView.findViewById(R.id.mText_money);
            mText_time = itemView.findViewById(R.id.mText_time);
        }
    }
}
