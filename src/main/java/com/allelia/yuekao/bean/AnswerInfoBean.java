/*
 * Carries one answer record: six IDs, the given answer, correctness, favourite flag, note text and
 * times, a float score and three boolean flags. It can travel through an Android Parcel.
 * writeToParcel and the Parcel constructor form a pair that writes and reads the same eighteen
 * fields in the same order. CREATOR hands the Parcel to that constructor when the platform
 * rebuilds the object.
 */
package com.allelia.yuekao.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AnswerInfoBean implements Parcelable {

    /**
     * Each ID starts at -1 and keeps it until a setter or the Parcel constructor replaces it, so a
     * record never filled in can be told from one holding ID 0.
     */
    public int AllTestID = -1;
    public int ChildTableID = -1;
    public int CptID = -1;
    public int SbjID = -1;
    public int SrcID = -1;
    public int StyleID = -1;
    /**
     * Strings start as empty text, but the setters accept null and a null written out comes back
     * as null, so readers should not assume non-null.
     */
    public String UserAnswer = "";
    /**
     * Starts at -1 like the IDs, while IsFav below starts at 0.
     */
    public int IsRight = -1;
    public String State = "";
    public int IsFav = 0;
    public String UserNote = "";
    public String NoteTime = "";
    public String LastReplyTime = "";
    public String styleType = "";
    //作文得分
    public float score = 0f;

    //是否查看了答案
    public boolean seeAnswer = false;
    //是否答过题
    public boolean answered = false;
    public boolean editNote = false;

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

    public String getStyleType() {
        return styleType;
    }

    public void setStyleType(String styleType) {
        this.styleType = styleType;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public boolean isSeeAnswer() {
        return seeAnswer;
    }

    public void setSeeAnswer(boolean seeAnswer) {
        this.seeAnswer = seeAnswer;
    }

    public boolean isAnswered() {
        return answered;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public boolean isEditNote() {
        return editNote;
    }

    public void setEditNote(boolean editNote) {
        this.editNote = editNote;
    }

    @Override
    public int describeContents() {
        // No field is a file descriptor, so no special contents bit is reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor. Adding,
        // removing or moving a field on one side only shifts every later read, so each following
        // field would be read from another field's bytes.
        dest.writeInt(this.AllTestID);
        dest.writeInt(this.ChildTableID);
        dest.writeInt(this.CptID);
        dest.writeInt(this.SbjID);
        dest.writeInt(this.SrcID);
        dest.writeInt(this.StyleID);
        dest.writeString(this.UserAnswer);
        dest.writeInt(this.IsRight);
        dest.writeString(this.State);
        dest.writeInt(this.IsFav);
        dest.writeString(this.UserNote);
        dest.writeString(this.NoteTime);
        dest.writeString(this.LastReplyTime);
        dest.writeString(this.styleType);
        dest.writeFloat(this.score);
        // Each boolean goes out as one byte, 1 for true and 0 for false; the constructor maps any
        // non-zero byte back to true.
        dest.writeByte((byte) (this.seeAnswer ? 1 : 0));
        dest.writeByte((byte) (this.answered ? 1 : 0));
        dest.writeByte((byte) (this.editNote ? 1 : 0));
    }

    public AnswerInfoBean() {
    }

    /**
     * Expects a Parcel positioned at the start of data written by writeToParcel. Every field is
     * overwritten from it in that order, so none of the field defaults above survive.
     */
    public AnswerInfoBean(Parcel in) {
        this.AllTestID = in.readInt();
        this.ChildTableID = in.readInt();
        this.CptID = in.readInt();
        this.SbjID = in.readInt();
        this.SrcID = in.readInt();
        this.StyleID = in.readInt();
        this.UserAnswer = in.readString();
        this.IsRight = in.readInt();
        this.State = in.readString();
        this.IsFav = in.readInt();
        this.UserNote = in.readString();
        this.NoteTime = in.readString();
        this.LastReplyTime = in.readString();
        this.styleType = in.readString();
        this.score = in.readFloat();
        this.seeAnswer = in.readByte() != 0;
        this.answered = in.readByte() != 0;
        this.editNote = in.readByte() != 0;
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild this type from a Parcel, so
     * renaming it or making it non-static breaks unparcelling.
     */
    public static final Creator<AnswerInfoBean> CREATOR = new Creator<AnswerInfoBean>() {
        @Override
        public AnswerInfoBean createFromParcel(Parcel source) {
            return new AnswerInfoBean(source);
        }

        @Override
        public AnswerInfoBean[] newArray(int size) {
            // Every element of the returned array starts as null.
            return new AnswerInfoBean[size];
        }
    };
}
