package com.allelia.yuekao.upmvp.model.bean;

import java.util.List;

/**
 * Reply of the system-message list: {status, msg, data[announcement]}.
 */
public class System_MessagesBean {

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

        private int announcementID;
        private String title;
        private String content;
        private String createtime;
        /**
         * 0 = unread.
         */
        private int isRead;
        /**
         * 1 = also shown as a popup on the main screen.
         */
        private int showtype;
        /**
         * Local only: whether the row's content is expanded in the message list.
         */
        private boolean isShow;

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

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public int getShowtype() {
            return showtype;
        }

        public void setShowtype(int showtype) {
            this.showtype = showtype;
        }

        public boolean getisShow() {
            return isShow;
        }

        public void setisShow(boolean isShow) {
            this.isShow = isShow;
        }
    }
}
