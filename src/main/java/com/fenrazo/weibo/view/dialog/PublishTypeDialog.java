/*
 * Shows a full-screen bottom dialog listing publish categories fetched from the server. The user
 * can drill into a category's children, and on a final pick the dialog stores its uid in
 * MyConstants.typeUid and launches ImgSelActivity for photos or a video. The constructor builds
 * and shows the window, reads the token, wires the list in initView, and then starts the request
 * in initType, whose success callback fills the list the adapter already holds. The click handler
 * swaps that same list between top-level and child entries, and expandedPosition carries which
 * top-level entry was opened into the photo-or-video choice.
 */
package com.fenrazo.weibo.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.weibo.MyConstants;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.find.ImgSelActivity;
import com.fenrazo.weibo.adapter.DynamicTypeAdapter;
import com.fenrazo.weibo.base.BaseDialog;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.DynamicTypeBean;
import com.fenrazo.weibo.bean.DynamicTypeDIYBean;
import com.fenrazo.weibo.utils.ImageLoaderUtils;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.OnDialogListener;
import com.fenrazo.weibo.utils.OnRvItemClickListener;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.view.imgsel.ImageLoader;
import com.fenrazo.weibo.view.imgsel.ImgSelConfig;

import java.util.ArrayList;
import java.util.List;

public class PublishTypeDialog extends BaseDialog {
    private List<DynamicTypeBean.ResultBean> resultBeanList;
    private DynamicTypeAdapter adapter;
    private TextView mText_tip;
    /**
     * Top-level index of the last opened category. It stays 0 when none has been opened. A value
     * of 0 selects the photo picker and any other value selects the video picker.
     */
    private int expandedPosition = 0;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, never replaced,
     * so notifyDataSetChanged on the same adapter shows the new content.
     */
    private List<DynamicTypeDIYBean> list = new ArrayList<>();
    private int REQUEST_CODE = 88 + 32;
    /**
     * Picker thumbnails load through ImageLoaderUtils with the fixed argument 20.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView im) {
            ImageLoaderUtils.loadImageWithListener(context, im, path, 20);
        }
    };
    private String token;

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    /**
     * Stored as label and handed to ImgSelActivity when a picker starts; setLabelId works the same
     * way for labelId.
     */
    public void setTag(String tag) {
        label = tag;
    }

    private String label;
    private String labelId;
    public OnDialogListener onDialogListener;

    public PublishTypeDialog(Context mContext, OnDialogListener onDialogListener) {
        this.mContext = mContext;
        this.dialog = createDialog();
        token = SPreferencesUtils.getToken(mContext);
        this.onDialogListener = onDialogListener;
        // initView must run before initType so that adapter and mText_tip exist when the request's
        // success callback uses them.
        initView();
        initType();
    }

    private void choosePhoto() {
        // Photo picker: multi-select, with a camera entry and up to 9 images.
        ImgSelConfig config = new ImgSelConfig.Builder(loader)
                // 是否多选
                .multiSelect(true)
                // 确定按钮背景色
                .btnBgColor(Color.parseColor("#FF6781"))
                .title("")
                // 第一个是否显示相机
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(9)
                .build();
        // Static fields on ImgSelActivity carry the label and label id to the picker, so they must
        // be set before start. They keep these values until the next assignment.
        ImgSelActivity.label = label;
        ImgSelActivity.labelId = labelId;
        config.maxNum = 9;
        ImgSelActivity.start((Activity) mContext, config, REQUEST_CODE, "photo");
    }

    private void chooseVideo() {
        // Video picker: single selection, no camera entry, at most 1 item. Apart from that and the
        // "video" mode argument, it matches choosePhoto.
        ImgSelConfig config = new ImgSelConfig.Builder(loader)
                // 是否多选
                .multiSelect(false)
                // 确定按钮背景色
                .btnBgColor(Color.parseColor("#FF6781"))
                .title("")
                // 第一个是否显示相机
                .needCamera(false)
                // 最大选择图片数量
                .maxNum(1)
                .build();
        ImgSelActivity.label = label;
        ImgSelActivity.labelId = labelId;
        config.maxNum = 1;

        ImgSelActivity.start((Activity) mContext, config, REQUEST_CODE, "video");
    }

