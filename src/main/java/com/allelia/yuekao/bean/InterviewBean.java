/*
 * Holds one interview question set: a RejoinID, an isVip flag, a vnJson map keyed by Integer, and
 * a list of TestListBean question entries. The outer class has only fields, getters and setters
 * and does not implement Parcelable, so only its nested entries can go into a Parcel. Each
 * TestListBean writes four ints, two strings, six more ints and then two flag bytes, and its
 * Parcel constructor reads them back in that exact order. userID is outside that sequence, so an
 * entry rebuilt from a Parcel has userID null.
 */
package com.allelia.yuekao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Map;

public class InterviewBean {
    public int RejoinID;
    public boolean isVip;
    /**
     * Values are typed Object, so callers must check or cast each value before use.
     */
    public Map<Integer, Object> vnJson;
    /**
     * Question entries. Each entry also carries its own RejoinID, kept separately from the outer
     * RejoinID.
     */
    public List<TestListBean> testList;


    public int getRejoinID() {
        return RejoinID;
    }

    public List<TestListBean> getTestList() {
        return testList;
    }

    public Map<Integer, Object> getVnJson() {
        return vnJson;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setRejoinID(int rejoinID) {
        RejoinID = rejoinID;
    }

    public void setTestList(List<TestListBean> testList) {
        this.testList = testList;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public void setVnJson(Map<Integer, Object> vnJson) {
        this.vnJson = vnJson;
    }

    /**
     * One question with its ID fields, question and answer text, and two per-user flags. It is the
     * only type in this file that can be parceled.
     */
    public static class TestListBean implements Parcelable {
        public int QuestionID;
        public int AppID;
        public int Type;
        public int RejoinID;
        public String Question;
        public String Answer;
        public int AllTestID;
        public int SrcID;
        public int SbjID;
        public int CptID;
        public int StyleID;
        public int TestCptID;

        /**
         * These two flags are mutable state, and they are the last two values in the parcel, each
         * stored as one byte.
         */
        public boolean isCollected;
        public boolean isAnswer;
        /**
         * Typed Object and not part of the parcel sequence.
         */
        public Object userID;

        /**
         * The read order must match writeToParcel: QuestionID, AppID, Type, RejoinID, Question,
         * Answer, AllTestID, SrcID, SbjID, CptID, StyleID, TestCptID, isCollected, isAnswer.
         */
        public TestListBean(Parcel in) {
            QuestionID = in.readInt();
            AppID = in.readInt();
            Type = in.readInt();
            RejoinID = in.readInt();
            Question = in.readString();
            Answer = in.readString();
            AllTestID = in.readInt();
            SrcID = in.readInt();
            SbjID = in.readInt();
            CptID = in.readInt();
            StyleID = in.readInt();
            TestCptID = in.readInt();
            // Any nonzero byte reads as true, and only 0 reads as false.
            isCollected = in.readByte() != 0;
            isAnswer = in.readByte() != 0;
        }

        public int getAllTestID() {
            return AllTestID;
        }

        public String getAnswer() {
            return Answer;
        }

        public int getAppID() {
            return AppID;
        }

        public int getCptID() {
            return CptID;
        }

        public String getQuestion() {
            return Question;
        }

        public int getQuestionID() {
            return QuestionID;
        }

        public int getRejoinID() {
            return RejoinID;
        }

        public int getSbjID() {
            return SbjID;
        }

        public int getSrcID() {
            return SrcID;
        }

        public int getStyleID() {
            return StyleID;
        }

        public int getTestCptID() {
            return TestCptID;
        }

        public int getType() {
            return Type;
        }

        public boolean isAnswer() {
            return isAnswer;
        }

        public boolean isIsCollected() {
            return isCollected;
        }



        public void setAllTestID(int allTestID) {
            AllTestID = allTestID;
        }

        public void setAnswer(String answer) {
            Answer = answer;
        }

        public void setAppID(int appID) {
            AppID = appID;
        }

        public void setCptID(int cptID) {
            CptID = cptID;
        }

        /**
         * Sets the isAnswer flag, not the Answer text, which setAnswer changes.
         */
        public void setIsAnswer(boolean answer) {
            isAnswer = answer;
        }

        public void setIsCollected(boolean collected) {
            isCollected = collected;
        }

        public void setQuestion(String question) {
            Question = question;
        }

        public void setQuestionID(int questionID) {
            QuestionID = questionID;
        }

        public void setRejoinID(int rejoinID) {
            RejoinID = rejoinID;
        }

        public void setSbjID(int sbjID) {
            SbjID = sbjID;
        }

        public void setSrcID(int srcID) {
            SrcID = srcID;
        }

        public void setStyleID(int styleID) {
            StyleID = styleID;
        }

        public void setTestCptID(int testCptID) {
            TestCptID = testCptID;
        }

        public void setType(int type) {
            Type = type;
        }

        public Object getUserID() {
            return userID;
        }

        public void setUserID(Object userID) {
            this.userID = userID;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here is the contract the Parcel constructor reads against; any new
            // field must be added to both at the same position.
            dest.writeInt(QuestionID);
            dest.writeInt(AppID);
            dest.writeInt(Type);
            dest.writeInt(RejoinID);
            dest.writeString(Question);
            dest.writeString(Answer);
            dest.writeInt(AllTestID);
            dest.writeInt(SrcID);
            dest.writeInt(SbjID);
            dest.writeInt(CptID);
            dest.writeInt(StyleID);
            dest.writeInt(TestCptID);
            // Each flag is stored as a single byte, true as 1 and false as 0.
            dest.writeByte((byte) (isCollected ? 1 : 0));
            dest.writeByte((byte) (isAnswer ? 1 : 0));
        }

        /**
         * createFromParcel delegates to the Parcel constructor, and newArray returns null slots.
         */
        public static final Creator<TestListBean> CREATOR = new Creator<TestListBean>() {
            @Override
            public TestListBean createFromParcel(Parcel in) {
                return new TestListBean(in);
            }

            @Override
            public TestListBean[] newArray(int size) {
                return new TestListBean[size];
            }
        };
    }
}
