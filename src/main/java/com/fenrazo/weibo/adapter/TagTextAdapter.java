/*
 * Shows tag keywords with a count of their posts, and forwards a row tap to the listener by
 * position. Each row shows the label and, when the count is non-zero, a formatted count followed
 * by "条动态".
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
import com.fenrazo.weibo.bean.LabelKeywordBean;
import com.fenrazo.weibo.utils.OnRvItemClickListener;
import com.fenrazo.weibo.utils.SystemUtils;

import java.util.List;

public class TagTextAdapter extends RecyclerView.Adapter<TagTextAdapter.ItemHolder> {
    public Context context;
    /**
     * The caller's list is kept by reference, and its size is read on each getItemCount call.
     */
    public List<LabelKeywordBean.ResultBean.RecordsBean> records;
    public OnRvItemClickListener itemClickListener;

    public TagTextAdapter(Context context, List<LabelKeywordBean.ResultBean.RecordsBean> records) {
        this.context = context;
        this.records = records;
    }

    public void setItemClickListener(OnRvItemClickListener onRvItemClickListener) {
        itemClickListener = onRvItemClickListener;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TagTextAdapter.ItemHolder holder, int position) {
        holder.labelView.setText(records.get(position).getLabel());
        // With a worksNum of 0, the count view becomes INVISIBLE, which keeps its space so the row
        // layout does not shift. For 5, "5" is passed to SystemUtils.formatCount and "条动态" is
        // appended to its result.
        int num = records.get(position).getWorksNum();
        if (num == 0) {
            holder.countView.setVisibility(View.INVISIBLE);
        } else {
            // VISIBLE is set again because a recycled holder may have been hidden for a zero-count
            // record.
            holder.countView.setVisibility(View.VISIBLE);
            holder.countView.setText(SystemUtils.formatCount(num + "") + "条动态");
        }

        // The listener field is checked when the tap happens, so a listener set after binding
        // still receives clicks.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

    }

    @NonNull
    @Override
    public TagTextAdapter.ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tag_text, parent, false);

        return new ItemHolder(view);
    }

    public class ItemHolder extends RecyclerView.ViewHolder{

        public ConstraintLayout rootLayout;
        public ImageView iconView;
        public TextView labelView;
        public TextView countView;

        public ItemHolder(View view) {
            super(view);
            rootLayout = view.findViewById(R.id.cl_photo);
            iconView = view.findViewById(R.id.iv_photo);
            labelView = view.findViewById(R.id.tv_name);
            countView = view.findViewById(R.id.tv_content);
        }
    }
}
