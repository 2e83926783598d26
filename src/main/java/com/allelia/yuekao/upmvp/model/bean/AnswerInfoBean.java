/*
 * One entry of AnswerDataBean.info, holding integer ids, the user's answer, the IsRight and IsFav
 * flags, a note and two time strings. Gson binds each field from the JSON key with the same
 * capitalized name.
 */
package com.allelia.yuekao.upmvp.model.bean;

public class AnswerInfoBean {

    /**
     * The int fields read 0 when their key is absent or null, since Gson leaves primitives at
     * their default; a real id of 0 cannot be told apart from a missing one.
     */
    private int AllTestID;
    private int ChildTableID;
    private int CptID;
    private int SbjID;
    private int SrcID;
    private int StyleID;
    /**
     * String fields stay null when absent, so callers must handle a null answer or note.
     */
    private String UserAnswer;
    /**
     * IsRight and IsFav are plain ints, so any value the server sends is stored unchanged.
     */
    private int IsRight;
    private String State;
    private int IsFav;
    private String UserNote;
    /**
     * NoteTime and LastReplyTime are kept as the raw strings from JSON; no date parsing happens in
     * this class.
     */
    private String NoteTime;
    private String LastReplyTime;

    public int getAllTestID() {
        return AllTestID;
    }

    public void setAllTestID(int AllTestID) {
        this.AllTestID = AllTestID;
    }

    public int getChildTableID() {
        return ChildTableID;
    }

    public void setChildTableID(int ChildTableID) {
        this.ChildTableID = ChildTableID;
    }

    public int getCptID() {
        return CptID;
    }

    public void setCptID(int CptID) {
        this.CptID = CptID;
    }

    public int getSbjID() {
        return SbjID;
    }

    public void setSbjID(int SbjID) {
        this.SbjID = SbjID;
    }

    public int getSrcID() {
        return SrcID;
    }

    public void setSrcID(int SrcID) {
        this.SrcID = SrcID;
    }

    public int getStyleID() {
        return StyleID;
    }

    public void setStyleID(int StyleID) {
        this.StyleID = StyleID;
    }

    public String getUserAnswer() {
        return UserAnswer;
    }

    public void setUserAnswer(String UserAnswer) {
        this.UserAnswer = UserAnswer;
    }

    public int getIsRight() {
        return IsRight;
    }

    public void setIsRight(int IsRight) {
        this.IsRight = IsRight;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public int getIsFav() {
        return IsFav;
    }

    public void setIsFav(int IsFav) {
        this.IsFav = IsFav;
    }

    public String getUserNote() {
        return UserNote;
    }

    public void setUserNote(String UserNote) {
        this.UserNote = UserNote;
    }

    public String getNoteTime() {
        return NoteTime;
    }

    public void setNoteTime(String NoteTime) {
        this.NoteTime = NoteTime;
    }

    public String getLastReplyTime() {
        return LastReplyTime;
    }

    public void setLastReplyTime(String LastReplyTime) {
        this.LastReplyTime = LastReplyTime;
    }
}
