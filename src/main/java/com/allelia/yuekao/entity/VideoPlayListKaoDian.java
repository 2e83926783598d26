/*
 * Models a status and message around a data object whose knowledge list holds KnowledgeItem
 * entries with text, ids, a video URL or code, and progress counters. DataItem and KnowledgeItem
 * are non-static inner classes, so each instance carries a reference to an enclosing
 * VideoPlayListKaoDian and, outside this class, is built with outer.new. Every member is a plain
 * field with a getter and setter, and the two toString methods are the only code that does more
 * than store or return a value.
 */
package com.allelia.yuekao.entity;

import java.util.List;

public class VideoPlayListKaoDian {

    private int status;
    private String msg;
    /**
     * Null until set; the knowledge list inside it can also be null.
     */
    private DataItem data;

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

    public DataItem getData() {
        return data;
    }

    public void setData(DataItem data) {
        this.data = data;
    }

    /**
     * DataItem declares no toString, so the data part prints in the default Object form of class
     * name and hash code, not as its knowledge list.
     */
    @Override
    public String toString() {
        return "VideoPlayListKaoDian{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Inner class, so a standalone instance needs an existing VideoPlayListKaoDian to be created
     * with.
     */
    public class DataItem{
        private List<KnowledgeItem> knowledge;

        public List<KnowledgeItem> getKnowledge() {
            return knowledge;
        }

        public void setKnowledge(List<KnowledgeItem> knowledge) {
            this.knowledge = knowledge;
        }
    }

    /**
     * Inner class; the lists in VideoPlayListBean hold these, each tied to the
     * VideoPlayListKaoDian it was created from.
     */
    public class KnowledgeItem {

        /**
         * AudioJson, CCID, Diffculty and IsKey are plain Objects, so callers must check the
         * runtime type before casting.
         */
        private Object AudioJson;
        private int BookID;
        private Object CCID;
        private Object Diffculty;
        private Object IsKey;
        private int KnowledgeID;
        private String KnowledgeText;
        private int MaterialCptID;
        private int SortID;
        private int TestNums;
        private String Summary;
        private String VideoUrl;
        /**
         * percent, progress and totalProgress are stored separately; nothing here computes percent
         * from the other two, so they can disagree.
         */
        private int percent;
        /**
         * Plain int whose values are not limited here, and it is the only field that toString does
         * not print.
         */
        private int state;
        private int progress;
        private int totalProgress;
        private int videoType;
        private String videoCode;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public Object getAudioJson() {
            return AudioJson;
        }

        public void setAudioJson(Object AudioJson) {
            this.AudioJson = AudioJson;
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

        public Object getDiffculty() {
            return Diffculty;
        }

        public void setDiffculty(Object Diffculty) {
            this.Diffculty = Diffculty;
        }

        public Object getIsKey() {
            return IsKey;
        }

        public void setIsKey(Object IsKey) {
            this.IsKey = IsKey;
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

        public int getTestNums() {
            return TestNums;
        }

        public void setTestNums(int TestNums) {
            this.TestNums = TestNums;
        }

        public String getSummary() {
            return Summary;
        }

        public void setSummary(String Summary) {
            this.Summary = Summary;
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

        public int getVideoType() {
            return videoType;
        }

        public void setVideoType(int videoType) {
            this.videoType = videoType;
        }

        public String getVideoCode() {
            return videoCode;
        }

        public void setVideoCode(String videoCode) {
            this.videoCode = videoCode;
        }

        /**
         * Prints every field except state, with null strings shown as 'null' inside quotes.
         */
        @Override
        public String toString() {
            return "KnowledgeItem{" +
                    "AudioJson=" + AudioJson +
                    ", BookID=" + BookID +
                    ", CCID=" + CCID +
                    ", Diffculty=" + Diffculty +
                    ", IsKey=" + IsKey +
                    ", KnowledgeID=" + KnowledgeID +
                    ", KnowledgeText='" + KnowledgeText + '\'' +
                    ", MaterialCptID=" + MaterialCptID +
                    ", SortID=" + SortID +
                    ", TestNums=" + TestNums +
                    ", Summary='" + Summary + '\'' +
                    ", VideoUrl='" + VideoUrl + '\'' +
                    ", percent=" + percent +
                    ", progress=" + progress +
                    ", totalProgress=" + totalProgress +
                    ", videoType=" + videoType +
                    ", videoCode='" + videoCode + '\'' +
                    '}';
        }
    }
}
