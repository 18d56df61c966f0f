package com.fenrazo.weibo.bean;

/**
 * Request body that claims a task reward, signed with a random rd.
 */
public class TaskBean {

    private String id;
    private String rd;
    private String sign;
    private String task;
    private String taskCode;

    public void setId(String id) {
        this.id = id;
    }

    public void setRd(String rd) {
        this.rd = rd;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }
}
