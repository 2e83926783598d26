/*
 * Holds a list response of per-user counters: msg and status wrap a list of DataBean entries, each
 * pairing a UserID and an AppID with int hit counts for several areas such as test feedback,
 * discussions and system messages. The counts are plain ints, so a count that was never set reads
 * as 0 rather than null. The only logic is the entry toString, which prints every field of an
 * entry for logging.
 */
package com.allelia.yuekao.upmvp.model.bean;

import java.util.List;

public class Red_dotBean {

    private String msg;
    private int status;
    /**
     * Null until set; there is no lookup by UserID or AppID here, so finding one user's entry
     * means scanning the list.
     */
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

        private int UserID;
        /**
         * AppID is a String while UserID is an int, so an AppID must be compared as text or
         * converted first.
         */
        private String AppID;
        /**
         * Each counter is a plain int starting at 0, and nothing in this class increments or
         * resets it.
         */
        private int TestFeedBackHit;
        private int VideoFeedBackHit;
        private int TestLogHit;
        private int DiscussionHit;
        private int SysMessageHit;
        private int DeliverHit;
        private int KnowledgeVideoHit;
        private int ExamGuide;

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public String getAppID() {
            return AppID;
        }

        public void setAppID(String AppID) {
            this.AppID = AppID;
        }

        public int getTestFeedBackHit() {
            return TestFeedBackHit;
        }

        public void setTestFeedBackHit(int TestFeedBackHit) {
            this.TestFeedBackHit = TestFeedBackHit;
        }

        public int getVideoFeedBackHit() {
            return VideoFeedBackHit;
        }

        public void setVideoFeedBackHit(int VideoFeedBackHit) {
            this.VideoFeedBackHit = VideoFeedBackHit;
        }

        public int getTestLogHit() {
            return TestLogHit;
        }

        public void setTestLogHit(int TestLogHit) {
            this.TestLogHit = TestLogHit;
        }

        public int getDiscussionHit() {
            return DiscussionHit;
        }

        public void setDiscussionHit(int DiscussionHit) {
            this.DiscussionHit = DiscussionHit;
        }

        public int getSysMessageHit() {
            return SysMessageHit;
        }

        public void setSysMessageHit(int SysMessageHit) {
            this.SysMessageHit = SysMessageHit;
        }

        public int getDeliverHit() {
            return DeliverHit;
        }

        public void setDeliverHit(int DeliverHit) {
            this.DeliverHit = DeliverHit;
        }

        public int getKnowledgeVideoHit() {
            return KnowledgeVideoHit;
        }

        public void setKnowledgeVideoHit(int KnowledgeVideoHit) {
            this.KnowledgeVideoHit = KnowledgeVideoHit;
        }

        public int getExamGuide() {
            return ExamGuide;
        }

        public void setExamGuide(int ExamGuide) {
            this.ExamGuide = ExamGuide;
        }

        /**
         * AppID is wrapped in single quotes while the numbers are not, e.g. UserID 7, AppID a and
         * all counts 0 print as DataBean{UserID=7, AppID='a', TestFeedBackHit=0, ...}; a null
         * AppID prints as 'null', which looks the same as the text null.
         */
        @Override
        public String toString() {
            return "DataBean{" +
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
                    '}';
        }
    }
}
