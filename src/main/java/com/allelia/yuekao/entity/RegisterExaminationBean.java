/*
 * Holds a reply of message, status code and a list of DataBean entries, each describing one exam
 * app by class ID, app ID, names and a HaveBaseDB flag. Unlike the other replies here, data is a
 * List, so callers iterate or index it and must allow for it being null or empty.
 */
package com.allelia.yuekao.entity;

import java.util.List;

/**
 * 选择考试
 */
public class RegisterExaminationBean {

    private String msg;
    private int status;
    /**
     * data starts null until set; a missing list and an empty list are separate states, and
     * indexing either one fails.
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

    public static class DataBean {

        private int KsbClassID;
        private int AppID;
        private String AppEName;
        private String Name;
        /**
         * HaveBaseDB is an int flag that reads 0 when unset.
         */
        private int HaveBaseDB;
        /**
         * AppPinYin, tags and Childs are typed Object, so their values come back uncast and
         * callers must check the type.
         */
        private Object AppPinYin;
        private Object tags;
        private Object Childs;
        /**
         * AppENames sits alongside the single AppEName, and this class does not keep the two in
         * step.
         */
        private List<String> AppENames;

        public int getKsbClassID() {
            return KsbClassID;
        }

        public void setKsbClassID(int KsbClassID) {
            this.KsbClassID = KsbClassID;
        }

        public int getAppID() {
            return AppID;
        }

        public void setAppID(int AppID) {
            this.AppID = AppID;
        }

        public String getAppEName() {
            return AppEName;
        }

        public void setAppEName(String AppEName) {
            this.AppEName = AppEName;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getHaveBaseDB() {
            return HaveBaseDB;
        }

        public void setHaveBaseDB(int HaveBaseDB) {
            this.HaveBaseDB = HaveBaseDB;
        }

        public Object getAppPinYin() {
            return AppPinYin;
        }

        public void setAppPinYin(Object AppPinYin) {
            this.AppPinYin = AppPinYin;
        }

        public Object getTags() {
            return tags;
        }

        public void setTags(Object tags) {
            this.tags = tags;
        }

        public Object getChilds() {
            return Childs;
        }

        public void setChilds(Object Childs) {
            this.Childs = Childs;
        }

        public List<String> getAppENames() {
            return AppENames;
        }

        /**
         * The parameter differs from the field only in case, so the plain assignment reaches
         * AppENames without this.
         */
        public void setAppENames(List<String> appENames) {
            AppENames = appENames;
        }
    }
}
