/*
 * Wraps a status, a message and a list of per-CptID counters, with toString methods that nest so
 * that the whole structure prints in one line.
 */
package com.allelia.yuekao.entity;

import java.util.List;

public class UserStasticsTopicBean {

    private String msg;
    private int status;
    /**
     * Null until set; getData returns the same list reference, not a copy.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Concatenates the fields and so calls the list's toString, which in turn calls
     * DataBean.toString. For example, msg "ok", status 1 and an ArrayList holding one DataBean
     * produce UserStasticsTopicBean{msg='ok', status=1, data=[DataBean{...}]}.
     */
    @Override
    public String toString() {
        return "UserStasticsTopicBean{" +
                "msg='" + msg + '\'' +
                ", status=" + status +
                ", data=" + data +
                '}';
    }

    public static class DataBean {

        private int CptID;
        private int testCount;
        /**
         * Nothing here keeps RightCount at or below testCount.
         */
        private int RightCount;
        private String LastReplyTime;

        public int getCptID() {
            return CptID;
        }

        public void setCptID(int CptID) {
            this.CptID = CptID;
        }

        public int getTestCount() {
            return testCount;
        }

        public void setTestCount(int testCount) {
            this.testCount = testCount;
        }

        public int getRightCount() {
            return RightCount;
        }

        public void setRightCount(int RightCount) {
            this.RightCount = RightCount;
        }

        public String getLastReplyTime() {
            return LastReplyTime;
        }

        public void setLastReplyTime(String LastReplyTime) {
            this.LastReplyTime = LastReplyTime;
        }

        /**
         * A null LastReplyTime prints as 'null' inside the quotes, because string concatenation
         * turns null into the text null.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "CptID=" + CptID +
                    ", testCount=" + testCount +
                    ", RightCount=" + RightCount +
                    ", LastReplyTime='" + LastReplyTime + '\'' +
                    '}';
        }
    }
}
