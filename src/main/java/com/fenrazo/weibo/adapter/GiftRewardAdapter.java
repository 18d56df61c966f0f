/*
 * Lists gift senders with avatar, nickname, a medal for the first three rows and a summary of the
 * gifts each one sent. Each bind loads the avatar as a circle, picks the medal from the row
 * position alone, and builds the "送来…" text from that sender's gift list in the shared title
 * field. Taps are not wired here; the listener is only stored.
 */
package com.fenrazo.weibo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.bean.GiftRewardBean;
import com.fenrazo.weibo.user.OnItemClickListener;
import com.fenrazo.weibo.util.NumberToChineseUtil;

import java.util.ArrayList;
import java.util.List;

public class GiftRewardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<GiftRewardBean.ResultBean> list;
    private OnItemClickListener onItemClickListener;  //点击事件
    /**
     * title holds the last summary text built; every bind rebuilds it.
     */
    private String title ="";

    public GiftRewardAdapter(Context context, List<GiftRewardBean.ResultBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_gift_reward, parent, false);
        return new SecKillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SecKillViewHolder viewHolder = (SecKillViewHolder) holder;

        String avatar = list.get(position).getAvatar();
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_launcher_background);
        RequestOptions.circleCropTransform();
        // RoundedCorners(500) after CenterCrop rounds the avatar into a circle, and the
        // placeholder shows while it loads.
        options.transforms(new CenterCrop(), new RoundedCorners(500));
        // A null avatar skips loading.
        if (avatar!=null){
            // Paths starting with "http" load as given; any other path is appended to the fixed
            // static base URL.
            if (avatar.startsWith("http")){
                Glide.with(context).load(avatar).apply(options).into(viewHolder.mImage_head);
            }else {
                Glide.with(context).load("http://media.example/app/sys/common/static/"+avatar).apply(options).into(viewHolder.mImage_head);
            }
        }else {
            // Clearing cancels any load still pending from this holder's previous row before the
            // placeholder is set, so that older image cannot replace it later.
            Glide.with(context).clear(viewHolder.mImage_head);
            viewHolder.mImage_head.setImageResource(R.drawable.ic_launcher_background);
        }
        // The medal depends only on position: row 0 gets gold, row 1 silver and row 2 bronze, and
        // every later row hides the medal image. The order of list therefore decides who gets a
        // medal.
        if (position==0){
            viewHolder.mImage_gold.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.gold_medal).into(viewHolder.mImage_gold);
        }else  if (position==1){
            viewHolder.mImage_gold.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.silver_medal).into(viewHolder.mImage_gold);
        }else  if (position==2){
            viewHolder.mImage_gold.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.bronze_medal).into(viewHolder.mImage_gold);
        }else {
            viewHolder.mImage_gold.setVisibility(View.GONE);
        }
        viewHolder.mText_Author.setText(list.get(position).getNickname());

        // the gift summary is rebuilt on every bind, since the list contents may have changed
        List<String> chineseQuantities = new ArrayList();
        {
            title="";
            // Each gift adds its quantity as returned by NumberToChineseUtil.intToChinese, then
            // "个", then the gift name. Example: gifts A with quantity 2 and B with quantity 1 give
            // the text for 2, "个A+", the text for 1, then "个B".
            for (int i=0;i<list.get(position).getGiftList().size();i++){
                chineseQuantities.add(NumberToChineseUtil.intToChinese(list.get(position).getGiftList().get(i).getQuantity()));

                // Only the last gift is added without "+", so the parts are joined with no
                // trailing separator. An empty gift list leaves title empty, and the row reads
                // just "送来".
                if (i+1==list.get(position).getGiftList().size()){
                    title+=chineseQuantities.get(i)+"个"+list.get(position).getGiftList().get(i).getGiftName();
                }else {
                    title+=chineseQuantities.get(i)+"个"+list.get(position).getGiftList().get(i).getGiftName()+"+";
                }
            }
        }
        viewHolder.mText_gift.setText("送来" + title);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class SecKillViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImage_head;
        private TextView mText_gift;
        private TextView mText_Author;
        private ImageView mImage_gold;

        public SecKillViewHolder(View view) {
            super(view);

            mImage_head = view.findViewById(R.id.mImage_head);
            mImage_gold = view.findViewById(R.id.mImage_gold);
            mText_gift = view.findViewById(R.id.mText_gift);
            mText_Author = view.findViewById(R.id.mText_Author);

        }
    }
}
