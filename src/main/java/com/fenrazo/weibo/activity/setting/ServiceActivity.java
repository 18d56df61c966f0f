/*
 * Shows a fixed QR image with a back button. A long press on the image opens a full-screen popup
 * with two options. One option only closes the popup. The other decodes the same drawable, copies
 * it to a mutable ARGB_8888 bitmap and writes it as a JPEG under external storage. The popup field
 * is replaced on each long press, and the save path notifies the media scanner and shows a toast
 * only when the write did not throw.
 */
package com.fenrazo.weibo.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.utils.TToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ServiceActivity extends BaseActivity {

    /**
     * Holds the QR image that Glide loads in onCreate; its long press is what opens the save
     * popup.
     */
    private ImageView qrImage;

    private RelativeLayout backLayout;

    /**
     * Recreated on every long press; the option handlers and the posted show call all read this
     * field, so they act on the most recent popup.
     */
    private PopupWindow savePopup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Screen screen = new Screen();
        screen.setStatusBar(this, true);
        setPageCode("46");

        qrImage = findViewById(R.id.image_lian_qr);
        backLayout = findViewById(R.id.back);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        Glide.with(this).load(R.drawable.service_qr_image).into(qrImage);
        qrImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Inflated with a null parent, so the content gets no layout params from a
                // container; the -1, -1 size is MATCH_PARENT in both directions and true makes the
                // popup focusable.
                final View area = LayoutInflater.from(ServiceActivity.this).inflate(R.layout.save_alert_layout, null);
                savePopup = new PopupWindow(area, -1, -1, true);
                savePopup.setContentView(area);
                // With clipping off the popup window may extend past the screen bounds.
                savePopup.setClippingEnabled(false);

                RelativeLayout saveMethod2 = area.findViewById(R.id.method_two_layout);
                RelativeLayout saveMethod1 = area.findViewById(R.id.method_one_layout);

                // This option only closes the popup and saves nothing.
                saveMethod2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        savePopup.dismiss();
                    }
                });

                saveMethod1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        savePopup.dismiss();
                        // Decodes the drawable again from resources rather than reading it from
                        // the ImageView, then copies it to a mutable ARGB_8888 bitmap; the null
                        // check skips saving when the copy could not be made.
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.service_qr_image);
                        Bitmap  image = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                        if (image != null) {
                             saveBitmap(ServiceActivity.this, image);
                        }
                    }
                });

                final View parent = v;
                savePopup.setAnimationStyle(R.style.popupWindowAnimation);
                // Showing is deferred with post, so it runs on a later pass of the main thread
                // after this long-press callback has returned.
                parent.post(new Runnable() {
                    @Override
                    public void run() {
                        savePopup.showAtLocation(parent, Gravity.CENTER, 0, 0);
                    }
                });
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }

    /**
     * Save image to the SD card
     */
    public void saveBitmap(Context context, Bitmap mBitmap) {
        File savePath;
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Files go into one fixed folder at the root of external storage, which mkdir creates on
        // the first save.
        savePath = new File(path, "youshikefuweixin");
        if (!savePath.exists()) {
            savePath.mkdir();
        }

        // The name is the current time in milliseconds plus .jpg, so saves made in different
        // milliseconds get different files in the same folder.
        String filepath = System.currentTimeMillis()+".jpg";
        File filePic = new File(savePath, filepath);
        // try-with-resources closes the stream on every path; quality 100 is the highest JPEG
        // setting.
        try (FileOutputStream fos = new FileOutputStream(filePic)) {
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // Update the file to the media library
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(filePic.getPath()))));
        TToast.show(ServiceActivity.this, "保存成功");
    }
}
