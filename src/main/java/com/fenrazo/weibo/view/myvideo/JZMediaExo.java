package com.fenrazo.weibo.view.myvideo;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * The media engine the feeds' players are set up with (setUp(url, title, screen,
 * JZMediaExo.class)). It plays through Android's MediaPlayer, by JiaoZi's own MediaPlayer engine,
 * which already implements the whole JZMediaInterface contract: prepare on the engine's handler
 * thread, the surface from the JZTextureView, and the state callbacks to the player view.
 */
public class JZMediaExo extends JZMediaSystem {

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }
}
