package com.fenrazo.weibo.view.imgsel;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * defines the behaviors of how to display image in {@code ImageView}
 */
public interface ImageLoader extends Serializable {

    /**
     * Serializable, so implementations may hold only serializable state.
     */
    void displayImage(Context context, String path, ImageView imageView);
}
