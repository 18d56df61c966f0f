/*
 * Lists plain strings as rows of a dialog, colouring the row at selectedPosition blue and every
 * other row in the default colour. A row tap reports its position to an OnRvItemClickListener. The
 * caller decides what selection means and updates it through setSelectedPosition.
 */
package com.fenrazo.weibo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.utils.OnRvItemClickListener;

import java.util.List;

public class OpendialogAdapter extends RecyclerView.Adapter<OpendialogAdapter.ViewHolder> {

    public Context context;
    public List<String> dataList;
    private OnRvItemClickListener itemClickListener;
    /**
     * A negative value highlights no row; any value equal to a row's position highlights that row.
     */
    public int selectedPosition;  // 记录当前被选择的Item位置

    public OpendialogAdapter(Context ctx, List<String> list, int position) {
        this.context = ctx;
        this.dataList = list;
        selectedPosition = position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;

        private ConstraintLayout itemLayout;


        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.mText);
            itemLayout = itemView.findViewById(R.id.item_layout);
        }


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dialog_open, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.titleView.setText(dataList.get(position));
        // Example: with selectedPosition 2, row 2 is blue and rows 0, 1 and 3 get the default
        // colour; the else branch also resets recycled rows.
        if (selectedPosition >= 0 && selectedPosition == position) {
            holder.titleView.setTextColor(context.getResources().getColor(R.color.blue_color));
        } else {
            holder.titleView.setTextColor(context.getResources().getColor(R.color.first_page));
        }
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position reported is the one captured at bind time; nothing happens when no
                // listener is set.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    public void setItemClickListener(OnRvItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    // 设置选择的Item位置
    public void setSelectedPosition(int selectedPosition) {
        // Does not notify the adapter, so the new highlight shows only after rows are rebound, for
        // example through notifyDataSetChanged.
        this.selectedPosition = selectedPosition;
    }

}
