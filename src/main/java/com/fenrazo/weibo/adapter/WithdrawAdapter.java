/*
 * Shows cash withdrawal options as cards, each with an amount, a title and description, and a
 * remaining count. Tapping a card makes it the single selection, reports its position to the
 * listener and redraws every card so the previous highlight is removed.
 */
package com.fenrazo.weibo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.bean.WithdrawBean;
import com.fenrazo.weibo.user.OnItemClickListener;

import java.util.List;

/**
 * Lists withdrawal amounts as cards. Only the card at selectedPosition is highlighted with the top
 * icon and the selected border.
 */
public class WithdrawAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private OnItemClickListener onItemClickListener;

    /**
     * Index of the highlighted card. It starts at 0, so the first card is selected before any tap.
     */
    private int selectedPosition;

    List<WithdrawBean.ResultBean.MmCashVOListBean> listBeans;

    public WithdrawAdapter(Context context,List<WithdrawBean.ResultBean.MmCashVOListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_withdraw, viewGroup,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        final ViewHolder holder = ((ViewHolder) viewHolder);

        // The amount gets the yuan suffix. Title and description share one view on two lines.
        holder.mTextMoney.setText(listBeans.get(position).getCash()+"元");
        holder.mText_see.setText(listBeans.get(position).getTitle()+"\n"+listBeans.get(position).getDescribe());
        if (selectedPosition == position) {
            holder.ivTop.setVisibility(View.VISIBLE);
            holder.constraintLayout.setBackground(context.getResources().getDrawable(R.drawable.withdraw_border_5dp));
        } else {
            holder.ivTop.setVisibility(View.GONE);
            holder.constraintLayout.setBackground(context.getResources().getDrawable(R.drawable.withdraw_border_5dp_n));
        }
        // The remaining count for this option, shown after a count label.
        holder.mText_num.setText("次数 "+listBeans.get(position).getResidueNum());
        holder.constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition = position;
                // The listener is called without a null check, so it must be set before any card
                // can be tapped.
                onItemClickListener.onItemClick(position);
                // A full refresh rebinds every card, because both the old and the new selection
                // need their border and top icon changed.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private TextView mTextMoney;
        private TextView mText_num;
        private TextView mText_see;
        private ConstraintLayout constraintLayout;
        private ImageView ivTop;

        public ViewHolder(View itemView) {
            super(itemView);
            mTextMoney=itemView.findViewById(R.id.mTextMoney);
            mText_num=itemView.findViewById(R.id.mText_num);
            mText_see=itemView.findViewById(R.id.mText_see);
            ivTop=itemView.findViewById(R.id.ivTop);
            constraintLayout=itemView.findViewById(R.id.cl);

        }
    }
}
