/*
 * Wraps the comment and favourite actions for one item: replying through an emotion popup,
 * uploading an attached image, copying, deleting or reporting a comment, and adding or removing a
 * favourite through the Retrofit services. An instance carries the context, the token, the
 * belongId, targetId and tableName of the current target, the uploaded image URLs and a draft
 * comment, while the static pingListener receives the results from every instance. showActionMenu
 * is the usual entry point: its reply item opens the popup, and onSendComment builds a PingBean
 * and hands it to pingListener. The delete item shows a confirm dialog, then a loading dialog,
 * then calls deleteComment. The collection methods are static and use none of this state.
 * setPingListener must be called before a comment is sent or deleted, because those paths call the
 * listener directly.
 */
package com.fenrazo.weibo.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.PingBean;
import com.fenrazo.weibo.bean.ReportBean;
import com.fenrazo.weibo.bean.UpLoadBean;
import com.fenrazo.weibo.bean.UserCollectionBean;
import com.fenrazo.weibo.message.MessageRefresh;
import com.fenrazo.weibo.view.dialog.LoadingDialog;
import com.fenrazo.weibo.view.dialog.RelieveDialog;
import com.fenrazo.weibo.view.dialog.ReportDialog;
import com.fenrazo.weibo.view.dialog.WorkDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 评论、图片上传等的封装
 */
public class PlUtils {

    /**
     * Created in showDeleteConfirm and dismissed in both deleteComment callbacks, so it stays null
     * until the first delete confirmation.
     */
    public LoadingDialog loadingDialog;
    /**
     * Filled with the URLs returned by uploadImage; onSendComment attaches only the first one and
     * then clears the list.
     */
    public List<String> imageUrls = new ArrayList<>();
    public Context context;
    public String token;
    /**
     * Static, so it is shared by every PlUtils instance, and the most recent setPingListener call
     * decides who receives onSend and onDeleted.
     */
    public static OnPlListener pingListener;
    /**
     * Draft text handed to the emotion popup so that it reopens with what the user had typed; it
     * is reset to "" after a send.
     */
    public String comment;

    public String belongId;
    /**
     * Parent comment id for replies and the id used for deletion and reporting; "" marks a reply
     * to the item itself.
     */
    public String targetId = "";
    public String tableName;

    public static void setPingListener(OnPlListener pingListener) {
        PlUtils.pingListener = pingListener;
    }

    public PlUtils(Context context, String belongId, String tableName) {
        this.context = context;
        // The token is read once, here, so a token saved to preferences later is not seen by this
        // instance.
        token = SPreferencesUtils.getToken(context);
        this.belongId = belongId;
        this.tableName = tableName;
        targetId = "";
    }

    public PlUtils(Context context, String belongId, String targetId, String tableName) {
        this.context = context;
        token = SPreferencesUtils.getToken(context);
        this.belongId = belongId;
        this.targetId = targetId;
        this.tableName = tableName;
    }

