/*
 * Holds a response envelope of message, int status and a flat DataBean record made of a time
 * string and six int fields. Accessors only read and replace fields, so unset strings are null and
 * unset ints read 0.
 */
package com.allelia.yuekao.entity;

public class UserAnswerIteamBean {

    private String msg;
    private DataBean data;
    /**
     * Default 0, so an unset status and an explicit 0 look the same.
     */
    private int status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * A single flat record; unlike UserAnswerBean.DataBean it holds no lists.
     */
    public static class DataBean {

        /**
         * Kept as text; no date parsing or format check happens here.
         */
        private String LastTime;
        private int AppID;
        private int UserID;
        private int CptID;
        private int AllTestID;
        private int ChildTableID;
        /**
         * An int, so only numeric values fit; it reads 0 when never set.
         */
        private int SiginName;

        public int getAppID() {
            return AppID;
        }

        public void setAppID(int AppID) {
            this.AppID = AppID;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public int getCptID() {
            return CptID;
        }

        public void setCptID(int CptID) {
            this.CptID = CptID;
        }

        public int getAllTestID() {
            return AllTestID;
        }

        public void setAllTestID(int AllTestID) {
            this.AllTestID = AllTestID;
        }

        public int getChildTableID() {
            return ChildTableID;
        }

        public void setChildTableID(int ChildTableID) {
            this.ChildTableID = ChildTableID;
        }

        public String getLastTime() {
            return LastTime;
        }

        public void setLastTime(String LastTime) {
            this.LastTime = LastTime;
        }

        public int getSiginName() {
            return SiginName;
        }

        public void setSiginName(int SiginName) {
            this.SiginName = SiginName;
        }
    }
}
