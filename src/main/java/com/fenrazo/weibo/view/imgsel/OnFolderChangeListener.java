/*
 * Gets a count and the Folder when the picker switches folders.
 */
package com.fenrazo.weibo.view.imgsel;

import com.fenrazo.weibo.bean.Folder;

public interface OnFolderChangeListener {

    void onChange(int count, Folder folder);
}
