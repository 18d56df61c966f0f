// Stand-in for ImgSel (com.yuyh.library.imgsel), which no registry serves: how the picker shows an image
// file in an image view; the caller supplies it.
package com.yuyh.library.imgsel;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Context context, String path, ImageView imageView);
}
