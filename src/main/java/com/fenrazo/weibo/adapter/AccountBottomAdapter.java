/*
 * Shows income records as rows, each with an amount after a yuan sign, the transaction name, the
 * creation time and the author avatar with rounded corners. The list is held by reference and its
 * size is the item count, so it must be non-null before the RecyclerView asks for items.
 */
package com.fenrazo.weibo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.bean.IncomeBean;
import com.fenrazo.weibo.utils.ImageLoaderUtils;

import java.util.List;

public class AccountBottomAdapter extends RecyclerView.Adapter<AccountBottomAdapter.ViewHolder> {

    public List<IncomeBean.ResultBean.RecordsBean> records;
    public Context context;

    public AccountBottomAdapter(Context context, List<IncomeBean.ResultBean.RecordsBean> recordsBeans) {
        this.records = recordsBeans;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The text fields are filled only when records has entries. RecyclerView binds only
        // positions below getItemCount, so position is always a valid index here.
        if (records != null&&records.size()>0){
            // The virtual-currency value is appended as text after the yuan sign; for example, 12
            // is shown as ￥12.
            holder.amountView.setText("￥"+records.get(position).getMmVirtualCurrency());
            holder.titleView.setText(records.get(position).getTransactionName());
            holder.timeView.setText(records.get(position).getCreateTime());
        }

        // This loads the author avatar into the row, passing 20 as the corner value and
        // R.drawable.placeholder as the fallback drawable.
        ImageLoaderUtils.loadImageWithCorners(context, holder.avatarView, records.get(position).getAuthorAvatar(), 20, R.drawable.placeholder);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still lets the row's root layout params apply.
        View view = inflater.inflate(R.layout.item_rv_account_bottom, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // records is read without a null check, so the adapter must be given a non-null list.
        return records.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView titleView;
        public TextView amountView;
        public ImageView avatarView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_time);
            amountView = itemView.findViewById(R.id.tx_amount);
            titleView = itemView.findViewById(R.id.tv_title);
            avatarView = itemView.findViewById(R.id.head);

        }
    }


}
