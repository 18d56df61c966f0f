/*
 * Returns, under a numeric code, a result with a session token and a userInfo profile. The profile
 * adds isNewUser, wxAppOpenId, sex, address and memberFlag to the fields of the plain WeChat
 * log-in response's profile, and it holds sex and isNewUser as ints while the rest are strings.
 * Nothing here assigns a field, so each stays at its default until filled.
 */
package com.fenrazo.weibo.bean;

/**
 * Response envelope of the WeChat log-in check.
 */
public class WxCheckLoginsBean {

    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Stays null unless filled, so a caller must check it before use.
         */
        private String token;
        private UserInfoBean userInfo;

        public String getToken() {
            return token;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public static class UserInfoBean {

            /**
             * An int flag, 0 when absent, so a missing value reads the same as 0.
             */
            private int isNewUser;
            private String wxAppOpenId;
            private String id;
            private String username;
            private String nickname;
            private String avatar;
            private String phone;
            /**
             * An int, 0 when absent, unlike the string profile fields, which stay null.
             */
            private int sex;
            private String address;
            /**
             * Member state kept as text rather than a boolean, so callers compare strings.
             */
            private String memberFlag;
            /**
             * Text as delivered; no date parsing happens here.
             */
            private String memberEndTime;
            private String autoRenew;
            private String personalSignature;
            private String business;
            private String alipayName;
            private String alipayAccount;
            private String realname;
            /**
             * A count kept as a string; parse it before arithmetic.
             */
            private String followNum;
            /**
             * Kept as a string code; this class defines no set of values for it.
             */
            private String authorType;

            public int getIsNewUser() {
                return isNewUser;
            }

            public String getWxAppOpenId() {
                return wxAppOpenId;
            }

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

            public int getSex() {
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
