/*
 * Holds the parsed profile of the signed-in user: a code and one result with avatar, name, short
 * introduction and three counters.
 */
package com.fenrazo.weibo.bean;

/**
 * Response envelope of the signed-in user's profile.
 */
public class GetSelfBean {

    private int code;
    /**
     * Null when absent, so callers must check it before reading the profile.
     */
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String avatar;
        private String authorName;
        private String briefIntroduction;
        /**
         * The counters default to 0 when missing, so a 0 cannot tell an empty count from an absent
         * one.
         */
        private int giveLikeNum;
        private int followers;
        private int attention;

        public String getAvatar() {
            return avatar;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getBriefIntroduction() {
            return briefIntroduction;
        }

        public int getGiveLikeNum() {
            return giveLikeNum;
        }

        public int getFollowers() {
            return followers;
        }

        public int getAttention() {
            return attention;
        }
    }
}
