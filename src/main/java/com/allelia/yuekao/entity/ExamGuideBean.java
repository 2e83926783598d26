/*
 * Holds a serializable envelope whose data field is a single String, plus a nested ChildBean tree
 * of ChildsBeanX nodes, each with its own Childs list. The outer class has no field of the nested
 * type, so a ChildBean is never filled through the outer setters and must be created on its own.
 * All three classes are Serializable and only store values.
 */
package com.allelia.yuekao.entity;

import java.io.Serializable;
import java.util.List;

public class ExamGuideBean implements Serializable {

    private String msg;
    /**
     * Kept as a String; whatever structure its text has is not parsed by this class.
     */
    private String data;
    private int status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "ExamGuideBean{" +
                "msg='" + msg + '\'' +
                ", data='" + data + '\'' +
                ", status=" + status +
                '}';
    }

    /**
     * Being a static nested class, it can be created without any enclosing ExamGuideBean instance.
     */
    public static class ChildBean  implements Serializable {

        private String AppEName;
        private String CreateTime;
        /**
         * Null until set; serializing a ChildBean writes this list and every node reachable from
         * it.
         */
        private List<ChildsBeanX> Childs;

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

        public List<ChildsBeanX> getChilds() {
            return Childs;
        }

        public void setChilds(List<ChildsBeanX> Childs) {
            this.Childs = Childs;
        }

        @Override
        public String toString() {
            // Childs prints through List.toString, which calls each node's toString in turn.
            return "ChildBean{" +
                    "AppEName='" + AppEName + '\'' +
                    ", CreateTime='" + CreateTime + '\'' +
                    ", Childs=" + Childs +
                    '}';
        }

        /**
         * Nodes nest to any depth through Childs. A node placed among its own descendants makes
         * toString recurse until StackOverflowError.
         */
        public static class ChildsBeanX implements Serializable{

            private int AppID;
            private String ID;
            private String Name;
            /**
             * Text stored as given; nothing here parses it into a date.
             */
            private String OperateTime;
            private List<ChildsBeanX> Childs;

            public int getAppID() {
                return AppID;
            }



            public void setAppID(int AppID) {
                this.AppID = AppID;
            }

            public String getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getOperateTime() {
                return OperateTime;
            }

            public void setOperateTime(String OperateTime) {
                this.OperateTime = OperateTime;
            }

            public List<ChildsBeanX> getChilds() {
                return Childs;
            }

            public void setChilds(List<ChildsBeanX> Childs) {
                this.Childs = Childs;
            }

            @Override
            public String toString() {
                // Prints all five fields and expands Childs recursively, so the length grows with
                // the subtree.
                return "ChildsBeanX{" +
                        "AppID=" + AppID +
                        ", ID='" + ID + '\'' +
                        ", Name='" + Name + '\'' +
                        ", OperateTime='" + OperateTime + '\'' +
                        ", Childs=" + Childs +
                        '}';
            }
        }
    }
}
