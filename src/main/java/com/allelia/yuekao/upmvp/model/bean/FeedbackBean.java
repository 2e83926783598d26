/*
 * Wraps a single feedback record in a response envelope of msg, status and one DataBean. The
 * record holds the submitted content together with the sender's device, network, app and user
 * details and its timestamps as strings. Imgs and ReplyTime are typed Object, so their runtime
 * type depends on whatever fills them and callers must check it before casting.
 */
package com.allelia.yuekao.upmvp.model.bean;

public class FeedbackBean {

    private String msg;
    /**
     * One record rather than a list; null until set, so callers need a null check before reading
     * its fields.
     */
    private DataBean data;
    /**
     * A plain int, so it reads 0 when never set.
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
     * The feedback record itself; IDs are ints and every descriptive field, including both times,
     * is kept as plain text.
     */
    public static class DataBean {

        private int UserFeedbackID;
        /**
         * Spelled AppEname with a lowercase n, unlike AppEName in the other beans, so its
         * accessors are getAppEname and setAppEname.
         */
        private String AppEname;
        private String SoftwareVer;
        private String PhoneModel;
        private String NetworkConditions;
        private String AppName;
        private String Content;
        private int UserID;
        private String UserName;
        /**
         * Kept as a String and never parsed here, so sorting by it compares text rather than time.
         */
        private String ContentTime;
        /**
         * Typed Object and never cast in this class; a reader must test its runtime type with
         * instanceof before using it, and null means nothing was set.
         */
        private Object Imgs;
        /**
         * Also typed Object, so it may be null or any type; treat it like Imgs before use.
         */
        private Object ReplyTime;

        public String getContentTime() {
            return ContentTime;
        }

        public void setContentTime(String contentTime) {
            ContentTime = contentTime;
        }

        public Object getReplyTime() {
            return ReplyTime;
        }

        public void setReplyTime(Object replyTime) {
            ReplyTime = replyTime;
        }

        public Object getImgs() {
            return Imgs;
        }

        public void setImgs(Object imgs) {
            Imgs = imgs;
        }

        public int getUserFeedbackID() {
            return UserFeedbackID;
        }

        public void setUserFeedbackID(int UserFeedbackID) {
            this.UserFeedbackID = UserFeedbackID;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public String getAppEname() {
            return AppEname;
        }

        public void setAppEname(String AppEname) {
            this.AppEname = AppEname;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getSoftwareVer() {
            return SoftwareVer;
        }

        public void setSoftwareVer(String SoftwareVer) {
            this.SoftwareVer = SoftwareVer;
        }

        public String getPhoneModel() {
            return PhoneModel;
        }

        public void setPhoneModel(String PhoneModel) {
            this.PhoneModel = PhoneModel;
        }

        public String getNetworkConditions() {
            return NetworkConditions;
        }

        public void setNetworkConditions(String NetworkConditions) {
            this.NetworkConditions = NetworkConditions;
        }

        public String getAppName() {
            return AppName;
        }

        public void setAppName(String AppName) {
            this.AppName = AppName;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }
    }
}
