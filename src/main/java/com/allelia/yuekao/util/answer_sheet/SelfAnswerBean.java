/*
 * Carries one answer-sheet question and, in the nested UserAnswerInfo, the user's state on it, as
 * plain Serializable beans with no checks or derived values. Most getters read one field, and
 * where a field has two or three getters under different names they all return that same field, so
 * a value set through any setter shows through every alias. resetAnswer is the only method with
 * logic: it builds a fresh UserAnswerInfo from an old one rather than changing it, so a caller
 * must store the result back with setUserAnswerInfo for it to take effect.
 */
package com.allelia.yuekao.util.answer_sheet;

import java.io.Serializable;
import java.util.List;

/**
 * One question of an answer sheet, built by AnswerSheetParser from the server's StyleItems: its
 * ids, texts, options and score, plus the user's answer state in userAnswerInfo.
 * Callers spell the id getters both ways (getAllTestID and getAllTestId); both read the same
 * field. type is the question's table name (A3TEST, BTEST, ...), which callers read as
 * getStyleType; style is its display name, read as getStyleTypeName.
 */
public class SelfAnswerBean implements Serializable {

    /**
     * Unset int fields stay 0 and unset Strings stay null, so a question whose server data lacks
     * an id reads as id 0, not as missing.
     */
    private int allTestID;
    private int childTableID;
    private int cptID;
    /**
     * Kept apart from cptID: setting one never changes the other, so the two can disagree.
     */
    private String cptIDText;
    private int sbjID;
    private int srcID;
    private int styleID;
    private int styleIndex;
    private int testIndex;
    private int childIndex;
    /**
     * testNo is the first value toString prints, ahead of the type and ids.
     */
    private int testNo;
    /**
     * As the server sent it: a String in some modes, a Double (Gson's number) in others.
     */
    private Object examHistoryID;
    private String type;
    private String style;
    /**
     * Stored as float, so a score such as 1.5 is kept, and toString prints a whole score with a
     * decimal point, e.g. 2.0.
     */
    private float score;
    private String testKey;
    private String title;
    private String answer;
    private String explain;
    /**
     * 1 single choice, 2 multiple or indefinite choice.
     */
    private int selectType;
    /**
     * Null until setSelectedItems runs; the getter hands out this same list, so a caller that adds
     * or removes options changes the bean's options.
     */
    private List<ChapterSelectedItemsBean> selectedItems;
    /**
     * Null until set, so readers of getUserAnswerInfo or getUserRecord must handle null for a
     * question that was never given one.
     */
    private UserAnswerInfo userAnswerInfo;
    private String dealInfo;
    private String operateTime;
    private String oldTestJson;

    public int getAllTestID() {
        return allTestID;
    }

    public int getAllTestId() {
        return allTestID;
    }

    public void setAllTestID(int allTestID) {
        this.allTestID = allTestID;
    }

    public int getChildTableID() {
        return childTableID;
    }

    public int getChildTableId() {
        return childTableID;
    }

    public void setChildTableID(int childTableID) {
        this.childTableID = childTableID;
    }

    public int getCptID() {
        return cptID;
    }

    public int getCptId() {
        return cptID;
    }

    public void setCptID(int cptID) {
        this.cptID = cptID;
    }

    public String getCptIDText() {
        return cptIDText;
    }

    public void setCptIDText(String cptIDText) {
        this.cptIDText = cptIDText;
    }

    public int getSbjID() {
        return sbjID;
    }

    public int getSbjId() {
        return sbjID;
    }

    public void setSbjID(int sbjID) {
        this.sbjID = sbjID;
    }

    public int getSrcID() {
        return srcID;
    }

    public int getSrcId() {
        return srcID;
    }

    public void setSrcID(int srcID) {
        this.srcID = srcID;
    }

    public int getStyleID() {
        return styleID;
    }

    public int getStyleId() {
        return styleID;
    }

    public void setStyleID(int styleID) {
        this.styleID = styleID;
    }

    public int getStyleIndex() {
        return styleIndex;
    }

    public void setStyleIndex(int styleIndex) {
        this.styleIndex = styleIndex;
    }

    public int getTestIndex() {
        return testIndex;
    }

    public void setTestIndex(int testIndex) {
        this.testIndex = testIndex;
    }

    public int getChildIndex() {
        return childIndex;
    }

