/*
 * Holds a response whose data keeps a chapter menu as a JSON text string together with its update
 * time. A separate static ChapterMenuBean type is shaped as a menu with state, message, login
 * state, app name, creation time and a list of child entries. DataBean does not reference
 * ChapterMenuBean, and nothing in this file parses the string into it. Both nested types are
 * static and Serializable.
 */
package com.allelia.yuekao.entity;

import java.io.Serializable;
import java.util.List;

public class YhjfBean implements Serializable{

    private String msg;
    private DataBean data;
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

    public static class DataBean implements Serializable {

        /**
         * Held as raw text, not parsed; a caller that needs its structure must parse it and deal
         * with null or malformed content itself.
         */
        private String ChapterMenuJson;
        /**
         * Stored as a String, with no parsing or format check here.
         */
        private String ChapterMenuUpdateTime;

        public String getChapterMenuJson() {
            return ChapterMenuJson;
        }

        public void setChapterMenuJson(String ChapterMenuJson) {
            this.ChapterMenuJson = ChapterMenuJson;
        }

        public String getChapterMenuUpdateTime() {
            return ChapterMenuUpdateTime;
        }

        public void setChapterMenuUpdateTime(String ChapterMenuUpdateTime) {
            this.ChapterMenuUpdateTime = ChapterMenuUpdateTime;
        }
    }

    public static class ChapterMenuBean implements Serializable{

        /**
         * State and msg belong to the menu itself and are separate from the outer status and msg.
         */
        private int State;
        private String msg;
        private int LoginState;
        private String AppEName;
        private String CreateTime;
        /**
         * Elements use the ChildsBeanXX type nested in Chapter_Classa_List_Bean, so this class
         * depends on that one for its child entries.
         */
        private List<Chapter_Classa_List_Bean.ChildsBeanXX> Childs;



        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getLoginState() {
            return LoginState;
        }

        public void setLoginState(int LoginState) {
            this.LoginState = LoginState;
        }

        public String getAppEName() {
            return AppEName;
        }

        public void setAppEName(String AppEName) {
            this.AppEName = AppEName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public List<Chapter_Classa_List_Bean.ChildsBeanXX> getChilds() {
            return Childs;
        }

        public void setChilds(List<Chapter_Classa_List_Bean.ChildsBeanXX> Childs) {
            this.Childs = Childs;
        }

        @Override
        public String toString() {
            return "ChapterMenuBean{" +
                    "State=" + State +
                    ", msg='" + msg + '\'' +
                    ", LoginState=" + LoginState +
                    ", AppEName='" + AppEName + '\'' +
                    ", CreateTime='" + CreateTime + '\'' +
                    ", Childs=" + Childs +
                    '}';
        }
    }
}
