package com.fenrazo.weibo.view.myvideo;

import java.util.HashMap;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * MediaPlayer engine that takes request headers for the video url (MyVideoPlayers.setHeader).
 * The headers go into the player's data source, whose header map JZMediaSystem passes to
 * MediaPlayer.setDataSource when it prepares.
 */
public class JZMediaIjkplay extends JZMediaSystem {

    public JZMediaIjkplay(Jzvd jzvd) {
        super(jzvd);
    }

    public void setmHeaders(HashMap<String, String> headers) {
        if (jzvd.jzDataSource != null && headers != null) {
            jzvd.jzDataSource.headerMap.putAll(headers);
        }
    }
}
