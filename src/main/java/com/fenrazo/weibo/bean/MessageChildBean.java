/*
 * Maps a paged message response with the same layout as the income one: an envelope of code,
 * message, success and timestamp around a ResultBean of page counters, message rows and sort
 * orders. There is no logic; each getter returns the value or list reference its setter stored,
 * and anything never set stays null, 0 or false. The row type holds its own message fields, with
 * type as an int.
 */
package com.fenrazo.weibo.bean;

import java.util.List;

public class MessageChildBean {

    /**
     * code and success are stored independently; nothing here keeps them consistent.
     */
    private int code;
    private String message;
    private ResultBean result;
    private long timestamp;
    private boolean success;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null until setResult is called, so check it before reading page data.
     */
    public ResultBean getResult() {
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

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Page wrapper whose counters total, size, current and pages are kept as given; none is
     * computed from the others or checked against the size of records.
     */
    public static class ResultBean {

        private int total;
        /**
         * searchCount is carried as a flag and has no effect inside this class.
         */
        private boolean searchCount;
        private int size;
        private int current;
        private int pages;
        /**
         * The same list reference passed to setRecords; null if it was never set.
         */
        private List<RecordsBean> records;
        /**
         * Sort keys in list order.
         */
        private List<OrdersBean> orders;

        public int getCurrent() {
            return current;
        }

        public List<OrdersBean> getOrders() {
            return orders;
        }

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setOrders(List<OrdersBean> orders) {
            this.orders = orders;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        /**
         * Keeps the caller's list itself; no copy is made.
         */
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One message row. auditFlag, seen and type are ints and memberFlag is a boolean;
         * attentionType and focusOnEachOther are strings, so their states are compared as text.
         */
        public static class RecordsBean {

            private String attentionType;
            /**
             * auditFlag is an int carried as given; this class gives no meaning to its values.
             */
            private int auditFlag;
            private String authorAvatar;
            private String authorId;
            private String authorUsername;
            private String belongId;
            /**
             * content is the row's text, held exactly as the setter received it.
             */
            private String content;
            private String createTime;
            /**
             * firstFrame is a plain string held for the row, not loaded or checked here.
             */
            private String firstFrame;
            private String focusOnEachOther;
            private String id;
            private boolean memberFlag;
            /**
             * seen is an int, not a boolean, so whatever value the response carries is kept as is.
             */
            private int seen;
            /**
             * srcTableName is a field separate from the row's own id and belongId.
             */
            private String srcTableName;
            /**
             * style is a string kept unparsed.
             */
            private String style;
            private String title;
            /**
             * An int here, while the income rows keep type as a String.
             */
            private int type;
            private String username;

            public String getAttentionType() {
                return attentionType;
            }

            public int getAuditFlag() {
                return auditFlag;
            }

            public String getAuthorAvatar() {
                return authorAvatar;
            }

            public String getAuthorId() {
                return authorId;
            }

            public String getAuthorUsername() {
                return authorUsername;
            }

            public String getBelongId() {
                return belongId;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getFirstFrame() {
                return firstFrame;
            }

            public String getFocusOnEachOther() {
                return focusOnEachOther;
            }

            public String getId() {
                return id;
            }

            public boolean isMemberFlag() {
                return memberFlag;
            }

            /**
             * Returns seen as stored; callers decide what each value means.
             */
            public int getSeen() {
                return seen;
            }

            public String getSrcTableName() {
                return srcTableName;
            }

            public String getStyle() {
                return style;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public String getUsername() {
                return username;
            }

            public void setAttentionType(String attentionType) {
                this.attentionType = attentionType;
            }

            public void setAuditFlag(int auditFlag) {
                this.auditFlag = auditFlag;
            }

            public void setAuthorAvatar(String authorAvatar) {
                this.authorAvatar = authorAvatar;
            }

            public void setAuthorId(String authorId) {
                this.authorId = authorId;
            }

            public void setAuthorUsername(String authorUsername) {
                this.authorUsername = authorUsername;
            }

            public void setBelongId(String belongId) {
                this.belongId = belongId;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setFirstFrame(String firstFrame) {
                this.firstFrame = firstFrame;
            }

            public void setFocusOnEachOther(String focusOnEachOther) {
                this.focusOnEachOther = focusOnEachOther;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMemberFlag(boolean memberFlag) {
                this.memberFlag = memberFlag;
            }

            public void setSeen(int seen) {
                this.seen = seen;
            }

            public void setSrcTableName(String srcTableName) {
                this.srcTableName = srcTableName;
            }

            public void setStyle(String style) {
                this.style = style;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }

        /**
         * One sort key pairing a column with the asc flag.
         */
        public static class OrdersBean {

            private boolean asc;
            private String column;

            public String getColumn() {
                return column;
            }

            public boolean isAsc() {
                return asc;
            }

            public void setAsc(boolean asc) {
                this.asc = asc;
            }

            public void setColumn(String column) {
                this.column = column;
            }
        }
    }
}
