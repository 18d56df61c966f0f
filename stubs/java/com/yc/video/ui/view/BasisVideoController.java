// Stand-in for YCVideoPlayer 3.x (com.yc.video), which no registry serves: the controller over a player,
// with a title and a cover image (the thumb) that shows until the video plays.
package com.yc.video.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.yc.video.player.VideoPlayer;

public class BasisVideoController extends FrameLayout {
    private final ImageView thumb;
    private final TextView title;

    public BasisVideoController(Context context) {
        super(context);
        thumb = new ImageView(context);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public ImageView getThumb() {
        return thumb;
    }

    /** The player's play state (VideoPlayer.STATE_*): the thumb hides once the video has started. */
    public void setPlayState(int playState) {
        boolean started = playState == VideoPlayer.STATE_PLAYING || playState == VideoPlayer.STATE_PAUSED;
        thumb.setVisibility(started ? GONE : VISIBLE);
    }
}
