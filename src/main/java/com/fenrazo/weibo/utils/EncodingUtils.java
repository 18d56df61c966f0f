/*
 * Renders a string as a black-and-white QR code bitmap using ZXing, and can paint a logo over its
 * centre. createQrCode encodes the text into a module matrix and copies it into an ARGB pixel
 * array. When a logo is given, it passes the result to addLogo, which draws both images onto a
 * fresh bitmap. Either step can yield null, so callers must check the result.
 */
package com.fenrazo.weibo.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class EncodingUtils {
    
    /**
     * Returns a new bitmap with src drawn first and logo on top, centred, and scaled so its width
     * is one fifth of src's width. Height scales by the same factor. Example: a 500 px code with a
     * 200 px logo gives factor 0.5, so the logo is drawn 100 px wide. A null or zero-sized src
     * returns null; a null or zero-sized logo returns src unchanged.
     */
    public static Bitmap addLogo(Bitmap src, Bitmap logo) {
        if (null == src) {
            return null;
        }

        if (null == logo) {
            return src;
        }

        // 获取图片的宽高
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        if (srcWidth == 0 || srcHeight == 0) {
            return null;
        }

        if (logoWidth == 0 || logoHeight == 0) {
            return src;
        }

        // logo大小为二维码整体大小的1/5
        float scaleFactor = (srcWidth * 1.0f / 5) / logoWidth;
        Bitmap newBitmap = Bitmap.createBitmap(srcWidth, srcHeight,
                Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(src, 0, 0, null);
            // Scaling about the centre keeps that point fixed. The logo is placed centred in
            // unscaled coordinates, so it stays centred after shrinking.
            canvas.scale(scaleFactor, scaleFactor, srcWidth / 2, srcHeight / 2);
            canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2,
                    (srcHeight - logoHeight) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            e.getStackTrace();
            return null;
        }
        return newBitmap;
    }
    
    
    /**
     * Returns null for empty input and on WriterException.
     */
    public static Bitmap createQrCode(String str, int width, int height, Bitmap logo) {
        Bitmap qrCodeBitmap = null;
        if (str == null || "".equals(str)) {
            return null;
        }
        try {
            // 创建二维码参数
            Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 设置二维码纠错级别
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            BitMatrix matrix = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, width, height,
                    hints);
            // The array is row-major: pixel (x, y) goes to index y*width + x. For example, (3, 2)
            // in a 200-wide image is index 403.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        // Set modules become opaque black and unset modules opaque white.
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            qrCodeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            qrCodeBitmap.setPixels(pixels, 0, width, 0, 0, width, height); // 为二维码添加logo
            if (logo != null) {
                qrCodeBitmap = EncodingUtils.addLogo(qrCodeBitmap, logo);
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return qrCodeBitmap;
    }


}
