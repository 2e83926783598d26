/*
 * Plain mutable holder of two strings, appName and sName, reached through public fields or their
 * getters and setters.
 */
package com.allelia.yuekao.bean;

/**
 * 存储面试模块数据
 */

public class InterviewPrimaryBean {
    public String appName;
    public String sName;

    public String getAppName() {
        return appName;
    }

    public String getsName() {
        return sName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }
}
