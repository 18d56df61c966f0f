/*
 * Loads images into an ImageView through Glide. Every method except the simple one first builds
 * its own RequestOptions, usually with a placeholder drawable and, when a radius is given, a
 * center crop followed by rounded corners, then calls
 * Glide.with(context).load(...).apply(options).into(imageView). No state is shared between calls.
 * A null ImageView throws IllegalArgumentException in most methods; the listener variant logs and
 * returns instead.
 */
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

public class ImageLoaderUtils {
    /**
     * Loads a drawable resource id, not a URL, with 20 px rounded corners. No crop runs first, so
     * the corners are cut on the image as Glide decodes it rather than on the view's frame.
     */
    public static void loadRoundedImage(Context context, ImageView imageView, int resId) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        RequestOptions options = new RequestOptions().placeholder(com.fenrazo.weibo.R.mipmap.note_default_cover).transform(new RoundedCorners(20));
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
        options.placeholder(placeholderRes);
        options.circleCropTransform();
        // Radius 0 sets no transform, so Glide falls back to one chosen from the view's scale
        // type. With radius 20 the image is first cropped to the view size and then given 20 px
        // corners. Reversing the two transforms would round the full bitmap and then crop those
        // corners away.
        if (radius != 0) {
            options.transform(new CenterCrop(), new RoundedCorners(radius));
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
        options.placeholder(R.mipmap.default_avatar);
        options.circleCropTransform();
        // A 500 px radius is at least half of any side up to 1000 px, so on a square view of that
        // size the corners meet and the avatar shows as a circle.
        options.transform(new CenterCrop(), new RoundedCorners(500));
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
        options.placeholder(R.mipmap.load_default);
        options.circleCropTransform();
        // dontTransform also keeps Glide from adding a transform based on the view's scale type,
        // so the view itself does all scaling.
        options.dontTransform();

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
        options.circleCropTransform();
        // Radius 0 turns every transform off, so nothing is cropped despite the method name; any
        // other radius crops and then rounds. No placeholder is set here.
        if (radius == 0) {
            options.dontTransform();
        } else {
            options.transform(new CenterCrop(), new RoundedCorners(radius));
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
        // A null view or context is logged and skipped rather than thrown.
        if (imageView == null || context == null) {
            LogU.logError("argument error");
            return;
        }
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.note_default_cover);
        options.circleCropTransform();
        if (radius != 0) {
            options.transform(new CenterCrop(), new RoundedCorners(radius));
        }

        Glide.with(context)
                .load(url)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    // Returning false lets Glide go on with its own failure handling on the
                    // target; true would mean the listener had handled it.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    // Returning false lets Glide set the drawable on the view itself.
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
        // No options are applied, so Glide's defaults hold, including the scale-type transform.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }
}
