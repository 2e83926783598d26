/*
 * Records answer counts for one item keyed by CptID: a last reply time kept as text, and
 * RightCount and testCount as boxed Integers that stay null when absent rather than reading as
 * zero. Unboxing either of them, for instance to work out a ratio, needs a null check first.
 */
package com.allelia.yuekao.upmvp.model.bean;

public class TestRightCountBean {
    private int CptID;
    private String LastReplyTime;
    private Integer RightCount;
    private Integer testCount;

    public int getCptID() {
        return CptID;
    }

    public void setCptID(int cptID) {
        CptID = cptID;
    }

    public String getLastReplyTime() {
        return LastReplyTime;
    }

    public void setLastReplyTime(String lastReplyTime) {
        LastReplyTime = lastReplyTime;
    }

    public Integer getRightCount() {
        return RightCount;
    }

    public void setRightCount(Integer rightCount) {
        RightCount = rightCount;
    }

    public Integer getTestCount() {
        return testCount;
    }

    public void setTestCount(Integer testCount) {
        this.testCount = testCount;
    }
}
