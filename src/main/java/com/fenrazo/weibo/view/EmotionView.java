package com.fenrazo.weibo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.utils.DensityUtils;
import com.fenrazo.weibo.utils.EmojiUtils;

/**
 * Emoji panel: a 7-column grid of EmojiUtils' emojis in index order, and a delete key in the
 * bottom-right corner. Taps report the emoji index or the delete key.
 */
public class EmotionView extends FrameLayout {

    public interface MyListener {
        void onEmotionItem(int position);

        void onEmotionDelItem();
    }

    private MyListener listener;

    public EmotionView(@NonNull Context context) {
        this(context, null);
    }

    public EmotionView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        final int cell = DensityUtils.dp2px(context, 40);
        final int padding = DensityUtils.dp2px(context, 6);

        RecyclerView grid = new RecyclerView(context);
        grid.setLayoutManager(new GridLayoutManager(context, 7));
        grid.setPadding(0, 0, 0, cell);
        grid.setClipToPadding(false);
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cell));
                image.setPadding(padding, padding, padding, padding);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                return new RecyclerView.ViewHolder(image) { };
            }

            @Override
            public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
                ((ImageView) holder.itemView).setImageResource(EmojiUtils.getIndexToEmojiIdMap().get(position));
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onEmotionItem(holder.getAdapterPosition());
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return EmojiUtils.getIndexToEmojiIdMap().size();
            }
        });
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        ImageView delete = new ImageView(context);
        delete.setImageResource(R.drawable.face_del);
        delete.setPadding(padding, padding, padding, padding);
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEmotionDelItem();
                }
            }
        });
        addView(delete, new LayoutParams(cell, cell, Gravity.BOTTOM | Gravity.END));
    }

    public void setListener(MyListener listener) {
        this.listener = listener;
    }
}
