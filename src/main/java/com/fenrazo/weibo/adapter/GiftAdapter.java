/*
 * Shows the gifts as a list of rows with picture, name and price in "MM币", and gives the row at
 * thisPosition the gifts_border background while every other row gets author_border. Taps report
 * the row position to the OnItemClickListener. The highlight moves only when setThisPosition is
 * called and the adapter then rebinds.
 */
package com.fenrazo.weibo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.bean.GiftBean;
import com.fenrazo.weibo.user.OnItemClickListener;

import java.util.List;

public class GiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<GiftBean.ResultBean> list;
    private OnItemClickListener onItemClickListener;  //点击事件
    /**
     * Index of the highlighted row. It defaults to 0, so the first gift starts highlighted; a
     * value outside the list highlights no row.
     */
    private int thisPosition = 0;

    public GiftAdapter(Context context, List<GiftBean.ResultBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public int getthisPosition() {
        return thisPosition;
    }

    /**
     * Only stores the index; rows change border on their next bind.
     */
    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_gift, parent, false);
        return new SecKillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SecKillViewHolder viewHolder = (SecKillViewHolder) holder;

        String giftPhoto = list.get(position).getGiftPhoto();
        // The "http" prefix decides between an absolute and a relative URL, and also matches
        // "https". giftPhoto must be non-null, or this throws.
        if (giftPhoto.startsWith("http")) {
            Glide.with(context).load(giftPhoto).into(viewHolder.mImage_gift);
        } else {
            // A relative path is appended to the fixed static base URL; for example, "x.png"
            // becomes that base followed by "x.png".
            Glide.with(context).load("http://media.example/app/sys/common/static/" + giftPhoto).into(viewHolder.mImage_gift);
        }
        // Both branches set a background, so a recycled holder never keeps the highlight of
        // another row.
        if (position == getthisPosition()) {
            viewHolder.rela.setBackground(context.getResources().getDrawable(R.drawable.gifts_border));
        } else {
            viewHolder.rela.setBackground(context.getResources().getDrawable(R.drawable.author_border));
        }
        viewHolder.mText_gift.setText(list.get(position).getGiftName());
        viewHolder.mText_mm.setText(list.get(position).getGiftPrice() + "MM币");

        viewHolder.rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // Passes the position captured when this row was bound.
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
        private LinearLayout rela;
        private ImageView mImage_gift;
        private TextView mText_gift;
        private TextView mText_mm;

        public SecKillViewHolder(View view) {
            super(view);

            rela = view.findViewById(R.id.rela);
            mImage_gift = view.findViewById(R.id.mImage_gift);
            mText_gift = view.findViewById(R.id.mText_gift);
            mText_mm = view.findViewById(R.id.mText_mm);

        }
    }
}
