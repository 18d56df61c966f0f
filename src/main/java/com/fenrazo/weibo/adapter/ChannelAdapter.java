/*
 * Renders discovery channels as sections, each with a title header and a nested RecyclerView. The
 * nested list's layout and adapter are chosen by the section's styleType string. Styles "1", "3"
 * and "5" wrap each item in an ElementVideoBean tagged with the style number and show them through
 * a LikeAdapter. Style "2" shows authors through an AuthorAdapter with the header hidden, and "4"
 * uses a horizontal grid. Taps inside a nested LikeAdapter reach this adapter's listener with the
 * section position added, while header taps open ElementLikeActivity. Each bind first resets
 * header visibility and list padding, because a recycled holder may last have shown another style.
 */
package com.fenrazo.weibo.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.find.ElementLikeActivity;
import com.fenrazo.weibo.bean.DiscoverChannelBean;
import com.fenrazo.weibo.bean.ElementVideoBean;
import com.fenrazo.weibo.utils.OnBlurItemClickListener;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.ToolsUtil;

import java.util.ArrayList;
import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ViewHolder> {
    public LayoutInflater inflater;
    public List<DiscoverChannelBean.ResultBean> categories;
    public Context context;
    /**
     * Receives intents from nested LikeAdapters, each carrying the outer section's position under
     * the key "position".
     */
    public OnBlurItemClickListener itemClickListener;

    public ChannelAdapter(Context context, List<DiscoverChannelBean.ResultBean> categories) {
        this.context = context;
        this.categories = categories;
        inflater = LayoutInflater.from(context);
    }

    public void setItemClickListener(OnBlurItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_channel_layout, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final DiscoverChannelBean.ResultBean resultBean = categories.get(position);
        String styleType = resultBean.getStyleType();
        final String categoryName = resultBean.getCategoryName();
        final String uid = resultBean.getUID();
        // A fresh list on every bind; each style case fills it and hands it to a new nested
        // adapter.
        List<ElementVideoBean> beans = new ArrayList<>();
        // Reset to visible because style "2" hides the header and holders are reused across
        // styles.
        holder.headerView.setVisibility(View.VISIBLE);
        holder.titleView.setText(categoryName);
        // Restore the nested list's layout padding, which style "5" clears.
        holder.listView.setPadding(holder.listPadding[0], holder.listPadding[1], holder.listPadding[2], holder.listPadding[3]);
        List<DiscoverChannelBean.ResultBean.ListBean> data;
        // Only "1" through "5" are handled; for any other styleType the switch changes nothing in
        // the nested list.
        switch (styleType) {
            case "1":
                data = resultBean.getList();
                // A null or empty item list hides the nested view, leaving only the header for
                // this section.
                if (data != null && data.size() > 0) {
                    holder.listView.setVisibility(View.VISIBLE);
                    holder.listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    for (int i = 0; i < data.size(); i++) {
                        // The second constructor argument carries the style number into each
                        // wrapper.
                        beans.add(new ElementVideoBean(data.get(i), 1));
                    }
                    LikeAdapter adapter = new LikeAdapter(context, beans);
                    holder.listView.setAdapter(adapter);
                    // Forwards a nested tap outward with this section's position added; the tap is
                    // dropped when no outer listener is set.
                    adapter.setItemClickListener(new OnBlurItemClickListener() {
                        @Override
                        public void onBlurItemClick(Intent intent) {
                            if (itemClickListener != null) {
                                intent.putExtra("position", position);
                                itemClickListener.onBlurItemClick(intent);
                            }
                        }
                    });
                } else {
                    holder.listView.setVisibility(View.GONE);
                }
                break;
            case "2":
                // Author sections have no header.
                holder.headerView.setVisibility(View.GONE);
                data = resultBean.getList();
                // Here the layout manager is set before the empty check, and the adapter is
                // replaced only when data exists.
                holder.listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                if (data != null && data.size() > 0) {
                    holder.listView.setVisibility(View.VISIBLE);
                    // AuthorAdapter takes the raw list items rather than ElementVideoBean
                    // wrappers. It handles its own taps, so nothing is forwarded to
                    // itemClickListener from this style.
                    holder.listView.setAdapter(new AuthorAdapter(context, data));
                } else {
                    holder.listView.setVisibility(View.GONE);
                }
                break;
            case "3":
                data = resultBean.getList();
                if (data != null && data.size() > 0) {
                    holder.listView.setVisibility(View.VISIBLE);
                    holder.listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    for (int i = 0; i < data.size(); i++) {
                        beans.add(new ElementVideoBean(data.get(i), 3));
                    }
                    LikeAdapter adapter = new LikeAdapter(context, beans);
                    holder.listView.setAdapter(adapter);
                    adapter.setItemClickListener(new OnBlurItemClickListener() {
                        @Override
                        public void onBlurItemClick(Intent intent) {
                            if (itemClickListener != null) {
                                intent.putExtra("position", position);
                                itemClickListener.onBlurItemClick(intent);
                            }
                        }
                    });
                } else {
                    holder.listView.setVisibility(View.GONE);
                }
                break;
            case "4":
                data = resultBean.getList();
                if (data != null && data.size() > 0) {
                    holder.listView.setVisibility(View.VISIBLE);
                    // A horizontal grid with span 2 fills two rows column by column; five items
                    // take three columns as 1/2, 3/4, 5. A single item uses span 1, so it has no
                    // empty second row.
                    if (data.size() == 1) {
                        holder.listView.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false));
                    } else {
                        holder.listView.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false));
                    }
                    for (int i = 0; i < data.size(); i++) {
                        beans.add(new ElementVideoBean(data.get(i), 4));
                    }
                    LikeAdapter adapter = new LikeAdapter(context, beans);
                    holder.listView.setAdapter(adapter);
                    adapter.setItemClickListener(new OnBlurItemClickListener() {
                        @Override
                        public void onBlurItemClick(Intent intent) {
                            if (itemClickListener != null) {
                                intent.putExtra("position", position);
                                itemClickListener.onBlurItemClick(intent);
                            }
                        }
                    });
                } else {
                    holder.listView.setVisibility(View.GONE);
                }
                break;
            case "5":
                // Style "5" stacks items vertically with no padding; the saved padding is put back
                // at the start of the next bind of this holder.
                holder.listView.setPadding(0, 0, 0, 0);
                data = resultBean.getList();
                if (data != null && data.size() > 0) {
                    holder.listView.setVisibility(View.VISIBLE);
                    holder.listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                    for (int i = 0; i < data.size(); i++) {
                        beans.add(new ElementVideoBean(data.get(i), 5));
                    }
                    LikeAdapter adapter = new LikeAdapter(context, beans);
                    holder.listView.setAdapter(adapter);
                    adapter.setItemClickListener(new OnBlurItemClickListener() {
                        @Override
                        public void onBlurItemClick(Intent intent) {
                            if (itemClickListener != null) {
                                intent.putExtra("position", position);
                                itemClickListener.onBlurItemClick(intent);
                            }
                        }
                    });
                } else {
                    holder.listView.setVisibility(View.GONE);
                }
                break;
        }
        // 头部点击
        int type = 0;
        // The first item's type becomes the liketype sent by a header tap; with no items it stays
        // 0.
        if (resultBean.getList() != null && resultBean.getList().size() > 0) {
            type = resultBean.getList().get(0).getType();
        }
        // The header listener is reset on every bind, including style "2", where the header is
        // hidden.
        bindElementClick(holder.headerView, styleType, categoryName, uid, type);
    }

    /**
     * Reads the stored token when the tap happens, not at bind time. Without a token, it calls
     * ToolsUtil.showLogoutPopup. With a token, style "2" does nothing and every other style opens
     * ElementLikeActivity with the category name, style, liketype and uid.
     */
    public final void bindElementClick(View headerView, final String styleType, final String categoryName, final String uid, final int liketype) {
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(SPreferencesUtils.getToken(context))) {
                    Intent intent = new Intent();
                    if (!styleType.equals("2")){
                        intent.setClass(context, ElementLikeActivity.class);
                        intent.putExtra("categoryName", categoryName);
                        intent.putExtra("styleType", styleType);
                        intent.putExtra("liketype", liketype);
                        intent.putExtra("uid", uid);
                        context.startActivity(intent);
                    }
                } else {
                    ToolsUtil.showLogoutPopup(context);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView headerView;
        public RecyclerView listView;
        /**
         * Padding read from the inflated layout before any bind changes it; used to undo style "5"
         * setting the padding to zero.
         */
        int[] listPadding;

        public ViewHolder(View itemView) {
            super(itemView);
            listView = itemView.findViewById(R.id.listView);
            // Captured right after the lookup, before any bind has overwritten the padding.
            listPadding = new int[]{listView.getPaddingLeft(), listView.getPaddingTop(), listView.getPaddingRight(), listView.getPaddingBottom()};
            titleView = itemView.findViewById(R.id.title_view);
            headerView = itemView.findViewById(R.id.header_view);

        }
    }
}
