/*
 * Binds top-level comments to adapter_pl rows. Each row shows the avatar, nickname, text, time, an
 * optional picture and a like icon chosen from the like flag. Each row nests a ChildPlAdapter list
 * of replies to that comment. Three separate callbacks report taps: the reply link and the like
 * icon report the comment's index, and a tap inside the nested list reports both the reply's index
 * and the comment's index.
 */
package com.fenrazo.weibo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.bean.PlBean;
import com.fenrazo.weibo.user.OnItemClickListener;
import com.fenrazo.weibo.utils.OnRvItemClickListener;

import java.util.List;

/**
 * 评论列表: 一级评论, 点赞, 回复, 二级评论 (ChildPlAdapter)
 */
public class PlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<PlBean.ResultBean.RecordsBean> list;
    private OnItemClickListener onItemClickListener;   //回复
    private OnItemClickListener onItemClickListeners;  //点赞
    private OnItemClickListeners onItem;               //二级评论的回复

    /**
     * Here position is the index within the nested reply list, and parentPosition is the index of
     * the top-level comment that holds it.
     */
    public interface OnItemClickListeners {
        void onItemClick(int position, int parentPosition);
    }

    public PlAdapter(Context context, List<PlBean.ResultBean.RecordsBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemClickListeners(OnItemClickListener onItemClickListeners) {
        this.onItemClickListeners = onItemClickListeners;
    }

    public void setOnItem(OnItemClickListeners onItem) {
        this.onItem = onItem;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SecKillViewHolder(inflater.inflate(R.layout.adapter_pl, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        SecKillViewHolder viewHolder = (SecKillViewHolder) holder;
        PlBean.ResultBean.RecordsBean bean = list.get(position);
        // Options are rebuilt on each bind. They show a placeholder while loading, then
        // center-crop and round the corners with a 500 px radius, which turns avatars up to 1000
        // px across into circles.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_launcher_background);
        options.transforms(new CenterCrop(), new RoundedCorners(500));
        Glide.with(context).load(bean.getAvatar()).apply(options).into(viewHolder.image_head);
        viewHolder.mText_nick.setText(bean.getNickname());
        viewHolder.mText_comment.setText(bean.getComment());
        viewHolder.mText_time.setText(bean.getCreateTime() + "");
        // TextUtils.isEmpty treats null and "" alike, and either one hides the picture. Setting
        // VISIBLE in the other branch restores a view hidden by an earlier bind of a recycled
        // holder.
        if (TextUtils.isEmpty(bean.getImg())) {
            viewHolder.mImage_pic.setVisibility(View.GONE);
        } else {
            viewHolder.mImage_pic.setVisibility(View.VISIBLE);
            Glide.with(context).load(bean.getImg()).into(viewHolder.mImage_pic);
        }
        // With the literal first, a null flag does not throw. Only a value equal to the string "1"
        // shows the liked icon, and anything else shows the unliked one.
        if ("1".equals(bean.getUserLikeFlag())) {
            viewHolder.mImage_zan.setImageResource(R.drawable.zan_icon_s);
        } else {
            viewHolder.mImage_zan.setImageResource(R.drawable.zan_icon_n);
        }
        // Each bind gives the nested list a new layout manager and a new ChildPlAdapter, so a
        // recycled row always shows the replies of the comment now bound to it.
        viewHolder.mRecyc_child.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        ChildPlAdapter childPlAdapter = new ChildPlAdapter(context, bean.getMmCommentSonVOList(), "");
        viewHolder.mRecyc_child.setAdapter(childPlAdapter);
        // This relays the child index together with the enclosing comment's index. For example,
        // tapping the second reply under the fourth comment calls onItem.onItemClick(1, 3).
        childPlAdapter.setItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int childPosition) {
                if (onItem != null) {
                    onItem.onItemClick(childPosition, position);
                }
            }
        });
        // The reply link goes to onItemClickListener and the like icon goes to
        // onItemClickListeners. Both receive the comment's index as it was at bind time.
        viewHolder.mText_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        viewHolder.mImage_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListeners != null) {
                    onItemClickListeners.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class SecKillViewHolder extends RecyclerView.ViewHolder {
        private ImageView image_head, mImage_pic, mImage_zan;
        private TextView mText_nick, mText_comment, mText_time, mText_reply;
        private RecyclerView mRecyc_child;

        /**
         * All eight views, including the nested RecyclerView, are resolved once per holder.
         */
        SecKillViewHolder(View itemView) {
            super(itemView);
            image_head = itemView.findViewById(R.id.image_head);
            mImage_pic = itemView.findViewById(R.id.mImage_pic);
            mImage_zan = itemView.findViewById(R.id.mImage_zan);
            mText_nick = itemView.findViewById(R.id.mText_nick);
            mText_comment = itemView.findViewById(R.id.mText_comment);
            mText_time = itemView.findViewById(R.id.mText_time);
            mText_reply = itemView.findViewById(R.id.mText_reply);
            mRecyc_child = itemView.findViewById(R.id.mRecyc_child);
        }
    }
}
