/*
 * Shows author cards, each with a rounded avatar, a name and a member badge that appears only for
 * members. The cards are built from a list of channel items that is kept by reference. Tapping a
 * card opens PersonalActivity with that author's id if a token was stored. Without a token, the
 * tap calls ToolsUtil.showLogoutPopup instead. The token is read once, when the adapter is
 * constructed.
 */
package com.fenrazo.weibo.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.video.PersonalActivity;
import com.fenrazo.weibo.bean.DiscoverChannelBean;
import com.fenrazo.weibo.utils.DensityUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.ToolsUtil;

import java.util.List;

public class AuthorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public LayoutInflater inflater;
    public Context context;
    public List<DiscoverChannelBean.ResultBean.ListBean> beans;
    /**
     * Token taken in the constructor; the click handler checks this copy, so a token stored after
     * the adapter is built is not seen here.
     */
    public String token;

    public AuthorAdapter(Context context, List<DiscoverChannelBean.ResultBean.ListBean> beans) {
        this.context = context;
        this.beans = beans;
        this.inflater = LayoutInflater.from(context);
        this.token = SPreferencesUtils.getToken(context);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates SecKillViewHolder.
        SecKillViewHolder killViewHolder = (SecKillViewHolder) holder;
        // Both branches set visibility because holders are recycled; without the GONE branch a
        // badge shown for an earlier member would stay on a non-member's card.
        if (beans.get(position).isMemberFlag()) {
            killViewHolder.memberBadge.setVisibility(View.VISIBLE);
        } else {
            killViewHolder.memberBadge.setVisibility(View.GONE);
        }
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.image_placeholder);
        RequestOptions.circleCropTransform();
        // Center crop first, then round the corners with a radius of 500 pixels.
        options.transform(new CenterCrop(), new RoundedCorners(500));
        // A null avatar URL loads the placeholder drawable directly, without the crop and rounding
        // options.
        if (beans.get(position).getAuthorAvatar() == null) {
            Glide.with(context).load(context.getResources().getDrawable(R.drawable.image_placeholder))
                    .into(killViewHolder.avatarView);
        } else {
            Glide.with(context).load(beans.get(position).getAuthorAvatar()).apply(options).into(killViewHolder.avatarView);
        }
        killViewHolder.nameView.setText(beans.get(position).getAuthorName());
        // Only the first card gets the 20 value as left padding, so the row starts inset; every
        // card keeps the 10 value on the right as the gap to the next card.
        int leftPadding = DensityUtils.dp2px(context, 20);
        int rightPadding = DensityUtils.dp2px(context, 10);
        if (position == 0) {
            killViewHolder.rootLayout.setPadding(leftPadding, 0, rightPadding, 0);
        } else {
            // Left padding is set to 0 explicitly, since this holder may earlier have been bound
            // at position 0.
            killViewHolder.rootLayout.setPadding(0, 0, rightPadding, 0);
        }
        killViewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(token)) {
                    ToolsUtil.showLogoutPopup(context);
                } else {
                    Intent intent = new Intent(context, PersonalActivity.class);
                    // The position captured at bind time selects which author id is sent.
                    intent.putExtra("authorId", beans.get(position).getAuthorId());
                    context.startActivity(intent);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_seckill_layout, parent, false);
        return new SecKillViewHolder(inflate);
    }

    /**
     * Finds the card's views once per inflated layout, so binding only sets values.
     */
    public class SecKillViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public TextView nameView;
        public ConstraintLayout rootLayout;
        public RelativeLayout memberBadge;

        public SecKillViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.image_view);
            nameView = itemView.findViewById(R.id.name_view);
            rootLayout = itemView.findViewById(R.id.root_layout);
            memberBadge = itemView.findViewById(R.id.member_container);
        }
    }
}
