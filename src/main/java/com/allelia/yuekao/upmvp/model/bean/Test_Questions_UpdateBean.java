package com.allelia.yuekao.upmvp.model.bean;

import java.util.List;

/**
 * 试题更新列表: {status, msg, data[{VersionID, OperateTime, TestCount, isRead}]}
 */
public class Test_Questions_UpdateBean {

    private String msg;
    private int status;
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

    public static class DataBean {

        /**
         * 更新批次, 打开该批试题和标记已读时都用它
         */
        private int VersionID;
        /**
         * "yyyy-MM-dd HH:mm:ss", 列表只显示空格前的日期
         */
        private String OperateTime;
        /**
         * 本次更新的试题数
         */
        private int TestCount;
        /**
         * 0 = 未读
         */
        private int isRead;

        public int getVersionID() {
            return VersionID;
        }

        public void setVersionID(int VersionID) {
            this.VersionID = VersionID;
        }

        public String getOperateTime() {
            return OperateTime;
        }

        public void setOperateTime(String OperateTime) {
            this.OperateTime = OperateTime;
        }

        public int getTestCount() {
            return TestCount;
        }

        public void setTestCount(int TestCount) {
            this.TestCount = TestCount;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        @Override
        public String toString() {
            return "DataBean{VersionID=" + VersionID + ", OperateTime='" + OperateTime + '\''
                    + ", TestCount=" + TestCount + ", isRead=" + isRead + '}';
        }
    }
}
