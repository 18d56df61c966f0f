/*
 * Records one play event: a device id and its OS type, an identification string, the id of the
 * work played and a running time, all through plain getters and setters.
 */
package com.fenrazo.weibo.bean;

public class UserPlayBehaviorBean {

    private String deviceId;
    private String identification;
    private String osType;
    /**
     * runningTime is an int with no unit or range check here, and it stays 0 until setRunningTime
     * is called.
     */
    private int runningTime;
    private String worksId;

    public String getDeviceId() {
        return deviceId;
    }

    public String getIdentification() {
        return identification;
    }

    public String getOsType() {
        return osType;
    }

    public int getRunningTime() {
        return runningTime;
    }

    public String getWorksId() {
        return worksId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setRunningTime(int runningTime) {
        this.runningTime = runningTime;
    }

    public void setWorksId(String worksId) {
        this.worksId = worksId;
    }
}
