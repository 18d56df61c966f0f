/*
 * Shows VIP plan options as RecyclerView rows with a title, a description, a real price and a
 * struck-through original price. selectedPosition decides which row's icon gets the selected
 * border, and the first row also gets a badge and left padding. Taps on a row's icon, description
 * or real price report its position to an OnRvItemClickListener. setSelectedPosition only stores
 * the index, so the caller must notify the adapter before the borders change.
 */
package com.fenrazo.weibo.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.bean.VipInfoBean;
import com.fenrazo.weibo.utils.DensityUtils;
import com.fenrazo.weibo.utils.OnRvItemClickListener;

import java.util.List;

public class VipAdapter extends RecyclerView.Adapter<VipAdapter.ViewHolder> {
    public Context context;
    public List<VipInfoBean.ResultBean> items;
    /**
     * Starts at 0, so the first plan shows as selected before any tap. It is compared with each
     * bound position, so a value outside the list highlights no row.
     */
    public int selectedPosition=0;
    public OnRvItemClickListener itemClickListener;
    public VipAdapter(Context context, List<VipInfoBean.ResultBean> list){
        this.context=context;
        items =list;

    }
    @NonNull
    @Override
    public VipAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vip, parent, false);
        return new VipAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VipAdapter.ViewHolder holder, int position) {
        int realValue=items.get(position).getRealValue();
        int defaultValue=items.get(position).getDefaultValue();
        // Appending an empty string turns the int into text, whereas an int passed alone would be
        // read as a string resource id.
        holder.realPriceText.setText(realValue+"");
        holder.originalPriceText.setText(defaultValue+"");
        holder.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        if(position==0){
            holder.badgeView.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the badge's space in every row.
            holder.badgeView.setVisibility(View.INVISIBLE);
        }
        holder.titleText.setText(items.get(position).getConfigName());
        holder.descText.setText(items.get(position).getDes());
        // Only the row whose position equals selectedPosition gets the selected border, and every
        // other row gets the normal one.
        if(selectedPosition==position){
            holder.iconView.setBackground(context.getResources().getDrawable(R.drawable.border_8dp_vip_s));
        }else {
            holder.iconView.setBackground(context.getResources().getDrawable(R.drawable.border_8dp_vip_n));
        }
        // titleText and originalPriceText get no click listener, so taps on them are not reported.
        bindItemClick(holder.iconView,position);
        bindItemClick(holder.descText,position);
        bindItemClick(holder.realPriceText,position);
        // padding10 and padding20 hold the pixel values that DensityUtils.dp2px returns for 10 and
        // 20.
        int padding10=DensityUtils.dp2px(context,10);
        int padding20=DensityUtils.dp2px(context,20);
        // Only the first row gets left padding. Every row gets padding10 on the right and
        // padding20 above and below.
        if(position==0){
            holder.itemLayout.setPadding(padding10,padding20,padding10,padding20);
        }else {
            holder.itemLayout.setPadding(0,padding20,padding10,padding20);
        }

    }
    public void bindItemClick(View target,final int position){
        target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener!=null){
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }
    public void setItemClickListener(OnRvItemClickListener listener) {
        this.itemClickListener = listener;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView titleText,realPriceText, originalPriceText,badgeView,descText;
        public ConstraintLayout itemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            titleText = itemView.findViewById(R.id.tv_title);
            realPriceText = itemView.findViewById(R.id.tv_real_price);
            originalPriceText = itemView.findViewById(R.id.tv_original_price);
            badgeView = itemView.findViewById(R.id.tv_badge);
            descText = itemView.findViewById(R.id.tv_desc);
            itemLayout = itemView.findViewById(R.id.clayout_item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    public void setSelectedPosition(int position){
        selectedPosition=position;
    }
}
