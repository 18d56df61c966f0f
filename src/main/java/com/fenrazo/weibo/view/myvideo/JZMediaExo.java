/*
 * Drives ExoPlayer from JiaoZi's media engine calls: the view calls prepare, start, pause, seek
 * and release. ExoPlayer's listener callbacks become the view's onPrepared, onInfo,
 * onAutoCompletion, onError and size events. The shared SAVED_SURFACE links texture and player:
 * the first available texture triggers prepare(), a later texture gets the saved one re-attached,
 * and release() clears it. prepare() only loads the media; playback begins when start() sets
 * playWhenReady.
 */
package com.fenrazo.weibo.view.myvideo;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.video.VideoSize;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

/**
 * The media engine the feeds' players are set up with (setUp(url, title, screen,
 * JZMediaExo.class)): JiaoZi's engine contract on ExoPlayer. The player lives on the main
 * looper, so its callbacks reach the player view on the main thread.
 */
public class JZMediaExo extends JZMediaInterface implements Player.Listener {

    /**
     * Null before prepare and after release; each engine call checks it before use.
     */
    private SimpleExoPlayer simpleExoPlayer;
    /**
     * STATE_READY recurs after every seek or rebuffer; this flag limits onPrepared to once per
     * prepare.
     */
    private boolean prepared;

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void prepare() {
        // Releases any earlier player first, so one engine never holds two players.
        release();
        // The application context keeps the player from holding the view's Activity.
        Context context = jzvd.getContext().getApplicationContext();
        simpleExoPlayer = new SimpleExoPlayer.Builder(context).build();
        simpleExoPlayer.addListener(this);
        simpleExoPlayer.setRepeatMode(jzvd.jzDataSource.looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        simpleExoPlayer.setMediaSource(new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(context))
                .createMediaSource(MediaItem.fromUri(Uri.parse(jzvd.jzDataSource.getCurrentUrl().toString()))));
        // Video is drawn into a Surface over the texture saved by onSurfaceTextureAvailable.
        simpleExoPlayer.setVideoSurface(new Surface(SAVED_SURFACE));
        simpleExoPlayer.prepare();
    }

    @Override
    public void start() {
        if (simpleExoPlayer != null) simpleExoPlayer.setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        if (simpleExoPlayer != null) simpleExoPlayer.setPlayWhenReady(false);
    }

    @Override
    public boolean isPlaying() {
        return simpleExoPlayer != null && simpleExoPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        if (simpleExoPlayer != null) simpleExoPlayer.seekTo(time);
    }

    @Override
    public void release() {
        if (simpleExoPlayer != null) {
            // Clearing the saved texture makes the next available texture start a fresh prepare.
            SAVED_SURFACE = null;
            simpleExoPlayer.removeListener(this);
            simpleExoPlayer.release();
            simpleExoPlayer = null;
            prepared = false;
        }
    }

    @Override
    public long getCurrentPosition() {
        return simpleExoPlayer != null ? simpleExoPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return simpleExoPlayer != null ? simpleExoPlayer.getDuration() : 0;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        // ExoPlayer has a single volume, so the two channels are averaged: 1.0 and 0.5 give 0.75.
        if (simpleExoPlayer != null) simpleExoPlayer.setVolume((leftVolume + rightVolume) / 2);
    }

    @Override
    public void setSpeed(float speed) {
        // Only the speed is passed; the pitch keeps its default.
        if (simpleExoPlayer != null) simpleExoPlayer.setPlaybackParameters(new PlaybackParameters(speed));
    }

    @Override
    public void setSurface(Surface surface) {
        if (simpleExoPlayer != null) simpleExoPlayer.setVideoSurface(surface);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // The buffered percentage is pushed on every state change, not only when ready.
        jzvd.setBufferProgress(simpleExoPlayer.getBufferedPercentage());
        if (state == Player.STATE_READY && !prepared) {
            prepared = true;
            jzvd.onPrepared();
        } else if (state == Player.STATE_ENDED) {
            jzvd.onAutoCompletion();
        }
    }

    /** JiaoZi enters its playing state (cover off, progress timer on) on rendering start. */
    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Only the change to playing is reported; a pause is not passed on here.
        if (isPlaying) jzvd.onInfo(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // 1000 is passed as what and ExoPlayer's error type as extra.
        jzvd.onError(1000, error.type);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        jzvd.onVideoSizeChanged(videoSize.width, videoSize.height);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The first texture is saved and starts playback preparation. A later one, from a new
        // TextureView, gets the saved texture set on it, so the picture continues without
        // preparing again.
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surface;
            prepare();
        } else {
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the SurfaceTexture, which keeps it
        // usable for the re-attach above.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
