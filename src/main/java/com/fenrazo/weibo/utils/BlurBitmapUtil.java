/*
 * Produces a blurred bitmap by shrinking the source 32 times in each dimension and running
 * RenderScript's intrinsic blur on the small copy. For example, width 1080 and height 1920 give a
 * 33 by 60 bitmap, and that smaller bitmap is what is returned. A width or height below 32 divides
 * to 0, which createScaledBitmap rejects with an exception.
 */
package com.fenrazo.weibo.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * 图片虚化模糊处理类
 */
public class BlurBitmapUtil {

    /**
     * Set lazily by getInstance. The class keeps no per-call state, so one shared instance can
     * serve every caller.
     */
    public static BlurBitmapUtil instance;

    //单例
    public static BlurBitmapUtil getInstance() {
        // The first check skips the lock once the instance exists.
        if (instance == null) {
            synchronized (BlurBitmapUtil.class) {
                // Checking again inside the lock stops two threads that both passed the first
                // check from creating two instances.
                if (instance == null) {
                    instance = new BlurBitmapUtil();
                }
            }
        }
        return instance;
    }

    //图片虚化
    @TargetApi(17)
    public Bitmap blur(Context mContext, Bitmap bitmap, float radius, int width, int height) {
        //需被模糊图像的位图
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width / 32, height / 32, false);
        //从提供的源位图，创建一个新的可变的位图
        Bitmap outputBitmap = Bitmap.createBitmap(scaledBitmap);
        //创建一个可变的渲染脚本
        RenderScript rs = RenderScript.create(mContext);
        //创建一个本地固有函数，这支持模糊和卷积
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        //为脚本创建内核内存池
        Allocation tmpIn = Allocation.createFromBitmap(rs, scaledBitmap);
        // The output allocation wraps outputBitmap, which was copied from the scaled bitmap, so
        // input and output have the matching size and format that forEach requires.
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
        //为脚本设置要使用的半径
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // The intrinsic blur accepts a radius above 0 and at most 25, and throws for values
            // outside that range.
            blur.setRadius(radius);
        }
        //设置输入分配，以进行操作
        blur.setInput(tmpIn);
        //执行模糊
        blur.forEach(tmpOut);
        // Copies the blurred pixels from the allocation back into outputBitmap so the returned
        // bitmap holds the result.
        tmpOut.copyTo(outputBitmap);
        // A new RenderScript context and allocations are made on every call, so they are destroyed
        // here to free their native memory.
        tmpIn.destroy();
        tmpOut.destroy();
        blur.destroy();
        rs.destroy();
        return outputBitmap;
    }


}
