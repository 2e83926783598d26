/*
 * Stores one record's text fields, an optional resource id, a course type, two boolean flags, and
 * both a text time and a numeric time. Each value comes in through a setter and goes out through a
 * getter, with no checks or derived values. Only toString does more than store or return.
 */
package com.allelia.yuekao.entity;

import java.io.Serializable;

/**
 * Being Serializable lets instances go into Java object streams or Android Serializable extras;
 * every field type here is itself serializable.
 */
public class AbaseBean implements Serializable {
    private String name;
    /**
     * A boxed Integer, unlike the int courseType, so it stays null until set; unboxing a null from
     * getResourceId into an int throws NullPointerException.
     */
    private  Integer resourceId;
    private String tag;
    private String playNum;
    private int  courseType;
    private String label;
    private String functionPoint;
    private boolean isVip;
    private String time;
    private boolean iscontent;
    /**
     * Defaults to 0 when never set; nothing here keeps it in step with the String time field.
     */
    private long longTime;//时间戳

    public long getLongTime() {
        return longTime;
    }

    public void setLongTime(long longTime) {
        this.longTime = longTime;
    }

    public boolean isIscontent() {
        return iscontent;
    }

    public void setIscontent(boolean iscontent) {
        this.iscontent = iscontent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getResourceId() {
        return resourceId;
    }

    public void setResourceId(Integer resourceId) {
        this.resourceId = resourceId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getPlayNum() {
        return playNum;
    }

    public void setPlayNum(String playNum) {
        this.playNum = playNum;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getFunctionPoint() {
        return functionPoint;
    }

    public void setFunctionPoint(String functionPoint) {
        this.functionPoint = functionPoint;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isVip() {
        return isVip;
    }

    /**
     * The field isVip is exposed as isVip/setVip, so JavaBeans introspection sees a boolean
     * property named vip. The parameter name differs from the field, so the bare assignment
     * reaches the field.
     */
    public void setVip(boolean vip) {
        isVip = vip;
    }

    @Override
    public String toString() {
        // Includes all eleven fields; a null String prints as the text null inside its quotes.
        return "AbaseBean{" +
                "name='" + name + '\'' +
                ", resourceId=" + resourceId +
                ", tag='" + tag + '\'' +
                ", playNum='" + playNum + '\'' +
                ", courseType=" + courseType +
                ", label='" + label + '\'' +
                ", functionPoint='" + functionPoint + '\'' +
                ", isVip=" + isVip +
                ", time='" + time + '\'' +
                ", iscontent=" + iscontent +
                ", longTime=" + longTime +
                '}';
    }
}
