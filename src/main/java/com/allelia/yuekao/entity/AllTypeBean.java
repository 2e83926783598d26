/*
 * Holds an envelope of msg, status and a list of DataBean entries. Each entry has two int ids,
 * names, a HaveBaseDB int, tags, an untyped Childs value and a list of strings. Nothing is
 * computed; setters store and getters return. Only DataBean overrides toString.
 */
package com.allelia.yuekao.entity;

import java.util.List;

/**
 *所有分类Bean类
 */

public class AllTypeBean {

    private String msg;
    /**
     * Plain int status, 0 until set; nothing here limits which values it may take.
     */
    private int status;
    /**
     * Null until setData is called, so callers must check for null before iterating; an empty list
     * is stored as given.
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

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this bean.
     */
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
         * Kept as an int, not a boolean, so any integer value can be stored here.
         */
        private int HaveBaseDB;
        private String AppPinYin;
        private String tags;
        /**
         * Declared as Object, so a stored value keeps its runtime type, and callers must check and
         * cast before use; a wrong cast throws ClassCastException.
         */
        private Object Childs;


        /**
         * Separate from the single AppEName string; nothing here keeps the two consistent.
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

        public String getAppPinYin() {
            return AppPinYin;
        }

        public void setAppPinYin(String AppPinYin) {
            this.AppPinYin = AppPinYin;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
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

        public void setAppENames(List<String> AppENames) {
            this.AppENames = AppENames;
        }

        @Override
        public String toString() {
            // Prints every DataBean field, with Childs through its own toString and AppENames
            // through List.toString. AllTypeBean itself has no override, so printing it gives only
            // the default class name and hash.
            return "DataBean{" +
                    "KsbClassID=" + KsbClassID +
                    ", AppID=" + AppID +
                    ", AppEName='" + AppEName + '\'' +
                    ", Name='" + Name + '\'' +
                    ", HaveBaseDB=" + HaveBaseDB +
                    ", AppPinYin='" + AppPinYin + '\'' +
                    ", tags='" + tags + '\'' +
                    ", Childs=" + Childs +
                    ", AppENames=" + AppENames +
                    '}';
        }
    }
}
