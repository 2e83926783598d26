/*
 * Holds a response whose data is a list of knowledge entries, each with book, chapter, sort, text,
 * video and progress fields. The entry class keeps two different int fields named videoType and
 * VideoType. They are reached through getVideoType/setVideoType and
 * getVideoTypeFree/setVideoTypeFree respectively. The envelope's toString prints the list, and
 * each entry prints only a subset of its fields.
 */
package com.allelia.yuekao.entity;

import java.util.List;

//获取文件夹
public class VideoSpeekDetailsInfo {
    private String msg;
    private int status;
    /**
     * Left null until set; both an empty list and null are possible, and a caller looping over it
     * must handle both.
     */
    private List<KnowledgeBeanData> data;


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

    public List<KnowledgeBeanData> getData() {
        return data;
    }

    public void setData(List<KnowledgeBeanData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "VideoSpeekDetailsInfo{" +
                "msg='" + msg + '\'' +
                ", status=" + status +
                ", data=" + data +
                '}';
    }

    /**
     * Non-static inner class, so Java code can only create it through a VideoSpeekDetailsInfo
     * instance, as in info.new KnowledgeBeanData().
     */
    public class KnowledgeBeanData {
        private int BookID;
        /**
         * Typed as Object, so it accepts any value, and callers check its runtime type before use.
         */
        private Object CCID;
        private int KnowledgeID;
        private String KnowledgeText;
        private int MaterialCptID;
        private int SortID;
        private String Summary;
        private int TestNums;
        private String VideoUrl;
        /**
         * percent, progress and totalProgress are separate stored ints, with no computation
         * between them in this class.
         */
        private int percent;
        private int progress;
        private int totalProgress;
        private String videoCode;
        /**
         * The lower-case videoType is the one returned by getVideoType and printed by toString.
         */
        private int videoType;

        /**
         * MaterialSortID, BookOrderID, BookName, VideoType and state are held and exposed through
         * accessors, but toString does not print them.
         */
        private int MaterialSortID;
        private int BookOrderID;
        private String BookName;
        /**
         * The upper-case VideoType is a different field from videoType because Java names are
         * case-sensitive, and only getVideoTypeFree and setVideoTypeFree touch it. Setting one
         * leaves the other unchanged: setVideoType(2) followed by getVideoTypeFree() still returns
         * the earlier VideoType.
         */
        private int VideoType;
        private int state;


        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getMaterialSortID() {
            return MaterialSortID;
        }

        public void setMaterialSortID(int MaterialSortID) {
            this.MaterialSortID = MaterialSortID;
        }

        public int getBookOrderID() {
            return BookOrderID;
        }

        public void setBookOrderID(int BookOrderID) {
            this.BookOrderID = BookOrderID;
        }

        public String getBookName() {
            return BookName;
        }

        public void setBookName(String BookName) {
            this.BookName = BookName;
        }

        public int getBookID() {
            return BookID;
        }

        public void setBookID(int BookID) {
            this.BookID = BookID;
        }

        public Object getCCID() {
            return CCID;
        }

        public void setCCID(Object CCID) {
            this.CCID = CCID;
        }

        public int getKnowledgeID() {
            return KnowledgeID;
        }

        public void setKnowledgeID(int KnowledgeID) {
            this.KnowledgeID = KnowledgeID;
        }

        public String getKnowledgeText() {
            return KnowledgeText;
        }

        public void setKnowledgeText(String KnowledgeText) {
            this.KnowledgeText = KnowledgeText;
        }

        public int getMaterialCptID() {
            return MaterialCptID;
        }

        public void setMaterialCptID(int MaterialCptID) {
            this.MaterialCptID = MaterialCptID;
        }

        public int getSortID() {
            return SortID;
        }

        public void setSortID(int SortID) {
            this.SortID = SortID;
        }

        public String getSummary() {
            return Summary;
        }

        public void setSummary(String Summary) {
            this.Summary = Summary;
        }

        public int getTestNums() {
            return TestNums;
        }

        public void setTestNums(int TestNums) {
            this.TestNums = TestNums;
        }

        public String getVideoUrl() {
            return VideoUrl;
        }

        public void setVideoUrl(String VideoUrl) {
            this.VideoUrl = VideoUrl;
        }

        public int getPercent() {
            return percent;
        }

        public void setPercent(int percent) {
            this.percent = percent;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public int getTotalProgress() {
            return totalProgress;
        }

        public void setTotalProgress(int totalProgress) {
            this.totalProgress = totalProgress;
        }

        public String getVideoCode() {
            return videoCode;
        }

        public void setVideoCode(String videoCode) {
            this.videoCode = videoCode;
        }

        public int getVideoType() {
            return videoType;
        }

        public void setVideoType(int videoType) {
            this.videoType = videoType;
        }

        public int getVideoTypeFree() {
            return VideoType;
        }

        /**
         * The parameter is named videoType, but the assignment goes to the upper-case VideoType
         * field, not to videoType.
         */
        public void setVideoTypeFree(int videoType) {
            this.VideoType = videoType;
        }

        @Override
        public String toString() {
            return "KnowledgeBeanData{" +
                    "BookID=" + BookID +
                    ", CCID=" + CCID +
                    ", KnowledgeID=" + KnowledgeID +
                    ", KnowledgeText='" + KnowledgeText + '\'' +
                    ", MaterialCptID=" + MaterialCptID +
                    ", SortID=" + SortID +
                    ", Summary='" + Summary + '\'' +
                    ", TestNums=" + TestNums +
                    ", VideoUrl='" + VideoUrl + '\'' +
                    ", percent=" + percent +
                    ", progress=" + progress +
                    ", totalProgress=" + totalProgress +
                    ", videoCode='" + videoCode + '\'' +
                    ", videoType=" + videoType +
                    '}';
        }
    }
}
