/*
 * Lists reasons from cancellation results and gives each row a status label chosen by the result's
 * code. Taps on that label are forwarded by position to an optional OnRvItemClickListener. A null
 * result list is counted as zero rows.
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
import com.fenrazo.weibo.bean.CancellationBean;
import com.fenrazo.weibo.utils.OnRvItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CancellationFaileAdapter extends RecyclerView.Adapter<CancellationFaileAdapter.ViewHolder> {
    public Context context;
    public List<CancellationBean.Result> results;
    public OnRvItemClickListener itemClickListener;

    public CancellationFaileAdapter(Context context, ArrayList<CancellationBean.Result> results) {
        this.context = context;
        this.results = results;
    }

    @Override
    public long getItemId(int position) {
        // Each item's id is its position.
        return position;
    }

    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_cancellation_layout, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, final int position) {
                holder.reasonView.setText(results.get(position).getReason());
        // Code "1" shows "未结清" and code "0" shows "未解绑"; any other code sets no status text during
        // this bind.
        if (results.get(position).getCode().equals("1")){
            holder.statusView.setText("未结清");
        }else if (results.get(position).getCode().equals("0")){
            holder.statusView.setText("未解绑");

        }
                // The status label also acts as the row's action button; the bound position goes
                // to the listener if one is set when the tap happens.
                holder.statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    public void setItemClickListener(OnRvItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so a null passed to the constructor gives an empty list
        // here instead of an exception.
        if (results == null) {
            return  0;
        }else{
            return results.size();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView reasonView;
        public TextView statusView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The status text lives in action_view and the reason in title_view.
            statusView = itemView.findViewById(R.id.action_view);
            reasonView = itemView.findViewById(R.id.title_view);
        }


    }
}
