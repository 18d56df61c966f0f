/*
 * Shows a row of recharge amounts as selectable price buttons and reports taps by position. The
 * amount at selectedPosition is drawn in white on the main-colour background, and all others use
 * the unselected colour and background. A tap only reports its position; the highlight moves only
 * after setSelectedPosition is called and the rows are bound again.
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

import java.util.List;

public class RechargeableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<String> items;//全部数据
    public OnRvItemClickListener itemClickListener;
    public LayoutInflater inflater;//得到一个LayoutInflater对象用来导入布局
    /**
     * Index of the highlighted amount. It starts at 0, so the first amount is selected before any
     * tap.
     */
    public int selectedPosition = 0;

    public RechargeableAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only stores the index. Rows show the new highlight after the adapter is notified and they
     * bind again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_rechargeable, parent, false);
        return new SecKillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        SecKillViewHolder secKillViewHolder = (SecKillViewHolder) holder;
        // Each entry is shown as given with "￥" appended, e.g. "30" becomes "30￥".
        secKillViewHolder.priceText.setText(items.get(position)+"￥");
        // Both branches set the text colour and the background, so a recycled row never keeps the
        // highlight of the amount it showed before.
        if (selectedPosition == position) {
            secKillViewHolder.priceText.setTextColor(context.getResources().getColor(R.color.white));
            secKillViewHolder.priceText.setBackground(context.getResources().getDrawable(R.drawable.btn_bg_5dp_s_main));
        } else {
            secKillViewHolder.priceText.setTextColor(context.getResources().getColor(R.color.pay_switch_n_color));
            secKillViewHolder.priceText.setBackground(context.getResources().getDrawable(R.drawable.btn_bg_5dp_n));
        }

        // The listener is called without a null check, so setItemClickListener has to be called
        // before the first tap.
        secKillViewHolder.priceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(position);
            }
        });
    }
        public class SecKillViewHolder extends RecyclerView.ViewHolder {
            public TextView priceText;

            public SecKillViewHolder(View itemView) {
                super(itemView);
                priceText = itemView.findViewById(R.id.tv_price);
            }
        }

    public void setItemClickListener(OnRvItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
