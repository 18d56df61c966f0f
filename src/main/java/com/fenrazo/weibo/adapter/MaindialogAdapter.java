/*
 * Shows a list of dialog options, one row per string in stringList. Each row's text may be
 * recoloured from colorList and may show an icon from drawableList, matched to the row by index.
 * stringList alone sets the row count, so the other two lists may be shorter or null. A tap on a
 * row passes its position to the OnRvItemClickListener, if one has been set.
 */
package com.fenrazo.weibo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.utils.OnRvItemClickListener;

import java.util.List;

/**
 * Options of MainDialog: each a text in its own colour ("red", "#333333", as Color.parseColor
 * reads it), with an icon when the dialog was given drawables. A tap reports the position.
 */
public class MaindialogAdapter extends RecyclerView.Adapter<MaindialogAdapter.ViewHolder> {
    public Context context;
    public List<String> stringList;
    public List<Drawable> drawableList;
    public List<String> colorList;
    public OnRvItemClickListener itemClickListener;

    public MaindialogAdapter(Context context, List<String> stringList, List<Drawable> drawableList, List<String> colorList) {
        this.context = context;
        this.stringList = stringList;
        this.drawableList = drawableList;
        this.colorList = colorList;
    }

    /**
     * Text only: no icons.
     */
    public MaindialogAdapter(Context context, List<String> stringList, List<String> colorList) {
        // A null drawableList makes onBindViewHolder hide the icon on every row.
        this(context, stringList, null, colorList);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params from item_main_dialog are honoured.
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_dialog, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.textView.setText(stringList.get(position));
        // The size check lets colorList be shorter than stringList, and rows past its end get no
        // setTextColor call. A string Color.parseColor cannot read makes it throw
        // IllegalArgumentException here.
        if (colorList != null && position < colorList.size()) {
            holder.textView.setTextColor(Color.parseColor(colorList.get(position)));
        }
        // Icons follow the same index rule. For example, three strings with two drawables show
        // icons on rows 0 and 1 and hide the icon on row 2. Setting GONE explicitly matters
        // because a recycled holder may still carry an icon from an earlier row.
        if (drawableList != null && position < drawableList.size()) {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.iconView.setImageDrawable(drawableList.get(position));
        } else {
            holder.iconView.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set after binding still receives
                // taps on rows already shown.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    public void setItemClickListener(OnRvItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Only stringList decides the count, so it must be non-null.
        return stringList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public ImageView iconView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_title);
            iconView = itemView.findViewById(R.id.iv_icon);
        }
    }
}
