/*
 * A VideoPlayer subclass that stores its construction context in every constructor and replaces
 * the handling of video size changes.
 */
package com.fenrazo.weibo.view.myvideo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yc.video.player.VideoPlayer;
import com.yc.video.surface.InterSurfaceView;

import org.jetbrains.annotations.NotNull;

public class VideoMyPlayer extends VideoPlayer {
    /**
     * The context this player was constructed with.
     */
    private Context mContext;

    public VideoMyPlayer(@NonNull @NotNull Context context) {
        super(context);
        mContext=context;
    }

    public VideoMyPlayer(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext=context;

    }

    public VideoMyPlayer(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
    }

    /**
     * Does not call super. It records the size in mVideoSize and, if a render view exists, applies
     * the current scale type before passing it the new width and height. When no render view
     * exists, only mVideoSize changes.
     */
    @Override
    public void onVideoSizeChanged(int width, int height) {
        mVideoSize[0] = width;
        mVideoSize[1] = height;
        InterSurfaceView renderView = mRenderView;
        if (renderView != null){
            renderView.setScaleType(mCurrentScreenScaleType);
            mRenderView.setVideoSize(width,height);
        }
    }
}
