/*
 * Renders welfare task rows. Each row has an optional group heading, a title, a description, an
 * optional label badge and one action button whose style and text come from the item's finishState
 * and type. An unfinished "guang_gao" item with a positive time gets a gray button that counts the
 * shared time field down once per second, then returns to the active style. Only one
 * CountDownTimer exists at a time: timer and timerHolder record it and the holder it draws into,
 * and rebinding, detaching or starting a new countdown cancels it. Reattaching a holder rebinds
 * it, so the countdown resumes from the seconds left. Taps go to the registered
 * OnItemClickListener with the row position.
 */
package com.fenrazo.weibo.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.bean.ADCardBean;
import com.fenrazo.weibo.user.OnItemClickListener;
import com.fenrazo.weibo.util.LogU;

import java.util.List;

public class WelfareTasksListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    private OnItemClickListener onItemClickListener;
    private List<ADCardBean.ResultBean> list;
    /**
     * Seconds left on the ad countdown. Bind and attach read it, each tick decrements it and
     * finishing resets it to 0. Zero or less means no countdown is shown.
     */
    private int time=0;
    private boolean isNewUser=true;
    /**
     * The single running countdown, or null. timerHolder is the row it writes into. The two are
     * always set and cleared together, so the bind and attach checks see a matching pair.
     */
    private CountDownTimer timer;
    private SecKillViewHolder timerHolder;

    public WelfareTasksListAdapter(Context context, List<ADCardBean.ResultBean> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public int getTime() {
        return time;
    }

    /**
     * Takes effect on the next bind of an unfinished guang_gao row. A running timer keeps its own
     * length, but its ticks keep decrementing whatever value is stored here.
     */
    public void setTime(int time) {
        this.time = time;
    }

    public void setNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    /**
     * Stops any countdown and forgets its row, so no later tick writes into a button. time keeps
     * its value so a later bind can restart from it.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        timerHolder = null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.adapter_welfaretasks_list, viewGroup, false);
        return new SecKillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final SecKillViewHolder secKillViewHolder = (SecKillViewHolder) viewHolder;
        // A recycled holder may still be the one the countdown writes into. Cancelling first keeps
        // the old item's seconds off the new item's button.
        if (timerHolder == secKillViewHolder) {
            cancelTimer();
        }

        // A null or empty group title sets the heading to GONE, so it takes no space in the row.
        if (TextUtils.isEmpty(list.get(position).getGroupingTitle())){
            secKillViewHolder.mText.setVisibility(View.GONE);
        }else{
            secKillViewHolder.mText.setText(list.get(position).getGroupingTitle());
            secKillViewHolder.mText.setVisibility(View.VISIBLE);
        }

        secKillViewHolder.mText_title.setText(list.get(position).getTitle());
        secKillViewHolder.mText_task.setText(list.get(position).getDescription());
        // The label badge container is hidden when there is no label; otherwise the label text is
        // shown inside it.
        if (TextUtils.isEmpty(list.get(position).getLabel()))
        {
            secKillViewHolder.constraintLayout.setVisibility(View.GONE);
        }else{
            secKillViewHolder.constraintLayout.setVisibility(View.VISIBLE);
            secKillViewHolder.mText_tip.setText(list.get(position).getLabel());
        }

        LogU.d("getFinishState="+list.get(position).getFinishState()+",getType="+list.get(position).getType());
        // State 0 is unfinished: outline style with a label chosen by type, and any type not
        // listed falls back to the generic "前往" label.
        if (list.get(position).getFinishState() ==0 ) {
            secKillViewHolder.mBtn_up.setBackground(context.getResources().getDrawable(R.drawable.but_boder16));
            secKillViewHolder.mBtn_up.setTextColor(context.getResources().getColor(R.color.bluee));
            switch (list.get(position).getType()) {
                case "qian_dao":
                    secKillViewHolder.mBtn_up.setText("签到");
                    break;
                case "shou_ci_ti_xian":
                    secKillViewHolder.mBtn_up.setText("去提现");
                    break;
                case "fen_xiang":
                    secKillViewHolder.mBtn_up.setText("分享");
                    break;
                case "dui_huan_ti_xian_ka":
                    secKillViewHolder.mBtn_up.setText("兑换");
                    break;
                default:
                    secKillViewHolder.mBtn_up.setText("前往");
                    break;
            }


            // Ad tasks replace the label set by the switch above. With seconds left they show a
            // gray countdown; otherwise they show the generic label.
            if (list.get(position).getType().equals("guang_gao")) {
                if (time > 0) {
                    secKillViewHolder.mBtn_up.setBackground(context.getResources().getDrawable(R.drawable.gift_btn_border3));

                    secKillViewHolder.mBtn_up.setTextColor(context.getResources().getColor(R.color.gray));
                    // Any countdown bound to another row is dropped, so only this row owns the
                    // timer.
                    cancelTimer();
                    timerHolder = secKillViewHolder;
                    // The length is time seconds with one-second ticks; for example, time 5 gives
                    // 5000 ms. Each tick shows millisUntilFinished / 1000 truncated, so 4980 ms
                    // reads as 4s.
                    timer = new CountDownTimer(time * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            secKillViewHolder.mBtn_up.setText(" 继续（" + (millisUntilFinished / 1000) + "s) ");
                            // Decrementing the shared field lets a rebind or reattach restart from
                            // about the seconds remaining instead of the full length.
                            time--;
                        }

                        @Override
                        public void onFinish() {
                            // Clears the shared state before restoring the active style, so the
                            // attach check no longer sees a countdown to resume.
                            time = 0;
                            timer = null;
                            timerHolder = null;
                            secKillViewHolder.mBtn_up.setBackground(context.getResources().getDrawable(R.drawable.but_boder16));
                            secKillViewHolder.mBtn_up.setTextColor(context.getResources().getColor(R.color.bluee));
                            secKillViewHolder.mBtn_up.setText("前往");
                        }
                    };
                    timer.start();
                } else {
                    secKillViewHolder.mBtn_up.setText("前往");
                }
            }
        } else if  (list.get(position).getFinishState() ==1) {
            secKillViewHolder.mBtn_up.setBackground(context.getResources().getDrawable(R.drawable.gift_btn_border));
            secKillViewHolder.mBtn_up.setTextColor(context.getResources().getColor(R.color.white));
            switch (list.get(position).getType()) {
                case "qian_dao":
                    secKillViewHolder.mBtn_up.setText("签到");
                    break;
                default:
                    secKillViewHolder.mBtn_up.setText("领取奖励");
                    break;
            }
        }else if  (list.get(position).getFinishState() ==2) {
            secKillViewHolder.mBtn_up.setBackground(context.getResources().getDrawable(R.drawable.gift_btn_border3));

            secKillViewHolder.mBtn_up.setTextColor(context.getResources().getColor(R.color.gray));
            switch (list.get(position).getType()) {
                case "qian_dao":
                    secKillViewHolder.mBtn_up.setText("已签到");
                    break;
                default:
                    secKillViewHolder.mBtn_up.setText("已完成");
                    break;
            }
        }

        // The click reports the position captured at bind time, and nothing happens if no listener
        // is set.
        secKillViewHolder.mBtn_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Maps a task type to its button label; a type not listed leaves the button text unchanged.
     */
    private void setItemText(SecKillViewHolder secKillViewHolder, String type_){
        switch (type_) {
            case "qian_dao":
                secKillViewHolder.mBtn_up.setText("签到");
                break;
            case "wan_shan":
                secKillViewHolder.mBtn_up.setText("前往");
                break;
            case "guang_gao":
                secKillViewHolder.mBtn_up.setText("领碎片");
                break;
            case "guan_zhu":
                secKillViewHolder.mBtn_up.setText("前往");
                break;
            case "dian_zan":
                secKillViewHolder.mBtn_up.setText("前往");
                break;
            case "fen_xiang":
                secKillViewHolder.mBtn_up.setText("去分享");
                break;
            case "dui_huan_ti_xian_ka":
                secKillViewHolder.mBtn_up.setText("兑换");
                break;
            case "song_li":
                secKillViewHolder.mBtn_up.setText("前往");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class SecKillViewHolder extends RecyclerView.ViewHolder {

        private TextView mText;
        private TextView mText_title;
        private TextView mText_tip;
        private TextView mText_task;
        private Button mBtn_up;
        private ConstraintLayout constraintLayout;
        private ConstraintLayout cl_all;

        public SecKillViewHolder(View itemView) {
            super(itemView);
            mText = itemView.findViewById(R.id.mText);
            mText_title = itemView.findViewById(R.id.mText_title);
            mText_tip = itemView.findViewById(R.id.mText_tip);
            mText_task = itemView.findViewById(R.id.mText_task);
            mBtn_up = itemView.findViewById(R.id.mBtn_top);
            constraintLayout = itemView.findViewById(R.id.cl);
            cl_all = itemView.findViewById(R.id.cl_all);
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // A reattached row rebinds itself only when no countdown is running, seconds
                    // remain, the row still has a position and it holds an unfinished ad task. The
                    // rebind restarts the countdown from the time left.
                    int pos = getAdapterPosition();
                    if (timer == null && time > 0 && pos != RecyclerView.NO_POSITION
                            && list.get(pos).getFinishState() == 0
                            && "guang_gao".equals(list.get(pos).getType())) {
                        onBindViewHolder(SecKillViewHolder.this, pos);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Only the row that owns the countdown stops it when it leaves the window.
                    // time keeps the seconds left for the next attach.
                    if (timerHolder == SecKillViewHolder.this) {
                        cancelTimer();
                    }
                }
            });
        }

        /**
         * Hiding collapses the row to zero width and height so the RecyclerView leaves no gap.
         * Showing restores full width and content height.
         */
        public void setVisibility(boolean visible){
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (visible){//如果可见
                layoutParams.height=ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width=ViewGroup.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            }else{//如果不可见
                itemView.setVisibility(View.GONE);
                layoutParams.height=0;
                layoutParams.width=0;
            }
            itemView.setLayoutParams(layoutParams);
        }
    }
}
