/*
 * Holds the list of welfare tasks from a response. Its fields have only getters, so any that are
 * never set keep Java defaults: 0 for the ints and null for the strings and the list. Each
 * ResultBean carries a type, a grouping title and a finish state next to its display texts.
 */
package com.fenrazo.weibo.bean;

import java.util.List;

/**
 * Response envelope of the welfare tasks.
 */
public class ADCardBean {

    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String type;
        private int finishState;
        private String groupingTitle;
        private String title;
        private String description;
        private String label;

        public String getType() {
            return type;
        }

        public int getFinishState() {
            return finishState;
        }

        public String getGroupingTitle() {
            return groupingTitle;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getLabel() {
            return label;
        }
    }
}
