/*
 * Shows a bundled image and lets the user save it to shared storage. A long press opens a
 * full-screen popup with cancel and download buttons, and cancel only dismisses the popup.
 * Download writes the image as a JPEG into a folder on external storage, asks the media scanner to
 * index the file and shows a toast.
 */
package com.fenrazo.weibo.fuli;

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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.utils.TToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ServiceActivity extends AppCompatActivity {

    private ImageView img_kefu;
    private RelativeLayout back;
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        new Screen().setStatusBar(this, true);
        img_kefu = findViewById(R.id.img_kefu);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Glide shows the same drawable that the download button decodes later, so the saved file
        // matches what is on screen.
        Glide.with(this).load(R.drawable.erwm).into(img_kefu);
        img_kefu.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                View contentView = LayoutInflater.from(ServiceActivity.this).inflate(R.layout.pop_po, null);
                // A new popup is built on each long press and kept in popupWindow, which both
                // button listeners read when clicked.
                popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                popupWindow.setContentView(contentView);
                // Turning clipping off lets the popup extend past the screen bounds.
                popupWindow.setClippingEnabled(false);
                RelativeLayout cancle = contentView.findViewById(R.id.image_canle);
                RelativeLayout down = contentView.findViewById(R.id.image_down);
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                down.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        // decodeResource gives an immutable bitmap; copying it as ARGB_8888 with
                        // the mutable flag hands a separate mutable bitmap to saveImageToGallery.
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.erwm).copy(Bitmap.Config.ARGB_8888, true);
                        if (bitmap != null) {
                            saveImageToGallery(ServiceActivity.this, bitmap);
                        }
                    }
                });
                View rootview = getWindow().getDecorView();
                popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
                // Posting to the decor view runs showAtLocation on the UI thread after the
                // long-press callback has returned.
                rootview.post(new Runnable() {
                    @Override
                    public void run() {
                        popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
                    }
                });
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
    }

    /**
     * Writes bmp into a fixed folder under the external storage root. On a write error it logs and
     * returns before the scan broadcast and the toast.
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "youshikefuweixin");
        // mkdir creates only the last directory level; if that fails, opening the file below
        // throws FileNotFoundException and the early return is taken.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Named by the current time in milliseconds, so two saves in the same millisecond get the
        // same name and the second overwrites the first.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // Quality 0 is the strongest JPEG compression. try-with-resources closes the stream
            // even when compress or flush throws.
            bmp.compress(Bitmap.CompressFormat.JPEG, 0, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The broadcast asks the media scanner to add the new file, so that gallery apps can list
        // it.
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(file.getPath())));
        context.sendBroadcast(intent);
        TToast.show(context, "保存成功");
    }
}
