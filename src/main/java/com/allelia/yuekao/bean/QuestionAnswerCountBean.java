/*
 * Holds answer statistics for one CptID: an attempt count, a correct-answer count and the last
 * reply time as a raw string, each with a getter and a setter.
 */
package com.allelia.yuekao.bean;

public class QuestionAnswerCountBean {
    public int CptID;
    public int testCount;
    public int RightCount;
    public String LastReplyTime;

    public int getCptID() {
        return CptID;
    }

    public int getTestCount() {
        return testCount;
    }

    public int getRightCount() {
        return RightCount;
    }

    public String getLastReplyTime() {
        return LastReplyTime;
    }

    public void setCptID(int cptID) {
        CptID = cptID;
    }

    public void setTestCount(int testCount) {
        this.testCount = testCount;
    }

    public void setRightCount(int rightCount) {
        RightCount = rightCount;
    }

    public void setLastReplyTime(String lastReplyTime) {
        LastReplyTime = lastReplyTime;
    }

    @Override
    public String toString() {
        // The printed prefix is "DataBean", not the class name, so log output from this type
        // appears under that label.
        return "DataBean{" +
                "CptID=" + CptID +
                ", testCount=" + testCount +
                ", RightCount=" + RightCount +
                ", LastReplyTime='" + LastReplyTime + '\'' +
                '}';
    }
}
