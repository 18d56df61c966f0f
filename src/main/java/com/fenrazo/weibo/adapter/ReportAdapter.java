/*
 * Shows a list of strings as tappable rows and highlights one of them. The row whose index equals
 * selectedPosition gets color_main text, and every other row gets black text. A tap on a row's
 * text passes its position to the click listener. The adapter never changes selectedPosition on
 * its own, so the caller must call setSelectedPosition and then make the RecyclerView rebind
 * before the highlight moves.
 */
package com.fenrazo.weibo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.utils.OnRvItemClickListener;

import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ViewHolder> {
    public Context context;
    public List<String> items;
    /**
     * Row indexes start at 0, so -1 matches no row and nothing is highlighted until a position is
     * set.
     */
    public int selectedPosition = -1;// 未选中
    public OnRvItemClickListener itemClickListener;

    public ReportAdapter(Context context, List<String> list) {
        this.context = context;
        items = list;
    }

    public void setItemClickListener(OnRvItemClickListener onRvItemClickListener) {
        itemClickListener = onRvItemClickListener;
    }
    /**
     * Only stores the index. Rows that are already bound keep their old color until they are bound
     * again, for example after a notify call.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.text.setText(items.get(position));

        // Both branches set a color because holders are recycled. Without the else branch, a
        // reused row could keep the highlight from an earlier position.
        if (selectedPosition == position) {
            // 选中
            holder.text.setTextColor(context.getResources().getColor(R.color.color_main));
        } else {
            // 未选中
            holder.text.setTextColor(context.getResources().getColor(R.color.black));
        }

        // The listener field is checked for null when the tap happens, so setItemClickListener
        // also works if it is called after rows were bound.
        holder.text.setOnClickListener(new View.OnClickListener() {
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
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself. Passing the parent lets
        // the layout params from the XML apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_report, parent,false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public TextView text;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
        }
    }
}
