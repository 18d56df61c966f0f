/*
 * Shows one post's detail screen as a single RecyclerView. It mixes six row kinds, picked by each
 * PhotoDetailBean's type: a photo, an ad row that also carries like, comment and share icons, a
 * hot-comment heading, comment rows with nested replies, a collect bar and a footer. Most taps go
 * through bindClickListener to one OnItemClickListener as (view id, position). Reply taps go to
 * the sub-item listener and photo long presses go to the long-click listener. Like and collect
 * taps send requests using the stored token and the userId and commentId given at construction.
 * Their state is kept in adapter-wide fields that the request callbacks update.
 */
package com.fenrazo.weibo.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.find.PictureActivity;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.PhotoDetailBean;
import com.fenrazo.weibo.bean.PlBean;
import com.fenrazo.weibo.utils.EmojiUtils;
import com.fenrazo.weibo.utils.ImageLoaderUtils;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.OnItemClickListener;
import com.fenrazo.weibo.utils.OnRvItemClickListener;
import com.fenrazo.weibo.utils.PlUtils;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.SystemUtils;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.utils.ad.NativeInfoAd;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The context must be an Activity, because ad loading and the picture-viewer transition both cast
 * it to one.
 */
public class MirrorDetailsAdapter extends RecyclerView.Adapter<MirrorDetailsAdapter.PhotoViewHolder> {
    private Context context;
    public List<PhotoDetailBean> dataList;
    public LayoutInflater inflater;
    private OnItemClickListener itemClickListener;
    private OnItemClickListeners subItemClickListener;
    private OnRvItemClickListener longClickListener;
    public String currentUsername;
    /**
     * Like state of the most recently bound type-1 row, not of each row; onBindViewHolder sets it
     * and a successful sendZanRequest changes it.
     */
    private String zanType;
    private int zanCount;
    private String token;
    /**
     * Collect state from the most recently bound type-4 row; the collect icon's click handler
     * reads it and the request callbacks rewrite it.
     */
    private String collectionType;
    private String userId;
    private String commentId;
    public MirrorDetailsAdapter(Context ctx, List<PhotoDetailBean> list, String userId, String commentId, String currentUsername) {
        this.context = ctx;
        this.dataList = list;
        this.userId = userId;
        this.commentId = commentId;
        inflater = LayoutInflater.from(context);
        this.currentUsername = currentUsername;
        // The token is read once here, so a token saved to preferences later is not used by this
        // adapter instance.
        token = SPreferencesUtils.getToken(context);
    }

    /**
     * 声明内部接口
     */

    public interface OnItemClickListeners {
        /**
         * Called for taps inside a nested reply list: type receives the reply's index within its
         * own list and position receives the parent comment row's position.
         */
        void onItemClick(int type, int position);
    }

    /**
     * One holder class serves every view type, so each constructor call looks up all ids;
     * findViewById returns null for ids the inflated layout lacks, and each bind case touches only
     * the fields its own layout has.
     */
    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView photoImage;
        private TextView commentText;
        private ImageView zanIcon;
        private TextView zanCountText;
        private ImageView commentIcon;
        private ImageView shareIcon;
        private ImageView collectIcon;
        private TextView hotCommentTitle;

        public ImageView avatar;
        public TextView adminTag;
        public TextView nickname;
        public TextView timeText;
        public ImageView commentImage;
        public TextView replyText;
        public LinearLayout expandLayout;
        public TextView expandText;
        public ImageView expandIcon;
        public RecyclerView childRecycler;
        public ConstraintLayout commentLayout;
        public ConstraintLayout bodyLayout;
        public LinearLayout footerLayout;
        public TextView titleText;
        public FrameLayout adContainer;
        public RelativeLayout vipLayout;
        public ImageView memberBadge;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            vipLayout = itemView.findViewById(R.id.vip_layout);
            adContainer = itemView.findViewById(R.id.ad_container);
            footerLayout = itemView.findViewById(R.id.footer_layout);
            titleText = itemView.findViewById(R.id.title_text);
            hotCommentTitle = itemView.findViewById(R.id.hot_comment_title);
            avatar = itemView.findViewById(R.id.avatar);
            memberBadge = itemView.findViewById(R.id.member_badge);
            adminTag = itemView.findViewById(R.id.admin_tag);

