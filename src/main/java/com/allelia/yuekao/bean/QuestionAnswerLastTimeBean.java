/*
 * Pairs an AppID and a chapterType with a TestJson position made of Source, Subject and Chapter
 * numbers. Only the nested TestJsonBean is Serializable and defines value equality, so two
 * positions held by different objects compare equal and can serve as hash keys.
 */
package com.allelia.yuekao.bean;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class QuestionAnswerLastTimeBean {
    public TestJsonBean TestJson;
    public int chapterType;
    public int AppID;

    public int getAppID() {
        return AppID;
    }

    public int getChapterType() {
        return chapterType;
    }

    public TestJsonBean getTestJson() {
        return TestJson;
    }

    public void setAppID(int appID) {
        AppID = appID;
    }

    public void setChapterType(int chapterType) {
        this.chapterType = chapterType;
    }

    public void setTestJson(TestJsonBean testJson) {
        TestJson = testJson;
    }

    public static class TestJsonBean implements Serializable {
        public int Source;
        public int Subject;
        public int Chapter;

        public int getSource() {
            return Source;
        }

        public int getSubject() {
            return Subject;
        }

        public int getChapter() {
            return Chapter;
        }

        public void setSource(int source) {
            Source = source;
        }

        public void setSubject(int subject) {
            Subject = subject;
        }

        public void setChapter(int chapter) {
            Chapter = chapter;
        }

        @Override
        public String toString() {
            return "TestJsonBean{" +
                    "Source=" + Source +
                    ", Subject=" + Subject +
                    ", Chapter=" + Chapter +
                    '}';
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj == null) {
                return false;
            }
            // The instanceof check also admits subclasses; all three numbers must match, so
            // positions that differ only in Chapter are unequal.
            if (obj instanceof TestJsonBean) {
                TestJsonBean testJsonBean = (TestJsonBean) obj;
                if (this.getSource()==testJsonBean.getSource()&& this.getSubject() == testJsonBean.getSubject()&& this.getChapter() ==testJsonBean.getChapter()){
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Combines the same three fields that equals compares, so equal positions get equal
            // hashes; Source 1, Subject 2 and Chapter 3 give (1*31+2)*31+3 = 1026, and int
            // overflow simply wraps.
            int result = Source;
            result = 31 * result + Subject;
            result = 31 * result + Chapter;
            return result;
        }
    }
}
