/*
 * Binds second-level replies of a comment into RecyclerView rows inflated from sub_comment_layout.
 * Each row shows an avatar, a nickname with member styling, an optional single picture, the reply
 * text with emoji spans and the creation time. Level-3 replies also show the nickname and member
 * styling of the reply they answer. The username passed to the constructor decides which rows get
 * a self tag. Reply-button taps go to the listener set through setItemClickListener as the row
 * position, while picture taps open a full-screen viewer directly.
 */
package com.fenrazo.weibo.adapter;

import android.app.Activity;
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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.find.PictureActivity;
import com.fenrazo.weibo.bean.PlBean;
import com.fenrazo.weibo.utils.EmojiUtils;
import com.fenrazo.weibo.utils.ImageLoaderUtils;
import com.fenrazo.weibo.utils.OnRvItemClickListener;
import com.fenrazo.weibo.utils.SPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级评论列表
 */
public class ChildPlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    /**
     * Replies to show, kept as the same list object the caller passed in, so a caller that changes
     * that list must notify the adapter before row count and contents match again.
     */
    public List<PlBean.ResultBean.RecordsBean.MmCommentSonVOListBean> items;

    /**
     * Username compared with each reply's author and parent author; when it is null or empty, no
     * row shows a self tag.
     */
    public String currentUsername;

    /**
     * Receives reply-button taps; it may stay null, and then those taps do nothing.
     */
    public OnRvItemClickListener itemClickListener;

    public LayoutInflater inflater;
    public String username;

    public ChildPlAdapter(Context contexts, List<PlBean.ResultBean.RecordsBean.MmCommentSonVOListBean> items, String userName) {
        this.context = contexts;
        this.items = items;
        this.currentUsername = userName;
        username = SPreferencesUtils.getPreference(contexts, "username", "").toString();
        inflater = LayoutInflater.from(contexts);
    }

    public void setItemClickListener(OnRvItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates SecKillViewHolder instances.
        final SecKillViewHolder holder_ = ((SecKillViewHolder) holder);

        // Avatar request options: the placeholder shows while the image loads, and the center crop
        // followed by a very large corner radius draws the avatar as a circle.
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        options.placeholder(R.drawable.default_avatar_circle);
        RequestOptions.circleCropTransform();
        options.transform(new CenterCrop(), new RoundedCorners(500));
        Glide.with(context).load(items.get(position).getAvatar()).apply(options).into(holder_.avatar);

        // Level 2 rows hide the whole parent block; level 3 rows show the parent's nickname, level
        // icon and member icon.
        if (items.get(position).getLevel() == 2){
            holder_.parentNickname.setVisibility(View.GONE);
            holder_.parentLevelIcon.setVisibility(View.GONE);
            holder_.parentSelfTag.setVisibility(View.GONE);
            holder_.parentMemberIcon.setVisibility(View.GONE);

        }else if (items.get(position).getLevel() == 3){
            holder_.parentNickname.setVisibility(View.VISIBLE);
            holder_.parentLevelIcon.setVisibility(View.VISIBLE);
            holder_.parentNickname.setText(items.get(position).getParentNickname());
            holder_.parentSelfTag.setVisibility(View.VISIBLE);
            holder_.parentMemberIcon.setVisibility(View.VISIBLE);
            // For level 3 the parent self tag ends up visible only when the parent author equals
            // the current user, overriding the visibility set just above.
            if (!TextUtils.isEmpty(currentUsername) && items.get(position).getParentUsername().equals(currentUsername)){
                holder_.parentSelfTag.setVisibility(View.VISIBLE);
            }else {
                holder_.parentSelfTag.setVisibility(View.GONE);
            }
        }

        holder_.nickname.setText(items.get(position).getNickname());

        // Same rule for the reply's own author: with currentUsername "u1", a reply by "u1" shows
        // the self tag and a reply by anyone else hides it.
        if (!TextUtils.isEmpty(currentUsername) && items.get(position).getUsername().equals(currentUsername)){
            holder_.selfTag.setVisibility(View.VISIBLE);
        }else {
            holder_.selfTag.setVisibility(View.GONE);
        }

        // Each flag counts as member only when it is exactly "1"; null, empty or any other value
        // falls to the normal styling.
        String memberFlag = items.get(position).getMemberFlag();
        String parentMemberFlag = items.get(position).getParentMemberFlag();
        //设置会员图标
        if (!TextUtils.isEmpty(memberFlag) && memberFlag.equals("1")){
            Glide.with(context).load(R.drawable.ic_member).into(holder_.memberIcon);
            holder_.nickname.setTextColor(context.getResources().getColor(R.color.gold));
            // Every branch sets icon, colour and layout visibility explicitly, because a recycled
            // row keeps whatever its previous binding left.
            holder_.vipLayout.setVisibility(View.VISIBLE);
        }else {
            Glide.with(context).load(R.drawable.ic_normal_member).into(holder_.memberIcon);
            holder_.nickname.setTextColor(context.getResources().getColor(R.color.text_color));
            holder_.vipLayout.setVisibility(View.GONE);
        }

        //设置父级会员图标
        if (!TextUtils.isEmpty(parentMemberFlag) && parentMemberFlag.equals("1")){
            // Parent styling is applied on every row, level 2 included, where the parent views are
            // already hidden.
            Glide.with(context).load(R.drawable.ic_member).into(holder_.parentMemberIcon);
            holder_.parentNickname.setTextColor(context.getResources().getColor(R.color.gold));
        }else {
            Glide.with(context).load(R.drawable.ic_normal_member).into(holder_.parentMemberIcon);
            holder_.parentNickname.setTextColor(context.getResources().getColor(R.color.text_color));
        }

        final String img = items.get(position).getImg();
        // A reply carries at most one picture: a null or empty URL hides the picture view,
        // otherwise the image loads and the view becomes clickable.
        if (TextUtils.isEmpty(img)){
            holder_.pictureView.setVisibility(View.GONE);
        }else {
            holder_.pictureView.setVisibility(View.VISIBLE);
            ImageLoaderUtils.loadImageWithListener(context, holder_.pictureView, img, 15);

            // The photoList extra is an ArrayList, so the single URL is wrapped in a one-element
            // list captured by the click handler.
            final ArrayList<String> photos = new ArrayList<>();
            photos.add(img);

            holder_.pictureView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the viewer with requireFlag 0 and the one-item list; the Activity
                    // cast that follows requires context to be an Activity, otherwise the tap
                    // throws ClassCastException.
                    Intent intent = new Intent(context, PictureActivity.class);
                    intent.putExtra("requireFlag", 0);
                    intent.putStringArrayListExtra("photoList", photos);
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            });
        }
        String content = items.get(position).getComment();
        holder_.content.setText(content);
        // Emoji spans are applied to the TextView after setText, and only when the text contains
        // both '[' and ']'; other text skips the span pass.
        if (content.contains("[") && content.contains("]")){
            EmojiUtils.spanEmojis(context, holder_.content);
        }
        // Concatenating with an empty string turns the value into text whatever getCreateTime
        // returns; if it returns an int, this also keeps setText from reading it as a resource id.
        holder_.createTime.setText(""+items.get(position).getCreateTime());
        // Reply taps report the position captured when the row was bound.
        holder_.replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses one layout, so getItemViewType is not overridden and all rows share
        // SecKillViewHolder.
        View view = inflater.inflate(R.layout.sub_comment_layout, parent, false);
        return new SecKillViewHolder(view);
    }

    /**
     * Looks up the views of sub_comment_layout once per row so each bind reuses them; vipLayout
     * maps to the member_layout id.
     */
    public class SecKillViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public RelativeLayout vipLayout;
        public ImageView memberIcon;
        public ImageView parentMemberIcon;
        public TextView selfTag;
        public TextView parentSelfTag;
        public TextView nickname;
        public TextView content;
        public TextView createTime;
        public ImageView pictureView;
        public TextView replyButton;
        public ImageView parentLevelIcon;
        public TextView parentNickname;

        public SecKillViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            vipLayout = itemView.findViewById(R.id.member_layout);
            memberIcon = itemView.findViewById(R.id.member_icon);
            parentMemberIcon = itemView.findViewById(R.id.parent_member_icon);
            selfTag = itemView.findViewById(R.id.self_tag);
            parentSelfTag = itemView.findViewById(R.id.parent_self_tag);
            nickname = itemView.findViewById(R.id.nickname);
            content = itemView.findViewById(R.id.content);
            createTime = itemView.findViewById(R.id.create_time);
            pictureView = itemView.findViewById(R.id.picture_view);
            replyButton = itemView.findViewById(R.id.reply_button);
            parentLevelIcon = itemView.findViewById(R.id.parent_level_icon);
            parentNickname = itemView.findViewById(R.id.parent_nickname);
        }
    }
}
