/*
 * Turns a list of ChatBean items into message rows: each row shows time, title and content and an
 * icon chosen by message type. The adapter keeps the list it is given and reads it on every count
 * and bind, so callers change that list and then notify the adapter. ViewHolder looks up the row's
 * child views once when a row is inflated, and onBindViewHolder refills them whenever a row is
 * reused.
 */
package com.fenrazo.weibo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.bean.ChatBean;
import com.fenrazo.weibo.utils.ImageLoaderUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {
    public List<ChatBean> chatList;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Stores the caller's list object, so later additions or removals by the caller show up after
     * a notify call without passing the list again.
     */
    public ChatAdapter(Context context, List<ChatBean> chatList) {
        this.context = context;
        this.chatList=chatList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder viewHolder, int position) {
        viewHolder.timeView.setText(chatList.get(position).getTime());
        viewHolder.titleView.setText(chatList.get(position).getTitle());
        viewHolder.contentView.setText(chatList.get(position).getContent());
        // Picks the icon from the four type constants; for example type 2 loads is_interaction. A
        // type outside 0 to 3 loads nothing, and the icon keeps whatever it showed before.
        switch (chatList.get(position).getMessage_type())
        {
            case ChatBean.SYSTEM:
                ImageLoaderUtils.loadRoundedImage(context,viewHolder.iconView, R.drawable.system_notification);
                break;
            case ChatBean.WALLET:
                ImageLoaderUtils.loadRoundedImage(context,viewHolder.iconView, R.drawable.xq_reward);
                break;
            case ChatBean.INTERACT:
                ImageLoaderUtils.loadRoundedImage(context,viewHolder.iconView, R.drawable.is_interaction);
                break;
            case ChatBean.CHAT:
                ImageLoaderUtils.loadRoundedImage(context,viewHolder.iconView, R.drawable.ic_default_head);
                break;
        }
    }
    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup viewGroup, int i) {
        // Passes false for attach because RecyclerView adds the row to its parent itself; the
        // parent is still used for the layout params.
        View v = inflater.inflate(R.layout.item_autochat_msg_list, viewGroup,false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return chatList.size();
    }

    /**
     * Ids equal positions, so an item's id changes whenever items before it are removed or moved.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Keeps the row's child views so binding does not search the view tree for each item; several
     * fields are looked up but not filled by onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout rootLayout;
        public ImageView iconView;
        public TextView headerView;
        public TextView titleView;
        public TextView contentView;
        public TextView actionView;
        public TextView timeView;
        public TextView subtitleView;
        public TextView countView;

        /**
         * The fields assume item_autochat_msg_list uses these ids with these view types. A type
         * mismatch throws ClassCastException when the holder is created.
         */
        public ViewHolder(View v) {
            super(v);
            rootLayout = v.findViewById(R.id.rootLayout);
            headerView = v.findViewById(R.id.header);
            titleView = v.findViewById(R.id.title);
            contentView = v.findViewById(R.id.content);
            timeView = v.findViewById(R.id.time);
            iconView = v.findViewById(R.id.icon);
            subtitleView = v.findViewById(R.id.subtitle);
            countView = v.findViewById(R.id.count);
            actionView = v.findViewById(R.id.action);
        }

    }

}
