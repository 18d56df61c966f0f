/*
 * Adds nothing to FileProvider; it can be registered under its own class name.
 */
package com.fenrazo.weibo.utils;

import androidx.core.content.FileProvider;

public class MineFileProvider extends FileProvider {
}