    public void setChildIndex(int childIndex) {
        this.childIndex = childIndex;
    }

    public int getTestNo() {
        return testNo;
    }

    public void setTestNo(int testNo) {
        this.testNo = testNo;
    }

    public Object getExamHistoryID() {
        return examHistoryID;
    }

    /**
     * Returns the raw Object, so a caller that needs text must check its type: String.valueOf on a
     * Gson Double of 12 gives "12.0", while a String sent as 12 stays "12".
     */
    public Object getExamHistoryId() {
        return examHistoryID;
    }

    /**
     * Takes any Object; the bean stays serializable only if the value is itself serializable, as
     * String and Double are.
     */
    public void setExamHistoryID(Object examHistoryID) {
        this.examHistoryID = examHistoryID;
    }

    public String getType() {
        return type;
    }

    /**
     * Fed to QuestionTypes.getType, this value maps "XTEST" to 2, "JDTEST" to 3, and null or an
     * unknown name to 0.
     */
    public String getStyleType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStyle() {
        return style;
    }

    public String getStyleTypeName() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getTestKey() {
        return testKey;
    }

    public void setTestKey(String testKey) {
        this.testKey = testKey;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public List<ChapterSelectedItemsBean> getSelectedItems() {
        return selectedItems;
    }

    public void setSelectedItems(List<ChapterSelectedItemsBean> selectedItems) {
        this.selectedItems = selectedItems;
    }

    public UserAnswerInfo getUserAnswerInfo() {
        return userAnswerInfo;
    }

    /**
     * Another name for getUserAnswerInfo; both return the same object, so a change made through
     * either shows in the other.
     */
    public UserAnswerInfo getUserRecord() {
        return userAnswerInfo;
    }

    public void setUserAnswerInfo(UserAnswerInfo userAnswerInfo) {
        this.userAnswerInfo = userAnswerInfo;
    }

    public String getDealInfo() {
        return dealInfo;
    }

    public void setDealInfo(String dealInfo) {
        this.dealInfo = dealInfo;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public String getOldTestJson() {
        return oldTestJson;
    }

    public void setOldTestJson(String oldTestJson) {
        this.oldTestJson = oldTestJson;
    }

    @Override
    public String toString() {
        // Prints only the ids, type, score, answer and title; explain, the options and the user's
        // answer state are left out.
        return "SelfAnswerBean{" +
                "testNo=" + testNo +
                ", type='" + type + '\'' +
                ", allTestID=" + allTestID +
                ", childTableID=" + childTableID +
                ", cptID=" + cptID +
                ", sbjID=" + sbjID +
                ", srcID=" + srcID +
                ", styleID=" + styleID +
                ", examHistoryID=" + examHistoryID +
                ", score=" + score +
                ", answer='" + answer + '\'' +
                ", title='" + title + '\'' +
                '}';
    }

    /**
     * The user's state on one question: ids that tie it to the question, the answer given
     * (state "no" until a record exists, "commited" once submitted), favourite and note.
     * state is also read as getStatus, isRight as getRightCode.
     * Comprehensive_exercise reads the ids under other names: getSortIndex (AllTestID),
     * getPickIndex (ChildTableID), getChoiceIndex (CptID), getChoiceCount (SbjID),
     * getSourceId (SrcID), getStyleId (StyleID).
     */
    public static class UserAnswerInfo implements Serializable {

        /**
         * These ids are stored separately from the outer bean's fields of the same names; nothing
         * keeps the two sets equal, so each must be set on its own.
         */
        private int allTestID;
        private int childTableID;
        private int cptID;
        private int sbjID;
        private int srcID;
        private int styleID;
        private String state;
        private String userAnswer;
        /**
         * 1 once the user has an answer on record, 0 otherwise.
         */
        private int answerState;
        /**
         * 1 when a server record matched this question.
         */
        private int hasRecord;
        /**
         * An int flag that resetAnswer carries over, so answering again does not unfavourite the
         * question.
         */
        private int isFav;
        /**
         * 0 right, 1 wrong: from the server's IsRight, and set again (as the right code) when the
         * user answers.
         */
        private int isRight;
        private int isPy;
        /**
         * Not carried over by resetAnswer, so it is null on a reset copy until it is set again.
         */
        private String lastReplyTime;
        private String noteTime;
        /**
         * Like isFav and noteTime, the note survives resetAnswer, so it outlives a retried answer.
         */
        private String userNote;

        public int getAllTestID() {
            return allTestID;
        }

        public int getSortIndex() {
            return allTestID;
        }

        public void setAllTestID(int allTestID) {
            this.allTestID = allTestID;
        }

        public int getChildTableID() {
            return childTableID;
        }

        public int getPickIndex() {
            return childTableID;
        }

        public void setChildTableID(int childTableID) {
            this.childTableID = childTableID;
        }

        public int getCptID() {
            return cptID;
        }

        public int getChoiceIndex() {
            return cptID;
        }

        public void setCptID(int cptID) {
            this.cptID = cptID;
        }

        public int getSbjID() {
            return sbjID;
        }

        public int getChoiceCount() {
            return sbjID;
        }

        public void setSbjID(int sbjID) {
            this.sbjID = sbjID;
        }

        public int getSrcID() {
            return srcID;
        }

        public int getSourceId() {
            return srcID;
        }

        public void setSrcID(int srcID) {
            this.srcID = srcID;
        }

        public int getStyleID() {
            return styleID;
        }

        public int getStyleId() {
            return styleID;
        }

        public void setStyleID(int styleID) {
            this.styleID = styleID;
        }

        public String getState() {
            return state;
        }

        public String getStatus() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getUserAnswer() {
            return userAnswer;
        }

        public void setUserAnswer(String userAnswer) {
            this.userAnswer = userAnswer;
        }

        public int getAnswerState() {
            return answerState;
        }

        public void setAnswerState(int answerState) {
            this.answerState = answerState;
        }

        public int getHasRecord() {
            return hasRecord;
        }

        public void setHasRecord(int hasRecord) {
            this.hasRecord = hasRecord;
        }

        public int getIsFav() {
            return isFav;
        }

        public void setIsFav(int isFav) {
            this.isFav = isFav;
        }

        public int getIsRight() {
            return isRight;
        }

        public void setIsRight(int isRight) {
            this.isRight = isRight;
        }

        /**
         * getRightCode and setRightCode read and write isRight itself, so whichever of setIsRight
         * or setRightCode runs last decides the value.
         */
        public int getRightCode() {
            return isRight;
        }

        public void setRightCode(int rightCode) {
            this.isRight = rightCode;
        }

        public int getIsPy() {
            return isPy;
        }

        public void setIsPy(int isPy) {
            this.isPy = isPy;
        }

        public String getLastReplyTime() {
            return lastReplyTime;
        }

        public void setLastReplyTime(String lastReplyTime) {
            this.lastReplyTime = lastReplyTime;
        }

        public String getNoteTime() {
            return noteTime;
        }

        public void setNoteTime(String noteTime) {
            this.noteTime = noteTime;
        }

        public String getUserNote() {
            return userNote;
        }

        public void setUserNote(String userNote) {
            this.userNote = userNote;
        }

        /**
         * For answering a question again: a copy of info that keeps the question's ids, the
         * favourite flag and the note, with the answer cleared (state "no", no user answer).
         */
        public UserAnswerInfo resetAnswer(UserAnswerInfo info) {
            // A new object is built instead of clearing info, so anyone still holding info keeps
            // the old answer; info must not be null. The method reads only its argument and never
            // this, so any instance can reset any other.
            UserAnswerInfo reset = new UserAnswerInfo();
            reset.allTestID = info.allTestID;
            reset.childTableID = info.childTableID;
            reset.cptID = info.cptID;
            reset.sbjID = info.sbjID;
            reset.srcID = info.srcID;
            reset.styleID = info.styleID;
            // hasRecord is carried over, so a question that matched a server record still reports
            // one after the reset.
            reset.hasRecord = info.hasRecord;
            reset.isFav = info.isFav;
            reset.userNote = info.userNote;
            reset.noteTime = info.noteTime;
            // isRight, isPy and lastReplyTime are not copied and fall back to 0 and null; only the
            // answer fields are set here explicitly.
            reset.state = "no";
            // userAnswer becomes an empty string rather than null, so a reader can call string
            // methods on it after a reset.
            reset.userAnswer = "";
            // answerState 0 together with state "no" marks the copy as having no answer on record.
            reset.answerState = 0;
            return reset;
        }
    }
}
