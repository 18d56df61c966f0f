/*
 * Models a response with a code, message, success flag, timestamp and a list of ResultBean config
 * entries. Each entry pairs a configName and description with a default int and a real int value.
 * No method here computes anything; callers read the list and choose between the two values.
 */
package com.fenrazo.weibo.bean;

import java.util.List;

public class VipInfoBean {

    private int code;
    private String message;
    private boolean success;
    private long timestamp;
    /**
     * result stays null until setResult is called, so callers that loop over it must handle null
     * as well as an empty list.
     */
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public static class ResultBean {
        private String configName;
        /**
         * defaultValue and realValue are stored independently, and nothing here falls back from
         * one to the other.
         */
        private int defaultValue;
        private String des;
        private int realValue;

        public String getConfigName() {
            return configName;
        }

        public int getDefaultValue() {
            return defaultValue;
        }

        public String getDes() {
            return des;
        }

        public int getRealValue() {
            return realValue;
        }

        public void setConfigName(String configName) {
            this.configName = configName;
        }

        public void setDefaultValue(int defaultValue) {
            this.defaultValue = defaultValue;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public void setRealValue(int realValue) {
            this.realValue = realValue;
        }
    }
}
