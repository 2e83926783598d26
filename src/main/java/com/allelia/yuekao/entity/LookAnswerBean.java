/*
 * Holds a reply of message, status code and one DataBean of counters (testCount, RightCount,
 * FavNum, TestErrorNum, NoteNum), a CptID and a last reply time kept as text. Unlike
 * FunctionPointBean, neither class here implements Serializable.
 */
package com.allelia.yuekao.entity;

/**
 * 返回的错题集
 */
public class LookAnswerBean {


    private String msg;
    private DataBean data;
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
     * Every counter is an int that reads 0 until set, so an absent count and a real zero look the
     * same to callers.
     */
    public static class DataBean {

        private int CptID;
        private int testCount;
        private int RightCount;
        /**
         * LastReplyTime is raw text; nothing here parses or checks its format, so callers parse it
         * themselves and must handle null.
         */
        private String LastReplyTime;
        private int FavNum;
        private int TestErrorNum;
        private int NoteNum;

        public int getCptID() {
            return CptID;
        }

        public void setCptID(int CptID) {
            this.CptID = CptID;
        }

        public int getTestCount() {
            return testCount;
        }

        public void setTestCount(int testCount) {
            this.testCount = testCount;
        }

        public int getRightCount() {
            return RightCount;
        }

        public void setRightCount(int RightCount) {
            this.RightCount = RightCount;
        }

        public String getLastReplyTime() {
            return LastReplyTime;
        }

        public void setLastReplyTime(String LastReplyTime) {
            this.LastReplyTime = LastReplyTime;
        }

        public int getFavNum() {
            return FavNum;
        }

        public void setFavNum(int FavNum) {
            this.FavNum = FavNum;
        }

        public int getTestErrorNum() {
            return TestErrorNum;
        }

        public void setTestErrorNum(int TestErrorNum) {
            this.TestErrorNum = TestErrorNum;
        }

        public int getNoteNum() {
            return NoteNum;
        }

        /**
         * The parameter differs from the field only in case, so the plain assignment reaches
         * NoteNum without this.
         */
        public void setNoteNum(int noteNum) {
            NoteNum = noteNum;
        }

        /**
         * Prints all seven fields; LastReplyTime is wrapped in single quotes and an unset one
         * prints as LastReplyTime='null'.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "CptID=" + CptID +
                    ", testCount=" + testCount +
                    ", RightCount=" + RightCount +
                    ", LastReplyTime='" + LastReplyTime + '\'' +
                    ", FavNum=" + FavNum +
                    ", TestErrorNum=" + TestErrorNum +
                    ", NoteNum=" + NoteNum +
                    '}';
        }
    }
}
