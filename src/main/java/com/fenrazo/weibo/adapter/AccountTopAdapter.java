/*
 * Shows one account card per drawable. The card at position 0 shows the coin balance with a
 * visible top-up button, and the card at position 1 shows the cash balance with its button hidden.
 * The two balances and the card number are shared fields set through the setters, and every card
 * displays the card number split into groups of four. A card's button passes its position to the
 * OnRvItemClickListener, if one has been set.
 */
package com.fenrazo.weibo.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.utils.DensityUtils;
import com.fenrazo.weibo.utils.OnRvItemClickListener;

import java.util.List;

public class AccountTopAdapter extends RecyclerView.Adapter<AccountTopAdapter.ViewHolder> {

    public List<Drawable> images;
    public Context context;
    public OnRvItemClickListener listener;
    /**
     * These are shown as "0" until the matching setter supplies a value.
     */
    public String coinBalance="0";
    public String cashBalance="0";
    /**
     * While this is null or empty, the card-number text is blank.
     */
    public String cardNumber;

    public AccountTopAdapter(Context context, List<Drawable> drawableList) {
        this.images = drawableList;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Nothing is bound when images is null or empty.
        if (images != null && images.size() > 0) {
            // 20dp converted to pixels for the current screen, used as the card padding.
            int padding = DensityUtils.dp2px(context, 20.0F);
            // Only positions 0 and 1 set a label, balance and colors. Any later position keeps its
            // inflated or recycled look and gets only the card number and image.
            if (position == 0) {
                holder.balanceView.setText(coinBalance + "");
                holder.containerLayout.setPadding(padding, padding, padding, padding);
                holder.labelView.setText("微币余额");
                holder.labelView.setTextColor(context.getResources().getColor(R.color.white));
                holder.balanceView.setTextColor(context.getResources().getColor(R.color.white));
                holder.cardNumberView.setTextColor(context.getResources().getColor(R.color.white));
                holder.button.setText("充值");
                holder.button.setTextColor(context.getResources().getColor(R.color.bt_blue_normal));
                holder.button.setBackground(context.getResources().getDrawable(R.drawable.shape_account_bt1));
                // Visibility is set explicitly in both branches because holders are recycled. Card
                // 1 hides the button, so a holder reused for card 0 must show it again.
                holder.button.setVisibility(View.VISIBLE);
            } else if (position == 1) {
                // Card 1 has no left padding, unlike card 0, which pads all four sides.
                holder.containerLayout.setPadding(0, padding, padding, padding);
                holder.balanceView.setText(cashBalance+"");
                holder.labelView.setText("零钱余额");
                holder.labelView.setTextColor(context.getResources().getColor(R.color.red));
                holder.balanceView.setTextColor(context.getResources().getColor(R.color.red));
                holder.cardNumberView.setTextColor(context.getResources().getColor(R.color.red));
                // The button is hidden, but its text and colors are still set so the holder is
                // fully styled for this position.
                holder.button.setVisibility(View.GONE);
                holder.button.setText("提现");
                holder.button.setTextColor(context.getResources().getColor(R.color.white));
                holder.button.setBackground(context.getResources().getDrawable(R.drawable.shape_account_bt2));
            }

            StringBuilder groupedCardNumber = new StringBuilder();
            if (!TextUtils.isEmpty(cardNumber)) {
                int size = cardNumber.length();
                // Each full group of four is followed by four spaces, and then the remainder is
                // appended. For example, "1234567890" has num = 2 and becomes "1234    5678
                // 90", and "12345678" ends with the separator. Fewer than four characters gives
                // num = 0, so the text is blank.
                int num = size / 4;
                if (num != 0) {
                    for (int i = 0; i < num; i++) {
                        groupedCardNumber.append(cardNumber.substring(i * 4, i * 4 + 4) + "    ");
                    }
                    groupedCardNumber.append(cardNumber.substring(num * 4, cardNumber.length()));
                }
                holder.cardNumberView.setText(groupedCardNumber.toString());
            } else {
                holder.cardNumberView.setText("");

            }

            // Glide shows the default card-bag drawable until the card image is loaded.
            Glide.with(context).load(images.get(position)).placeholder(R.drawable.ic_account_cardbag_default).into(holder.imageView);
            // The listener field is read at click time, so setListener still takes effect after
            // binding. The position is the one from this bind, and every rebind replaces the
            // listener.
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onItemClick(position);
                }
            });

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_rv_account_top, viewGroup, false);
        return new ViewHolder(view);
    }


    @Override
    public int getItemCount() {
        // images is read without a null check, so a non-null list must be passed in.
        return images.size();
    }


    /**
     * The setters only store the value. A card shows the new value only after it is bound again,
     * for example after notifyDataSetChanged.
     */
    public void setCoinBalance(String coinBalance) {
        this.coinBalance= coinBalance;
    }

    public void setCashBalance(String cashBalance) {
        this.cashBalance= cashBalance;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setListener(OnRvItemClickListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public Button button;
        public TextView cardNumberView;
        public TextView labelView;
        public TextView balanceView;
        public ConstraintLayout containerLayout;
        public ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.btn_attention);
            cardNumberView = itemView.findViewById(R.id.tx_card_number);
            labelView = itemView.findViewById(R.id.text_title);
            balanceView = itemView.findViewById(R.id.tx_amount);
            imageView = itemView.findViewById(R.id.iv_consume_time);
            containerLayout = itemView.findViewById(R.id.cl_top);

        }
    }


}
