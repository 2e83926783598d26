/*
 * Holds a response with one record pointing at a position given by source, subject and chapter:
 * msg and status wrap a DataBean, whose TestJson holds those three ints next to an AppID and a
 * chapterType. All levels implement Serializable, so the record can be passed whole through Java
 * serialization. The toString methods nest, so printing a DataBean also prints its TestJson.
 */
package com.allelia.yuekao.upmvp.model.bean;

import java.io.Serializable;

public class LastTime_RecordBean implements Serializable {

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

    public static class DataBean implements Serializable {

        private int AppID;
        /**
         * Nested position record; null until set, and then printed as null by the enclosing
         * toString.
         */
        private TestJsonBean TestJson;
        private int chapterType;

        /**
         * String concatenation calls TestJson's own toString, e.g. AppID 5, Source 1, Subject 2,
         * Chapter 3 and chapterType 0 print as DataBean{AppID=5, TestJson=TestJsonBean{Source=1,
         * Subject=2, Chapter=3}, chapterType=0}.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "AppID=" + AppID +
                    ", TestJson=" + TestJson +
                    ", chapterType=" + chapterType +
                    '}';
        }

        public int getAppID() {
            return AppID;
        }

        public void setAppID(int AppID) {
            this.AppID = AppID;
        }

        public TestJsonBean getTestJson() {
            return TestJson;
        }

        public void setTestJson(TestJsonBean TestJson) {
            this.TestJson = TestJson;
        }

        public int getChapterType() {
            return chapterType;
        }

        public void setChapterType(int chapterType) {
            this.chapterType = chapterType;
        }

        /**
         * The three position numbers are plain ints, so a position that was never filled in reads
         * as all zeros.
         */
        public static class TestJsonBean implements Serializable {

            private int Source;
            private int Subject;
            private int Chapter;

            public int getSource() {
                return Source;
            }

            public void setSource(int Source) {
                this.Source = Source;
            }

            public int getSubject() {
                return Subject;
            }

            public void setSubject(int Subject) {
                this.Subject = Subject;
            }

            public int getChapter() {
                return Chapter;
            }

            public void setChapter(int Chapter) {
                this.Chapter = Chapter;
            }

            @Override
            public String toString() {
                return "TestJsonBean{" +
                        "Source=" + Source +
                        ", Subject=" + Subject +
                        ", Chapter=" + Chapter +
                        '}';
            }
        }
    }
}
