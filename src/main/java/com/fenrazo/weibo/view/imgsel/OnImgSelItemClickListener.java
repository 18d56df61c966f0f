/*
 * Gets the position and the Image of a tapped picker item.
 */
package com.fenrazo.weibo.view.imgsel;

import com.fenrazo.weibo.bean.Image;

public interface OnImgSelItemClickListener {

    void onClick(int position, Image image);
}
