package com.fenrazo.weibo.bean;

/**
 * Response envelope of a WeChat Pay order and the membership state.
 */
public class PayWxBean {

    private int code;
    private String message;
    private long timestamp;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private WxPayDataBean wxPayData;
        private boolean member;
        private String memberExpire;
        private String authorName;
        private String avatar;
        private String briefIntroduction;

        public WxPayDataBean getWxPayData() {
            return wxPayData;
        }

        public boolean isMember() {
            return member;
        }

        public String getMemberExpire() {
            return memberExpire;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBriefIntroduction() {
            return briefIntroduction;
        }

        public static class WxPayDataBean {

            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            private String timestamp;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