    /**
     * Posts a UserCollectionBean for the item and always toasts the server's message. Only code
     * 200 calls listener.onSuccess and posts MessageRefresh(2); any other code or a transport
     * error calls onFailed.
     */
    public static void addCollection(Context context, String token, String belongId, String tableName, OnCollectionListener listener) {
        UserCollectionBean userCollectionBean = new UserCollectionBean();
        userCollectionBean.setBelongId(belongId);
        userCollectionBean.setSrcTableName(tableName);
        RetrofitUtils.getVideoApiService().addUserCollection(token, userCollectionBean)
                .compose(RxHelper.ioMainTransformer(context))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onSuccess(NoDataBean noDataBean) {
                        TToast.show(context, noDataBean.getMessage() + "");
                        if (noDataBean.getCode() == 200) {
                            listener.onSuccess();
                            // postSticky lets subscribers that register after this event still
                            // receive the refresh.
                            EventBus.getDefault().postSticky(new MessageRefresh(2));
                        } else {
                            TToast.show(context, "收藏失败!");
                            listener.onFailed();
                        }
                    }

                    // On transport errors the listener is told through onFailed.
                    @Override
                    public void onFailed(Throwable e) {
                        listener.onFailed();
                    }
                });
    }

    /**
     * Same flow as addCollection, but a non-200 code calls onFailed without the extra failure
     * toast.
     */
    public static void removeCollection(Context context, String token, String belongId, String tableName, OnCollectionListener listener) {
        UserCollectionBean userCollectionBean = new UserCollectionBean();
        userCollectionBean.setBelongId(belongId);
        userCollectionBean.setSrcTableName(tableName);
        RetrofitUtils.getVideoApiService().deleteUserCollection(token, userCollectionBean)
                .compose(RxHelper.ioMainTransformer(context))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onSuccess(NoDataBean noDataBean) {
                        TToast.show(context, noDataBean.getMessage() + "");
                        if (noDataBean.getCode() == 200) {
                            listener.onSuccess();
                            EventBus.getDefault().postSticky(new MessageRefresh(2));
                        } else {
                            listener.onFailed();
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        listener.onFailed();
                    }
                });
    }

    /**
     * mark true means add to favourites, false means remove.
     */
    public static void updateCollection(Context context, boolean mark, String token, String belongId, String tableName, OnCollectionListener listener) {
        if (mark) {
            addCollection(context, token, belongId, tableName, listener);
        } else {
            removeCollection(context, token, belongId, tableName, listener);
        }
    }

    public void deleteComment() {
        // Deletes the comment whose id is targetId. The loading dialog is dismissed on both
        // outcomes; a non-200 reply gives no toast and no onDeleted.
        RetrofitUtils.getFindService().deleteComment(token, targetId).compose(RxHelper.ioMainTransformer(context))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onSuccess(NoDataBean noDataBean) {
                        // The null check covers a direct call that skips showDeleteConfirm, where
                        // no loading dialog exists.
                        if (getLoadingDialog(PlUtils.this) != null)
                            getLoadingDialog(PlUtils.this).dismiss();
                        if (noDataBean.getCode() == 200) {
                            TToast.show(getContext(PlUtils.this), "删除成功");
                            pingListener.onDeleted();
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (getLoadingDialog(PlUtils.this) != null)
                            getLoadingDialog(PlUtils.this).dismiss();
                        TToast.show(getContext(PlUtils.this), "删除失败");
                    }
                });
    }

    public void uploadFirstImage(List<String> images, View v) {
        // Only the first path is uploaded and the rest are ignored; an empty list throws
        // IndexOutOfBoundsException here.
        String path = images.get(0);
        File file = new File(path);
        uploadImage(file, v);
    }

    public void showPopup(final Context context) {
        // A null anchor view is passed through to showEmotionPopup.
        showCommentPopup(context, null);
    }

    public void showCommentPopup(final Context context, View v) {
        PopupWindowUtils.getInstance().showEmotionPopup(context,
                v,
                comment,
                imageUrls,
                new PopupWindowUtils.OnEmotionPopupWindowClickListener() {
                    @Override
                    public void onSendComment(String content) {
                        // A send is refused only when the text is empty and no image has been
                        // uploaded, so an image-only comment with empty text is allowed.
                        if (TextUtils.isEmpty(content) && (getImageUrls(PlUtils.this) == null || getImageUrls(PlUtils.this).size() == 0)) {
                            TToast.show(context, "请输入内容后再发送!");
                        } else {
                            PingBean pingBean = new PingBean();
                            pingBean.setBelongId(getBelongId(PlUtils.this));
                            pingBean.setComment(content);
                            pingBean.setParentId(getTargetId(PlUtils.this));//传入当前评论的id为父id
                            pingBean.setTableName(getTableName(PlUtils.this));
                            if (getImageUrls(PlUtils.this) != null && getImageUrls(PlUtils.this).size() != 0) {
                                pingBean.setImg(getImageUrls(PlUtils.this).get(0));
                                // Clearing the list keeps the next comment from reusing this
                                // image.
                                getImageUrls(PlUtils.this).clear();
                            }
                            pingListener.onSend(pingBean);
                            // Clearing belongId and targetId after the send means a second send
                            // from this same instance carries empty ids unless they are set again.
                            setComment(PlUtils.this, "");
                            setBelongId(PlUtils.this, "");
                            setTargetId(PlUtils.this, "");
                        }
                    }

                    @Override
                    public void onSendImageComment(String content) {
                        // Saving the text as the draft lets the popup, which uploadImage reopens
                        // after a successful upload, show it again.
                        setComment(PlUtils.this, content);
                        if (pingListener != null)
                            pingListener.onEmotionSelected();
                        else
                            LogU.logDebug("onPlListener=null");
                    }
                }
        );
    }

    public void showDeleteConfirm(Context context) {
        // The deletion runs from onCancel, the branch this dialog reports for the confirming
        // action; onConfirm does nothing.
        new RelieveDialog(context,
                1,
                new OnDialogListener() {
                    @Override
                    public void onCancel(Intent intent) {
                        // A new LoadingDialog replaces the stored one on every confirmation, and
                        // deleteComment dismisses whichever is stored when its reply arrives.
                        setLoadingDialog(PlUtils.this, new LoadingDialog(context));
                        getLoadingDialog(PlUtils.this).setMessage("删除中");
                        getLoadingDialog(PlUtils.this).show();
                        deleteComment();
                    }

                    @Override
                    public void onConfirm(Intent intent) {

                    }
                })
                .showDialog();
    }

    public void showReportDialog(String cmentComment) {
        ReportBean reportBean = new ReportBean();
        // The report points at targetId, so this instance must have been built with the comment
        // id.
        reportBean.setReportId(targetId);
        reportBean.setReportType(2);
        new ReportDialog(context, cmentComment, reportBean)
                .showDialog();
    }

    public void showActionMenu(Context context, View v,
                               String cmentComment,
                               String shareText,//用于复制
                               boolean enableDelete) {
        // Overwrites the instance context, so later upload and delete toasts use the context of
        // the most recent menu.
        PlUtils.this.context = context;
        List<String> msgList = new ArrayList<>();
        List<String> colorList = new ArrayList<>();

        // The order of msgList sets positions 0 to 2, which the switch below decodes; colorList
        // runs parallel and must stay the same length.
        msgList.add("回复");
        colorList.add("black");

        msgList.add("复制");
        colorList.add("black");

        // The third entry is either delete (red) or report, and case 2 branches on the same
        // enableDelete flag to match.
        if (enableDelete) {
            msgList.add("删除");
            colorList.add("red");
        } else {
            msgList.add("举报");
            colorList.add("black");
        }

        new WorkDialog(context,
                cmentComment,
                msgList,
                colorList,
                new OnDialogListener() {
                    @Override
                    public void onCancel(Intent intent) {
                        if (intent != null) {
                            // An intent without "position" gives -1 and is ignored, as is a null
                            // intent.
                            int position = intent.getIntExtra("position", -1);
                            if (position != -1) {
                                switch (position) {
                                    case 0:
                                        // Both branches reach showCommentPopup; with v null the
                                        // popup gets a null anchor.
                                        if (v == null) {
                                            showPopup(context);
                                        } else {
                                            showCommentPopup(context, v);
                                        }
                                        break;
                                    case 1:
                                        ClipboardManager myClipboard;
                                        myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                        ClipData myClip;
                                        // The clipboard receives shareText, not cmentComment,
                                        // under the label "Name".
                                        myClip = ClipData.newPlainText("Name", shareText);
                                        myClipboard.setPrimaryClip(myClip);
                                        TToast.show(context, "复制成功");
                                        break;
                                    case 2:
                                        if (enableDelete) {
                                            showDeleteConfirm(context);
                                        } else {
                                            showReportDialog(cmentComment);
                                        }
                                        break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onConfirm(Intent intent) {

                    }
                }
        ).showDialog();
    }

    public void showDefaultActionMenu(Context context,
                                      String cmentComment,
                                      String shareText,//用于复制
                                      boolean enableDelete) {
        // The same menu with no anchor view, so a reply opens the popup through showPopup.
        showActionMenu(context, null, cmentComment, shareText, enableDelete);
    }

    /**
     * 图片
     */

    public void uploadImage(File file, View v) {
        // The file goes in a multipart part named "file" under its own file name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        // 添加描述
        String descriptionString = "123";
        // A description part with a fixed value is sent together with the file.
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), descriptionString);

        RetrofitUtils.getApiService().uploadFile(token, description, body)
                .compose(RxHelper.ioMainTransformer(context))
                .subscribe(new BaseObserver<UpLoadBean>() {
                    @Override
                    public void onSuccess(UpLoadBean upLoadBean) {
                        // On code 200 the message field is taken as the uploaded image URL; it is
                        // stored and the popup is reopened on the same anchor, with the saved
                        // draft, ready to send.
                        if (upLoadBean.getCode() == 200) {
                            TToast.show(getContext(PlUtils.this), "上传成功");
                            getImageUrls(PlUtils.this).add(upLoadBean.getMessage());
                            showCommentPopup(getContext(PlUtils.this), v);
                        } else {
                            TToast.show(getContext(PlUtils.this), "上传失败");
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        TToast.show(getContext(PlUtils.this), "上传失败");
                    }
                });
    }

    /**
     * getter setter
     */

    public static LoadingDialog getLoadingDialog(PlUtils pl) {
        // These static accessors are what the anonymous callbacks above use to reach instance
        // state through PlUtils.this.
        return pl.loadingDialog;
    }

    public static Context getContext(PlUtils pl) {
        return pl.context;
    }

    public static List<String> getImageUrls(PlUtils pl) {
        return pl.imageUrls;
    }

    public static String setComment(PlUtils pl, String comment) {
        // Each setter returns the value it stored.
        pl.comment = comment;
        return comment;
    }

    public static String getBelongId(PlUtils pl) {
        return pl.belongId;
    }

    public static String getTargetId(PlUtils pl) {
        return pl.targetId;
    }

    public static String getTableName(PlUtils pl) {
        return pl.tableName;
    }

    public static String setBelongId(PlUtils pl, String belongId) {
        pl.belongId = belongId;
        return belongId;
    }

    public static String setTargetId(PlUtils pl, String targetId) {
        pl.targetId = targetId;
        return targetId;
    }

    public static LoadingDialog setLoadingDialog(PlUtils pl, LoadingDialog loadingDialog) {
        pl.loadingDialog = loadingDialog;
        return loadingDialog;
    }

    /**
     * This class never posts the comment itself: onSend receives the built PingBean, onDeleted
     * follows a delete that returned 200, and onEmotionSelected follows the popup's image-comment
     * callback.
     */
    public interface OnPlListener {
        void onSend(PingBean pingBean);

        void onDeleted();

        void onEmotionSelected();
    }

    /**
     * Receives the result of addCollection and removeCollection; onFailed covers both a non-200
     * code and a transport error.
     */
    public interface OnCollectionListener {
        void onSuccess();

        void onFailed();
    }

}
