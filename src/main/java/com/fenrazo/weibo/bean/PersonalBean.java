/*
 * Wraps an int code, a success flag and one profile record that mixes identity fields (author id,
 * names, username, avatar, background, introduction), personal details as strings (sex, age,
 * address, birthday), counters as ints (star, attention, giveLikeNum, followers, fans), relation
 * and membership state, and several boolean flags. The record is read-only through getters; absent
 * booleans read false, absent ints 0 and absent strings null.
 */
package com.fenrazo.weibo.bean;

/**
 * Response envelope of a user's or an author's profile.
 */
public class PersonalBean {

    private int code;
    /**
     * code and success are both kept and not related here, so a caller decides which to test.
     */
    private boolean success;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String authorId;
        private String authorName;
        private String avatar;
        private String background;
        private String briefIntroduction;
        private String sex;
        /**
         * age and birthday are both strings and are not tied to each other, so one may be set
         * while the other is null.
         */
        private String age;
        private String address;
        private String birthday;
        private String wbid;
        private String shareUrl;
        private int star;
        /**
         * attention, giveLikeNum, followers and fans are separate ints; nothing here derives one
         * from another, so followers and fans may differ.
         */
        private int attention;
        private int giveLikeNum;
        private int followers;
        private String username;
        private String attentionType;
        /**
         * The boolean isAttention is distinct from the int attention: isAttention() returns the
         * boolean, getAttention() the int.
         */
        private boolean isAttention;
        private int fans;
        /**
         * isMessage is an int, not a boolean, despite its getter name getIsMessage, and reads 0
         * when absent.
         */
        private int isMessage;
        private boolean member;
        /**
         * memberExpire is a String and is not checked against member here.
         */
        private String memberExpire;
        private boolean subscribe;
        private boolean bind;
        /**
         * pSD is read through isPSD() and defaults to false when absent.
         */
        private boolean pSD;

        public String getAuthorId() {
            return authorId;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBackground() {
            return background;
        }

        public String getBriefIntroduction() {
            return briefIntroduction;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getAddress() {
            return address;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getWbid() {
            return wbid;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public int getStar() {
            return star;
        }

        public int getAttention() {
            return attention;
        }

        public int getGiveLikeNum() {
            return giveLikeNum;
        }

        public int getFollowers() {
            return followers;
        }

        public String getUsername() {
            return username;
        }

        public String getAttentionType() {
            return attentionType;
        }

        public boolean isAttention() {
            return isAttention;
        }

        public int getFans() {
            return fans;
        }

        public int getIsMessage() {
            return isMessage;
        }

        public boolean isMember() {
            return member;
        }

        public String getMemberExpire() {
            return memberExpire;
        }

        public boolean isSubscribe() {
            return subscribe;
        }

        public boolean isBind() {
            return bind;
        }

        public boolean isPSD() {
            return pSD;
        }
    }
}
