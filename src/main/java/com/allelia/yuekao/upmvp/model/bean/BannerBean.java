/*
 * Holds a response made of a message, a status code and a DataBean payload. DataBean groups four
 * lists: popup and active, whose entries are typed beans, and managerment and home, whose element
 * type is left open. Every class here only stores and returns values through getters and setters;
 * nothing is validated, converted or defaulted, so a field that was never set stays null or 0.
 * PopupBean and ActiveBean declare the same field names in the same order but give several of them
 * different types, so code written for one kind of entry cannot be reused for the other without
 * checking each type.
 */
package com.allelia.yuekao.upmvp.model.bean;

import java.util.List;

/**
 * 广告
 */
public class BannerBean {

    /**
     * Kept as a plain string next to status; neither value affects the payload in this class.
     */
    private String msg;
    /**
     * Null until setData is called, so callers must check it before reaching the lists inside.
     */
    private DataBean data;
    /**
     * A primitive int, so an unset status reads as 0 rather than null.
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

    /**
     * Replaces the whole payload reference; nothing from the previous DataBean is merged in.
     */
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
     * Groups the four lists of the payload. Each list field is null until set, so callers that
     * loop over a list must tell a null list apart from an empty one.
     */
    public static class DataBean {
        /**
         * Declared as List<?>, so its elements have no static type; readers can only treat them as
         * Object and must check and cast each one.
         */
        private List<?> managerment;
        /**
         * Unlike managerment and home, popup and active have the concrete element types declared
         * below.
         */
        private List<PopupBean> popup;
        private List<ActiveBean> active;
        /**
         * Has the same open element type as managerment.
         */
        private List<?> home;

        /**
         * Returns the field reference itself, not a copy, so changes made through the returned
         * list are seen by this DataBean.
         */
        public List<?> getManagerment() {
            return managerment;
        }

        public void setManagerment(List<?> managerment) {
            this.managerment = managerment;
        }

        public List<PopupBean> getPopup() {
            return popup;
        }

        public void setPopup(List<PopupBean> popup) {
            this.popup = popup;
        }

        public List<ActiveBean> getActive() {
            return active;
        }

        public void setActive(List<ActiveBean> active) {
            this.active = active;
        }

        /**
         * Like getManagerment, it hands back the stored reference with wildcard elements.
         */
        public List<?> getHome() {
            return home;
        }

        public void setHome(List<?> home) {
            this.home = home;
        }

        /**
         * One entry of the popup list. Compared with ActiveBean, it types btnType, position,
         * hintposition, jumpUrl and btnUrl as String and priority and notHint as int, while
         * activityCount and linkUrl are Object here.
         */
        public static class PopupBean {

            /**
             * A primitive int, so an entry with no ID reads as 0.
             */
            private int managementID;
            private String title;
            /**
             * beginTime and endTime are kept as strings with no parsing; any comparison or
             * formatting has to happen outside this class.
             */
            private String beginTime;
            private String endTime;
            private int noticeType;
            private String imgUrl;
            private int publish;
            /**
             * createtime is stored as an int while beginTime and endTime are strings, so the two
             * kinds of time value cannot be handled the same way.
             */
            private int createtime;
            /**
             * Object-typed fields such as content can hold a value of any runtime type; a reader
             * must test that type before casting, and an unset one is null.
             */
            private Object content;
            private String btnType;
            private String sign;
            private String position;
            /**
             * priority and notHint are int here, so missing values read as 0; in ActiveBean the
             * same names are Object and read as null instead.
             */
            private int priority;
            private int notHint;
            private String hintposition;
            private String jumpUrl;
            /**
             * activityCount is Object in this class but String in ActiveBean.
             */
            private Object activityCount;
            private String btnUrl;
            /**
             * linkUrl is Object here and String in ActiveBean; btnUrl above is the reverse.
             */
            private Object linkUrl;
            /**
             * popupMarker, batch and isbtns are int in both entry classes, so they default to 0 in
             * either.
             */
            private int popupMarker;
            private int batch;
            private Object outUrl;
            private Object jumpTime;
            private Object btnName;
            private Object btnjumpUrl;
            private Object btnlinkUrl;
            private int isbtns;
            private Object inwebUrl;
            private Object btnlinks;
            private Object btnoutUrl;
            /**
             * androidKey, iosGroupUin and ioskey are Object in both entry classes, and they are
             * only stored and returned.
             */
            private Object androidKey;
            private Object iosGroupUin;
            private Object ioskey;

            public int getManagementID() {
                return managementID;
            }

