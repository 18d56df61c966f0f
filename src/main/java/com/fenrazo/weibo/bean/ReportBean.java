/*
 * Holds one report record: the username that filed it, the id and table it concerns, the reason
 * and comment given, and int handle status, report status and report type codes. Every field is a
 * plain value with a getter and setter and no checks, so the meaning of each int code is left to
 * the callers.
 */
package com.fenrazo.weibo.bean;

public class ReportBean {

    /**
     * createTime is kept as a string, so this class never parses or validates a date format.
     */
    private String createTime;
    /**
     * handleStatus and reportStatus are separate ints. Nothing here links them, so setting one
     * never changes the other.
     */
    private int handleStatus;
    private String id;
    private String reportComment;
    private String reportId;
    private String reportReason;
    private int reportStatus;
    private int reportType;
    private String reportUsername;
    private String tableName;

    public String getCreateTime() {
        return createTime;
    }

    public int getHandleStatus() {
        return handleStatus;
    }

    public String getId() {
        return id;
    }

    public String getReportComment() {
        return reportComment;
    }

    public String getReportId() {
        return reportId;
    }

    public String getReportReason() {
        return reportReason;
    }

    public int getReportStatus() {
        return reportStatus;
    }

    public int getReportType() {
        return reportType;
    }

    public String getReportUsername() {
        return reportUsername;
    }

    public String getTableName() {
        return tableName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHandleStatus(int handleStatus) {
        this.handleStatus = handleStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReportComment(String reportComment) {
        this.reportComment = reportComment;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public void setReportReason(String reportReason) {
        this.reportReason = reportReason;
    }

    public void setReportStatus(int reportStatus) {
        this.reportStatus = reportStatus;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setReportUsername(String reportUsername) {
        this.reportUsername = reportUsername;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }
}
