// Stand-in for EasyAdapter (com.yuyh.easyadapter.recyclerview), which no registry serves: a RecyclerView
// adapter over a list, whose rows are inflated from layoutIds[viewType] and bound by the subclass.
package com.yuyh.easyadapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class EasyRVAdapter<T> extends RecyclerView.Adapter<EasyRVHolder> {
    protected Context mContext;
    protected List<T> mList;
    protected int[] layoutIds;

    public EasyRVAdapter(Context context, List<T> list, int... layoutIds) {
        this.mContext = context;
        this.mList = list;
        this.layoutIds = layoutIds;
    }

    @Override
    public EasyRVHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EasyRVHolder(LayoutInflater.from(mContext).inflate(layoutIds[viewType], parent, false));
    }

    @Override
    public void onBindViewHolder(EasyRVHolder holder, int position) {
        onBindData(holder, position, mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    protected abstract void onBindData(EasyRVHolder viewHolder, int position, T item);
}
