/*
 * Holds the media picker's options as public fields copied from a Builder. The Builder defaults
 * are multi-select on, camera on, and at most 9 items. Each builder method sets one option and
 * returns the builder, so calls chain; build() copies the options into a new config.
 */
package com.fenrazo.weibo.view.imgsel;

/**
 * Options of the media picker (activity.find.ImgSelActivity), built with Builder. maxNum is also
 * written directly on the built config by several callers.
 */
public class ImgSelConfig {

    /**
     * Set only through the Builder constructor; it has no default.
     */
    public ImageLoader loader;
    public boolean multiSelect;
    /**
     * Stays 0 unless btnBgColor is called; title likewise stays null.
     */
    public int btnBgColor;
    public String title;
    public boolean needCamera;
    /**
     * Public and mutable, so a value written after build() replaces the builder's.
     */
    public int maxNum;

    /**
     * Public, so a config can also be made from a Builder without calling build().
     */
    public ImgSelConfig(Builder builder) {
        this.loader = builder.loader;
        this.multiSelect = builder.multiSelect;
        this.btnBgColor = builder.btnBgColor;
        this.title = builder.title;
        this.needCamera = builder.needCamera;
        this.maxNum = builder.maxNum;
    }

    public static class Builder {
        private ImageLoader loader;
        private boolean multiSelect = true;
        private int btnBgColor;
        private String title;
        private boolean needCamera = true;
        /**
         * Used when maxNum is never called.
         */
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
