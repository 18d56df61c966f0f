package com.fenrazo.weibo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.bean.PersonalDynamicBean;
import com.fenrazo.weibo.utils.ImageLoaderUtils;
import com.fenrazo.weibo.utils.OnItemClickListener;

import java.util.List;

/**
 * Rows of a works list: author (when showAuthor), text, cover, tag, menu and likes. A tap reports
 * the id of the tapped view and the row position; the host decides what each view does.
 */
public class DynamicWorkAdapter extends RecyclerView.Adapter<DynamicWorkAdapter.ViewHolder> {
    public Context context;
    public List<PersonalDynamicBean.ResultBean.RecordsBean> records;
    /**
     * True in the "mine" lists, whose works come from many authors; false on an author's own page.
     */
    public boolean showAuthor;
    public OnItemClickListener itemClickListener;

    public DynamicWorkAdapter(Context context, List<PersonalDynamicBean.ResultBean.RecordsBean> records, boolean showAuthor) {
        this.context = context;
        this.records = records;
        this.showAuthor = showAuthor;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_work, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PersonalDynamicBean.ResultBean.RecordsBean record = records.get(position);
        holder.nameText.setVisibility(showAuthor ? View.VISIBLE : View.GONE);
        holder.nameText.setText(record.getAuthorName());
        // The text falls back to the title when the dynamic has no content of its own.
        holder.titleText.setText(TextUtils.isEmpty(record.getDynamicContent()) ? record.getTitle() : record.getDynamicContent());
        // Type 2 is a video and shows its cover; the others show their first photo ("a,b,c").
        String cover = record.getType() == 2 ? record.getVideoImgUrl() : record.getPhoto();
        if (!TextUtils.isEmpty(cover)) {
            holder.photoLayout.setVisibility(View.VISIBLE);
            ImageLoaderUtils.loadCenterCropImage(context, holder.coverImage, cover.split(",")[0], 10);
        } else {
            holder.photoLayout.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(record.getLabel())) {
            holder.tagLayout.setVisibility(View.GONE);
        } else {
            holder.tagLayout.setVisibility(View.VISIBLE);
            holder.tagText.setText(record.getLabel());
        }
        holder.zanImage.setImageResource(record.getStarFlag() == 0 ? R.drawable.zan_icon_n : R.drawable.zan_icon_s);
        holder.zanText.setText(record.getStar() + "");

        bindItemClick(holder.itemView, position);
        bindItemClick(holder.nameText, position);
        bindItemClick(holder.photoLayout, position);
        bindItemClick(holder.tagLayout, position);
        bindItemClick(holder.menuImage, position);
        bindItemClick(holder.zanImage, position);
        bindItemClick(holder.zanText, position);
    }

    /**
     * Nothing happens while no listener is set.
     */
    public void bindItemClick(View target, final int position) {
        target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v.getId(), position);
                }
            }
        });
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, titleText, tagText, zanText;
        public View photoLayout, tagLayout;
        public ImageView coverImage, menuImage, zanImage;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.mText_name);
            titleText = itemView.findViewById(R.id.mText_title);
            photoLayout = itemView.findViewById(R.id.rl_photo);
            coverImage = itemView.findViewById(R.id.mImage);
            tagLayout = itemView.findViewById(R.id.ll_tag);
            tagText = itemView.findViewById(R.id.mText_tag);
            menuImage = itemView.findViewById(R.id.ivMenu);
            zanImage = itemView.findViewById(R.id.ivZan);
            zanText = itemView.findViewById(R.id.mText_zan);
        }
    }
}
