/*
 * Carries a list response of guide entries: msg and status at the top and a list of DataBean
 * entries, each with IDs, a title, an operation time, a hit count and a pinning value. Both levels
 * implement Serializable, so the whole list can go through Java serialization when the list
 * implementation is serializable. Nothing here sorts or filters, so any ordering by SortID or
 * topID has to be applied by the caller.
 */
package com.allelia.yuekao.upmvp.model.bean;

import java.io.Serializable;
import java.util.List;

public class Guide_UpdateBean implements Serializable {


    private String msg;
    private int status;
    /**
     * Null until set; entries keep the order in which they were placed in the list.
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

    public static class DataBean implements Serializable {

        private int AppID;
        /**
         * ID is a String while AppID, PID and SID are ints, so comparing ID with a numeric ID
         * needs a conversion.
         */
        private String ID;
        private String OperateTime;
        private int PID;
        private int SID;
        /**
         * A plain int reading 0 when unset; nothing in this class orders entries by it.
         */
        private int SortID;
        private String Title;
        private int hitView;//点击数
        private int topID;//置顶

        public int getAppID() {
            return AppID;
        }

        public void setAppID(int AppID) {
            this.AppID = AppID;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getOperateTime() {
            return OperateTime;
        }

        public void setOperateTime(String OperateTime) {
            this.OperateTime = OperateTime;
        }

        public int getPID() {
            return PID;
        }

        public void setPID(int PID) {
            this.PID = PID;
        }

        public int getSID() {
            return SID;
        }

        public void setSID(int SID) {
            this.SID = SID;
        }

        public int getSortID() {
            return SortID;
        }

        public void setSortID(int SortID) {
            this.SortID = SortID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getHitView() {
            return hitView;
        }

        public void setHitView(int hitView) {
            this.hitView = hitView;
        }

        public int getTopID() {
            return topID;
        }

        public void setTopID(int topID) {
            this.topID = topID;
        }
    }
}
