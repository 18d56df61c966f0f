/*
 * Binds a list of comment records to rows inflated from item_comment, each row showing an avatar,
 * nickname, optional image, comment text with emoji spans, time and a collapsible nested list of
 * replies. For each row with replies, onBindViewHolder builds a ChildPlAdapter and forwards its
 * clicks to childClickListener as a pair of parent row and reply index. Taps on the comment text,
 * reply button and row root all go to itemClickListener with the row position. Tapping the avatar
 * opens PersonalActivity with the author id, and tapping the image opens PictureActivity.
 * currentUser is read at bind time, while both listeners are read at click time, so setting a
 * listener takes effect without rebinding.
 */
package com.fenrazo.weibo.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.fenrazo.weibo.activity.video.PersonalActivity;
import com.fenrazo.weibo.bean.PlBean;
import com.fenrazo.weibo.utils.ClickHelper;
import com.fenrazo.weibo.utils.EmojiUtils;
import com.fenrazo.weibo.utils.ImageLoaderUtils;
import com.fenrazo.weibo.utils.OnRvItemClickListener;
import com.fenrazo.weibo.utils.SPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class DynamicPlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    public OnRvItemClickListener itemClickListener;
    /**
     * This is the caller's own list, not a copy, read by position on every bind and click, so
     * edits to it reach the screen only after a RecyclerView notify call.
     */
    public List<PlBean.ResultBean.RecordsBean> records;
    public List<String> names = new ArrayList<>();
    public List<Integer> positions = new ArrayList<>();
    /**
     * Expand state is 0 when collapsed and 1 when expanded. This is one field on the adapter, not
     * one per row, so every row's expand click changes the same value.
     */
    public int num = 0;
    /**
     * Username whose own comments get the self tag; when it is null or empty, no row shows the
     * tag.
     */
    public String currentUser;
    /**
     * Read once from the "username" preference at construction, defaulting to an empty string, so
     * later changes to that preference are not seen here.
     */
    public String loginUsername;
    /**
     * Receives taps on replies inside the nested lists; stays null until setChildClickListener is
     * called, and taps are ignored while it is null.
     */
    public OnItemClickListeners childClickListener;

    //监听
    public interface OnItemClickListeners {
        /**
         * parentPosition is the bound position of the top-level comment, and childPosition is the
         * index within that comment's reply list.
         */
        void onItemClick(int parentPosition, int childPosition);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }


    public DynamicPlAdapter(Context context, List<PlBean.ResultBean.RecordsBean> records, String username) {
        this.context = context;
        this.currentUser = username;
        loginUsername = SPreferencesUtils.getPreference(context, "username", "").toString();
        this.records = records;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Rows that are already bound keep their current self tag until they are bound again.
     */
    public void setCurrentUser(String currentUser) {
        this.currentUser = currentUser;
    }
    /**
     * 子布局点击事件
     */
    public void setChildClickListener(OnItemClickListeners childClickListener) {
        this.childClickListener = childClickListener;
    }

    public void setItemClickListener(OnRvItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // This cast always holds because onCreateViewHolder only creates SecKillViewHolder.
        SecKillViewHolder myHolder = (SecKillViewHolder) holder;
        ImageLoaderUtils.loadCircleImage(context, myHolder.avatarView, records.get(position).getAvatar());
        // The tag is shown only when currentUser is non-empty and equals the record's username;
        // equals is called on the record's username, so that value must not be null.
        if (TextUtils.isEmpty(currentUser) || !records.get(position).getUsername().equals(currentUser)) {
            myHolder.selfTag.setVisibility(View.GONE);
        } else {
            myHolder.selfTag.setVisibility(View.VISIBLE);
        }
        // Only a member flag of exactly "1" gives the selected badge, VIP name color and visible
        // member layout; null, empty or any other value gives the plain style.
        if (TextUtils.isEmpty(records.get(position).getMemberFlag()) || !records.get(position).getMemberFlag().equals("1")) {
            Glide.with(context).load(R.mipmap.ic_member_nor).into(myHolder.memberBadge);
            myHolder.nicknameView.setTextColor(context.getResources().getColor(R.color.c_333333));
            myHolder.memberLayout.setVisibility(View.GONE);
        } else {
            Glide.with(context).load(R.mipmap.ic_member_sel).into(myHolder.memberBadge);
            myHolder.nicknameView.setTextColor(context.getResources().getColor(R.color.c_vip));
            myHolder.memberLayout.setVisibility(View.VISIBLE);
        }
        // Recycled holders may still show an expanded reply list from an earlier row, so every
        // bind starts collapsed and gets a fresh vertical layout manager.
        myHolder.childList.setVisibility(View.GONE);
        myHolder.childList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        myHolder.nicknameView.setText(records.get(position).getNickname());
        String image = records.get(position).getImg();
        if (TextUtils.isEmpty(image)) {
            myHolder.photoView.setVisibility(View.GONE);
        } else {
            myHolder.photoView.setVisibility(View.VISIBLE);
            ImageLoaderUtils.loadImageWithListener(context, myHolder.photoView, image, 15);
            // PictureActivity takes a list of photos, so the single image is wrapped in a
            // one-element list and sent with requireFlag 0.
            ArrayList imageList = new ArrayList();
            imageList.add(image);
            myHolder.photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, PictureActivity.class);
                    intent.putExtra("requireFlag", 0);
                    intent.putStringArrayListExtra("photoList", imageList);
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                }
            });
        }
        String comment = records.get(position).getComment();
        myHolder.commentText.setText(comment);
        // Emoji spanning runs only when both bracket characters appear anywhere in the text, in
        // any order; "hi [smile]" is spanned, while "hello" is left as plain text.
        if (comment.contains("[") && comment.contains("]")) {
            EmojiUtils.spanEmojis(context, myHolder.commentText);
        }
        // Concatenating with an empty string turns the create time into text whatever its type.
        myHolder.timeView.setText(records.get(position).getCreateTime() + "");

        // The expand label carries the reply count; three replies give "展开3条回复". A new
        // ChildPlAdapter is built on every bind of a row that has replies.
        if (records.get(position).getMmCommentSonVOList().size() > 0) {//判断二级评论的大小
            myHolder.expandLayout.setVisibility(View.VISIBLE);
            myHolder.expandText.setText("展开" + records.get(position).getMmCommentSonVOList().size() + "条回复");
            Glide.with(context).load(R.mipmap.ic_alldown).into(myHolder.expandIcon);
            List<PlBean.ResultBean.RecordsBean.MmCommentSonVOListBean> mmCommentSonVOList = records.get(position).getMmCommentSonVOList();
            ChildPlAdapter childPlAdapter = new ChildPlAdapter(context, mmCommentSonVOList, currentUser);
            myHolder.childList.setAdapter(childPlAdapter);
            childPlAdapter.setItemClickListener(new OnRvItemClickListener() {
                @Override
                public void onItemClick(int childPosition) {
                    if (childClickListener != null) {
                        // position is the value captured when this row was bound, not looked up
                        // again at click time.
                        childClickListener.onItemClick(position, childPosition);
                    }
                }
            });
        } else {
            myHolder.expandLayout.setVisibility(View.GONE);
        }

        myHolder.commentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

        myHolder.replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

        myHolder.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fast repeated taps are dropped so that PersonalActivity is not opened twice.
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(context, PersonalActivity.class);
                intent.putExtra("authorId", records.get(position).getAuthorId());
                context.startActivity(intent);
            }
        });
        myHolder.expandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle reads the nested list's own visibility, not num. A collapsed row
                // expands, shows "收起" and the up arrow; an expanded row restores the count label
                // and the down arrow.
                if (myHolder.childList.getVisibility() != View.VISIBLE) {
                    num++;
                    myHolder.expandText.setText("收起");
                    Glide.with(context).load(R.mipmap.ic_allup).into(myHolder.expandIcon);
                    myHolder.childList.setVisibility(View.VISIBLE);
                } else {
                    num--;
                    myHolder.expandText.setText("展开" + records.get(position).getMmCommentSonVOList().size() + "条回复");
                    Glide.with(context).load(R.mipmap.ic_alldown).into(myHolder.expandIcon);
                    myHolder.childList.setVisibility(View.GONE);
                }

            }
        });

        // A tap anywhere else on the row reports the same position as the text and reply taps.
        myHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false with the parent lets the row get the parent's layout params without being
        // attached twice, since RecyclerView attaches it itself.
        View view = inflater.inflate(R.layout.item_comment, parent, false);
        return new SecKillViewHolder(view);
    }

    public class SecKillViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public TextView nicknameView;
        public ImageView photoView;
        public TextView commentText;
        public TextView timeView;
        public TextView replyButton;
        public TextView selfTag;
        public ConstraintLayout rootLayout;
        public ImageView expandIcon;
        public TextView expandText;
        public RecyclerView childList;
        public LinearLayout expandLayout;
        public ImageView memberBadge;
        public RelativeLayout memberLayout;

        /**
         * Views are looked up once per holder and reused on every bind of that holder.
         */
        public SecKillViewHolder(View itemView) {
            super(itemView);
            memberBadge = itemView.findViewById(R.id.badge_member);
            memberLayout = itemView.findViewById(R.id.rl_member);
            selfTag = itemView.findViewById(R.id.tv_self_tag);
            avatarView = itemView.findViewById(R.id.img_avatar);
            photoView = itemView.findViewById(R.id.img_cover);
            nicknameView = itemView.findViewById(R.id.tv_nickname);
            commentText = itemView.findViewById(R.id.tv_comment);
            timeView = itemView.findViewById(R.id.tv_time);
            replyButton = itemView.findViewById(R.id.tv_reply);
            expandText = itemView.findViewById(R.id.tv_expand);
            expandLayout = itemView.findViewById(R.id.ll_expand);
            childList = itemView.findViewById(R.id.rv_child);
            expandIcon = itemView.findViewById(R.id.iv_expand);
            rootLayout = itemView.findViewById(R.id.group_comment);
        }
    }
}
