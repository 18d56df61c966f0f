/*
 * Gets the position and the FindVideoInfo of a tapped video selection item.
 */
package com.fenrazo.weibo.view.imgsel;

import com.fenrazo.weibo.bean.FindVideoInfo;

public interface OnVideoSelItemClickListener {

    void onClick(int position, FindVideoInfo videoInfo);
}
