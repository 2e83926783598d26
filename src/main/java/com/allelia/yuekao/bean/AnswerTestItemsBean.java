/*
 * Carries one record of text, ID, score and list fields, with two nested item types, and lets it
 * travel between Android components through a Parcel. Each of the three classes implements
 * Parcelable the same way: writeToParcel emits the fields in a fixed sequence, and a constructor
 * taking a Parcel, reached through the static CREATOR, reads them back in that same sequence.
 * SelectedItemsBean lists sit both on the outer object and inside every A3TestItemsBean, so
 * SelectedItemsBean.CREATOR serves both readers. Fields are public and also reachable through
 * getters and setters that only assign, so neither path checks values.
 */
package com.allelia.yuekao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Any field added here must be written in writeToParcel and read in the Parcel constructor at the
 * matching position; a mismatch shifts every later read, so values land in the wrong fields.
 */
public class AnswerTestItemsBean implements Parcelable {

    /**
     * String fields start as empty strings, but a setter or a Parcel read can still leave them
     * null, because writeString and readString carry null through unchanged.
     */
    public String Title = "";
    public String FrontTitle = "";
    public String Explain = "";
    public String TestPoint = "";
    /**
     * Declared as Object rather than String, so it is parcelled with writeValue, which accepts
     * only types Parcel knows, such as String, boxed numbers, lists, maps, Parcelable or
     * Serializable; any other type makes writeToParcel throw.
     */
    public Object Answer = "";

    public String Difficulty = "";
    public String StyleType = "";
    /**
     * Integer IDs, IsFav and the later A3TestID, StyleID, TestCount and ChildTableID start at -1
     * instead of Java's 0; UserCount and RightCount are the exceptions and start at 0.
     */
    public int AllTestID = -1;
    public int ATestID = -1;
    public int SrcID = -1;
    public int SbjID = -1;
    public int CptID = -1;
    public int IsFav = -1;
    public String UserNoteContent = "";
    public String DealInfo = "";

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getFrontTitle() {
        return FrontTitle;
    }

    public void setFrontTitle(String FrontTitle) {
        this.FrontTitle = FrontTitle;
    }

    public String getExplain() {
        return Explain;
    }

    public void setExplain(String Explain) {
        this.Explain = Explain;
    }

    public String getTestPoint() {
        return TestPoint;
    }

    public void setTestPoint(String TestPoint) {
        this.TestPoint = TestPoint;
    }

    public Object getAnswer() {
        return Answer;
    }

    public void setAnswer(Object Answer) {
        this.Answer = Answer;
    }

    public String getDifficulty() {
        return Difficulty;
    }

    public void setDifficulty(String Difficulty) {
        this.Difficulty = Difficulty;
    }

    public String getStyleType() {
        return StyleType;
    }

    public void setStyleType(String StyleType) {
        this.StyleType = StyleType;
    }

    public int getAllTestID() {
        return AllTestID;
    }

    public void setAllTestID(int AllTestID) {
        this.AllTestID = AllTestID;
    }

    public int getATestID() {
        return ATestID;
    }

    public void setATestID(int ATestID) {
        this.ATestID = ATestID;
    }

    public int getSrcID() {
        return SrcID;
    }

    public void setSrcID(int SrcID) {
        this.SrcID = SrcID;
    }

    public int getSbjID() {
        return SbjID;
    }

    public void setSbjID(int SbjID) {
        this.SbjID = SbjID;
    }

    public int getCptID() {
        return CptID;
    }

    public void setCptID(int CptID) {
        this.CptID = CptID;
    }

    public int getIsFav() {
        return IsFav;
    }

    public void setIsFav(int IsFav) {
        this.IsFav = IsFav;
    }

    public String getUserNoteContent() {
        return UserNoteContent;
    }

    public void setUserNoteContent(String UserNoteContent) {
        this.UserNoteContent = UserNoteContent;
    }

    public String getDealInfo() {
        return DealInfo;
    }

    public void setDealInfo(String DealInfo) {
        this.DealInfo = DealInfo;
    }

    /**
     * Stays null until set; writeTypedList writes a null list as a -1 count and
     * createTypedArrayList turns that back into null, so a null list comes back as null, not as an
     * empty list.
     */
    public List<SelectedItemsBean> SelectedItems;

    public List<SelectedItemsBean> getSelectedItems() {
        return SelectedItems;
    }

    public void setSelectedItems(List<SelectedItemsBean> SelectedItems) {
        this.SelectedItems = SelectedItems;
    }

    /**
     * Each nested item carries its own SelectedItems list, so parcelling this list also parcels
     * every SelectedItemsBean inside it.
     */
    public List<A3TestItemsBean> A3TestItems;

    public List<A3TestItemsBean> getA3TestItems() {
        return A3TestItems;
    }

    public void setA3TestItems(List<A3TestItemsBean> A3TestItems) {
        this.A3TestItems = A3TestItems;
    }

    public int A3TestID = -1;

    public int getA3TestID() {
        return A3TestID;
    }

    public void setA3TestID(int A3TestID) {
        this.A3TestID = A3TestID;
    }

