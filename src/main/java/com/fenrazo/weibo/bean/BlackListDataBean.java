package com.fenrazo.weibo.bean;

/**
 * Request body that puts an author on the blacklist.
 */
public class BlackListDataBean {

    private String authorId;
    private String userName;
    private String validflag;

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setValidflag(String validflag) {
        this.validflag = validflag;
    }
}
