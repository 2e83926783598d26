/*
 * Holds a profile response: a message, an int status and data that carries a list of app entries.
 * Each entry has ids, names, a version number, an order value, a version-order value, a version
 * name and an end time. Every class here implements Serializable and the nested ones are static,
 * so they can be built without an outer instance. They can be written with Java serialization as
 * long as the list implementation is serializable. App entries compare by VnOrder in descending
 * order.
 */
package com.allelia.yuekao.entity;

import java.io.Serializable;
import java.util.List;

//个人中心
public class VipInfoBean implements Serializable{

    private String msg;
    private DataBean data;
    private int status;



    @Override
    public String toString() {
        return "VipInfoBean{" +
                "msg='" + msg + '\'' +
                ", data=" + data +
                ", status=" + status +
                '}';
    }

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

    public static class DataBean implements Serializable{

        private List<VipAppBean> VipApp;

        public List<VipAppBean> getVipApp() {
            return VipApp;
        }

        public void setVipApp(List<VipAppBean> VipApp) {
            this.VipApp = VipApp;
        }

        /**
         * Implements raw Comparable, so compareTo takes Object and casts it; passing anything that
         * is not a VipAppBean throws ClassCastException.
         */
        public static class VipAppBean implements Serializable, Comparable {

            private int AppID;
            private String AppName;
            private String AppEName;
            private String CName;
            private int AppVn;
            private int OrderID;


            /**
             * A boxed Integer, unlike the other numbers, so it is null until set.
             */
            private Integer VnOrder;
            private String AppVnName;
            private String EndTime;

            /**
             * Compares the other entry's VnOrder against this one's, the reverse of natural order,
             * so sorting puts the larger VnOrder first. With this entry at 1 and the other at 3,
             * Integer.valueOf(3).compareTo(1) is positive, and this entry sorts after the other.
             * Both entries need VnOrder set, since a null VnOrder throws NullPointerException on
             * unboxing or inside compareTo.
             */
            @Override
            public int compareTo(Object o) {
                return Integer.valueOf(((VipAppBean)o).getVnOrder()).compareTo(VnOrder);
            }

            @Override
            public String toString() {
                return "VipAppBean{" +
                        "AppID=" + AppID +
                        ", AppName='" + AppName + '\'' +
                        ", AppEName='" + AppEName + '\'' +
                        ", CName='" + CName + '\'' +
                        ", AppVn=" + AppVn +
                        ", OrderID=" + OrderID +
                        ", VnOrder=" + VnOrder +
                        ", AppVnName='" + AppVnName + '\'' +
                        ", EndTime='" + EndTime + '\'' +
                        '}';
            }

            public int getAppID() {
                return AppID;
            }

            public void setAppID(int AppID) {
                this.AppID = AppID;
            }

            public String getAppName() {
                return AppName;
            }

            public void setAppName(String AppName) {
                this.AppName = AppName;
            }

            public String getAppEName() {
                return AppEName;
            }

            public void setAppEName(String AppEName) {
                this.AppEName = AppEName;
            }

            public String getCName() {
                return CName;
            }

            public void setCName(String CName) {
                this.CName = CName;
            }

            /**
             * Boxes the int AppVn, so it never returns null, and an unset AppVn reads as 0.
             */
            public Integer getAppVn() {
                return AppVn;
            }

            public void setAppVn(int AppVn) {
                this.AppVn = AppVn;
            }

            public int getOrderID() {
                return OrderID;
            }

            public void setOrderID(int OrderID) {
                this.OrderID = OrderID;
            }

            /**
             * Unboxes VnOrder to int, so calling this before setVnOrder throws
             * NullPointerException.
             */
            public int getVnOrder() {
                return VnOrder;
            }

            public void setVnOrder(int VnOrder) {
                this.VnOrder = VnOrder;
            }

            public String getAppVnName() {
                return AppVnName;
            }

            public void setAppVnName(String AppVnName) {
                this.AppVnName = AppVnName;
            }

            public String getEndTime() {
                return EndTime;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }
        }
    }
}
