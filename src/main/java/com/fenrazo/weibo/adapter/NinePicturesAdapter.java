/*
 * Backs a grid of picture URLs held by the base adapter, drawing each entry as a loaded image or,
 * for an empty entry, as an "add picture" tile. An empty entry's tap goes to OnClickAddListener
 * with its position. The type string decides whether the per-cell icon looked up as R.id.avatar is
 * shown, and maxCount drives the add-button flag.
 */
package com.fenrazo.weibo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.utils.ImageLoaderUtils;
import com.fenrazo.weibo.utils.ViewHolderUtil;

import java.util.List;

public class NinePicturesAdapter extends BaseAblistViewAdapter<String> {
    public String type;
    public boolean showPlaceholder = false;
    public int maxCount = 0;

    public boolean enabled = false;
    public boolean showAddButton = false;

    private OnClickAddListener addListener;

    public NinePicturesAdapter(Context context, int maxCount, String type, OnClickAddListener addListener) {
        super(context);

        this.maxCount = maxCount;
        this.addListener = addListener;
        this.type = type;

        // Called last so that maxCount is already set when the item count is compared with it.
        this.updateAddButton();
    }

    /**
     * 增加数据
     *
     * @param pictures 图片ARRY
     */
    @Override
    public void addItems(List<String> pictures) {
        // Only delegates to the base class; the add-button flag is not recomputed here.
        super.addItems(pictures);
    }

    /**
     * 更新“添加”按钮显示与否
     * <p>
     * 规则：根据 maxCount 判断，如果图片小于 maxCount，则显示添加按钮
     */
    public void updateAddButton() {
        // Only ever sets the flag to true and notifies: with maxCount 9 and 3 items it turns on,
        // and with 9 or more nothing changes, including a flag already true.
        if (this.getItems().size() < this.maxCount) {
            this.showAddButton = true;
            this.notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_grid_picture, parent, false);
        }

        final ImageView imageView = ViewHolderUtil.getView(convertView, R.id.image);

        final ImageView deleteIcon = ViewHolderUtil.getView(convertView, R.id.avatar);
        // Type "photo" hides the icon; any other type shows it. type must be non-null here.
        if (type.equals("photo")) {
            deleteIcon.setVisibility(View.GONE);
        } else {
            deleteIcon.setVisibility(View.VISIBLE);
        }
        // 加载占位图片

        final String url = this.getItems().get(position);
        // The add picture is drawn only for an empty entry while showPlaceholder is on. Any other
        // entry goes to loadImageWithListener.
        if (TextUtils.isEmpty(url) && showPlaceholder) {
            ImageLoaderUtils.loadRoundedImage(context, imageView, R.drawable.match_icon_add_picture);
        } else {
            //加载图片
            ImageLoaderUtils.loadImageWithListener(this.context, imageView, url, 20);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empty entries respond to taps, and only when a listener was given; a cell
                // with a URL does nothing here.
                if (TextUtils.isEmpty(url) && addListener != null) {
                    addListener.onAddClick(position);
                }
            }
        });
        return convertView;
    }


    /**
     * 添加按钮点击监听
     */
    public interface OnClickAddListener {
        public abstract void onAddClick(int position);
    }
}
