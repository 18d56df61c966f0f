/*
 * Feeds a recommendation list that mixes post rows (view type 0) and banner rows (view type 2),
 * with the type read from each DynamicItemBean. A post row shows the author, the title, up to
 * three thumbnails, like and comment state, a label, the first two comments, a follow button and a
 * location. All clickable parts of a row go through bindItemClick. That method checks the login
 * token read once in the constructor, then either calls ToolsUtil.showLogoutPopup or passes the
 * clicked view's id and the position to one listener. The authorId field lets the adapter hide the
 * follow button on the current user's own posts.
 */
package com.fenrazo.weibo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenrazo.weibo.MyConstants;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.bean.DiscoverV3Bean;
import com.fenrazo.weibo.bean.DynamicItemBean;
import com.fenrazo.weibo.utils.DensityUtils;
import com.fenrazo.weibo.utils.ImageLoaderUtils;
import com.fenrazo.weibo.utils.OnItemClickListener;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.ToolsUtil;

import java.util.List;

public class RecommendDynameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<DynamicItemBean> items;//全部数据
    public OnItemClickListener itemClickListener;

    public LayoutInflater inflater;//得到一个LayoutInflater对象用来导入布局

    /**
     * Saved login token, read once when the adapter is built. bindItemClick treats an empty token
     * as logged out, and this instance never sees a later login or logout.
     */
    public String token;
    /**
     * The signed-in user's id from preferences, or "" when none is stored. It is compared with
     * each post's author id to decide whether the follow button shows.
     */
    public String authorId;

    public RecommendDynameAdapter(Context context, List<DynamicItemBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        token = SPreferencesUtils.getToken(context);
        authorId = SPreferencesUtils.getPreference(context, "authorId", "").toString();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only view types 0 and 2 get a layout here. The same holder class serves both, and
        // onBindViewHolder reads only the fields that belong to the row's type.
        View inflate = null;
        switch (viewType) {
            case 0://动态
                inflate = LayoutInflater.from(context).inflate(R.layout.adapter_recommend_dyname, parent, false);
                break;
            case 2:
                inflate = LayoutInflater.from(context).inflate(R.layout.adapter_recommend_banner, parent, false);
                break;
            default:
                break;
        }
        return new SecKillViewHolder(inflate);
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type drives both the layout chosen in onCreateViewHolder and the branch
        // taken in onBindViewHolder.
        return items.get(position).type;
    }
    /**
     * Loads url into imageView through Glide, tied to the adapter's context.
     */
    public final void loadImage(String url, ImageView imageView,boolean visibleFlag) {
        Glide.with(context)
                .load(url)
                .into(imageView);
    }
    /**
     * Picks the thumbnail layout from the URL count. One URL uses the large single image, two or
     * three fill the row of small images, and four or more show the first three plus a count
     * badge. An empty array, which ",".split(",") yields, leaves the image views untouched.
     */
    public final void bindImages(boolean visibleFlag, SecKillViewHolder holder, String[] imageUrls) {
        if (imageUrls.length > 0) {
            switch (imageUrls.length) {
                case 1:
                    // Every branch sets the badge, the container and the single image, so a
                    // recycled holder switching between counts keeps no earlier layout.
                    holder.imageCountText.setVisibility(View.GONE);
                    holder.imageContainer.setVisibility(View.GONE);
                    holder.singleImage.setVisibility(View.VISIBLE);
                    loadImage(imageUrls[0], holder.singleImage,visibleFlag);
                    break;
                case 2:
                    holder.imageCountText.setVisibility(View.GONE);
                    holder.imageContainer.setVisibility(View.VISIBLE);
                    holder.singleImage.setVisibility(View.GONE);
                    // With two URLs the third slot is hidden, so the row shows only two
                    // thumbnails.
                    holder.thirdImage.setVisibility(View.GONE);
                    loadImage(imageUrls[0], holder.firstImage,visibleFlag);
                    loadImage(imageUrls[1], holder.secondImage,visibleFlag);
                    break;
                case 3:
                    holder.imageCountText.setVisibility(View.GONE);
                    holder.imageContainer.setVisibility(View.VISIBLE);
                    holder.singleImage.setVisibility(View.GONE);
                    holder.thirdImage.setVisibility(View.VISIBLE);
                    loadImage(imageUrls[0], holder.firstImage,visibleFlag);
                    loadImage(imageUrls[1], holder.secondImage,visibleFlag);
                    loadImage(imageUrls[2], holder.thirdImage,visibleFlag);
                    break;
                default:
                    // The badge counts the URLs that are not shown, e.g. 7 URLs show three
                    // thumbnails and "4+".
                    holder.imageCountText.setText(imageUrls.length - 3 + "+");
                    holder.imageCountText.setVisibility(View.VISIBLE);
                    holder.imageContainer.setVisibility(View.VISIBLE);
                    holder.singleImage.setVisibility(View.GONE);
                    holder.firstImage.setVisibility(View.VISIBLE);
                    holder.secondImage.setVisibility(View.VISIBLE);
                    holder.thirdImage.setVisibility(View.VISIBLE);
                    loadImage(imageUrls[0], holder.firstImage,visibleFlag);
                    loadImage(imageUrls[1], holder.secondImage,visibleFlag);
                    loadImage(imageUrls[2], holder.thirdImage,visibleFlag);
                    break;
            }
        }
    }

    /**
     * Every clickable part of a row is wired here. The clicked view's id is sent along, so one
     * listener can tell a like tap from a follow or comment tap. The position used is the one
     * captured when the row was bound.
     */
    public final void bindItemClick(final View itemView, final int position) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no stored token the tap shows the logout popup and goes no further. The
                // listener, if one is set, is reached only when a token exists.
                if (TextUtils.isEmpty(token)) {
                    ToolsUtil.showLogoutPopup(context);
                } else if (itemClickListener != null) {
                    itemClickListener.onItemClick(itemView.getId(), position);
                }
            }
        });
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns a SecKillViewHolder.
        SecKillViewHolder holder = (SecKillViewHolder) viewHolder;
        final int type = items.get(position).type;
        switch (type) {
            case 0://动态
                boolean visibleFlag = items.get(position).isVisibleFlag();
                //图片
                if (!TextUtils.isEmpty(items.get(position).getImg())) {
                    // img holds comma-separated URLs, e.g. "a,b,c" binds three thumbnails.
                    String[] imageUrls = items.get(position).getImg().split(",");

                    bindImages(visibleFlag, holder, imageUrls);
                } else {
                    //图片容器3种不显示
                    holder.singleImage.setVisibility(View.GONE);
                    // With no image string, all three image areas are hidden, so a recycled holder
                    // shows none of its previous pictures.
                    holder.imageContainer.setVisibility(View.GONE);
                    holder.imageCountText.setVisibility(View.GONE);
                }
                // the first item gets extra top padding and a grey background
                int padding15 = DensityUtils.dp2px(context, 15f);
                // When MyConstants.showExtraItem is set, position 0 holds another row and the
                // first post sits at position 1. That post gets 15dp of top padding and
                // transparent top and bottom sections. Every other post gets zero padding and
                // white sections. Both branches set all three views, so recycled holders are
                // reset.
                if ((MyConstants.showExtraItem && position == 1) || (!MyConstants.showExtraItem && position == 0)) {
                    holder.contentContainer.setPadding(0, padding15, 0, 0);
                    holder.topSection.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                    holder.bottomSection.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                } else {
                    holder.contentContainer.setPadding(0, 0, 0, 0);
                    holder.topSection.setBackgroundColor(context.getResources().getColor(R.color.white));
                    holder.bottomSection.setBackgroundColor(context.getResources().getColor(R.color.white));
                }
                if (items.get(position).isMemberFlag()) {
                    holder.memberBadge.setVisibility(View.VISIBLE);
                } else {
                    holder.memberBadge.setVisibility(View.GONE);
                }
                //用户头像
                ImageLoaderUtils.loadCircleImage(context, holder.avatarImage, items.get(position).getAuthorAvatar());
                //标题
                holder.titleText.setText("" + items.get(position).getTitle());
                //用户昵称
                holder.authorNameText.setText(items.get(position).getAuthorName());
                holder.commentCountText.setText("" + items.get(position).getCommentNum());
                // A like flag of "0" means not liked and shows the grey icon and count. Any other
                // value shows the liked icon and a main-colour count.
                if (items.get(position).userLikeFlag.equals("0")) {
                    ImageLoaderUtils.loadRoundedImage(context, holder.likeIcon, R.drawable.zan_icon_n);
                    holder.likeCountText.setTextColor(context.getResources().getColor(R.color.b1_color));
                } else {
                    ImageLoaderUtils.loadRoundedImage(context, holder.likeIcon, R.drawable.zan_icon_s);
                    holder.likeCountText.setTextColor(context.getResources().getColor(R.color.color_main));
                }
                // The comment icon and count follow the same rule: "0" shows them grey, and
                // anything else shows them in the main colour.
                if (items.get(position).getCommentFlag().equals("0")) {
                    ImageLoaderUtils.loadRoundedImage(context, holder.commentIcon, R.drawable.ping_icon_n);
                    holder.commentCountText.setTextColor(context.getResources().getColor(R.color.b1_color));
                } else {
                    ImageLoaderUtils.loadRoundedImage(context, holder.commentIcon, R.drawable.ping_icon_s);
                    holder.commentCountText.setTextColor(context.getResources().getColor(R.color.color_main));
                }
                //点赞数
                holder.likeCountText.setText("" + items.get(position).likeNum);
                //创建时间
                holder.createTimeText.setText("" + items.get(position).createTime);
                // The label shows only when both its text and its id are non-empty, and it is
                // drawn with a leading "#".
                if (!TextUtils.isEmpty(items.get(position).label) && !TextUtils.isEmpty(items.get(position).getLabelId())) {
                    holder.labelText.setVisibility(View.VISIBLE);
                    holder.labelText.setText("#" + items.get(position).label);
                } else {
                    holder.labelText.setVisibility(View.GONE);
                }
                //评论
                if (items.get(position).commentVOList != null && items.get(position).commentVOList.size() > 0) {
                    holder.commentContainer.setVisibility(View.VISIBLE);
                    DiscoverV3Bean.ResultBean.RecordsBean.CommentVOListBean firstComment = items.get(position).commentVOList.get(0);
                    holder.firstCommentText.setText(firstComment.getName() + ":" + firstComment.getComment());

                    if (items.get(position).commentVOList.size() >= 2) {
                        holder.secondCommentText.setVisibility(View.VISIBLE);
                        DiscoverV3Bean.ResultBean.RecordsBean.CommentVOListBean secondComment = items.get(position).commentVOList.get(1);
                        holder.secondCommentText.setText(secondComment.getName() + ":" + secondComment.getComment());
                    } else {
                        holder.secondCommentText.setVisibility(View.GONE);
                    }
                } else {
                    holder.commentContainer.setVisibility(View.GONE);
                }
                // This local id is the post's author, while the field this.authorId is the current
                // user. The button is hidden for posts without an author id and for the user's own
                // posts.
                String authorId = items.get(position).getBean().getAuthorId();
                if (TextUtils.isEmpty(authorId)) {
                    //不显示
                    holder.followButton.setVisibility(View.GONE);
                } else {
                    if (this.authorId.equals(authorId)) {
                        //是自己不显示
                        holder.followButton.setVisibility(View.GONE);
                    } else {
                        holder.followButton.setVisibility(View.VISIBLE);
                        String userAttentionAuthorFlag = items.get(position).getBean().getUserAttentionAuthorFlag();
                        // An empty or "0" attention flag means not following, shown as "关注" in the
                        // main colour. Any other value shows "已关注" in grey.
                        if (TextUtils.isEmpty(userAttentionAuthorFlag) || userAttentionAuthorFlag.equals("0")) {
                            //未关注
                            holder.followButton.setText("关注");
                            holder.followButton.setTextColor(context.getResources().getColor(R.color.color_main));
                            holder.followButton.setBackground(context.getResources().getDrawable(R.drawable.btn_bg_15dp_empty_main));
                        } else {
                            //已关注
                            holder.followButton.setText("已关注");
                            holder.followButton.setTextColor(context.getResources().getColor(R.color.text_color));
                            holder.followButton.setBackground(context.getResources().getDrawable(R.drawable.btn_bg_15dp_empty_gray));
                        }
                    }
                }
                //定位
                String address = items.get(position).address;
                // The icon, the fixed location word and the address text are shown or hidden
                // together. The word view is looked up on every bind because the holder does not
                // cache it.
                if (TextUtils.isEmpty(address)) {
                    holder.locationIcon.setVisibility(View.GONE);
                    holder.itemView.findViewById(R.id.tv_location_word).setVisibility(View.GONE);
                    holder.locationText.setVisibility(View.GONE);
                } else {
                    holder.locationIcon.setVisibility(View.VISIBLE);
                    holder.itemView.findViewById(R.id.tv_location_word).setVisibility(View.VISIBLE);
                    holder.locationText.setVisibility(View.VISIBLE);
                    holder.locationText.setText(address);
                }
                //下面是点击事件
                bindItemClick(holder.likeIcon, position);
                bindItemClick(holder.likeCountText, position);
                bindItemClick(holder.followButton, position);
                bindItemClick(holder.labelText, position);
                bindItemClick(holder.avatarImage, position);
                bindItemClick(holder.commentContainer, position);
                bindItemClick(holder.actionText, position);
                bindItemClick(holder.commentIcon, position);
                bindItemClick(holder.commentCountText, position);
                bindItemClick(holder.topSection, position);
                bindItemClick(holder.locationIcon, position);
                bindItemClick(holder.contentContainer, position);
                break;
            case 2:
                // A banner row's only clickable view is its image, which goes through the same
                // login check.
                bindItemClick(holder.bannerImage, position);
                break;
            default:
                break;
        }
    }


    @Override
    public long getItemId(int position) {
        // Returns the position as the id, so an item's id changes whenever it moves in the list.
        return position;
    }

    /**
     * One holder type serves both layouts. findViewById returns null for any id the inflated
     * layout lacks, so the fields of the other row type stay null.
     */
    public class SecKillViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout contentContainer;
        public ConstraintLayout topSection;
        public ConstraintLayout bottomSection;
        public RelativeLayout memberBadge;
        public ImageView avatarImage;
        public TextView authorNameText;
        public TextView createTimeText;
        public Button followButton;
        public TextView titleText;
        public LinearLayout imageContainer;
        public ImageView singleImage;
        public ImageView firstImage;
        public ImageView secondImage;
        public ImageView thirdImage;
        public TextView imageCountText;
        public TextView labelText;

        public ImageView locationIcon;
        public TextView locationText;
        public FrameLayout footerFrame;
        public LinearLayout commentContainer;
        public TextView firstCommentText;
        public TextView secondCommentText;
        public ImageView bannerImage;
        public TextView commentCountText;
        public TextView actionText;

        public ImageView likeIcon;
        public TextView likeCountText;
        public ImageView commentIcon;

        public SecKillViewHolder(View itemView) {
            super(itemView);
            bannerImage = itemView.findViewById(R.id.iv_banner);

            //动态
            avatarImage = itemView.findViewById(R.id.mImage_head);
            contentContainer = itemView.findViewById(R.id.container_cont);
            authorNameText = itemView.findViewById(R.id.tv_author_name);
            createTimeText = itemView.findViewById(R.id.tv_create_time);
            labelText = itemView.findViewById(R.id.tv_label);

            titleText = itemView.findViewById(R.id.tv_title);

            commentContainer = itemView.findViewById(R.id.container_comment);
            firstCommentText = itemView.findViewById(R.id.tv_first_comment);
            secondCommentText = itemView.findViewById(R.id.tv_second_comment);

            locationIcon = itemView.findViewById(R.id.iv_location);
            locationText = itemView.findViewById(R.id.tv_location);

            imageContainer = itemView.findViewById(R.id.container_image);
            singleImage = itemView.findViewById(R.id.iv_single_image);
            firstImage = itemView.findViewById(R.id.iv_first_image);
            secondImage = itemView.findViewById(R.id.iv_second_image);
            thirdImage = itemView.findViewById(R.id.iv_third_image);
            imageCountText = itemView.findViewById(R.id.tv_image_count);

            commentIcon = itemView.findViewById(R.id.iv_comment);
            likeIcon = itemView.findViewById(R.id.iv_like);

            actionText = itemView.findViewById(R.id.tv_action);

            commentCountText = itemView.findViewById(R.id.tv_comment_count);
            likeCountText = itemView.findViewById(R.id.tv_like_count);


            topSection = itemView.findViewById(R.id.top_section);
            bottomSection = itemView.findViewById(R.id.bottom_section);
            followButton = itemView.findViewById(R.id.btn_follow);
            footerFrame = itemView.findViewById(R.id.mFrame_ad);
            //会员标志
            memberBadge = itemView.findViewById(R.id.member_badge);
        }
    }
}
