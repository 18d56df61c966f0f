/*
 * Lists reward tasks, showing a title, a description, reward text and an action label whose text,
 * color, background and alpha depend on the task's status. Tasks with code "10" are countdown
 * tasks: while the shared countdown field is above zero they show the remaining seconds on a gray
 * background. The caller sets the countdown through setCountdown and must rebind the rows each
 * time for the label to change. A tap anywhere on a row is forwarded to the listener by position.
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
import com.fenrazo.weibo.bean.TaskRecordListBean;
import com.fenrazo.weibo.utils.OnRvItemClickListener;

import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.ItemHolder> {

    public List<TaskRecordListBean.ResultBean> tasks;
    public Context context;
    public OnRvItemClickListener itemClickListener;
    /**
     * Shared by all rows, but only rows with task code "10" read it. Any value of 0 or below means
     * no countdown is shown.
     */
    public int countdown;

    public TaskAdapter(Context context, List<TaskRecordListBean.ResultBean> tasks) {
        this.context = context;
        this.tasks = tasks;
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TaskAdapter.ItemHolder holder, int position) {
        TaskRecordListBean.ResultBean task = tasks.get(position);

        // 名字
        holder.titleView.setText(task.getTask());
        holder.descView.setText(task.getDescription());
        int num = task.getNum();
        // Reward text examples: num 1 gives "+1微币", num 5 gives "累计可赚5微币", and 0 or a negative
        // value gives "无限领".
        if (num > 0) {
            if (num == 1) {
                holder.rewardView.setText("+1微币");
            } else {
                holder.rewardView.setText("累计可赚" + num + "微币");
            }
        } else {
            holder.rewardView.setText("无限领");
        }

        // 状态 0 前往  1 领取  2 已完成  3 继续

        if (task.getStatus() == 0) {

            // 是否为分享
            if (task.getTaskCode().equals("9")) {
                holder.actionView.setText("分享");
            } else {
                holder.actionView.setText("前往");
            }
            // Base look for status 0: main-color text on the main border, with the background view
            // at alpha 0.1.
            holder.actionView.setTextColor(context.getResources().getColor(R.color.color_main));
            holder.actionBackground.setAlpha(0.1f);
            holder.actionBackground.setBackground(context.getResources().getDrawable(R.drawable.border_5dp_main));

            // 倒计时任务
            if (task.getTaskCode().equals("10")) {

                // While the countdown is above zero, the gray full background at alpha 1 and white
                // text replace the base look. A countdown of 7 shows "  7s  ". At 0, the branch
                // below sets back exactly the status 0 base look.
                if (countdown > 0) {

                    holder.actionBackground.setAlpha(1f);

                    holder.actionBackground.setBackground(context.getResources().getDrawable(R.drawable.btn_bg_5dp_full_gray));
                    holder.actionView.setTextColor(context.getResources().getColor(R.color.white));
                    holder.actionView.setText("  " + countdown + "s  ");
                } else {
                    holder.actionView.setText("前往");
                    holder.actionView.setTextColor(context.getResources().getColor(R.color.color_main));
                    holder.actionBackground.setAlpha(0.1f);
                    holder.actionBackground.setBackground(context.getResources().getDrawable(R.drawable.border_5dp_main));
                }

            }
        } else if (task.getStatus() == 1) {
            // 主动获取
            holder.actionView.setTextColor(context.getResources().getColor(R.color.white));
            holder.actionView.setText("领取");
            holder.actionBackground.setAlpha(1f);
            holder.actionBackground.setBackground(context.getResources().getDrawable(R.drawable.border_5dp_main));

            // There is no else branch here because the "领取" style set just above already applies
            // once the countdown reaches 0.
            if (task.getTaskCode().equals("10")) {

                if (countdown > 0) {
                    holder.actionBackground.setAlpha(1f);

                    holder.actionBackground.setBackground(context.getResources().getDrawable(R.drawable.btn_bg_5dp_full_gray));
                    holder.actionView.setTextColor(context.getResources().getColor(R.color.white));
                    holder.actionView.setText("  " + countdown + "s  ");
                }

            }
        } else if (task.getStatus() == 2) {
            // 已完成
            holder.actionView.setTextColor(context.getResources().getColor(R.color.white));
            // Each status branch sets the text, color, alpha and background, so a recycled row
            // does not keep an earlier row's style. Statuses outside 0–3 set none of these.
            holder.actionView.setText("已完成");
            holder.actionBackground.setAlpha(1f);
            holder.actionBackground.setBackground(context.getResources().getDrawable(R.drawable.btn_bg_5dp_full_gray));
        } else if (task.getStatus() == 3) {
            holder.actionView.setTextColor(context.getResources().getColor(R.color.white));
            holder.actionView.setText("继续");
            holder.actionBackground.setAlpha(1f);
            holder.actionBackground.setBackground(context.getResources().getDrawable(R.drawable.border_5dp_main));
        }

        // Rebinding attaches a new listener that replaces the previous one on this recycled row.
        bindClickListener(holder.rootLayout, position);

    }

    @NonNull
    @Override
    public TaskAdapter.ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_task, parent, false);

        return new ItemHolder(view);
    }

    /**
     * 给每个条目item绑定点击监听
     *
     * @param view 条目
     * @param position 条目位置
     */
    public final void bindClickListener(View view, final int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked when the tap happens, so the listener may be set after rows are bound.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    public void setItemClickListener(OnRvItemClickListener onRvItemClickListener) {
        itemClickListener = onRvItemClickListener;
    }

    /**
     * Only stores the value. Labels showing seconds update only when the countdown rows are bound
     * again.
     */
    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public class ItemHolder extends RecyclerView.ViewHolder{

        public ConstraintLayout rootLayout;

        public TextView titleView;
        public TextView descView;
        public TextView rewardView;
        public TextView actionView;
        /**
         * A separate view whose alpha and background change independently of actionView's text.
         */
        public View actionBackground;

        public ItemHolder(View view) {
            super(view);
            rootLayout = view.findViewById(R.id.cl_photo);
            titleView = view.findViewById(R.id.mText_title);
            descView = view.findViewById(R.id.text_tv);
            rewardView = view.findViewById(R.id.tv_ability);
            actionView = view.findViewById(R.id.tv_state);
            actionBackground = view.findViewById(R.id.hometown_line2);
        }
    }
}
