/*
 * Binds MiniPhotoBean wrappers into RecyclerView cards, where each wrapper supplies a type code
 * and a MiniBean.ResultBean. The type selects the layout, with 0 giving the video card and
 * anything else the photo card, and it also selects how the image is loaded. If the bean's visible
 * flag is set, taps go straight to an OnItemClickListener with the view id and position. Otherwise
 * taps first check the stored login token and then reach an OnBlurItemClickListener as an Intent.
 * Both listeners are optional and are read at tap time.
 */
package com.fenrazo.weibo.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.fenrazo.weibo.R;

import com.fenrazo.weibo.bean.MiniBean;
import com.fenrazo.weibo.bean.MiniPhotoBean;
import com.fenrazo.weibo.utils.ImageLoaderUtils;
import com.fenrazo.weibo.utils.OnBlurItemClickListener;
import com.fenrazo.weibo.utils.OnItemClickListener;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.ToolsUtil;

import java.util.List;

public class MiniAdapter extends RecyclerView.Adapter<MiniAdapter.PhotoViewHolder> {
    public List<MiniPhotoBean> photos;
    public OnItemClickListener onItemClickListener;
    public LayoutInflater inflater;
    public OnBlurItemClickListener onBlurItemClickListener;
    public Context context;

    public MiniAdapter(Context context, List<MiniPhotoBean> photos) {
        this.context = context;
        this.photos = photos;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        // The type comes from the wrapper, while all displayed data comes from the wrapped bean.
        MiniBean.ResultBean bean = photos.get(position).getBean();
        // Type 1 rows, which use the photo layout, get a title, a circular avatar and a
        // placeholder-backed image, and avatar taps are reported. Every other type loads the image
        // with rounded corners and an error drawable.
        if (photos.get(position).getType() == 1) {
            PhotoViewHolder.getTitleText(holder).setText(bean.getTitle());
            ImageLoaderUtils.loadCircleImage(context, PhotoViewHolder.getAvatarView(holder), bean.getAuthorAvatar());
            ImageLoaderUtils.loadImageWithPlaceholder(context, PhotoViewHolder.getImageView(holder), bean.getImg());
            setItemClickListener(PhotoViewHolder.getAvatarView(holder), position);
        }else {
            ImageLoaderUtils.loadImageWithCorners(context, PhotoViewHolder.getImageView(holder), bean.getImg(),30,R.drawable.error_photo_icon);
        }
        PhotoViewHolder.getAuthorNameText(holder).setText(bean.getAuthorName());
        // The card layout and the image get the same handler, so a tap anywhere on the card
        // behaves the same. setOnClickListener replaces any earlier handler, so a recycled holder
        // switches correctly between the two kinds.
        if (bean.isVisibleFlag()) {
            setItemClickListener(PhotoViewHolder.getItemLayout(holder), position);
            setItemClickListener(PhotoViewHolder.getImageView(holder), position);
        }else {
            setBlurClickListener(PhotoViewHolder.getItemLayout(holder), position);
            setBlurClickListener(PhotoViewHolder.getImageView(holder), position);
        }

    }

    /**
     * A tap first checks the login token. If it is empty, the login popup shows and
     * the blur listener is not called at all.
     */
    public void setBlurClickListener(final View itemView, final int position) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(SPreferencesUtils.getToken(context))) {
                    ToolsUtil.showLogoutPopup(context);
                }else {
                    if (onBlurItemClickListener != null) {
                        // The position travels as the "position" Intent extra rather than as a
                        // direct argument.
                        Intent intent = new Intent();
                        intent.putExtra("position", position);
                        onBlurItemClickListener.onBlurItemClick(intent);
                    }
                }
            }
        });
    }

    /**
     * Reports the tapped view's own id, so the listener can tell an avatar tap from a card or
     * image tap at the same position.
     */
    public void setItemClickListener(final View itemView, final int position) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(itemView.getId(), position);
                }
            }
        });
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // viewType is the wrapper type from getItemViewType, and only 0 selects the video layout.
        if (viewType == 0) {
            view = inflater.inflate(R.layout.adapter_mini_video, parent, false);
        }else {
            view = inflater.inflate(R.layout.adapter_mini_photo, parent, false);
        }
        return new PhotoViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes whenever items before it are added
        // or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return photos.get(position).getType();
    }

    public void setOnBlurItemClickListener(OnBlurItemClickListener onBlurItemClickListener) {
        this.onBlurItemClickListener = onBlurItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Looks up the card's views once. Ids missing from the inflated layout leave their fields
     * null.
     */
    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout itemLayout;
        public ImageView imageView;
        public ImageView avatarView;
        public TextView authorNameText;
        public TextView titleText;

        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.mImage_video);
            avatarView = itemView.findViewById(R.id.mImage_head);
            authorNameText = itemView.findViewById(R.id.mText_Author);
            itemLayout = itemView.findViewById(R.id.mLinear_click);
            titleText = itemView.findViewById(R.id.mText_title);
        }

        public static TextView getTitleText(PhotoViewHolder holder) {
            return holder.titleText;
        }

        public static ImageView getAvatarView(PhotoViewHolder holder) {
            return holder.avatarView;
        }

        public static ImageView getImageView(PhotoViewHolder holder) {
            return holder.imageView;
        }

        public static TextView getAuthorNameText(PhotoViewHolder holder) {
            return holder.authorNameText;
        }

        public static ConstraintLayout getItemLayout(PhotoViewHolder holder) {
            return holder.itemLayout;
        }

    }
}