    private void initType() {
        RetrofitUtils.getFindService()
                .getUidVo(token)
                .compose(RxHelper.ioMainTransformer(mContext))
                .subscribe(new BaseObserver<DynamicTypeBean>() {
                    @Override
                    public void onSuccess(DynamicTypeBean dynamicTypeBean) {
                        // Each result becomes one entry in list, in order, so at the top level
                        // list index i matches resultBeanList index i; the click handler relies on
                        // this.
                        resultBeanList = dynamicTypeBean.getResult();
                        LogU.logDebug("getDynamicTypeService=" + dynamicTypeBean.getMessage() + dynamicTypeBean.getCode());
                        // On a null or empty result, the list and the tip text stay unchanged.
                        if (resultBeanList != null && resultBeanList.size() > 0) {
                            for (int i = 0; i < resultBeanList.size(); i++) {
                                list.add(new DynamicTypeDIYBean(resultBeanList.get(i)));
                            }
                            mText_tip.setText("发布");
                            adapter.notifyDataSetChanged();
                        }
                        // The response code goes to toLogin from the base class whether or not any
                        // types came back.
                        toLogin(mContext, dynamicTypeBean.getCode());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                    }
                });
    }

    private void initView() {
        RelativeLayout mCancel = dialog.findViewById(R.id.cl_root);
        mText_tip = dialog.findViewById(R.id.tv_tip);
        mText_tip.setTextColor(mContext.getResources().getColor(R.color.yellow));
        RecyclerView mDynamicRv = dialog.findViewById(R.id.rv_dynamic);
        Button aButton = dialog.findViewById(R.id.btn_set);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mDynamicRv.setLayoutManager(layoutManager);
        adapter = new DynamicTypeAdapter(mContext, list);
        mDynamicRv.setAdapter(adapter);

        adapter.setItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // An entry whose getType() is 0 opens its children; any other entry is a final
                // pick.
                if (list.get(position).getType() == 0) {
                    // 进入二级分类
                    expandedPosition = position;
                    list.clear();
                    // The clicked position indexes resultBeanList directly, which is only valid
                    // while the top-level entries are shown. Children come from that result's
                    // getChildrenList and are built from their name, icon and uid.
                    List<DynamicTypeBean.ResultBean.ChildrenListBean> childrenList = resultBeanList.get(position).getChildrenList();
                    for (int i = 0; i < childrenList.size(); i++) {
                        list.add(new DynamicTypeDIYBean(childrenList.get(i).getName(), childrenList.get(i).getIcon(), childrenList.get(i).getUid()));
                    }
                    // The tip switches to the category's children title. The empty-string prefix
                    // turns a null title into the text "null".
                    mText_tip.setText("" + resultBeanList.get(position).getChildrenListTitle());
                    adapter.notifyDataSetChanged();
                } else {
                    // The picked entry's uid is stored in the static MyConstants.typeUid before
                    // the picker opens.
                    MyConstants.typeUid = list.get(position).getUid();
                    // For example, opening the first category (position 0) and then picking a
                    // child leads to choosePhoto, while opening the second leads to chooseVideo.
                    if (expandedPosition == 0) {
                        choosePhoto();
                    } else {
                        chooseVideo();
                    }
                    // A final pick is reported through onCancel after the picker has started. The
                    // button reports onConfirm instead, and a root tap only dismisses.
                    onDialogListener.onCancel(null);
                    dismissDialog();
                }
            }
        });

        aButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDialogListener.onConfirm(null);
                dismissDialog();
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
    }

    @Override
    public Dialog createDialog() {
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.CustomDialogTheme).create();
        dialog.show();
        // Requires an Activity context. After the dialog is shown, its window is sized to the full
        // display and anchored to the bottom before the content view is set.
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        Point point = new Point();
        display.getSize(point);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = point.x;
        lp.height = point.y;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_publish_type_layout);
        return dialog;
    }
}
