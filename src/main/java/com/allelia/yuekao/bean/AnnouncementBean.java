package com.allelia.yuekao.bean;

import java.util.List;

/**
 * One announcement record. int and boolean fields read 0 or false when never set; String, Object
 * and List fields read null.
 */
public class AnnouncementBean {

    public int announcementID;
    /**
     * ksbSeriesID, seriesName, ksbClassID and className are Object, so any value type fits; check
     * it before casting.
     */
    public Object ksbSeriesID;
    public Object seriesName;
    public Object ksbClassID;
    public Object className;
    public String appid;
    public String appName;
    public int channelID;
    public String channelName;
    public String versionName;
    public int noticeType;
    public String title;
    public String content;
    public int publish;
    public int showtype;
    public String starttime;
    public String endtime;
    public String createtime;
    /**
     * ksbaoClassID is an int field separate from the Object-typed ksbClassID; setting one leaves
     * the other unchanged.
     */
    public int ksbaoClassID;
    public String releaseTime;
    /**
     * isRead is an int, not a boolean, so it reads 0 when unset.
     */
    public int isRead;
    public boolean need;
    /**
     * Field isShow pairs with isShow() and setShow(), so bean-property tools see this as a
     * property named show.
     */
    public boolean isShow;
    /**
     * May be null when unset; getVersionID returns the stored list itself, so changes made through
     * it affect this bean.
     */
    public List<String> versionID;

    public int getAnnouncementID() {
        return announcementID;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppid() {
        return appid;
    }

    public int getChannelID() {
        return channelID;
    }

    public String getChannelName() {
        return channelName;
    }

    public Object getClassName() {
        return className;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getEndtime() {
        return endtime;
    }

    public int getIsRead() {
        return isRead;
    }

    public Object getKsbClassID() {
        return ksbClassID;
    }

    public Object getKsbSeriesID() {
        return ksbSeriesID;
    }

    public int getKsbaoClassID() {
        return ksbaoClassID;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public int getPublish() {
        return publish;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public Object getSeriesName() {
        return seriesName;
    }

    public int getShowtype() {
        return showtype;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getVersionID() {
        return versionID;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isNeed() {
        return need;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setAnnouncementID(int announcementID) {
        this.announcementID = announcementID;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setChannelID(int channelID) {
        this.channelID = channelID;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setClassName(Object className) {
        this.className = className;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setKsbClassID(Object ksbClassID) {
        this.ksbClassID = ksbClassID;
    }

    public void setKsbSeriesID(Object ksbSeriesID) {
        this.ksbSeriesID = ksbSeriesID;
    }

    public void setKsbaoClassID(int ksbaoClassID) {
        this.ksbaoClassID = ksbaoClassID;
    }

    public void setNeed(boolean need) {
        this.need = need;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public void setPublish(int publish) {
        this.publish = publish;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setSeriesName(Object seriesName) {
        this.seriesName = seriesName;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setShowtype(int showtype) {
        this.showtype = showtype;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVersionID(List<String> versionID) {
        this.versionID = versionID;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public String toString() {
        // Output starts with the label DataBean, not AnnouncementBean, and lists fields from
        // announcementID through versionID.
        return "DataBean{" +
                "announcementID=" + announcementID +
                ", ksbSeriesID=" + ksbSeriesID +
                ", seriesName=" + seriesName +
                ", ksbClassID=" + ksbClassID +
                ", className=" + className +
                ", appid='" + appid + '\'' +
                ", appName='" + appName + '\'' +
                ", channelID=" + channelID +
                ", channelName='" + channelName + '\'' +
                ", versionName='" + versionName + '\'' +
                ", noticeType=" + noticeType +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", publish=" + publish +
                ", showtype=" + showtype +
                ", starttime='" + starttime + '\'' +
                ", endtime='" + endtime + '\'' +
                ", createtime='" + createtime + '\'' +
                ", ksbaoClassID=" + ksbaoClassID +
                ", releaseTime='" + releaseTime + '\'' +
                ", isRead=" + isRead +
                ", need=" + need +
                ", versionID=" + versionID +
                '}';
    }
}
