/*
 * Holds the announcement list reply, with getters and setters on both levels, so an entry's fields
 * such as isRead can be changed after the reply is read. Both levels implement Serializable, so
 * the whole list or a single entry can be passed on as a serialized object.
 */
package com.allelia.yuekao.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 系统消息(公告)列表 {status, msg, data: [{announcementID, title, content, createtime, isRead,
 * showtype}]}. isRead 0 is unread; showtype is absent for plain entries.
 */
public class SystemInformationBean implements Serializable {

    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Identifies the announcement; as a primitive int it reads 0 when the reply omits it.
         */
        private int announcementID;
        private String title;
        private String content;
        /**
         * Kept as text exactly as sent; no date parsing happens here.
         */
        private String createtime;
        /**
         * Boxed rather than int, so a missing key stays null instead of reading as 0, the unread
         * value. Unboxing a null here into an int throws NullPointerException.
         */
        private Integer isRead;
        private Integer showtype;

        public int getAnnouncementID() {
            return announcementID;
        }

        public void setAnnouncementID(int announcementID) {
            this.announcementID = announcementID;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public Integer getIsRead() {
            return isRead;
        }

        public void setIsRead(Integer isRead) {
            this.isRead = isRead;
        }

        public Integer getShowtype() {
            return showtype;
        }

        public void setShowtype(Integer showtype) {
            this.showtype = showtype;
        }
    }
}