    public String ChapterName = "";
    public String SourceName = "";

    public String getChapterName() {
        return ChapterName;
    }

    public void setChapterName(String ChapterName) {
        this.ChapterName = ChapterName;
    }

    public String getSourceName() {
        return SourceName;
    }

    public void setSourceName(String SourceName) {
        this.SourceName = SourceName;
    }

    public String SubjectName = "";

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String SubjectName) {
        this.SubjectName = SubjectName;
    }

    public int StyleID = -1;
    public String Style = "";

    public int getStyleID() {
        return StyleID;
    }

    public void setStyleID(int StyleID) {
        this.StyleID = StyleID;
    }

    public String getStyle() {
        return Style;
    }

    public void setStyle(String Style) {
        this.Style = Style;
    }

    public String StyleItems_Explain = "";

    public String getStyleItems_Explain() {
        return StyleItems_Explain;
    }

    public void setStyleItems_Explain(String StyleItems_Explain) {
        this.StyleItems_Explain = StyleItems_Explain;
    }

    /**
     * A float starting at -1; it goes through writeFloat and readFloat, so a fractional value such
     * as 2.5 comes back as 2.5.
     */
    public float Score = -1;

    public float getScore() {
        return Score;
    }

    public void setScore(float Score) {
        this.Score = Score;
    }

    public String Type = "";

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String SubType = "";

    public String getSubType() {
        return SubType;
    }

    public void setSubType(String SubType) {
        this.SubType = SubType;
    }

    public int TestCount = -1;

    public int getTestCount() {
        return TestCount;
    }

    public void setTestCount(int TestCount) {
        this.TestCount = TestCount;
    }

    public int ChildTableID = -1;

    public int getChildTableID() {
        return ChildTableID;
    }

    public void setChildTableID(int ChildTableID) {
        this.ChildTableID = ChildTableID;
    }

    public int UserCount = 0;

    public int getUserCount() {
        return UserCount;
    }

    public void setUserCount(int UserCount) {
        this.UserCount = UserCount;
    }

    public int RightCount = 0;

    public int getRightCount() {
        return RightCount;
    }

    public void setRightCount(int RightCount) {
        this.RightCount = RightCount;
    }

    /**
     * One nested sub-item with its own text fields and its own SelectedItemsBean list; it parcels
     * in the order A3TestItemID, Answer, Explain, OperateTime, SelectedItems, TestPoint, Title,
     * which its Parcel constructor mirrors.
     */
    public static class A3TestItemsBean implements Parcelable {

        public int A3TestItemID = -1;
        /**
         * Unlike the outer Answer, this one is a String, so it goes through writeString and can
         * come back null.
         */
        public String Answer = "";
        public String Explain = "";
        public String OperateTime = "";
        public List<SelectedItemsBean> SelectedItems;
        public String TestPoint = "";
        public String Title = "";

        public int getA3TestItemID() {
            return A3TestItemID;
        }

        public void setA3TestItemID(int A3TestItemID) {
            this.A3TestItemID = A3TestItemID;
        }

        public String getAnswer() {
            return Answer;
        }

        public void setAnswer(String Answer) {
            this.Answer = Answer;
        }

        public String getExplain() {
            return Explain;
        }

        public void setExplain(String Explain) {
            this.Explain = Explain;
        }

        public String getOperateTime() {
            return OperateTime;
        }

        public void setOperateTime(String OperateTime) {
            this.OperateTime = OperateTime;
        }

        public List<SelectedItemsBean> getSelectedItems() {
            return SelectedItems;
        }

        public void setSelectedItems(List<SelectedItemsBean> SelectedItems) {
            this.SelectedItems = SelectedItems;
        }

        public String getTestPoint() {
            return TestPoint;
        }

        public void setTestPoint(String TestPoint) {
            this.TestPoint = TestPoint;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        /**
         * Returns 0, declaring no special contents such as file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.A3TestItemID);
            dest.writeString(this.Answer);
            dest.writeString(this.Explain);
            dest.writeString(this.OperateTime);
            // Each element is written by SelectedItemsBean.writeToParcel, which emits ItemName
            // then Content.
            dest.writeTypedList(this.SelectedItems);
            dest.writeString(this.TestPoint);
            dest.writeString(this.Title);
        }

        /**
         * Leaves every field at its initializer: ID -1, strings empty, SelectedItems null.
         */
        public A3TestItemsBean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel wrote them, so the two methods must be
         * changed together.
         */
        public A3TestItemsBean(Parcel in) {
            this.A3TestItemID = in.readInt();
            this.Answer = in.readString();
            this.Explain = in.readString();
            this.OperateTime = in.readString();
            this.SelectedItems = in.createTypedArrayList(SelectedItemsBean.CREATOR);
            this.TestPoint = in.readString();
            this.Title = in.readString();
        }

        /**
         * Android uses this static field to rebuild instances from a Parcel, for example when
         * createTypedArrayList reads a list of them; newArray only allocates an empty array of the
         * given size.
         */
        public static final Creator<A3TestItemsBean> CREATOR = new Creator<A3TestItemsBean>() {
            @Override
            public A3TestItemsBean createFromParcel(Parcel source) {
                return new A3TestItemsBean(source);
            }

            @Override
            public A3TestItemsBean[] newArray(int size) {
                return new A3TestItemsBean[size];
            }
        };
    }

    /**
     * A pair of strings shared by the outer class and A3TestItemsBean; its parcel form is just
     * ItemName followed by Content.
     */
    public static class SelectedItemsBean implements Parcelable {

        public String ItemName = "";
        public String Content = "";

        public String getItemName() {
            return ItemName;
        }

        public void setItemName(String ItemName) {
            this.ItemName = ItemName;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.ItemName);
            dest.writeString(this.Content);
        }

        public SelectedItemsBean() {
        }

        public SelectedItemsBean(Parcel in) {
            this.ItemName = in.readString();
            this.Content = in.readString();
        }

        public static final Creator<SelectedItemsBean> CREATOR = new Creator<SelectedItemsBean>() {
            @Override
            public SelectedItemsBean createFromParcel(Parcel source) {
                return new SelectedItemsBean(source);
            }

            @Override
            public SelectedItemsBean[] newArray(int size) {
                return new SelectedItemsBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The outer record is written as a fixed sequence of 31 values; the Parcel constructor
        // reads the same 31 in the same order.
        dest.writeString(this.Title);
        dest.writeString(this.FrontTitle);
        dest.writeString(this.Explain);
        dest.writeString(this.TestPoint);
        dest.writeValue(this.Answer);
        dest.writeString(this.Difficulty);
        dest.writeString(this.StyleType);
        dest.writeInt(this.AllTestID);
        dest.writeInt(this.ATestID);
        dest.writeInt(this.SrcID);
        dest.writeInt(this.SbjID);
        dest.writeInt(this.CptID);
        dest.writeInt(this.IsFav);
        dest.writeString(this.UserNoteContent);
        dest.writeString(this.DealInfo);
        // Both lists are written as typed lists, and each A3TestItemsBean element in turn writes
        // its own SelectedItems list into this same stream.
        dest.writeTypedList(this.SelectedItems);
        dest.writeTypedList(this.A3TestItems);
        dest.writeInt(this.A3TestID);
        dest.writeString(this.ChapterName);
        dest.writeString(this.SourceName);
        dest.writeString(this.SubjectName);
        dest.writeInt(this.StyleID);
        dest.writeString(this.Style);
        dest.writeString(this.StyleItems_Explain);
        dest.writeFloat(this.Score);
        dest.writeString(this.Type);
        dest.writeString(this.SubType);
        dest.writeInt(this.TestCount);
        dest.writeInt(this.ChildTableID);
        dest.writeInt(this.UserCount);
        dest.writeInt(this.RightCount);
    }

    /**
     * Keeps the field initializers, so a bean built this way has -1 IDs, -1 Score, empty strings
     * and null lists until setters run.
     */
    public AnswerTestItemsBean() {
    }

    public AnswerTestItemsBean(Parcel in) {
        this.Title = in.readString();
        this.FrontTitle = in.readString();
        this.Explain = in.readString();
        this.TestPoint = in.readString();
        // Passes this class's loader so that a Parcelable or Serializable Answer of an app class
        // can be resolved when it is read back.
        this.Answer = in.readValue(AnswerTestItemsBean.class.getClassLoader());
        this.Difficulty = in.readString();
        this.StyleType = in.readString();
        this.AllTestID = in.readInt();
        this.ATestID = in.readInt();
        this.SrcID = in.readInt();
        this.SbjID = in.readInt();
        this.CptID = in.readInt();
        this.IsFav = in.readInt();
        this.UserNoteContent = in.readString();
        this.DealInfo = in.readString();
        // Each list is rebuilt with its element type's CREATOR; the -1 count written for a null
        // list yields null here.
        this.SelectedItems = in.createTypedArrayList(SelectedItemsBean.CREATOR);
        this.A3TestItems = in.createTypedArrayList(A3TestItemsBean.CREATOR);
        this.A3TestID = in.readInt();
        this.ChapterName = in.readString();
        this.SourceName = in.readString();
        this.SubjectName = in.readString();
        this.StyleID = in.readInt();
        this.Style = in.readString();
        this.StyleItems_Explain = in.readString();
        this.Score = in.readFloat();
        this.Type = in.readString();
        this.SubType = in.readString();
        this.TestCount = in.readInt();
        this.ChildTableID = in.readInt();
        this.UserCount = in.readInt();
        this.RightCount = in.readInt();
    }

    /**
     * createFromParcel delegates to the public Parcel constructor, so going through CREATOR and
     * calling that constructor directly give the same result.
     */
    public static final Creator<AnswerTestItemsBean> CREATOR = new Creator<AnswerTestItemsBean>() {
        @Override
        public AnswerTestItemsBean createFromParcel(Parcel source) {
            return new AnswerTestItemsBean(source);
        }

        @Override
        public AnswerTestItemsBean[] newArray(int size) {
            return new AnswerTestItemsBean[size];
        }
    };
}
