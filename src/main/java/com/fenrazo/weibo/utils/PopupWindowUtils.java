/*
 * Builds and shows the app's full-screen popups: a coin reward notice that closes itself, share
 * cards for a user and for a post, a share menu, a comment box with emoji and image options, and a
 * paged label search. Most show methods inflate a layout, store the window from createPopupWindow
 * in the shared popupWindow field and then call showCenteredPopup. As a result, dismissPopup and
 * the delayed handler message close whichever window was stored last. The comment box keeps its
 * own local window instead. Choices go back to callers through small listener interfaces, and the
 * label search shares page, total, loading, records and tagAdapter between showLabelPopup and
 * requestLabels, loading more pages as the list scrolls to its bottom.
 */
package com.fenrazo.weibo.utils;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.adapter.DynamicPhotoAdapter;
import com.fenrazo.weibo.adapter.TagTextAdapter;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.LabelKeywordBean;
import com.fenrazo.weibo.bean.ShareCardBean;
import com.fenrazo.weibo.bean.ShareCardUserInfoBean;
import com.fenrazo.weibo.view.EmotionView;
import com.fenrazo.weibo.view.ScrollBottomScrollView;
import com.fenrazo.weibo.view.dialog.SaveDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.ArrayList;
import java.util.List;

/**
 * 各类弹窗工具
 */
public class PopupWindowUtils {

    /**
     * Created eagerly when the class loads. Because it is public and volatile, outside code can
     * replace it or set it to null, and getInstance then builds a fresh one.
     */
    public static volatile PopupWindowUtils instance = new PopupWindowUtils();
    /**
     * Holds the window stored by the latest show method that uses it. dismissPopup, the handler
     * and showCenteredPopup all act on this one field, so each new popup replaces the reference to
     * the previous one.
     */
    public PopupWindow popupWindow;
    /**
     * Adapter for the label search list. showLabelPopup must assign it before any requestLabels
     * reply arrives, because onSuccess calls notifyDataSetChanged on it.
     */
    public TagTextAdapter tagAdapter;


    /**
     * Returns the shared instance, and builds a new one only when the field has been set to null.
     */
    public static PopupWindowUtils getInstance() {
        if (PopupWindowUtils.instance == null) {  //实例为空时重新创建
            PopupWindowUtils.instance = new PopupWindowUtils();
        }
        return PopupWindowUtils.instance;
    }


    /**
     * Handler(Callback) binds to the looper of the thread that builds the instance; for the static
     * field, that is the thread that first uses the class. The delayed close therefore runs on
     * that thread.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Message 1 is the one showCoinPopup posts with a 2000 ms delay. Returning false lets
            // the Handler's own handleMessage run afterwards as well.
            if (msg.what == 1) {
                dismissPopup();
            }
            return false;
        }
    });

    // 关闭弹窗
    public void dismissPopup() {
        // The field is null only until some show method stores a window. Calling dismiss on a
        // window that is not showing does nothing.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Fills the screen in both directions. It is focusable (the last constructor argument), so it
     * takes key input and a back press closes it. Callers keep the returned window, and the show
     * methods do so by storing it in popupWindow.
     */
    public final PopupWindow createPopupWindow(View popupView) {
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 设置布局
        popupWindow.setContentView(popupView);
        // Lets the window extend past the screen bounds, so the full-screen layout is not cut at
        // the screen edges.
        popupWindow.setClippingEnabled(false);
        return popupWindow;
    }

    /**
     * Precondition: popupWindow must already hold a window from createPopupWindow, or this throws
     * NullPointerException. The freshly inflated layout_nothing view serves only as the parent
     * argument for showAtLocation.
     */
    public void showCenteredPopup(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_nothing, null);

