/*
 * Describes a list response with one result entry per task: name, taskCode, an int status, a wb
 * amount, a second count, a description and num, all read only through getters.
 */
package com.fenrazo.weibo.bean;

import java.util.List;

/**
 * Response envelope of the tasks and their state.
 */
public class TaskRecordListBean {

    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String task;
        private String taskCode;
        private int status;
        private int wb;
        /**
         * Boxed Long, unlike the other numbers, so it stays null when absent instead of 0, and
         * unboxing it without a check throws.
         */
        private Long second;
        private String description;
        private int num;

        public String getTask() {
            return task;
        }

        public String getTaskCode() {
            return taskCode;
        }

        public int getStatus() {
            return status;
        }

        public int getWb() {
            return wb;
        }

        public Long getSecond() {
            return second;
        }

        public String getDescription() {
            return description;
        }

        public int getNum() {
            return num;
        }
    }
}
