/*
 * Stores per-user unread counts for several areas of the app, along with the user ID, the app ID
 * and the time system messages were last clicked. It only stores values: nothing here sums the
 * counts or compares the click time, and toString prints every field for logging.
 */
package com.allelia.yuekao.bean;

public class OverallBadgeBean {

    public int UserID;
    /**
     * AppID is a String here, while PayListBean holds AppID as an int.
     */
    public String AppID;
    /**
     * Each count is an int that stays 0 until set, so a missing value and a real zero look the
     * same.
     */
    public int TestFeedBackHit;    //	未读笔记红点数
    public int VideoFeedBackHit;   //	讲课笔记未读红点数
    public int TestLogHit;     //	练习查看红点数
    public int DiscussionHit;  //	    讨论区红点数
    public int SysMessageHit;      //	系统消息未读红点数
    public int DeliverHit;             //	投递未读红点数
    public int KnowledgeVideoHit;      //	视频知识点红点数
    public int ExamGuide;              //	考试指南笔记未读红点数
    /**
     * Stored as text and never parsed here, so its format is whatever the setter receives.
     */
    public String SysMessageClickTime; // 	系统消息点击时间

    public String getAppID() {
        return AppID;
    }

    public int getDeliverHit() {
        return DeliverHit;
    }

    public int getDiscussionHit() {
        return DiscussionHit;
    }

    public int getExamGuide() {
        return ExamGuide;
    }

    public int getKnowledgeVideoHit() {
        return KnowledgeVideoHit;
    }

    public String getSysMessageClickTime() {
        return SysMessageClickTime;
    }

    public int getSysMessageHit() {
        return SysMessageHit;
    }

    public int getTestFeedBackHit() {
        return TestFeedBackHit;
    }

    public int getTestLogHit() {
        return TestLogHit;
    }

    public int getUserID() {
        return UserID;
    }

    public int getVideoFeedBackHit() {
        return VideoFeedBackHit;
    }

    public void setAppID(String AppID) {
        this.AppID = AppID;
    }

    public void setDeliverHit(int DeliverHit) {
        this.DeliverHit = DeliverHit;
    }

    public void setDiscussionHit(int DiscussionHit) {
        this.DiscussionHit = DiscussionHit;
    }

    public void setExamGuide(int ExamGuide) {
        this.ExamGuide = ExamGuide;
    }

    public void setKnowledgeVideoHit(int KnowledgeVideoHit) {
        this.KnowledgeVideoHit = KnowledgeVideoHit;
    }

    public void setSysMessageClickTime(String SysMessageClickTime) {
        this.SysMessageClickTime = SysMessageClickTime;
    }

    public void setSysMessageHit(int SysMessageHit) {
        this.SysMessageHit = SysMessageHit;
    }

    public void setTestFeedBackHit(int TestFeedBackHit) {
        this.TestFeedBackHit = TestFeedBackHit;
    }

    public void setTestLogHit(int TestLogHit) {
        this.TestLogHit = TestLogHit;
    }

    public void setUserID(int UserID) {
        this.UserID = UserID;
    }

    public void setVideoFeedBackHit(int VideoFeedBackHit) {
        this.VideoFeedBackHit = VideoFeedBackHit;
    }

    @Override
    public String toString() {
        // Fields print in declaration order. The two String fields are wrapped in single quotes,
        // so an unset AppID prints as AppID='null'.
        return "OverallBadgeBean{" +
                "UserID=" + UserID +
                ", AppID='" + AppID + '\'' +
                ", TestFeedBackHit=" + TestFeedBackHit +
                ", VideoFeedBackHit=" + VideoFeedBackHit +
                ", TestLogHit=" + TestLogHit +
                ", DiscussionHit=" + DiscussionHit +
                ", SysMessageHit=" + SysMessageHit +
                ", DeliverHit=" + DeliverHit +
                ", KnowledgeVideoHit=" + KnowledgeVideoHit +
                ", ExamGuide=" + ExamGuide +
                ", SysMessageClickTime='" + SysMessageClickTime + '\'' +
                '}';
    }
}
