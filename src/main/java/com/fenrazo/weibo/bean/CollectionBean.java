package com.fenrazo.weibo.bean;

import java.util.List;

/**
 * Response envelope of one page of favourite works.
 */
public class CollectionBean {

    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int total;
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String id;
            private String tableName;
            private String title;
            private String img;
            private String videoImgUrl;
            private String label;
            private String address;
            private String createTime;
            private int linkType;
            private int requireFlag;
            private boolean visibleFlag;
            private boolean memberFlag;
            private String authorName;
            private String authorAvatar;
            private String avatar;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTableName() {
                return tableName;
            }

            public void setTableName(String tableName) {
                this.tableName = tableName;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getVideoImgUrl() {
                return videoImgUrl;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getLinkType() {
                return linkType;
            }

            public void setLinkType(int linkType) {
                this.linkType = linkType;
            }

            public int getRequireFlag() {
                return requireFlag;
            }

            public void setRequireFlag(int requireFlag) {
                this.requireFlag = requireFlag;
            }

            public boolean isVisibleFlag() {
                return visibleFlag;
            }

            public void setVisibleFlag(boolean visibleFlag) {
                this.visibleFlag = visibleFlag;
            }

            public boolean isMemberFlag() {
                return memberFlag;
            }

            public void setMemberFlag(boolean memberFlag) {
                this.memberFlag = memberFlag;
            }

            public String getAuthorName() {
                return authorName;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public String getAuthorAvatar() {
                return authorAvatar;
            }

            public void setAuthorAvatar(String authorAvatar) {
                this.authorAvatar = authorAvatar;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
