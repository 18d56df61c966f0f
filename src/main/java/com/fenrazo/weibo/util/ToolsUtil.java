/*
 * Small stateless helpers: a check for whether an Activity is gone, a full-screen login prompt
 * whose confirm button opens LoginActivity, a height-based downsampled decode of an image file,
 * and a lowercase hex MD5 of a string.
 */
package com.fenrazo.weibo.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.login.LoginActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ToolsUtil {

    /**
     * 检查Activity是否销毁
     *
     * @param activity Activity
     * @return boolean
     */
    public static boolean isDestroy(Activity activity) {
        // && binds tighter than ||, so isDestroyed is only consulted on API 17 and up; a null or
        // finishing activity counts as destroyed on every version.
        if (activity == null || activity.isFinishing()
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            // Activity已经销毁
            return true;
        }
        return false;
    }

    public static void showLoginPopup(final Context context) {
        //设置contentView

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_login, null);
        // Full-screen and focusable, so it takes input and can be dismissed by outside touches;
        // disabling clipping lets it extend over the system bars.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, true);//设置宽高，可以点击外部Touch out side
        popupWindow.setContentView(contentView);
        popupWindow.setClippingEnabled(false);

        Button button_no = contentView.findViewById(R.id.button_no);
        Button button_sure = contentView.findViewById(R.id.button_sure);
        button_no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        button_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);

            }
        });

        // This freshly inflated layout serves only as the anchor for showAtLocation, which centers
        // the popup with no offset.
        View rootview = LayoutInflater.from(context).inflate(R.layout.activity_main, null);//rootview是PopupWindow的根视图

        popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }


    //    按图片高度计算采样率解码图片
    public static Bitmap decodeInSampleSizeBitmap(String picturePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picturePath, options);
        options.inJustDecodeBounds = false;
        int sampleSize = (int) (options.outHeight / (float) 200);

        if (sampleSize <= 0)
            sampleSize = 1;
        options.inSampleSize = sampleSize;

        return BitmapFactory.decodeFile(picturePath, options);
    }
    
    /**
     * md5加密
     */
    public static String md5(String pass) {
        if (TextUtils.isEmpty(pass)) {
            return "";
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] digest = messageDigest.digest(pass.getBytes());
            String result = "";
            for (byte b : digest) {
                int number = b & 0xff;
                String hex = Integer.toHexString(number);
                if (hex.length() == 1) {
                    result += "0" + hex;
                } else {
                    result += hex;
                }
            }

            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

}