            public void setManagementID(int managementID) {
                this.managementID = managementID;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getNoticeType() {
                return noticeType;
            }

            public void setNoticeType(int noticeType) {
                this.noticeType = noticeType;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public int getPublish() {
                return publish;
            }

            public void setPublish(int publish) {
                this.publish = publish;
            }

            public int getCreatetime() {
                return createtime;
            }

            public void setCreatetime(int createtime) {
                this.createtime = createtime;
            }

            /**
             * Returns the raw Object as stored; no conversion to text happens here.
             */
            public Object getContent() {
                return content;
            }

            public void setContent(Object content) {
                this.content = content;
            }

            public String getBtnType() {
                return btnType;
            }

            public void setBtnType(String btnType) {
                this.btnType = btnType;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            /**
             * Returns int for popups, while ActiveBean.getPriority returns Object, so code that
             * compares priorities across both kinds must handle an Object, possibly null, on the
             * active side.
             */
            public int getPriority() {
                return priority;
            }

            public void setPriority(int priority) {
                this.priority = priority;
            }

            public int getNotHint() {
                return notHint;
            }

            public void setNotHint(int notHint) {
                this.notHint = notHint;
            }

            public String getHintposition() {
                return hintposition;
            }

            public void setHintposition(String hintposition) {
                this.hintposition = hintposition;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public Object getActivityCount() {
                return activityCount;
            }

            public void setActivityCount(Object activityCount) {
                this.activityCount = activityCount;
            }

            public String getBtnUrl() {
                return btnUrl;
            }

            public void setBtnUrl(String btnUrl) {
                this.btnUrl = btnUrl;
            }

            public Object getLinkUrl() {
                return linkUrl;
            }

            public void setLinkUrl(Object linkUrl) {
                this.linkUrl = linkUrl;
            }

            public int getPopupMarker() {
                return popupMarker;
            }

            public void setPopupMarker(int popupMarker) {
                this.popupMarker = popupMarker;
            }

            public int getBatch() {
                return batch;
            }

            public void setBatch(int batch) {
                this.batch = batch;
            }

            public Object getOutUrl() {
                return outUrl;
            }

            public void setOutUrl(Object outUrl) {
                this.outUrl = outUrl;
            }

            public Object getJumpTime() {
                return jumpTime;
            }

            public void setJumpTime(Object jumpTime) {
                this.jumpTime = jumpTime;
            }

            public Object getBtnName() {
                return btnName;
            }

            public void setBtnName(Object btnName) {
                this.btnName = btnName;
            }

            public Object getBtnjumpUrl() {
                return btnjumpUrl;
            }

            public void setBtnjumpUrl(Object btnjumpUrl) {
                this.btnjumpUrl = btnjumpUrl;
            }

            public Object getBtnlinkUrl() {
                return btnlinkUrl;
            }

            public void setBtnlinkUrl(Object btnlinkUrl) {
                this.btnlinkUrl = btnlinkUrl;
            }

            public int getIsbtns() {
                return isbtns;
            }

            public void setIsbtns(int isbtns) {
                this.isbtns = isbtns;
            }

            public Object getInwebUrl() {
                return inwebUrl;
            }

            public void setInwebUrl(Object inwebUrl) {
                this.inwebUrl = inwebUrl;
            }

            public Object getBtnlinks() {
                return btnlinks;
            }

            public void setBtnlinks(Object btnlinks) {
                this.btnlinks = btnlinks;
            }

            public Object getBtnoutUrl() {
                return btnoutUrl;
            }

            public void setBtnoutUrl(Object btnoutUrl) {
                this.btnoutUrl = btnoutUrl;
            }

            public Object getAndroidKey() {
                return androidKey;
            }

            public void setAndroidKey(Object androidKey) {
                this.androidKey = androidKey;
            }

            public Object getIosGroupUin() {
                return iosGroupUin;
            }

            public void setIosGroupUin(Object iosGroupUin) {
                this.iosGroupUin = iosGroupUin;
            }

            public Object getIoskey() {
                return ioskey;
            }

            public void setIoskey(Object ioskey) {
                this.ioskey = ioskey;
            }
        }

        /**
         * One entry of the active list. It carries the same field names as PopupBean, but btnType,
         * position, priority, notHint, hintposition, jumpUrl and btnUrl are Object here, while
         * activityCount and linkUrl are String.
         */
        public static class ActiveBean {

            private int managementID;
            private String title;
            private String beginTime;
            private String endTime;
            private int noticeType;
            private String imgUrl;
            private int publish;
            private int createtime;
            private Object content;
            /**
             * Object here versus String in PopupBean, so a value read through getBtnType must be
             * checked before it is treated as text.
             */
            private Object btnType;
            private String sign;
            private Object position;
            /**
             * Object rather than int, so an unset priority is null here, not 0; unboxing it
             * without a check would fail on null.
             */
            private Object priority;
            private Object notHint;
            private Object hintposition;
            private Object jumpUrl;
            /**
             * String here, so it can be used as text without casting, while PopupBean keeps it as
             * Object.
             */
            private String activityCount;
            private Object btnUrl;
            /**
             * String in this class; in PopupBean it is Object.
             */
            private String linkUrl;
            /**
             * Same int type as in PopupBean, so an unset value reads as 0.
             */
            private int popupMarker;
            private int batch;
            private Object outUrl;
            private Object jumpTime;
            private Object btnName;
            private Object btnjumpUrl;
            private Object btnlinkUrl;
            private int isbtns;
            private Object inwebUrl;
            private Object btnlinks;
            private Object btnoutUrl;
            private Object androidKey;
            private Object iosGroupUin;
            private Object ioskey;

            public int getManagementID() {
                return managementID;
            }

            public void setManagementID(int managementID) {
                this.managementID = managementID;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getNoticeType() {
                return noticeType;
            }

            public void setNoticeType(int noticeType) {
                this.noticeType = noticeType;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public int getPublish() {
                return publish;
            }

            public void setPublish(int publish) {
                this.publish = publish;
            }

            public int getCreatetime() {
                return createtime;
            }

            public void setCreatetime(int createtime) {
                this.createtime = createtime;
            }

            public Object getContent() {
                return content;
            }

            public void setContent(Object content) {
                this.content = content;
            }

            /**
             * Returns Object, so unlike PopupBean.getBtnType the result is not guaranteed to be a
             * String.
             */
            public Object getBtnType() {
                return btnType;
            }

            public void setBtnType(Object btnType) {
                this.btnType = btnType;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public Object getPosition() {
                return position;
            }

            public void setPosition(Object position) {
                this.position = position;
            }

            public Object getPriority() {
                return priority;
            }

            public void setPriority(Object priority) {
                this.priority = priority;
            }

            /**
             * Returns Object where PopupBean returns int; a null result means the value was never
             * set.
             */
            public Object getNotHint() {
                return notHint;
            }

            public void setNotHint(Object notHint) {
                this.notHint = notHint;
            }

            public Object getHintposition() {
                return hintposition;
            }

            public void setHintposition(Object hintposition) {
                this.hintposition = hintposition;
            }

            public Object getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(Object jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public String getActivityCount() {
                return activityCount;
            }

            public void setActivityCount(String activityCount) {
                this.activityCount = activityCount;
            }

            public Object getBtnUrl() {
                return btnUrl;
            }

            public void setBtnUrl(Object btnUrl) {
                this.btnUrl = btnUrl;
            }

            /**
             * Returns the stored String unchanged; a null means it was never set.
             */
            public String getLinkUrl() {
                return linkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public int getPopupMarker() {
                return popupMarker;
            }

            public void setPopupMarker(int popupMarker) {
                this.popupMarker = popupMarker;
            }

            public int getBatch() {
                return batch;
            }

            public void setBatch(int batch) {
                this.batch = batch;
            }

            public Object getOutUrl() {
                return outUrl;
            }

            public void setOutUrl(Object outUrl) {
                this.outUrl = outUrl;
            }

            public Object getJumpTime() {
                return jumpTime;
            }

            public void setJumpTime(Object jumpTime) {
                this.jumpTime = jumpTime;
            }

            public Object getBtnName() {
                return btnName;
            }

            public void setBtnName(Object btnName) {
                this.btnName = btnName;
            }

            public Object getBtnjumpUrl() {
                return btnjumpUrl;
            }

            public void setBtnjumpUrl(Object btnjumpUrl) {
                this.btnjumpUrl = btnjumpUrl;
            }

            public Object getBtnlinkUrl() {
                return btnlinkUrl;
            }

            public void setBtnlinkUrl(Object btnlinkUrl) {
                this.btnlinkUrl = btnlinkUrl;
            }

            public int getIsbtns() {
                return isbtns;
            }

            public void setIsbtns(int isbtns) {
                this.isbtns = isbtns;
            }

            public Object getInwebUrl() {
                return inwebUrl;
            }

            public void setInwebUrl(Object inwebUrl) {
                this.inwebUrl = inwebUrl;
            }

            public Object getBtnlinks() {
                return btnlinks;
            }

            public void setBtnlinks(Object btnlinks) {
                this.btnlinks = btnlinks;
            }

            public Object getBtnoutUrl() {
                return btnoutUrl;
            }

            public void setBtnoutUrl(Object btnoutUrl) {
                this.btnoutUrl = btnoutUrl;
            }

            public Object getAndroidKey() {
                return androidKey;
            }

            public void setAndroidKey(Object androidKey) {
                this.androidKey = androidKey;
            }

            public Object getIosGroupUin() {
                return iosGroupUin;
            }

            public void setIosGroupUin(Object iosGroupUin) {
                this.iosGroupUin = iosGroupUin;
            }

            public Object getIoskey() {
                return ioskey;
            }

            /**
             * Overwrites the stored value with whatever is passed, including null, as every setter
             * in this file does.
             */
            public void setIoskey(Object ioskey) {
                this.ioskey = ioskey;
            }
        }
    }
}
