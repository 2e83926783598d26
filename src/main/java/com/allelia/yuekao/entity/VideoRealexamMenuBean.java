/*
 * Holds a menu response: a message, an int status and a data object that wraps a list of menu
 * entries. Each entry carries a book id, VIP and video flags as ints, a name, a node type and an
 * untyped Childs value. toString on the envelope goes down through data, the list and each entry,
 * so printing the top object shows the whole menu, including whatever Childs holds.
 */
package com.allelia.yuekao.entity;

import java.util.List;

//模考目录
public class VideoRealexamMenuBean {

    private String msg;
    private int status;
    private DataItemBean data;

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

    public DataItemBean getData() {
        return data;
    }

    public void setData(DataItemBean data) {
        this.data = data;
    }


    /**
     * DataItemBean and RealMenuJsonBean are non-static inner classes, so Java code must create
     * them through a VideoRealexamMenuBean instance.
     */
    public class DataItemBean {
        /**
         * Package-private, unlike the other fields, so code in the same package can read it
         * without the getter; a null list prints as null in toString.
         */
        List<RealMenuJsonBean> realMenuJson;

        public List<RealMenuJsonBean> getRealMenuJson() {
            return realMenuJson;
        }

        public void setRealMenuJson(List<RealMenuJsonBean> realMenuJson) {
            this.realMenuJson = realMenuJson;
        }

        @Override
        public String toString() {
            return "DataItemBean{" +
                    "realMenuJson=" + realMenuJson +
                    '}';
        }
    }
    //递归

    public class RealMenuJsonBean {

        private int bookID;
        private int isVip;
        /**
         * isVip and isVideo are ints and start at 0 in a new instance, so an unset flag reads the
         * same as a stored 0.
         */
        private int isVideo;
        private String Name;
        private String NodeType;
        /**
         * Typed as Object, so any nested structure can be stored here, and readers must check its
         * runtime type before casting; toString relies on that object's own toString.
         */
        private Object Childs; // 嵌套Childs对象

        public int getBookID() {
            return bookID;
        }

        public void setBookID(int bookID) {
            this.bookID = bookID;
        }

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public int getIsVideo() {
            return isVideo;
        }

        public void setIsVideo(int isVideo) {
            this.isVideo = isVideo;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getNodeType() {
            return NodeType;
        }

        public void setNodeType(String NodeType) {
            this.NodeType = NodeType;
        }

        public Object getChilds() {
            return Childs;
        }

        public void setChilds(Object Childs) {
            this.Childs = Childs;
        }

        @Override
        public String toString() {
            return "RealMenuJsonBean{" +
                    "bookID=" + bookID +
                    ", isVip=" + isVip +
                    ", isVideo=" + isVideo +
                    ", Name='" + Name + '\'' +
                    ", NodeType='" + NodeType + '\'' +
                    ", Childs=" + Childs +
                    '}';
        }
    }


    @Override
    public String toString() {
        return "VideoRealexamMenuBean{" +
                "msg='" + msg + '\'' +
                ", status=" + status +
                ", data=" + data +
                '}';
    }
}
