/*
 * Turns image files into bitmaps and bitmaps into files. saveCompressedImage reads a file with
 * downsampling, re-encodes it as JPEG until it is about 100 KB, and writes the result as PNG under
 * the external DCIM folder. captureScrollView draws a scroll view's content into a bitmap. The
 * album path either writes a plain file into public DCIM and sends a media-scan broadcast, or,
 * from Android Q on, inserts a MediaStore entry that stays pending until its bytes are written.
 * The file helpers create parent folders and replace old files before writing.
 */
package com.fenrazo.weibo.utils;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageSaveUtil {

    /**
     * Returns a new bitmap decoded from the final JPEG bytes. It keeps the input's pixel size but
     * carries JPEG artefacts and has no alpha. The input bitmap is left untouched. At most 11
     * encodes run.
     */
    public static Bitmap compressBitmap(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
        // Integer KB count, so anything up to 103,423 bytes counts as 100 KB and ends the loop.
        // The quality drops by 10 before each re-encode and stops at 0.
        while (byteArrayOutputStream.toByteArray().length / 1024 > 100 && quality > 0) {
            byteArrayOutputStream.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
        }
        return BitmapFactory.decodeStream(
                new ByteArrayInputStream(byteArrayOutputStream.toByteArray()), null, null);
    }

    public static String saveCompressedImage(String filePath) {
        // Example: "/pics/a.jpg" gives "a.jpg". A path with no slash gives lastIndexOf -1, so the
        // whole string becomes the name.
        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
        Bitmap bm = decodeSampledBitmap(filePath);
        if (bm == null) {
            return null;
        }
        return saveBitmapToDcim(fileName, bm);
    }

    public static String saveBitmapToDcim(String fileName, Bitmap bitmap) {
        // mkdir creates only this last folder level. An existing file with the same name is
        // overwritten, because FileOutputStream truncates it whatever createNewFile returned.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/";
        String filePath = path + fileName;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }
        File fileNew = new File(filePath);
        FileOutputStream out;
        try {
            fileNew.createNewFile();
            out = new FileOutputStream(fileNew);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The path is returned in every case, including after an IOException, so it does not prove
        // that a file was written.
        return filePath;
    }

    public static boolean ensureDirectory(File directory) {
        if (directory == null) {
            return false;
        }
        // Succeeds only if the path ends up as a directory. An existing plain file of that name
        // gives false, and mkdirs also creates any missing parents.
        if (directory.exists()) {
            return directory.isDirectory();
        }
        return directory.mkdirs();
    }

    public static boolean createFile(File file, boolean replaceExisting) {
        if (file == null) {
            return false;
        }
        // With replaceExisting false, an existing regular file counts as success and is kept. With
        // true, it is deleted first so that createNewFile starts from an empty file.
        if (file.exists()) {
            if (!replaceExisting) {
                return file.isFile();
            }
            if (!file.delete()) {
                return false;
            }
        }
        // A bare name has a null getParentFile(), which ensureDirectory rejects, so such a File
        // always fails here.
        if (!ensureDirectory(file.getParentFile())) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
              LogU.logError("Save_IOException4="+e.getLocalizedMessage());
            return false;
        }
    }

    public static Bitmap captureScrollView(NestedScrollView scrollView) {
        int height = 0;
        // A NestedScrollView holds a single direct child, so this sum is that child's full height,
        // not just its visible part. A zero width or height makes createBitmap throw.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height = height + scrollView.getChildAt(i).getHeight();
            scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#00000000"));
        }
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The album copy is a JPEG, which keeps no alpha: transparent pixels would turn black there.
        canvas.drawColor(Color.WHITE);
        // Drawing the child rather than the scroll view renders its content from the top, whatever
        // the current scroll offset. The transparent child backgrounds set above are not restored.
        scrollView.getChildAt(0).draw(canvas);
        return bitmap;
    }

    public static Bitmap decodeSampledBitmap(String path) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode only fills outWidth and outHeight and allocates no pixels, so the
        // sample size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        float maxHeight = 800f;
        float maxWidth = 480f;
        int sampleSize = 1;
        // Example: 1920x1080 gives 1920/480 = 4, and 1080x1920 gives 1920/800 = 2.4, truncated to
        // 2. A square image uses the width rule. An unreadable file, which reports -1 sizes, keeps 1.
        if (w >= h && w > maxWidth) {
            sampleSize = (int) (options.outWidth / maxWidth);
        } else if (w < h && h > maxHeight) {
            sampleSize = (int) (options.outHeight / maxHeight);
        }
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        // The decoder rounds a sample size down to a power of two. Example: 1500x900 gives
        // 1500/480 = 3.125, cast to 3, which decodes as 2 (750x450).
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        return compressBitmap(bitmap);
    }

    public static boolean isBitmapEmpty(Bitmap bitmap) {
        return bitmap == null || bitmap.isRecycled()
                || bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
    }

    /**
     * Before Android M this permission was granted at install time, so the runtime check is
     * skipped there.
     */
    public static boolean hasStoragePermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean saveBitmapToFile(Bitmap src,
                                           File file,
                                           Bitmap.CompressFormat format,
                                           int quality,
                                           boolean recycle) {
        if (isBitmapEmpty(src)) {
            LogU.logError("ImageUtils bitmap is empty.");
            return false;
        }
        if (src.isRecycled()) {
            LogU.logError("ImageUtils bitmap is recycled.");
            return false;
        }
        // Any existing file is always deleted and recreated, along with its parent folders.
        if (!createFile(file, true)) {
            LogU.logError("ImageUtils create or delete file <$file> failed.");
            return false;
        }
        OutputStream os = null;
        boolean ret = false;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file));
            // ret is the result of compress. The source is recycled only when asked, and only
            // after encoding; an exception from opening the stream leaves it unrecycled and ret
            // false.
            ret = src.compress(format, quality, os);
            if (recycle && !src.isRecycled()) {
                src.recycle();
            }
        } catch (IOException e) {
            e.printStackTrace();
            LogU.logError("Save_IOException2="+e.getLocalizedMessage());
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    LogU.logError("Save_IOException3="+e.getLocalizedMessage());
                }
            }
        }
        return ret;
    }

    /**
     * 保存图片至相册
     *
     * @return Uri
     */
    @Nullable
    public static Uri saveBitmapToAlbum(Context context,
                                        Bitmap src,
                                        Bitmap.CompressFormat format,
                                        int quality,
                                        boolean recycle) {
        // JPEG is written as "JPG" in the file name, and other formats keep their enum name, such
        // as PNG. The name is the current time in milliseconds plus that suffix.
        String formatName = (Bitmap.CompressFormat.JPEG == format) ? "JPG" : format.name();
        String fileFullName = System.currentTimeMillis() + "." + formatName;
        Uri uri = null;
        // Before Android Q the file goes straight into public DCIM, which needs the storage
        // permission; from Q on, the MediaStore path below is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (!hasStoragePermission(context)) {
                LogU.logError("ImageUtils save to album need storage permission");
                return null;
            }
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File destFile = new File(dir, fileFullName);
            boolean saveSucceed = saveBitmapToFile(src, destFile, format, quality, recycle);
            if (!saveSucceed) {
                return null;
            }

            if (!destFile.exists()) {
                return null;
            }
            uri = Uri.parse("file://" + destFile.getAbsolutePath());
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(uri);
            context.sendBroadcast(intent);
            return uri;
        }
        File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/com.fenrazo.weibo");
        if (!root.exists())
            root.mkdir();
        Uri externalUrl;
        //外部存储可用状态
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            externalUrl = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else {
            externalUrl = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        }
        final ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileFullName);
        // the media store takes a concrete type (a wildcard is refused)
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, Bitmap.CompressFormat.JPEG == format ? "image/jpeg" : "image/" + format.name().toLowerCase());
        values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/com.fenrazo.weibo");
        // IS_PENDING 1 hides the new entry from other apps until it is cleared after the write, so
        // a half-written image never shows.
        values.put(MediaStore.Images.ImageColumns.IS_PENDING, 1);
        //执行insert操作，向系统文件夹中添加文件
        uri = context.getContentResolver().insert(externalUrl, values);
        if (uri == null) {
            return null;
        }
        OutputStream os = null;
        try {
            os = context.getContentResolver().openOutputStream(uri);
            // On this path the recycle argument has no effect, and only an exception counts as
            // failure.
            src.compress(format, quality, os);
            values.clear();
            values.put(MediaStore.Images.ImageColumns.IS_PENDING, 0);
            context.getContentResolver().update(uri, values, null, null);
            return uri;
        } catch (Exception e) {
            LogU.logError("Save_Exception="+e.getLocalizedMessage());
            e.printStackTrace();
            // The inserted row is deleted on failure so that no empty pending entry stays behind.
            context.getContentResolver().delete(uri, null, null);
            return null;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    LogU.logError("Save_IOException="+e.getLocalizedMessage());
                }
            }
        }
    }

    /**
     * 保存图片至相册
     * @return 是否保存成功
     */
    public static boolean saveImageToAlbum(Context context,
                                           Bitmap src,
                                           int quality) {
        // Always JPEG with recycle true, so on the pre-Q path src is recycled after saving.
        // Returns true when a Uri came back.
        return saveBitmapToAlbum(context, src, Bitmap.CompressFormat.JPEG, quality, true) != null;
    }
}
