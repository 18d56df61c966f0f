// Stand-in for ImgSel (com.yuyh.library.imgsel), which no registry serves: the picker's settings, made by
// its Builder.
package com.yuyh.library.imgsel;

import android.graphics.Color;

public class ImgSelConfig {
    public final ImageLoader loader;
    public final boolean multiSelect;
    public final int btnBgColor;
    public final String title;
    public final boolean needCamera;
    public final int maxNum;

    private ImgSelConfig(Builder builder) {
        loader = builder.loader;
        multiSelect = builder.multiSelect;
        btnBgColor = builder.btnBgColor;
        title = builder.title;
        needCamera = builder.needCamera;
        maxNum = builder.maxNum;
    }

    public static class Builder {
        private final ImageLoader loader;
        private boolean multiSelect = true;
        private int btnBgColor = Color.TRANSPARENT;
        private String title = "图片";
        private boolean needCamera = true;
        private int maxNum = 9;

        public Builder(ImageLoader loader) {
            this.loader = loader;
        }

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder btnBgColor(int btnBgColor) {
            this.btnBgColor = btnBgColor;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            this.needCamera = needCamera;
            return this;
        }

        public Builder maxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        public ImgSelConfig build() {
            return new ImgSelConfig(this);
        }
    }
}
