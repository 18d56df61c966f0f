/*
 * Fills rows of a follow or fan list from records, showing avatar, name, intro, a member badge and
 * a follow button. The button's text and background depend on the mode given at construction and
 * on each record's mutual-attention flag. There are two separate callbacks: one for a tap on the
 * whole row and one for a tap on the button, and each receives the bound position. The adapter
 * does not change records or follow state itself. The caller must update the list and notify the
 * adapter for a new button label to appear.
 */
package com.fenrazo.weibo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.bean.AttentionListBean;
import com.fenrazo.weibo.utils.ImageLoaderUtils;
import com.fenrazo.weibo.utils.OnRvItemClickListener;

import java.util.List;

public class RvGuanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public OnRvItemClickListener itemClickListener;
    public OnRvItemClickListener followClickListener;
    public LayoutInflater inflater;
    /**
     * The caller's list is kept by reference. getItemCount reads its size on every call, so
     * changes show up once the adapter is notified.
     */
    public List<AttentionListBean.ResultBean.RecordsBean> records;

    // mode 0表示关注 1表示粉丝 2表示不显示关注按钮
    public int mode = 0;

    public RvGuanAdapter(Context context, int mode, List<AttentionListBean.ResultBean.RecordsBean> records) {
        this.context = context;
        this.records = records;
        this.mode = mode;
        inflater = LayoutInflater.from(context);
    }

    public void setFollowClickListener(OnRvItemClickListener onRvItemClickListener) {
        followClickListener = onRvItemClickListener;
    }

    /**
     * 设置普通条目的点击监听
     */
    public void setItemClickListener(OnRvItemClickListener onRvItemClickListener) {
        itemClickListener = onRvItemClickListener;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * The id equals the position, so an item's id changes whenever it moves in the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder returns only SecKillViewHolder and there is a
        // single view type.
        SecKillViewHolder secKillViewHolder = (SecKillViewHolder) holder;
        secKillViewHolder.nameView.setText(records.get(position).getAuthorName());
        String intro = records.get(position).getBriefIntroduction();
        // A null or empty intro is reset to "". Otherwise a recycled row would keep the previous
        // user's intro.
        if (!TextUtils.isEmpty(intro)) {
            secKillViewHolder.introView.setText(intro);
        } else {
            secKillViewHolder.introView.setText("");
        }

        if (records.get(position).isMemberFlag()) {
            secKillViewHolder.memberBadge.setVisibility(View.VISIBLE);
        } else {
            secKillViewHolder.memberBadge.setVisibility(View.GONE);
        }

        // When there is no avatar URL, Glide's clear cancels any load still pending for this
        // recycled ImageView so it cannot land later. The drawable is then removed so the old
        // picture goes away.
        if (!TextUtils.isEmpty(records.get(position).getAvatar())) {
            ImageLoaderUtils.loadCircleImage(context, secKillViewHolder.avatar, records.get(position).getAvatar());
        } else {
            Glide.with(context).clear(secKillViewHolder.avatar);
            secKillViewHolder.avatar.setImageDrawable(null);
        }

        // Any mode other than 0, 1 or 2 leaves the button's text and background as the layout or
        // an earlier bind left them.
        if (mode == 2) {
            secKillViewHolder.followButton.setVisibility(View.GONE);
        } else if (mode == 1){
            // 根据是否相互关注，显示不同的标志
            if (records.get(position).isIsAttention()) {
                // 已关注
                secKillViewHolder.followButton.setText("互相关注");
                // In mode 1 (fans), a mutual follow shows "互相关注" with the plain border. A one-way
                // fan shows "回粉" with the login_border_s_5dp background instead.
                secKillViewHolder.followButton.setBackground(context.getResources().getDrawable(R.drawable.btn_border_n_5dp));
            } else {
                // 未关注
                secKillViewHolder.followButton.setText("回粉");
                secKillViewHolder.followButton.setBackground(context.getResources().getDrawable(R.drawable.login_border_s_5dp));
            }
        } else if (mode == 0) {
            // 根据是否相互关注，显示不同的标志
            if (records.get(position).isIsAttention()) {
                secKillViewHolder.followButton.setText("互相关注");
                secKillViewHolder.followButton.setBackground(context.getResources().getDrawable(R.drawable.btn_border_n_5dp));
            } else {
                secKillViewHolder.followButton.setText("已关注");
                secKillViewHolder.followButton.setBackground(context.getResources().getDrawable(R.drawable.btn_border_n_5dp));
            }
        }

        // 条目点击
        secKillViewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            // The row and the button use different listeners, so a tap on the button does not also
            // count as a row tap.
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

        secKillViewHolder.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (followClickListener != null) {
                    followClickListener.onItemClick(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Uses the inflater created once in the constructor instead of looking one up for each
        // row.
        View view = inflater.inflate(R.layout.adapter_rv_guan,parent,false);
       return new SecKillViewHolder(view);
    }

    public class SecKillViewHolder extends RecyclerView.ViewHolder{

        public ImageView avatar;
        public TextView nameView;
        public TextView introView;
        public Button followButton;
        public ConstraintLayout rootLayout;
        public RelativeLayout memberBadge;

        /**
         * Looks up the row's views once when it is inflated, so each bind only sets values.
         * memberBadge is shown or hidden from the record's member flag.
         */
        public SecKillViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.img_logo);
            nameView = view.findViewById(R.id.sortName);
            introView = view.findViewById(R.id.text_tv);
            followButton = view.findViewById(R.id.btn_follow);
            rootLayout = view.findViewById(R.id.cl_icon);
            memberBadge = view.findViewById(R.id.rl_soup_rating_bg);

        }
    }
}
