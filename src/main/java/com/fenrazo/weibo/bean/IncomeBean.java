/*
 * Maps a paged income response: an outer envelope of code, message, success and timestamp around a
 * ResultBean that holds page counters, a list of transaction rows and a list of sort orders. The
 * classes hold no logic; every value arrives through a setter and leaves through the matching
 * getter exactly as stored, and the lists are handed out as the same references they were set
 * with. Objects and lists that were never set stay null, so callers must check getResult and
 * getRecords before reading or iterating.
 */
package com.fenrazo.weibo.bean;

import java.util.List;

public class IncomeBean {

    /**
     * The status code is stored as given; nothing ties it to success, so the two can disagree.
     */
    private int code;
    private String message;
    private ResultBean result;
    /**
     * A long, so values beyond the int range fit without loss.
     */
    private long timestamp;
    private boolean success;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null until setResult is called.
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
     * Page wrapper whose counters total, size, current and pages are each stored as given, none
     * derived from another; for example total 45 with size 20 is not turned into pages 3 here.
     */
    public static class ResultBean {

        private int total;
        /**
         * searchCount is a flag carried beside the counters and has no effect inside this class.
         */
        private boolean searchCount;
        private int size;
        /**
         * current is stored as given; this class fixes neither a 0-based nor a 1-based page
         * number.
         */
        private int current;
        private int pages;
        /**
         * May be null or empty; getRecords returns this same list, so a change made through it is
         * seen by every holder.
         */
        private List<RecordsBean> records;
        /**
         * Sort keys in list order, each a column paired with its direction flag.
         */
        private List<OrdersBean> orders;

        public int getTotal() {
            return total;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public int getSize() {
            return size;
        }

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        /**
         * Returns the stored list reference, or null if setRecords was never called.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public List<OrdersBean> getOrders() {
            return orders;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        /**
         * Stores the caller's list itself rather than a copy.
         */
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public void setOrders(List<OrdersBean> orders) {
            this.orders = orders;
        }

        /**
         * One row of the income list. cash, pay and payMethod are ints, while mmVirtualCurrency,
         * createTime, time and expiration are strings kept unparsed; type is a String here, unlike
         * the int type in the MessageChildBean rows.
         */
        public static class RecordsBean {

            private String authorAvatar;
            private String authorId;
            /**
             * Separate from authorAvatar; each is filled only by its own setter.
             */
            private String avatar;
            private String belongId;
            private int cash;
            private String createTime;
            /**
             * dfny and dfyr are stored as raw strings with no parsing.
             */
            private String dfny;
            private String dfyr;
            private String expiration;
            private String id;
            /**
             * false until setMemberFlag(true) is called.
             */
            private boolean memberFlag;
            /**
             * A String, so any numeric value has to be parsed by the reader.
             */
            private String mmVirtualCurrency;
            private String outTradeNo;
            private int pay;
            private String payInfoId;
            private int payMethod;
            private String tableName;
            private String time;
            private String title;
            private String transactionName;
            private String transactionType;
            /**
             * String-typed, so comparisons need equals rather than ==.
             */
            private String type;
            private String username;

            public String getAuthorAvatar() {
                return authorAvatar;
            }

            public String getAuthorId() {
                return authorId;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getBelongId() {
                return belongId;
            }

            public int getCash() {
                return cash;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDfny() {
                return dfny;
            }

            public String getDfyr() {
                return dfyr;
            }

            public String getExpiration() {
                return expiration;
            }

            public String getId() {
                return id;
            }

            public boolean isMemberFlag() {
                return memberFlag;
            }

            public String getMmVirtualCurrency() {
                return mmVirtualCurrency;
            }

            public String getOutTradeNo() {
                return outTradeNo;
            }

            public int getPay() {
                return pay;
            }

            public String getPayInfoId() {
                return payInfoId;
            }

            public int getPayMethod() {
                return payMethod;
            }

            public String getTableName() {
                return tableName;
            }

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public String getTransactionName() {
                return transactionName;
            }

            public String getTransactionType() {
                return transactionType;
            }

            public String getType() {
                return type;
            }

            public String getUsername() {
                return username;
            }

            public void setAuthorAvatar(String authorAvatar) {
                this.authorAvatar = authorAvatar;
            }

            public void setAuthorId(String authorId) {
                this.authorId = authorId;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setBelongId(String belongId) {
                this.belongId = belongId;
            }

            public void setCash(int cash) {
                this.cash = cash;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDfny(String dfny) {
                this.dfny = dfny;
            }

            public void setDfyr(String dfyr) {
                this.dfyr = dfyr;
            }

            public void setExpiration(String expiration) {
                this.expiration = expiration;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMemberFlag(boolean memberFlag) {
                this.memberFlag = memberFlag;
            }

            public void setMmVirtualCurrency(String mmVirtualCurrency) {
                this.mmVirtualCurrency = mmVirtualCurrency;
            }

            public void setOutTradeNo(String outTradeNo) {
                this.outTradeNo = outTradeNo;
            }

            public void setPay(int pay) {
                this.pay = pay;
            }

            public void setPayInfoId(String payInfoId) {
                this.payInfoId = payInfoId;
            }

            public void setPayMethod(int payMethod) {
                this.payMethod = payMethod;
            }

            public void setTableName(String tableName) {
                this.tableName = tableName;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTransactionName(String transactionName) {
                this.transactionName = transactionName;
            }

            public void setTransactionType(String transactionType) {
                this.transactionType = transactionType;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }

        /**
         * One sort key: column names the field to sort on and asc holds the direction flag.
         */
        public static class OrdersBean {

            private boolean asc;
            private String column;

            public boolean isAsc() {
                return asc;
            }

            public String getColumn() {
                return column;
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
