/*
 * Reports the latest version: code and message on top, and a result with id, version, apkUrl and
 * todayAlreadyFlag, all strings read only through getters.
 */
package com.fenrazo.weibo.bean;

/**
 * Response envelope of the latest version.
 */
public class VersionBean {

    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String id;
        private String version;
        private String apkUrl;
        /**
         * Kept as a string, not a boolean, so callers compare its text.
         */
        private String todayAlreadyFlag;

        public String getId() {
            return id;
        }

        public String getVersion() {
            return version;
        }

        public String getApkUrl() {
            return apkUrl;
        }

        public String getTodayAlreadyFlag() {
            return todayAlreadyFlag;
        }
    }
}
