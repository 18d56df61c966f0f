package com.fenrazo.weibo.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.fenrazo.weibo.R;

/**
 * Static helpers that load images into an ImageView with Glide. Every helper but loadImageSimple
 * checks the view for null before any request is built.
 */
public class ImageLoaderUtils {
    public static void loadRoundedImage(Context context, ImageView imageView, int resId) {
        // A null view fails at once with an exception rather than inside Glide.
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        RequestOptions options = new RequestOptions().U(com.fenrazo.weibo.R.mipmap.note_default_cover).h0(new RoundedCorners(20)).e();
        Glide.with(context).load(resId).apply(options).into(imageView);
    }

    /**
     * 加载带圆角效果的图片
     */
    public static void loadImageWithCorners(Context context, ImageView imageView, String url, int radius, int placeholderRes) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        RequestOptions options = new RequestOptions();
        options.U(placeholderRes);
        options.j0();
        // A radius of 0 skips the crop-and-round transformations. Any other value, even a negative
        // one, passes through to RoundedCorners unchanged.
        if (radius != 0) {
            options.h0(new CenterCrop(), new RoundedCorners(radius));
        }

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void loadCircleImage(Context context, ImageView imageView, String url) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        RequestOptions options = new RequestOptions();
        options.U(R.mipmap.default_avatar);
        options.j0();
        // The avatar shape comes only from this large fixed corner radius, combined with the
        // center crop.
        options.h0(new CenterCrop(), new RoundedCorners(500));
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载带占位符的图片
     */
    public static void loadImageWithPlaceholder(Context context, ImageView imageView, String url) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        RequestOptions options = new RequestOptions();
        options.U(R.mipmap.load_default);
        options.j0();
        options.e();

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载居中裁剪的图片
     */
    public static void loadCenterCropImage(Context context, ImageView imageView, String url, int radius) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        RequestOptions options = new RequestOptions();
        options.j0();
        // With a zero radius no crop or rounding transformation is added.
        if (radius == 0) {
            options.e();
        } else {
            options.h0(new CenterCrop(), new RoundedCorners(radius));
        }

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载图片并添加监听器
     */
    public static void loadImageWithListener(Context context, ImageView imageView, String url, int radius) {
        // Unlike the other helpers, this one also requires a context, and it logs and returns
        // instead of throwing.
        if (imageView == null || context == null) {
            LogU.logError("argument error");
            return;
        }
        RequestOptions options = new RequestOptions();
        options.U(R.mipmap.note_default_cover);
        options.j0();
        options.h0(new CenterCrop(), new RoundedCorners(radius));

        Glide.with(context)
                .load(url)
                .apply(options)
                .w0(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<Drawable> target, boolean isFirstResource) {
                        // Returning false from both callbacks lets Glide go on to set the
                        // placeholder or the image on the target as usual.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                                                   Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * 简单加载图片（不带任何处理）
     */
    public static void loadImageSimple(Context context, ImageView imageView, String url) {
        // There is no null check here, so a null view or context goes straight to Glide.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }
}
