package com.fenrazo.weibo.bean;

/**
 * Response envelope of the WeChat log-in.
 */
public class WxLoginsBean {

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

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String token;
        private UserInfoBean userInfo;

        public String getToken() {
            return token;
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
            private String memberEndTime;
            private String autoRenew;
            private String personalSignature;
            private String business;
            private String alipayName;
            private String alipayAccount;
            private String realname;
            private String followNum;
            private String authorType;

            public String getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getPhone() {
                return phone;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public void setAddress(String address) {
                this.address = address;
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
