/*
 * Shows a list of message records in a RecyclerView, with each record's type code picking both the
 * row layout and how the row is filled. getItemViewType returns the record type,
 * onCreateViewHolder inflates the layout for that type, and onBindViewHolder writes the title,
 * content, time, images and button state for the record. Taps on the follow button, and on whole
 * rows of nonzero type, go to one optional OnItemClickListener. The listener gets the tapped
 * view's id and the row position. The record list is the caller's own list, stored without
 * copying.
 */
package com.fenrazo.weibo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.fenrazo.weibo.R;

import com.fenrazo.weibo.bean.MessageChildBean;
import com.fenrazo.weibo.utils.ImageLoaderUtils;
import com.fenrazo.weibo.utils.OnItemClickListener;

import java.util.List;

public class MessageChildAdapter extends RecyclerView.Adapter<MessageChildAdapter.MessageViewHolder> {
    public Context context;
    /**
     * Stored by reference, so this list's order and size set the positions and getItemCount.
     */
    public List<MessageChildBean.ResultBean.RecordsBean> records;

    public MessageChildAdapter(Context context,List<MessageChildBean.ResultBean.RecordsBean> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder,final int position) {
        // Read once here and used again by the switch and by the row-click wiring at the end of
        // the method.
        int type = records.get(position).getType();

        MessageChildBean.ResultBean.RecordsBean bean = records.get(position);
        // Type 0 uses the comment layout. The first row shows black 14sp content with the icon,
        // spacer and cover hidden. Later rows show those views and use gray 12sp text. Both
        // branches set every property because holders are recycled between positions.
        if (bean.getType() == 0) {
            if (position == 0) {
                MessageViewHolder.getIconView(holder).setVisibility(View.GONE);
                MessageViewHolder.getSpacerText(holder).setVisibility(View.GONE);
                MessageViewHolder.getCoverImage(holder).setVisibility(View.GONE);
                MessageViewHolder.getContentText(holder).setTextColor(context.getResources().getColor(R.color.black));
                // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX
                // to avoid scaling it a second time.
                MessageViewHolder.getContentText(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_14));
            } else {
                MessageViewHolder.getIconView(holder).setVisibility(View.VISIBLE);
                MessageViewHolder.getSpacerText(holder).setVisibility(View.VISIBLE);
                MessageViewHolder.getCoverImage(holder).setVisibility(View.VISIBLE);
                MessageViewHolder.getContentText(holder).setTextColor(context.getResources().getColor(R.color.gray));
                MessageViewHolder.getContentText(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_12));
            }
            MessageViewHolder.getTitleText(holder).setText(bean.getTitle());
            MessageViewHolder.getContentText(holder).setText(bean.getContent());
            MessageViewHolder.getTimeText(holder).setText(bean.getCreateTime());
            // This runs after the position branch, so its result wins. The cover is visible only
            // when firstFrame is non-empty, even at position 0 where it was just hidden.
            if (!TextUtils.isEmpty(bean.getFirstFrame())) {
                MessageViewHolder.getCoverImage(holder).setVisibility(View.VISIBLE);
                ImageLoaderUtils.loadImageWithListener(context, MessageViewHolder.getCoverImage(holder), bean.getFirstFrame(),15);
            }else {
                MessageViewHolder.getCoverImage(holder).setVisibility(View.GONE);
            }
        }else {
            // The avatar is cleared when there is no URL, so a recycled row does not keep the
            // previous author's picture.
            if (!TextUtils.isEmpty(bean.getAuthorAvatar())) {
                ImageLoaderUtils.loadCircleImage(context, MessageViewHolder.getAvatarView(holder), bean.getAuthorAvatar());
            } else {
                MessageViewHolder.getAvatarView(holder).setImageDrawable(null);
            }
            MessageViewHolder.getTitleText(holder).setText(bean.getAuthorUsername());
            // The fixed labels mark 1 as a follow, 2 as a like, 3 as a favourite and 4 as a
            // comment. Any other code leaves the content and time text as they were.
            switch (type) {
                case 1:
                    String attentionType = bean.getAttentionType();
                    bean.getFocusOnEachOther();
                    // An attentionType of exactly "1" gets the mutual-follow label and the
                    // border_n drawable. Any other value, including null or empty, gets the
                    // follow-back label and the login_border drawable.
                    if (!TextUtils.isEmpty(attentionType)) {
                        if (attentionType.equals("1")) {
                            MessageViewHolder.getActionButton(holder).setText("互相关注");
                            MessageViewHolder.getActionButton(holder).setBackground(context.getResources().getDrawable(R.drawable.btn_border_n_5dp));
                        }else {
                            MessageViewHolder.getActionButton(holder).setText("回粉");
                            MessageViewHolder.getActionButton(holder).setBackground(context.getResources().getDrawable(R.drawable.login_border_s_5dp));
                        }
                    }else {
                        MessageViewHolder.getActionButton(holder).setText("回粉");
                        MessageViewHolder.getActionButton(holder).setBackground(context.getResources().getDrawable(R.drawable.login_border_s_5dp));
                    }
                    MessageViewHolder.getContentText(holder).setText("关注了你");
                    MessageViewHolder.getTimeText(holder).setText(bean.getCreateTime());
                    // Reports the button's view id, so the listener can tell a button tap from a
                    // row tap at the same position.
                    MessageViewHolder.getActionButton(holder).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemClick(MessageViewHolder.getActionButton(holder).getId(), position);
                            }
                        }
                    });
                    break;
                case 2:
                    if (!TextUtils.isEmpty(bean.getFirstFrame())) {
                        MessageViewHolder.getCoverImage(holder).setVisibility(View.VISIBLE);
                        ImageLoaderUtils.loadImageWithListener(context, MessageViewHolder.getCoverImage(holder), bean.getFirstFrame(),15);
                    }else {
                        MessageViewHolder.getCoverImage(holder).setVisibility(View.GONE);
                    }
                    MessageViewHolder.getContentText(holder).setText("赞了你的动态");
                    MessageViewHolder.getTimeText(holder).setText(bean.getCreateTime());
                    break;
                case 3:
                    if (!TextUtils.isEmpty(bean.getFirstFrame())) {
                        MessageViewHolder.getCoverImage(holder).setVisibility(View.VISIBLE);
                        ImageLoaderUtils.loadImageWithListener(context, MessageViewHolder.getCoverImage(holder), bean.getFirstFrame(),15);
                    }else {
                        MessageViewHolder.getCoverImage(holder).setVisibility(View.GONE);
                    }
                    MessageViewHolder.getContentText(holder).setText("收藏了你的动态");
                    MessageViewHolder.getTimeText(holder).setText(bean.getCreateTime());
                    break;
                case 4:
                    if (!TextUtils.isEmpty(bean.getFirstFrame())) {
                        MessageViewHolder.getCoverImage(holder).setVisibility(View.VISIBLE);
                        ImageLoaderUtils.loadImageWithListener(context, MessageViewHolder.getCoverImage(holder), bean.getFirstFrame(),15);
                    }else {
                        MessageViewHolder.getCoverImage(holder).setVisibility(View.GONE);
                    }
                    MessageViewHolder.getContentText(holder).setText(bean.getContent());
                    // For comments, the comment body goes in the content line and the label moves
                    // into the time line. The result is the label, two spaces, then the time.
                    MessageViewHolder.getTimeText(holder).setText("评论了你的动态 " + " " + bean.getCreateTime());
                    break;
                default:
                    break;
            }
        }
        // Only rows of nonzero type get a row-level click handler here.
        if (type != 0)
        MessageViewHolder.getItemLayout(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(MessageViewHolder.getItemLayout(holder).getId(), position);
                }
            }
        });

    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // viewType is the record type from getItemViewType. Type 1 gets the follow layout, types 2
        // to 4 share the like layout, and type 0 gets the comment layout.
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.item_message_follow, parent, false);
        }else if (viewType == 2||viewType == 3||viewType == 4) {
            view = LayoutInflater.from(context).inflate(R.layout.item_message_like, parent, false);
        }else if (viewType == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.item_message_comment, parent, false);
        }
        return new MessageViewHolder(view);
    }

    /**
     * Looks up each view once per inflated row. findViewById returns null for ids the chosen
     * layout lacks, so which fields are set depends on the layout.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder{
        public ImageView avatarView;
        public ImageView coverImage;
        public ImageView iconView;
        public TextView contentText;
        public TextView titleText;
        public TextView timeText;
        public TextView spacerText;
        public Button actionButton;
        public ConstraintLayout itemLayout;

        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.mImage_head);
            coverImage = itemView.findViewById(R.id.mImage);
            iconView = itemView.findViewById(R.id.iv1);
            contentText = itemView.findViewById(R.id.mText);
            titleText = itemView.findViewById(R.id.mText_name);
            timeText = itemView.findViewById(R.id.mText_time);
            spacerText = itemView.findViewById(R.id.mText_edit);
            actionButton = itemView.findViewById(R.id.btn_ding);
            itemLayout = itemView.findViewById(R.id.rela);
        }

        /**
         * Each static accessor returns the matching field of the holder passed in.
         */
        public static ImageView getIconView(MessageViewHolder holder) {
            return holder.iconView;
        }

        public static TextView getSpacerText(MessageViewHolder holder) {
            return holder.spacerText;
        }

        public static ImageView getCoverImage(MessageViewHolder holder) {
            return holder.coverImage;
        }

        public static TextView getContentText(MessageViewHolder holder) {
            return holder.contentText;
        }

        public static TextView getTitleText(MessageViewHolder holder) {
            return holder.titleText;
        }

        public static TextView getTimeText(MessageViewHolder holder) {
            return holder.timeText;
        }

        public static ImageView getAvatarView(MessageViewHolder holder) {
            return holder.avatarView;
        }

        public static Button getActionButton(MessageViewHolder holder) {
            return holder.actionButton;
        }

        public static ConstraintLayout getItemLayout(MessageViewHolder holder) {
            return holder.itemLayout;
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Returning the record type here ties the layout chosen in onCreateViewHolder to the same
     * codes that onBindViewHolder switches on.
     */
    @Override
    public int getItemViewType(int position) {
        return records.get(position).getType();
    }

    /**
     * The field is read at tap time, not at bind time. A listener set after rows are bound
     * therefore still receives taps from them, and a null listener makes taps do nothing.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