        // Animation style 0 turns off the enter and exit animation, and update applies the change
        // to the window before it is shown.
        popupWindow.setAnimationStyle(0);
        popupWindow.update();
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    public void showCoinPopup(Context context,String title,int count) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.layout_popup, null);
        // Replaces the shared field, so the delayed close below targets this window unless another
        // show method stores a newer one within the 2000 ms.
        popupWindow = createPopupWindow(popupView);

        // Tapping anywhere on the root layout closes the notice before the timer does.
        RelativeLayout llPopup = popupView.findViewById(R.id.ll_popup);
        llPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopup();
            }
        });

        TextView txtTitle = popupView.findViewById(R.id.txt_title);
        TextView txtCoin = popupView.findViewById(R.id.txt_coin);
        txtTitle.setText(title);
        // For a count of 5, the line reads as the fixed prefix followed by +5.
        txtCoin.setText("微币+"+count);

        showCenteredPopup(context);
        // Auto-close: message 1 reaches the handler after 2000 ms and calls dismissPopup.
        if (handler != null) {
            handler.sendEmptyMessageDelayed(1, 2000);
        }
    }


    /**
     * 分享名片弹窗
     */
    public void showShareUserCard(Context context, final ShareCardUserInfoBean bean) {
        // The bean supplies the member flag, share URL, title, author name, id and avatar. Context
        // must be an Activity, because both WeChat handlers cast it and would otherwise throw
        // ClassCastException.
        View popupView = LayoutInflater.from(context).inflate(R.layout.view_sharecard_user, null);
        popupWindow = createPopupWindow(popupView);

        RelativeLayout rlMember = popupView.findViewById(R.id.rl_member);
        // The member badge is shown only when the bean's member flag is set. GONE also frees its
        // space in the layout.
        if (bean.isMemberFlag()) {
            rlMember.setVisibility(View.VISIBLE);
        } else {
            rlMember.setVisibility(View.GONE);
        }

        TextView txtClose = popupView.findViewById(R.id.txt_close);

        LinearLayout shareFriendLayout = popupView.findViewById(R.id.ll_sharefriends);
        LinearLayout shareMomentLayout = popupView.findViewById(R.id.ll_sharemoments);
        LinearLayout shareLookLayout = popupView.findViewById(R.id.llLook);
        LinearLayout saveLayout = popupView.findViewById(R.id.ll_save);

        TextView txt_name = popupView.findViewById(R.id.txt_author);
        TextView txt_wbid = popupView.findViewById(R.id.txt_wbid);

        ImageView ivAvatar = popupView.findViewById(R.id.iv_avatar);
        ImageView ivQrcode = popupView.findViewById(R.id.iv_qrcode);

        //展示的宽高
        int width = DensityUtils.dp2px(context, 70);
        int height = width;
        // Encodes the share URL into a square bitmap whose side is 70 dp converted to pixels, and
        // Glide then loads that bitmap into the image view.
        Bitmap qrCodeBitmap = EncodingUtils.createQrCode(bean.getShareUrl(), width, height, null);
        Glide.with(context).load(qrCodeBitmap).into(ivQrcode);

        txt_name.setText(bean.getAuthorName());
        txt_wbid.setText(bean.getWbid());

        ImageLoaderUtils.loadCircleImage(context,ivAvatar,bean.getAuatarUrl());


        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopup();
            }
        });


        // The save handler below renders this scroll view into a bitmap through ImageSaveUtil,
        // writes it to the album and reports the boolean result in a toast.
        ScrollBottomScrollView scrollView = popupView.findViewById(R.id.scrollview);


        //保存
        saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap bitmap = ImageSaveUtil.captureScrollView(scrollView);
                //保存到相册
                if (ImageSaveUtil.saveImageToAlbum(context, bitmap, 100)) {
                    TToast.show(context, "保存成功");
                } else {
                    TToast.show(context, "保存失败");
                }

            }
        });

        //分享到朋友圈
        shareMomentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks for WeChat first. Without it, only a toast shows and the card stays open,
                // so save is still available.
                boolean wxinstall = ShareUtils.isWeChatInstalled(context);
                if (!wxinstall) {
                    TToast.show(context, "您的设备未安装微信客户端");
                    return;
                }
                // WXSceneTimeline posts to Moments, while the friend button below uses
                // WXSceneSession for a chat. The card closes only after a share request has been
                // made.
                ShareUtils.getInstance().shareWebpageWithDefaultThumbnail((Activity) context, bean.getShareUrl(), bean.getTitle(), bean.getAuthorName(), SendMessageToWX.Req.WXSceneTimeline);
                dismissPopup();
            }
        });

        //分享到微信好友
        shareFriendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean wxinstall = ShareUtils.isWeChatInstalled(context);
                if (!wxinstall) {
                    TToast.show(context, "您的设备未安装微信客户端");
                    return;
                }
                ShareUtils.getInstance().shareWebpageWithDefaultThumbnail((Activity) context, bean.getShareUrl(), bean.getTitle(), bean.getAuthorName(), SendMessageToWX.Req.WXSceneSession);
                dismissPopup();
            }
        });

        showCenteredPopup(context);
    }


    /**
     * 分享卡片
     */
    public void showShareCardPopup(Context context, String shareUrl, String jgid, final ShareCardBean shareCardBean, ArrayList<String> imgList) {
        // Works like showShareUserCard, but for a post. shareUrl feeds the QR code and both WeChat
        // shares, jgid fills the number line, and imgList goes to the photo list along with the
        // bean's page view and duration.
        View popupView = LayoutInflater.from(context).inflate(R.layout.view_sharecard, null);
        popupWindow = createPopupWindow(popupView);

        RelativeLayout rlMember = popupView.findViewById(R.id.rl_member);
        if (shareCardBean.isMemberFlag()) {
            rlMember.setVisibility(View.VISIBLE);
        } else {
            rlMember.setVisibility(View.GONE);
        }

        TextView txtClose = popupView.findViewById(R.id.txt_close);
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopup();
            }
        });

        LinearLayout shareFriendLayout = popupView.findViewById(R.id.ll_sharefriends);
        LinearLayout shareMomentLayout = popupView.findViewById(R.id.ll_sharemoments);
        LinearLayout shareLookLayout = popupView.findViewById(R.id.llLook);
        LinearLayout saveLayout = popupView.findViewById(R.id.ll_save);

        TextView txtName = popupView.findViewById(R.id.txt_name);
        TextView txtNum = popupView.findViewById(R.id.txt_num);

        TextView txtAuthor = popupView.findViewById(R.id.txt_author);
        TextView txtWbid = popupView.findViewById(R.id.txt_wbid);

        ImageView iv_avatar = popupView.findViewById(R.id.iv_avatar);
        TextView txt_tag = popupView.findViewById(R.id.txt_tag);

        TextView txtZfs = popupView.findViewById(R.id.txtZfs);
        TextView txtLikes = popupView.findViewById(R.id.txt_likes);
        TextView txt_reviews = popupView.findViewById(R.id.txt_reviews);

        // TextUtils.isEmpty covers both null and empty, so either case hides the tag view instead
        // of showing a blank one.
        if (TextUtils.isEmpty(shareCardBean.getTag())) {
            txt_tag.setVisibility(View.GONE);
        } else {
            txt_tag.setVisibility(View.VISIBLE);
            txt_tag.setText(shareCardBean.getTag());
        }

        // A zero count shows the action's word instead of a number: a share count of 0 shows the
        // forward label, and 12 shows "12". Likes and comments follow the same rule.
        if (shareCardBean.getShareCount() == 0){
            txtZfs.setText("转发");
        }else {
            txtZfs.setText(""+shareCardBean.getShareCount());
        }
        if (shareCardBean.getZanCount() == 0){
            txtLikes.setText("点赞");
        }else {
            txtLikes.setText(""+shareCardBean.getZanCount());
        }
        if (shareCardBean.getCommentCount() == 0){
            txt_reviews.setText("评论");
        }else {
            txt_reviews.setText(""+shareCardBean.getCommentCount());
        }



        shareFriendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean wxinstall = ShareUtils.isWeChatInstalled(context);
                if (!wxinstall) {
                    TToast.show(context, "您的设备未安装微信客户端");
                    return;
                }
                // Shares the shareUrl argument, not a URL from the bean. WXSceneSession sends to a
                // single chat, and the moments button below uses WXSceneTimeline.
                ShareUtils.getInstance().shareWebpageWithDefaultThumbnail((Activity) context, shareUrl, shareCardBean.getTitle(), shareCardBean.getAuthorName(), SendMessageToWX.Req.WXSceneSession);
                dismissPopup();
            }
        });

        shareMomentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean wxinstall = ShareUtils.isWeChatInstalled(context);
                if (!wxinstall) {
                    TToast.show(context, "您的设备未安装微信客户端");
                    return;
                }
                ShareUtils.getInstance().shareWebpageWithDefaultThumbnail((Activity) context, shareUrl, shareCardBean.getTitle(), shareCardBean.getAuthorName(), SendMessageToWX.Req.WXSceneTimeline);
                dismissPopup();
            }
        });

        // Duration and page view are not put into views here; they are handed to
        // DynamicPhotoAdapter together with the images.
        String durationTIme = shareCardBean.getDuration();
        String pageView = shareCardBean.getPageView();


        TextView shareTime = popupView.findViewById(R.id.txt_sharetime);
        // The share time line is hidden when the bean has no time, in the same way as the tag.
        if (TextUtils.isEmpty(shareCardBean.getTime())){
            shareTime.setVisibility(View.GONE);
        }else {
            shareTime.setVisibility(View.VISIBLE);
            shareTime.setText(shareCardBean.getTime());
        }




        txtNum.setText(jgid);
        txtName.setText(shareCardBean.getTitle());
        txtAuthor.setText(shareCardBean.getAuthorName());
        // The id line is a fixed prefix followed by the author id.
        txtWbid.setText("ta的Weid:" + shareCardBean.getAuthorId());


        RecyclerView rvPhoto = popupView.findViewById(R.id.rvPhoto);
        // The images stack vertically, one per row.
        rvPhoto.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        DynamicPhotoAdapter photoAdapter = new DynamicPhotoAdapter(context, imgList, pageView, durationTIme);
        // Tells RecyclerView that getItemId returns a fixed id for each item, so it can match
        // items across data changes.
        photoAdapter.setHasStableIds(true);
        rvPhoto.setAdapter(photoAdapter);


        ImageView ivQrCode = popupView.findViewById(R.id.iv_qrcode);
        //展示的宽高
        int width = DensityUtils.dp2px(context, 60);
        int height = width;
        // Same QR steps as the user card, but with a 60 dp side.
        Bitmap qrCodeBitmap = EncodingUtils.createQrCode(shareUrl, width, height, null);
        Glide.with(context).load(qrCodeBitmap).into(ivQrCode);

        ImageLoaderUtils.loadCircleImage(context, iv_avatar, shareCardBean.getAuthorAvatar());

        ScrollBottomScrollView scrollView = popupView.findViewById(R.id.scrollview);
        // Same capture-and-save as the user card, applied to this card's scroll view, which
        // includes its photo list.
        saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap bitmap = ImageSaveUtil.captureScrollView(scrollView);
                //保存到相册
                if (ImageSaveUtil.saveImageToAlbum(context, bitmap, 100)) {
                    TToast.show(context, "保存成功");
                } else {
                    TToast.show(context, "保存失败");
                }

            }
        });


        showCenteredPopup(context);
    }


    //评论弹窗

    public interface OnEmotionPopupWindowClickListener {
        // 定义点击事件接口
        void onSendComment(String str);

        /**
         * Called after the popup has closed, when a member taps the photo button. It receives the
         * text typed so far.
         */
        void onSendImageComment(String str);
    }

    //评论弹窗
    @SuppressLint("WrongConstant")
    public void showEmotionPopup(Context context, View view, String commentText, List<String> imgList, OnEmotionPopupWindowClickListener listener) {
        // Reads the member flag once, when the popup opens. The default "0" makes a user with no
        // saved value count as a non-member.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_emotion_list, null);
        String isMember=SPreferencesUtils.getPreference(context, "isMember", "0").toString();

        // Kept in a local variable rather than the shared field, so dismissPopup, the coin timer
        // and other popups never close this one. Only its own close, photo and send handlers do.
        PopupWindow popupWindow = new PopupWindow(rootView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(rootView);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // Each call replaces the soft input mode, so the window keeps ADJUST_RESIZE and its
        // content resizes to stay above the keyboard.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        EditText etEmotionListInput = rootView.findViewById(R.id.et_emotion_list_input);
        // Null or empty text clears the input. Text that holds both "[" and "]" goes through
        // EmojiUtils.insertEmoji, and any other text is set as typed.
        if (TextUtils.isEmpty(commentText)) {
            etEmotionListInput.setText("");
        } else {
            if (commentText.contains("[") && commentText.contains("]")) {
                EmojiUtils.insertEmoji(context, commentText, etEmotionListInput);
            } else {
                etEmotionListInput.setText(commentText);
            }
        }

        ImageView imgPhoto = rootView.findViewById(R.id.iv_avatar);
        // Only the first image in the list is previewed. A null or empty list hides the preview.
        if (imgList != null && imgList.size() > 0) {
            imgPhoto.setVisibility(View.VISIBLE);
            String photoUrl = imgList.get(0);
            Glide.with(context).load(photoUrl).into(imgPhoto);
        } else {
            imgPhoto.setVisibility(View.GONE);
        }


        ImageView tvEmotionListPhoto = rootView.findViewById(R.id.tvPhoto);
        ImageView tvEmotionListEmotion = rootView.findViewById(R.id.tvEmotion);
        TextView tvEmotionListSend = rootView.findViewById(R.id.tv_emotion_list_send);
        ConstraintLayout llClose = rootView.findViewById(R.id.ll_popup);
        EmotionView emotionView = rootView.findViewById(R.id.emotionView);

        // Emoji taps are resolved by index: the position maps to an emoji id, the id to its name,
        // and insertEmoji puts that name into the input.
        emotionView.setListener(new EmotionView.MyListener() {
            @Override
            public void onEmotionItem(int position) {
                // 根据该位置获取对应的表情id
                Integer emojiId = EmojiUtils.getIndexToEmojiIdMap().get(position);
                // 表情id获取对应的msg
                String msg = EmojiUtils.getEmojiNames().get(emojiId);
                EmojiUtils.insertEmoji(context, msg, etEmotionListInput);
            }

            @Override
            public void onEmotionDelItem() {
                // 删除一个字
                KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                // Only the ACTION_DOWN event of KEYCODE_DEL is sent, which the EditText handles as
                // deleting one character before the cursor.
                etEmotionListInput.dispatchKeyEvent(keyEventDown);
            }
        });

        tvEmotionListPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Non-members, whose flag is "0", get a toast and the popup stays open. Members
                // see the popup close before the callback runs.
                if (isMember.equals("0")){
                    TToast.show(context,"非会员评论时无法发图片");
                    return;
                }
                popupWindow.dismiss();
                listener.onSendImageComment(etEmotionListInput.getText().toString());
            }
        });

        tvEmotionListEmotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The emoji panel and the keyboard swap places: this shows the panel and hides the
                // keyboard, and tapping the input does the reverse. Context must be an Activity
                // for the cast.
                emotionView.setVisibility(View.VISIBLE);
                // 隐藏软键盘
                SystemUtils.hideKeyboard((Activity) context, etEmotionListInput);
            }
        });

        etEmotionListInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                emotionView.setVisibility(View.GONE);
                // 显示软键盘
                SystemUtils.showKeyboard(context, etEmotionListInput);
            }
        });

        // The input takes focus before showKeyboard below, so the keyboard opens for it as the
        // popup appears.
        etEmotionListInput.setFocusable(true);
        etEmotionListInput.setFocusableInTouchMode(true);
        etEmotionListInput.requestFocus();
        etEmotionListInput.findFocus();
        etEmotionListInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only logs key-down codes. Returning false leaves every key to the EditText's
                // default handling, including the deletes sent by the emoji panel.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    LogU.logDebug("keyCode=" + keyCode);
                }
                return false;
            }
        });

        // 显示软键盘
        SystemUtils.showKeyboard(context, etEmotionListInput);
        // Closing clears the typed text and the preview, and hides the keyboard before the window
        // goes away.
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etEmotionListInput.setText("");
                imgPhoto.setVisibility(View.GONE);
                // 隐藏软键盘
                SystemUtils.hideKeyboard((Activity) context, etEmotionListInput);
                popupWindow.dismiss();
            }
        });
        tvEmotionListSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tests the length of the send button's own label. When it has text, the input
                // goes to onSendComment, is cleared, and the popup closes. Otherwise onSendComment
                // gets an empty string and the popup stays open.
                if (tvEmotionListSend.getText().toString().length() > 0) {
                    imgPhoto.setVisibility(View.GONE);
                    listener.onSendComment(etEmotionListInput.getText().toString());
                    etEmotionListInput.setText("");
                    popupWindow.dismiss();
                } else {
                    listener.onSendComment("");
                }
            }
        });
        // Without an anchor view, a throwaway layout is inflated as the parent. Both branches show
        // the window centered with no animation.
        if (view == null) {
            View parent = LayoutInflater.from(context).inflate(R.layout.layout_nothing, null);
            popupWindow.setAnimationStyle(0);
            popupWindow.update();
            popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        } else {
            popupWindow.setAnimationStyle(0);
            popupWindow.update();
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }

    }


    // 定义一个回调接口
    public interface OnPopupWindowClickListener {
        /**
         * Receives the option name. The card button passes "card" after the menu has already
         * closed.
         */
        void onOptionClick(String option);
    }

    /**
     * The copy row is visible only when showCopy is true. shareUrl, title and authorName feed the
     * WeChat shares, and shareUrl also feeds the clipboard copy.
     */
    public void showShareMenu(Activity activity, boolean showCopy, String shareUrl,String title,String authorName,OnPopupWindowClickListener listener) {

        View rootView = LayoutInflater.from(activity).inflate(R.layout.view_share_menu, null);

        popupWindow = createPopupWindow(rootView);

        LinearLayout llBg = rootView.findViewById(R.id.llBg);
        LinearLayout llCopt = rootView.findViewById(R.id.ll_save);
        if (showCopy){
            llCopt.setVisibility(View.VISIBLE);
        }else {
            llCopt.setVisibility(View.GONE);
        }
        TextView txtCancel = rootView.findViewById(R.id.txt_cancel);
        ImageView imgCard = rootView.findViewById(R.id.imgCard);
        ImageView imgFriend = rootView.findViewById(R.id.imgFriend);
        ImageView imgMoment = rootView.findViewById(R.id.imgMoment);
        ImageView imgWeibo = rootView.findViewById(R.id.imgWeibo);
        ImageView imgCopy = rootView.findViewById(R.id.imgCopy);

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopup();
            }
        });

        // Tapping the background layout closes the menu, the same as cancel.
        llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopup();
            }
        });

        imgCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //触发分享卡片
                dismissPopup();
                // Closes first and then reports "card". A null listener only closes the menu.
                if (listener != null) {
                    listener.onOptionClick("card");
                }

            }
        });

        imgFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                boolean wxinstall = ShareUtils.isWeChatInstalled(activity);
                if (!wxinstall) {
                    TToast.show(activity, "您的设备未安装微信客户端");
                    return;
                }
                // The friend button sends to a single chat with WXSceneSession, and the moment
                // button below uses WXSceneTimeline. Neither closes the menu when WeChat is
                // missing.
                ShareUtils.getInstance().shareWebpageWithDefaultThumbnail(activity, shareUrl,title,authorName,SendMessageToWX.Req.WXSceneSession);
                dismissPopup();
            }
        });

        imgMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean wxinstall = ShareUtils.isWeChatInstalled(activity);
                if (!wxinstall) {
                    TToast.show(activity, "您的设备未安装微信客户端");
                    return;
                }
                ShareUtils.getInstance().shareWebpageWithDefaultThumbnail(activity, shareUrl,title,authorName,SendMessageToWX.Req.WXSceneTimeline);
                dismissPopup();
            }
        });

        imgWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean sinaInstall = ShareUtils.isWeiboInstalled(activity);
                if (!sinaInstall) {
                    TToast.show(activity, "您的设备未安装新浪微博客户端");
                    return;
                }
                dismissPopup();
            }
        });

        imgCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The clip carries shareUrl as plain text under the label "Name". Pasting uses
                // only the text, not the label.
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Activity.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。

                cm.setPrimaryClip(ClipData.newPlainText("Name", shareUrl));
                TToast.show(activity, "复制成功!");

                dismissPopup();
            }
        });


        showCenteredPopup(activity);
    }


    /**
     * 保存成功
     */

    public void showSaveDialog(Activity activity) {
        // Uses a SaveDialog instead of a popup, so it leaves popupWindow untouched.
        SaveDialog saveDialog = new SaveDialog(activity);
        saveDialog.showDialog();
    }

    /**
     * Paging state shared by showLabelPopup and requestLabels. page is 1-based, pageSize asks for
     * 10 records per request, and total is the count from the last successful reply.
     */
    public int page = 1;
    public int total;
    public int pageSize = 10;
    /**
     * True while a request waits for its reply. The scroll listener loads no further page while it
     * is set.
     */
    public boolean loading;
    /**
     * Collects every page loaded for the current keyword. The adapter shows it and item clicks
     * index into it, so positions follow the order in which pages were appended.
     */
    public List<LabelKeywordBean.ResultBean.RecordsBean> records = new ArrayList<>();


    public interface OnLabelPopupWindowClickListener {

        /**
         * Receives an Intent carrying the picked "label" and "labelId" strings as extras.
         */
        void onLabelPicked(Intent intent); // 选择标签
    }
    /**
     * scopeType is passed unchanged to every request. labelTitle fills the search box and is the
     * first keyword searched.
     */
    public void showLabelPopup(Context context,String scopeType,String labelTitle,OnLabelPopupWindowClickListener listener) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.view_searchlabel, null);
        popupWindow = createPopupWindow(popupView);
        records.clear();
        EditText etKeyword = popupView.findViewById(R.id.et_keyword);
        // The text is set before the watcher is added, so it does not start a request; the first
        // request is made explicitly near the end of this method.
        etKeyword.setText(labelTitle);
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit restarts the search with the trimmed keyword: page goes back to 1 and
                // records is emptied before the new results append.
                String keyword = etKeyword.getText().toString().trim();
                page = 1;
                records.clear();
                requestLabels(context,scopeType,keyword);

            }
        });

        ScrollBottomScrollView scrollBottomScrollView = popupView.findViewById(R.id.scrollview);
        scrollBottomScrollView.registerOnScrollViewScrollToBottom(new ScrollBottomScrollView.OnScrollBottomListener() {
            @Override
            public void srollToBottom() {
                // Requests the next page only while fewer records are loaded than total. With
                // total 25 and pageSize 10, pages 2 and 3 load, then loading stops at 25. No page
                // is asked for while one is still waiting for its reply.
                if (!loading && total > records.size()) {
                    page++;
                    String keyword = etKeyword.getText().toString();
                    requestLabels(context,scopeType,keyword);
                }
            }
        });
        Button btnFinish = popupView.findViewById(R.id.btn_finish);
        RecyclerView rvLabel = popupView.findViewById(R.id.rvPhoto);
        rvLabel.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        tagAdapter = new TagTextAdapter(context, records);
        tagAdapter.setItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes records directly, which holds because the adapter was built
                // on this same list.
                String label = records.get(position).getLabel();
                String labelId = records.get(position).getlabelId();

                Intent intent = new Intent();
                intent.putExtra("label", label);
                intent.putExtra("labelId", labelId);
                // The caller gets the choice before the keyboard is hidden and the popup closes.
                listener.onLabelPicked(intent); // 返回



                SystemUtils.hideKeyboard((Activity) context, etKeyword);

                dismissPopup();
            }
        });
        rvLabel.setAdapter(tagAdapter);

        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finish closes the popup without a pick, so onLabelPicked is not called.
                dismissPopup();
            }
        });
        // 显示软键盘
        SystemUtils.showKeyboard(context, etKeyword);
        if (records != null) {
            records.clear();
        }
        // First page for the passed title, whatever page an earlier popup reached.
        page = 1;
        requestLabels(context,scopeType,labelTitle);

        showCenteredPopup(context);
    }

    /**
     * The caller sets page first. This method marks loading and fetches that page of pageSize
     * labels for scopeType and keyword, with the stream composed through
     * RxHelper.ioMainTransformer before the observer updates records and the adapter.
     */
    public final void requestLabels(Context mActivity,String scopeType,String keyword) {
        loading = true;
        RetrofitUtils.getFindService().pageLabelByKeyword(scopeType, keyword, page, pageSize).compose(RxHelper.ioMainTransformer(mActivity)).subscribe(new BaseObserver<LabelKeywordBean>() {
            @Override
            public void onSuccess(LabelKeywordBean labelKeywordBean) {
                loading = false;
                // Only code 200 counts: total is updated, and a non-empty page is appended and the
                // adapter refreshed. Any other code only clears loading.
                if (labelKeywordBean.getCode() == 200) {
                    total = labelKeywordBean.getResult().getTotal();
                    List<LabelKeywordBean.ResultBean.RecordsBean> recordsBeanList = labelKeywordBean.getResult().getRecords();
                    if (recordsBeanList != null && recordsBeanList.size() > 0) {
                        records.addAll(recordsBeanList);
                        tagAdapter.notifyDataSetChanged();
                    }
                }
            }
            @Override
            public void onFailed(Throwable throwable) {
                loading = false;
                // A failed page is rolled back so the next bottom scroll asks for it again. If
                // page 3 fails, page returns to 2 and the next scroll requests 3; page 1 is never
                // lowered.
                if (page > 1) {
                    page--;
                }
            }
        });
    }


}
