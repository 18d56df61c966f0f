/*
 * Models a log-in response in three layers: the envelope holds an int code, a message and a
 * success flag, its result holds a token string and a new-user flag, and a nested user record
 * holds identity, contact, membership, payout and profile fields. Each value is reached through
 * getters alone, and each level can be null, so a read such as
 * getResult().getUserInfo().getNickname() needs a null check at both steps. Nothing here stores or
 * refreshes the token.
 */
package com.fenrazo.weibo.bean;

/**
 * Response envelope of a log-in: token, new-user flag and the user.
 */
public class LoginsBean {

    /**
     * Both code and success are kept, and the class does not relate one to the other, so a caller
     * decides which to test.
     */
    private int code;
    private String message;
    private boolean success;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * token is a plain string; this class does not check, hide or expire it.
         */
        private String token;
        /**
         * newUser defaults to false when absent, so a missing value reads as an existing user.
         */
        private boolean newUser;
        private UserInfoBean userInfo;

        public String getToken() {
            return token;
        }

        public boolean isNewUser() {
            return newUser;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public static class UserInfoBean {

            private String id;
            private String username;
            private String nickname;
            private String avatar;
            private String phone;
            private String sex;
            private String address;
            /**
             * memberFlag, memberEndTime and autoRenew are strings rather than a boolean and a
             * date, so tests and date math need parsing by the caller.
             */
            private String memberFlag;
            private String memberEndTime;
            private String autoRenew;
            private String personalSignature;
            private String business;
            /**
             * alipayName, alipayAccount and realname are personal payout details held as plain
             * strings.
             */
            private String alipayName;
            private String alipayAccount;
            private String realname;
            /**
             * followNum is a String although it names a count, so it must be parsed before any
             * arithmetic and may be null.
             */
            private String followNum;
            private String authorType;

            public String getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getPhone() {
                return phone;
            }

            public String getSex() {
                return sex;
            }

            public String getAddress() {
                return address;
            }

            public String getMemberFlag() {
                return memberFlag;
            }

            public String getMemberEndTime() {
                return memberEndTime;
            }

            public String getAutoRenew() {
                return autoRenew;
            }

            public String getPersonalSignature() {
                return personalSignature;
            }

            public String getBusiness() {
                return business;
            }

            public String getAlipayName() {
                return alipayName;
            }

            public String getAlipayAccount() {
                return alipayAccount;
            }

            public String getRealname() {
                return realname;
            }

            public String getFollowNum() {
                return followNum;
            }

            public String getAuthorType() {
                return authorType;
            }
        }
    }
}
