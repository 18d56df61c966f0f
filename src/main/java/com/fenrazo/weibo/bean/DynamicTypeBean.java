/*
 * Holds the parsed publishing categories: a code and message, then top-level entries with a type,
 * name, icon and uid, a title for their children and the children themselves. DynamicTypeDIYBean
 * takes a ResultBean and copies its type, name, icon and uid; children are turned into entries
 * through its three-argument constructor from name, icon and uid, which fixes their type at 1.
 */
package com.fenrazo.weibo.bean;

import java.util.List;

/**
 * Response envelope of the publishing categories and their children.
 */
public class DynamicTypeBean {

    private int code;
    private String message;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private int type;
        private String name;
        private String icon;
        private String uid;
        private String childrenListTitle;
        /**
         * Null when absent; the DynamicTypeDIYBean constructor copies neither this list nor
         * childrenListTitle.
         */
        private List<ChildrenListBean> childrenList;

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getUid() {
            return uid;
        }

        public String getChildrenListTitle() {
            return childrenListTitle;
        }

        public List<ChildrenListBean> getChildrenList() {
            return childrenList;
        }

        public static class ChildrenListBean {

            private String name;
            private String icon;
            private String uid;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public String getUid() {
                return uid;
            }
        }
    }
}
