package com.allelia.yuekao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds four ChildBean lists. None has a default, so each getter returns null until its setter
 * runs; check before iterating. Only ChildBean is Serializable, not this outer class.
 */
public class ActivityAndBannerBean {

    public List<ChildBean> active;
    public List<ChildBean> home;
    /**
     * Spelled managerment throughout, getter and setter included.
     */
    public List<ChildBean> managerment;
    public List<ChildBean> popup;

    public List<ChildBean> getActive() {
        return active;
    }

    public List<ChildBean> getHome() {
        return home;
    }

    public List<ChildBean> getManagerment() {
        return managerment;
    }

    public List<ChildBean> getPopup() {
        return popup;
    }

    public void setActive(List<ChildBean> active) {
        this.active = active;
    }

    public void setHome(List<ChildBean> home) {
        this.home = home;
    }

    public void setManagerment(List<ChildBean> managerment) {
        this.managerment = managerment;
    }

    public void setPopup(List<ChildBean> popup) {
        this.popup = popup;
    }

    /**
     * Serializable with no serialVersionUID, so the id is computed from the class shape; adding,
     * removing or retyping a field makes earlier serialized copies fail to load with
     * InvalidClassException.
     */
    public static class ChildBean implements Serializable {

        /**
         * Object-typed fields (this one, content, hintposition, inwebUrl, jumpTime, linkUrl) take
         * any value. Serializing a ChildBean throws NotSerializableException if one holds a
         * non-serializable object, and callers must check the type before casting.
         */
        public Object activityCount;
        public String androidKey;
        /**
         * int fields default to 0 when never set, so an unset value can't be told apart from a
         * real 0.
         */
        public int batch;
        /**
         * Times are kept as raw strings; nothing here parses or compares them, so beginTime and
         * endTime may be in any format or null.
         */
        public String beginTime;
        public String btnName;
        public String btnType;
        public String btnUrl;
        public String btnjumpUrl;
        public String btnlinkUrl;
        public String btnlinks;
        public String btnoutUrl;
        public Object content;
        public String endTime;
        public Object hintposition;
        public String imgUrl;
        public Object inwebUrl;
        public String iosGroupUin;
        public String ioskey;
        public int isbtns;
        public Object jumpTime;
        /**
         * jumpUrl, outUrl and the btn URL fields are separate Strings, while linkUrl and inwebUrl
         * are Object, not String.
         */
        public String jumpUrl;
        public Object linkUrl;
        public int managementID;
        public int notHint;
        public int noticeType;
        public String outUrl;
        public int popOut;
        public int popupMarker;
        public String position;
        public int priority;
        public int publish;
        public String sign;
        public String title;

        /**
         * Returns the raw Object; unboxing or casting is left to the caller.
         */
        public Object getActivityCount() {
            return activityCount;
        }

        public String getAndroidKey() {
            return androidKey;
        }

        public int getBatch() {
            return batch;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getBtnName() {
            return btnName;
        }

        public String getBtnType() {
            return btnType;
        }

        public String getBtnUrl() {
            return btnUrl;
        }

        public String getBtnjumpUrl() {
            return btnjumpUrl;
        }

        public String getBtnlinkUrl() {
            return btnlinkUrl;
        }

        public String getBtnlinks() {
            return btnlinks;
        }

        public String getBtnoutUrl() {
            return btnoutUrl;
        }

        public Object getContent() {
            return content;
        }

        public String getEndTime() {
            return endTime;
        }

        public Object getHintposition() {
            return hintposition;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public Object getInwebUrl() {
            return inwebUrl;
        }

        public String getIosGroupUin() {
            return iosGroupUin;
        }

        public String getIoskey() {
            return ioskey;
        }

        public int getIsbtns() {
            return isbtns;
        }

        public Object getJumpTime() {
            return jumpTime;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public Object getLinkUrl() {
            return linkUrl;
        }

        public int getManagementID() {
            return managementID;
        }

        public int getNotHint() {
            return notHint;
        }

        public int getNoticeType() {
            return noticeType;
        }

        public String getOutUrl() {
            return outUrl;
        }

        public int getPopOut() {
            return popOut;
        }

        public int getPopupMarker() {
            return popupMarker;
        }

        public String getPosition() {
            return position;
        }

        public int getPriority() {
            return priority;
        }

        public int getPublish() {
            return publish;
        }

        public String getSign() {
            return sign;
        }

        public String getTitle() {
            return title;
        }

        public void setActivityCount(Object activityCount) {
            this.activityCount = activityCount;
        }

        public void setAndroidKey(String androidKey) {
            this.androidKey = androidKey;
        }

        public void setBatch(int batch) {
            this.batch = batch;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setBtnName(String btnName) {
            this.btnName = btnName;
        }

        public void setBtnType(String btnType) {
            this.btnType = btnType;
        }

        public void setBtnUrl(String btnUrl) {
            this.btnUrl = btnUrl;
        }

        public void setBtnjumpUrl(String btnjumpUrl) {
            this.btnjumpUrl = btnjumpUrl;
        }

        public void setBtnlinkUrl(String btnlinkUrl) {
            this.btnlinkUrl = btnlinkUrl;
        }

        public void setBtnlinks(String btnlinks) {
            this.btnlinks = btnlinks;
        }

        public void setBtnoutUrl(String btnoutUrl) {
            this.btnoutUrl = btnoutUrl;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setHintposition(Object hintposition) {
            this.hintposition = hintposition;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setInwebUrl(Object inwebUrl) {
            this.inwebUrl = inwebUrl;
        }

        public void setIosGroupUin(String iosGroupUin) {
            this.iosGroupUin = iosGroupUin;
        }

        public void setIoskey(String ioskey) {
            this.ioskey = ioskey;
        }

        public void setIsbtns(int isbtns) {
            this.isbtns = isbtns;
        }

        public void setJumpTime(Object jumpTime) {
            this.jumpTime = jumpTime;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setLinkUrl(Object linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setManagementID(int managementID) {
            this.managementID = managementID;
        }

        public void setNotHint(int notHint) {
            this.notHint = notHint;
        }

        public void setNoticeType(int noticeType) {
            this.noticeType = noticeType;
        }

        public void setOutUrl(String outUrl) {
            this.outUrl = outUrl;
        }

        public void setPopOut(int popOut) {
            this.popOut = popOut;
        }

        public void setPopupMarker(int popupMarker) {
            this.popupMarker = popupMarker;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setPublish(int publish) {
            this.publish = publish;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
