/*
 * Receives the picker's events: an image selected or unselected, a single image picked, or a
 * camera capture file.
 */
package com.fenrazo.weibo.view.imgsel;

import java.io.File;
import java.io.Serializable;

public interface Callback extends Serializable {
    void onImageSelected(String image);

    void onImageUnselected(String image);

    void onSingleImageSelected(String image);

    void onCameraShot(File imageFile);
}
