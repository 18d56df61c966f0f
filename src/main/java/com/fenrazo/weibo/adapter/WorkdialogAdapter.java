/*
 * Shows a list of strings as tappable text rows, with an optional parallel list naming each row's
 * colour. onBindViewHolder sets the text and colour for a position and reports taps on the text to
 * an OnRvItemClickListener with that position.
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

public class WorkdialogAdapter extends RecyclerView.Adapter<WorkdialogAdapter.ViewHolder>{
    public Context context;
    public List<String> items;
    /**
     * When not null, it needs an entry for every row, since it is read with the same position as
     * items.
     */
    public List<String> textColors;
    public OnRvItemClickListener itemClickListener;

    public WorkdialogAdapter(Context context, List<String> list,List<String> textColors){
        this.context=context;
        items=list;
        this.textColors=textColors;
    }
    @NonNull
    @Override
    public WorkdialogAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_work_dialog, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WorkdialogAdapter.ViewHolder holder, final int position) {
        holder.textView.setText(items.get(position));
        if(textColors!=null){
            // Compared with equals: main picks choice_color, red picks red_delete, and any other
            // value picks black. For example, items [Edit, Delete] with colours [main, red] draw
            // Edit in choice_color and Delete in red_delete.
            if(textColors.get(position).equals("main")){
                holder.textView.setTextColor(context.getResources().getColor(R.color.choice_color));
            }else if(textColors.get(position).equals("red")){
                holder.textView.setTextColor(context.getResources().getColor(R.color.red_delete));
            }else {
                holder.textView.setTextColor(context.getResources().getColor(R.color.black));
            }
        }else {
            // A null list colours every row black.
            holder.textView.setTextColor(context.getResources().getColor(R.color.black));
        }
        // The position is captured when the row is bound, and a null listener makes the tap do
        // nothing.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener!=null){
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    public void setItemClickListener(OnRvItemClickListener listener){
        itemClickListener=listener;
    }
    /**
     * Replaces the list and leaves the old one as it is. Rows are not redrawn here.
     */
    public void setItems(List<String> list){
        items=list;
    }
    /**
     * Like setItems, this only stores the list, so the adapter must be notified before rows show
     * the new colours.
     */
    public void setTextColors(List<String> list){
        textColors=list;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_desc);
        }

    }
}
