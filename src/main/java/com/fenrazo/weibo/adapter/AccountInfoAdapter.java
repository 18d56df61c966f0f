/*
 * Renders AccountInfoBean entries as a mixed list of year headers (type 1) and transaction rows
 * (type 0). getItemViewType returns the bean's type, onCreateViewHolder inflates a layout chosen
 * by that type, and onBindViewHolder fills the fields that belong to it. A single ViewHolder class
 * serves both layouts; the binder touches only the fields of the layout chosen for the row's type.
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
import com.fenrazo.weibo.bean.AccountInfoBean;
import com.fenrazo.weibo.bean.IncomeBean;

import java.util.List;

public class AccountInfoAdapter extends RecyclerView.Adapter<AccountInfoAdapter.ViewHolder> {

    public List<AccountInfoBean> items;
    public Context context;

    public AccountInfoAdapter(Context context, List<AccountInfoBean> accountInfoBeans) {
        this.context = context;
        this.items = accountInfoBeans;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Type 0 is a transaction row. If its record is null, nothing is set, so a recycled row
        // keeps the text it showed before.
        if (items.get(position).getType() == 0) {
            IncomeBean.ResultBean.RecordsBean recordsBean = items.get(position).getRecordsBean();
            if (recordsBean != null) {
                holder.dateView.setText(recordsBean.getDfyr());
                holder.titleView.setText(recordsBean.getTransactionName());
                // A pay value of 1 is shown as a red debit and 0 as a credit in the charge color;
                // for example, 30 with pay 1 shows -30. Any other pay value leaves the amount text
                // and color unchanged.
                if (recordsBean.getPay() == 1) {
                    holder.amountView.setText("-" + recordsBean.getMmVirtualCurrency());
                    holder.amountView.setTextColor(context.getResources().getColor(R.color.red));
                } else if (recordsBean.getPay() == 0) {
                    holder.amountView.setText("+" + recordsBean.getMmVirtualCurrency());
                    holder.amountView.setTextColor(context.getResources().getColor(R.color.account_top_charge_color));
                }
            }

        } else if (items.get(position).getType() == 1) {
            holder.yearView.setText(items.get(position).getYear());
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view =null;
       // viewType 1 gets the year layout. Every other type, including 0, gets the transaction
       // layout, which matches the two binding branches.
       if (viewType==1){
            view = inflater.inflate(R.layout.item_rv_account_bottom_num, viewGroup, false);
        } else {
            view = inflater.inflate(R.layout.item_rv_account_bottom_time, viewGroup, false);
        }

        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The type returned here is what onCreateViewHolder receives as viewType.
        return items.get(position).getType();

    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever items are inserted or removed before
        // it.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView yearView;
        public TextView titleView;
        public TextView amountView;
        public TextView dateView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            yearView = itemView.findViewById(R.id.tv_year);
            dateView = itemView.findViewById(R.id.tv_time);
            titleView = itemView.findViewById(R.id.text_title);
            amountView = itemView.findViewById(R.id.tx_amount);

        }
    }


}