            avatar = itemView.findViewById(R.id.avatar);
            commentImage = itemView.findViewById(R.id.comment_image);
            nickname = itemView.findViewById(R.id.nickname);
            commentText = itemView.findViewById(R.id.comment_text);
            timeText = itemView.findViewById(R.id.time_text);
            replyText = itemView.findViewById(R.id.reply_text);
            expandText = itemView.findViewById(R.id.expand_text);
            expandLayout = itemView.findViewById(R.id.expand_layout);
            childRecycler = itemView.findViewById(R.id.child_recycler);
            expandIcon = itemView.findViewById(R.id.expand_icon);
            commentLayout = itemView.findViewById(R.id.comment_layout);
            bodyLayout = itemView.findViewById(R.id.body_layout);

            photoImage = itemView.findViewById(R.id.photo_image);
            zanCountText = itemView.findViewById(R.id.zan_count_text);
            zanCountText = itemView.findViewById(R.id.zan_count_text);
            zanIcon = itemView.findViewById(R.id.zan_icon);
            commentIcon = itemView.findViewById(R.id.comment_icon);
            shareIcon = itemView.findViewById(R.id.share_icon);
            collectIcon = itemView.findViewById(R.id.collect_icon);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty list falls back to type 0; otherwise the bean's own type selects the
        // layout in onCreateViewHolder and the branch in onBindViewHolder.
        if (dataList != null && dataList.size() > 0) {
            return dataList.get(position).getType();
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @NotNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = null;
        // Types 0 to 5 map to photo, ad/action row, hot-comment heading, comment, collect bar and
        // footer layouts, matching the cases in onBindViewHolder.
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.item_photo, parent, false);
                break;
            case 1:
                view = inflater.inflate(R.layout.item_advertisement, parent, false);
                break;
            case 2:
                view = inflater.inflate(R.layout.item_photo_title, parent, false);
                break;
            case 3:
                view = inflater.inflate(R.layout.item_photo_comment, parent, false);
                break;
            case 4:
                view = inflater.inflate(R.layout.item_linear, parent, false);
                break;
            case 5:
                view = inflater.inflate(R.layout.footer_item, parent, false);
                break;
        }
        return new PhotoViewHolder(view);
    }

    /**
     * Fills a type-3 comment row from the bean's RecordsBean: avatar, tags, member styling,
     * optional picture, emoji-aware text, time and a collapsible reply list.
     */
    private void bindCommentItem(PhotoViewHolder holder, int position) {
        String img;
        PlBean.ResultBean.RecordsBean record = dataList.get(position).getBean();
        ImageLoaderUtils.loadCircleImage(context, holder.avatar, record.getAvatar());
        // The admin tag shows only when a current username was given and equals the record's
        // username; both other paths hide it so a recycled row does not keep a stale tag.
        if (!TextUtils.isEmpty(currentUsername)) {
            if (record.getUsername().equals(currentUsername)) {
                holder.adminTag.setVisibility(View.VISIBLE);
            } else {
                holder.adminTag.setVisibility(View.GONE);
            }
        } else {
            holder.adminTag.setVisibility(View.GONE);
        }
        // A member flag of exactly "1" gives the member badge, the highlighted nickname colour and
        // a visible vip layout; an empty or any other flag resets all three.
        if (!TextUtils.isEmpty(record.getMemberFlag()) && record.getMemberFlag().equals("1")) {
            Glide.with(context)
                    .load(R.drawable.vip2_logo)
                    .into(holder.memberBadge);
            holder.nickname.setTextColor(context.getResources().getColor(R.color.first_page_bottom_color));
            holder.vipLayout.setVisibility(View.VISIBLE);
        } else {
            Glide.with(context)
                    .load(R.drawable.vip_logo)
                    .into(holder.memberBadge);
            holder.nickname.setTextColor(context.getResources().getColor(R.color.first_page));
            holder.vipLayout.setVisibility(View.GONE);
        }
        // Each bind starts the reply list hidden with a fresh vertical layout manager, so a
        // recycled row does not open already expanded.
        holder.childRecycler.setVisibility(View.GONE);
        holder.childRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        holder.nickname.setText(record.getNickname());

        String comment = record.getComment();
        // The picture and its caption view are hidden together when the record has no image, and
        // shown together otherwise.
        if (TextUtils.isEmpty(record.getImg())) {
            holder.commentImage.setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.tv_comment_image_word).setVisibility(View.GONE);
        } else {
            holder.commentImage.setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.tv_comment_image_word).setVisibility(View.VISIBLE);
            img = record.getImg();
            ImageLoaderUtils.loadImageWithListener(context, holder.commentImage, img, 15);
            // The viewer receives a one-item list holding just this comment's picture, and
            // requireFlag 0.
            ArrayList<String> photoList = new ArrayList<>();
            photoList.add(img);
            holder.commentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent_image = new Intent(context, PictureActivity.class);
                    intent_image.putExtra("requireFlag", 0);
                    intent_image.putStringArrayListExtra("photoList", photoList);
                    context.startActivity(intent_image);
                    ((Activity) context).overridePendingTransition(R.anim.big_picture_in, R.anim.big_picture_out);
                }
            });
        }
        holder.commentText.setText(comment);
        // Emoji spans are applied only when the text has both a "[" and a "]" somewhere; otherwise
        // the plain text set above stays.
        if (comment.contains("[") && comment.contains("]")) {
            EmojiUtils.spanEmojis(context, holder.commentText);
        }
        holder.timeText.setText(record.getCreateTime() + "");
        // With, for example, 3 replies the expand row shows a count of 3 and a ChildPlAdapter over
        // those replies is attached, still hidden until the expand row is tapped.
        if (record.getMmCommentSonVOList().size() > 0) {
            holder.expandLayout.setVisibility(View.VISIBLE);
            holder.expandText.setText("展开" + record.getMmCommentSonVOList().size() + "条回复");
            List<PlBean.ResultBean.RecordsBean.MmCommentSonVOListBean> childList = record.getMmCommentSonVOList();
            ChildPlAdapter childMirrorAdapter = new ChildPlAdapter(context, childList, currentUsername);
            holder.childRecycler.setAdapter(childMirrorAdapter);
            // A reply tap is forwarded as (reply index, this comment's row position) to the
            // sub-item listener, if one is set.
            childMirrorAdapter.setItemClickListener(new OnRvItemClickListener() {
                @Override
                public void onItemClick(int childPosition) {
                    if (subItemClickListener != null) {
                        subItemClickListener.onItemClick(childPosition, position);
                    }
                }
            });
        } else {
            holder.expandLayout.setVisibility(View.GONE);
        }
        // These four views report their own view ids with the same row position, so the item
        // listener tells them apart by id.
        bindClickListener(holder.commentText, position);
        bindClickListener(holder.replyText, position);
        bindClickListener(holder.commentLayout, position);
        bindClickListener(holder.avatar, position);

        holder.expandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's own reply list tells its state: a hidden list expands, a shown one
                // collapses and restores the reply-count text.
                if (holder.childRecycler.getVisibility() != View.VISIBLE) {
                    holder.expandText.setText("收起");
                    Glide.with(context)
                            .load(R.drawable.slides_up_logo)
                            .into(holder.expandIcon);
                    holder.childRecycler.setVisibility(View.VISIBLE);
                } else {
                    holder.expandText.setText("展开" + record.getMmCommentSonVOList().size() + "条回复");
                    Glide.with(context)
                            .load(R.drawable.slides_down_logo)
                            .into(holder.expandIcon);
                    holder.childRecycler.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Sends a like or unlike request for the adapter's commentId. The flag "1" means like; any
     * other value takes the unlike path on success. The passed views are updated only when the
     * response code is 200; a failure is only logged.
     */
    public void sendZanRequest(String zanFlag, TextView zanCountText, ImageView zanIcon) {
        RetrofitUtils.getFindService().likeDynamic(token, userId, commentId, zanFlag).compose(RxHelper.<NoDataBean>ioMainTransformer(context)).subscribe(new BaseObserver<NoDataBean>() {
            @Override
            public void onFailed(Throwable e) {
                LogU.logDebug("onFailed=" + e.getLocalizedMessage());
            }

            @Override
            public void onSuccess(NoDataBean noDataBean) {
                // The server message is toasted for every response that reaches onSuccess,
                // whatever its code.
                TToast.show(context, noDataBean.getMessage());
                if (noDataBean.getCode() == 200) {
                    // Example: with zanCount 5, flag "1" gives 6 and the pressed icon, and any
                    // other flag gives 4 and the unpressed icon. The text here is plain digits,
                    // unlike binding, which formats the count and shows a label at zero.
                    if (zanFlag.equals("1")) {
                        zanCount = ++zanCount;
                        zanType = "1";
                        zanCountText.setText(zanCount + "");
                        Glide.with(context)
                                .load(R.drawable.pressed_logo)
                                .into(zanIcon);
                    } else {
                        zanCount = --zanCount;
                        zanType = "0";
                        zanCountText.setText(zanCount + "");
                        Glide.with(context)
                                .load(R.drawable.unpressed_logo)
                                .into(zanIcon);
                    }
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull PhotoViewHolder holder, int position) {
        // Branches on the bean's type; the position captured by each listener is the one at bind
        // time.
        int type = dataList.get(position).getType();
        switch (type) {
            case 0:
                Glide.with(context)
                        .load(dataList.get(position).getImgUrl())
                        .into(holder.photoImage);

                bindClickListener(holder.photoImage, position);
                // The long press notifies the long-click listener with the row position and
                // returns false, so it does not consume the event.
                holder.photoImage.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (longClickListener != null) {
                            longClickListener.onItemClick(position);
                        }
                        return false;
                    }
                });
                bindClickListener(holder.photoImage, position);
                break;
            case 1:
                // Loads the native ad into this row's container, casting the context to Activity.
                NativeInfoAd.getInstance().loadAd((Activity) context, holder.adContainer, "YOUR_PLACEMENT_ID", 240);
                // The bean's like state is copied into the shared fields, which the click handler
                // below and sendZanRequest read and change later.
                zanType = dataList.get(position).getZanType();
                zanCount = dataList.get(position).getZanCount();
                // "0" shows the unpressed icon and any other non-empty value shows the pressed
                // one; an empty value leaves the icon as it was.
                if (!TextUtils.isEmpty(zanType)) {
                    if (zanType.equals("0")) {
                        Glide.with(context)
                                .load(R.drawable.unpressed_logo)
                                .into(holder.zanIcon);
                    } else {
                        Glide.with(context)
                                .load(R.drawable.pressed_logo)
                                .into(holder.zanIcon);
                    }
                }
                // A zero count shows a text label in place of a number; other counts go through
                // SystemUtils.formatCount.
                if (zanCount == 0) {
                    holder.zanCountText.setText("点赞");
                } else {
                    holder.zanCountText.setText(SystemUtils.formatCount("" + zanCount));
                }
                holder.zanIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The field is read at tap time, so after a successful like (zanType "1")
                        // the next tap sends "0" to unlike.
                        if (zanType.equals("0")) {
                            sendZanRequest("1", holder.zanCountText, holder.zanIcon);
                        } else {
                            sendZanRequest("0", holder.zanCountText, holder.zanIcon);
                        }
                    }
                });
                //评论
                bindClickListener(holder.commentIcon, position);
                //分享
                bindClickListener(holder.shareIcon, position);
                break;
            case 2:
                holder.hotCommentTitle.setText("热门评论(" + dataList.get(position).getPingCount() + ")");
                break;
            case 3:
                bindCommentItem(holder, position);
                break;
            case 4:
                // "0" shows the gray star and any other value shows the black one.
                collectionType = dataList.get(position).getCollectionType();
                if (collectionType.equals("0")) { //未收藏
                    holder.collectIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.star_gray_logo));
                } else {
                    holder.collectIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.star_black_logo));
                }
                holder.collectIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // collected is true while the current type is "0", and the same value goes
                        // to PlUtils.updateCollection and picks the branch in both callbacks.
                        boolean collected = collectionType.equals("0");
                        PlUtils.updateCollection(context, collected, token, userId, commentId, new PlUtils.OnCollectionListener() {
                            @Override
                            public void onFailed() {
                                // On failure the state and icon are put back to what they were
                                // before the tap: "0" and gray if collected was true, else "1" and
                                // black.
                                if (collected) {
                                    collectionType = "0";
                                    holder.collectIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.star_gray_logo));
                                } else {
                                    collectionType = "1";
                                    holder.collectIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.star_black_logo));
                                }
                            }

                            /**
                             * 成功回调
                             */
                            @Override
                            public void onSuccess() {
                                // Example: starting from "0", collected is true, so success sets
                                // "1" and the black star; starting from "1", success sets "0" and
                                // the gray star.
                                if (collected) {
                                    collectionType = "1";
                                    holder.collectIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.star_black_logo));
                                } else {
                                    collectionType = "0";
                                    holder.collectIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.star_gray_logo));
                                }
                            }
                        });
                    }
                });
                //标题
                bindClickListener(holder.titleText, position);
                bindClickListener(holder.bodyLayout, position);
                break;
            case 5:
                bindClickListener(holder.footerLayout, position);
                break;
        }
    }

    /**
     * 设置 RecyclerView 子项的点击监听
     *
     * @param view     被点击的视图
     * @param position 子项的位置
     */
    public void bindClickListener(View view, int position) {
        // Replaces any earlier click listener on the view. A tap passes the view's id and the row
        // position to the item listener, if one is set.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view.getId(), position);
                }

            }
        });
    }

    public void destroyAd() {
        // Delegates to the shared NativeInfoAd instance; it is not tied to any one row.
        NativeInfoAd.getInstance().destroy();
    }

    public void setSubItemClickListener(OnItemClickListeners subItemClickListener) {
        this.subItemClickListener = subItemClickListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setLongClickListener(OnRvItemClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

}
