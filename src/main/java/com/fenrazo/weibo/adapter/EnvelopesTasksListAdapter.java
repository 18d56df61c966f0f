/*
 * Shows the novice sign-in rewards, one row per NoviceSignListBean, and marks the first
 * runningDays rows as already claimed. Each row shows its title. A claimed row shows the claimed
 * amount with the claimed icon. Any other row shows the amount with the normal icon.
 */
package com.fenrazo.weibo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.bean.CardTopBean;
import com.fenrazo.weibo.user.OnItemClickListener;

import java.util.List;

public class EnvelopesTasksListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;

    /**
     * Rows are read straight from this list, so changes to it show only after the caller notifies
     * the adapter.
     */
    private List<CardTopBean.ResultBean.NoviceSignVOBean.NoviceSignListBean> list;
    private OnItemClickListener onItemClickListener;  //点击事件
    /**
     * Count of leading rows drawn as claimed. With 0, no row is claimed.
     */
    private int runningDays;

    /**
     * Only stores the value. Visible rows change on their next bind, so the caller has to notify
     * the adapter after setting it.
     */
    public void setRunningDays(int runningDays) {
        this.runningDays = runningDays;
    }

    public EnvelopesTasksListAdapter(Context context, List<CardTopBean.ResultBean.NoviceSignVOBean.NoviceSignListBean> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
        this.runningDays = runningDays;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.adapter_envelopestasks_list, parent, false);
        return new SecKillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SecKillViewHolder viewHolder = (SecKillViewHolder) holder;
        // The empty-string prefix turns the title into text, so a null title shows as "null".
        viewHolder.tv2.setText("" + list.get(position).getTitle());

        // Example: with runningDays 3, rows 0 to 2 show "已领取…元" and the claimed icon, and rows 3
        // onward show the amount in tv1. Both branches set the visibility of tv1 and tv3, so a
        // recycled holder never keeps the other row state.
        if (position < runningDays) {
            viewHolder.tv1.setVisibility(View.GONE);
            viewHolder.tv3.setVisibility(View.VISIBLE);
            viewHolder.tv3.setText("已领取" + list.get(position).getMoney() + "元");
            Glide.with(context).load(context.getResources().getDrawable(R.mipmap.envelopes_s_icon)).into(viewHolder.iv1);
        } else {
            viewHolder.tv1.setText(list.get(position).getMoney() + "元");
            viewHolder.tv1.setVisibility(View.VISIBLE);
            viewHolder.tv3.setVisibility(View.GONE);
            Glide.with(context).load(context.getResources().getDrawable(R.mipmap.envelopes_icon)).into(viewHolder.iv1);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class SecKillViewHolder extends RecyclerView.ViewHolder {
        private TextView tv1, tv2, tv3;
        private ImageView iv1;

        public SecKillViewHolder(View view) {
            super(view);

            tv1 = view.findViewById(R.id.tv1);
            tv2 = view.findViewById(R.id.tv2);
            tv3 = view.findViewById(R.id.tv3);
            iv1 = view.findViewById(R.id.iv1);

        }
    }
}
