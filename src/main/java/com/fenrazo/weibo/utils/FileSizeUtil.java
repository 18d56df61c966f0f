/*
 * Deletes the app's file and cache directories and measures file and folder sizes on disk.
 * deleteAppCache recurses through directory trees with deleteRecursively, and getFolderSize
 * recurses and sums getFileSize for each file.
 */
package com.fenrazo.weibo.utils;

import android.app.Activity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileSizeUtil {

    /**
     * 获取文件
     * Context.getExternalFilesDir() --> SDCard/Android/data/你的应用包名/files/ 目录，一般放一些长时间保存的数据
     * Context.getExternalCacheDir() --> SDCard/Android/data/你的应用包名/cache/目录，一般存放临时缓存数据
     */
    //清空缓存文件
    public static boolean deleteAppCache(Activity  context) {
        boolean success = true;
        // getExternalFilesDir returns null when external storage is unavailable. deleteRecursively
        // then returns false for that entry.
        File files = context.getExternalFilesDir(null);
        // The deletion call sits on the left of && so that each directory is still attempted after
        // an earlier one failed. The method returns true only if all three were removed.
        success = deleteRecursively(files) && success;
        files = context.getExternalCacheDir();
        success = deleteRecursively(files) && success;
        files = context.getCacheDir();
        // The directories themselves are deleted, not just their contents.
        success = deleteRecursively(files) && success;
        return success;
    }

    /**
     * Recursively deletes contents of directory and directory itself.
     *
     * @param file The file.
     * @return true if entire directory has been deleted, false otherwise.
     */
    public static boolean deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            String[] files = file.list();
            // Stops at the first child that cannot be deleted, leaving the remaining children and
            // the directory itself in place.
            for (int i = 0; i < files.length; i++) {
                boolean success = deleteRecursively(new File(file, files[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // For a plain file this is the only step. A directory is removed here only after all its
        // children are gone.
        return file != null && file.delete();
    }

    /**
     * 判断文件大小
     *
     * @param file
     * @return
     */
    public final static long getFileSize(File file) {
        long size = 0;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            // available() is an int count of bytes readable without blocking, and it is used here
            // as the size. If opening or reading fails, the method returns 0.
            size = fis.available();
            if (size == 0) {
                LogU.logDebug("available=" + fis.available() + ",length=" + file.length());
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            LogU.logError("FileNotFoundException=" + e.getLocalizedMessage());
        } catch (IOException e) {
            e.printStackTrace();
            LogU.logError("IOException=" + e.getLocalizedMessage());
        } finally {
            try {
                // Closing in finally releases the stream on both the success and failure paths.
                if (fis != null)
                    fis.close();
            } catch (IOException e) {
                e.printStackTrace();
                LogU.logError("finally  IOException=" + e.getLocalizedMessage());
            }
        }
        return size;
    }

    /**
     * 获取文件夹大小
     *
     * @param file
     * @return
     */
    public static long getFolderSize(File file) {
        long size = 0;
        // A null or missing path counts as 0, and so does a directory whose listing fails.
        if (file != null && file.exists()) {
            if (file.isFile()) {
                size=getFileSize(file);
            } else {
                File[] fileList = file.listFiles();
                if (fileList == null) return 0;
                for (File subFile : fileList) {
                    size = size + getFolderSize(subFile);
                }

            }
        }
        return size;
    }
}
