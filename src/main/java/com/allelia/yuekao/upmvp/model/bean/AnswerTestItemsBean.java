/*
 * Carries one question record together with the user's answer state, and moves it between Android
 * components through Parcel. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, and CREATOR calls that constructor, so the two methods work as a
 * matched pair. The nested SelectedItemsBean repeats the pattern for each answer option and is
 * written and read as a typed list inside the outer record. Apart from the parcel methods, the
 * class only stores values through its getters and setters. A round trip is not always exact: most
 * null strings come back empty, and null counters come back as 0 or -1.
 */
package com.allelia.yuekao.upmvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * des 答案列表item的数据bean（带判断正确与否）
 */
public class AnswerTestItemsBean implements Parcelable {

    /**
     * Title gets no null-to-empty substitution in writeToParcel, unlike most string fields, so a
     * null title is still null after a round trip.
     */
    private String Title;
    private String FrontTitle;
    private String OldTestJson;
    private String Explain;
    private String TestPoint;
    private String Answer;
    private String Difficulty;
    private String StyleType;
    private int AllTestID;
    private int ATestID;
    private int SrcID;
    private int SbjID;
    private int CptID;
    private int IsFav;
    private String UserNoteContent;         //答题笔记
    private String DealInfo;                //答案解析
    private String ChapterName;             //章节
    /**
     * After writeToParcel, or after being rebuilt from a Parcel, this list is non-null, because
     * both paths replace null with an empty list.
     */
    private List<SelectedItemsBean> SelectedItems;  //答案选项
    private double Score;
    private int StyleID;
    private String Style;
    private String Type;
    /**
     * Written as-is like Title, so a null value survives the round trip.
     */
    private String examHistoryID; //当前试题所属的试卷记录的id
    private int ChildTableID;                         //children数据所在表的id
    /**
     * UserCount and RightCount are boxed so they can be null here; writeToParcel writes a null as
     * 0, so the copy read back holds 0.0, not null.
     */
    private Double UserCount;                         //答题总次数
    private Double RightCount;                        //用户答对次数
    private String UserAnswer;                        //用户做题答案
    private int IsRight;                              //是否正确 0：错误 1：正确
    private String UserNote;                          //用户笔记
    /**
     * Boxed like the counts above; a null is parcelled as -1 and read back as -1, so after a round
     * trip an unset count shows up as -1.
     */
    private Integer testCount;
    private String OperateTime;                       //做题的时间
    /**
     * Parcelled as a single byte, 1 for true and 0 for false.
     */
    private boolean viewAnswer;
    private int haveNote;                             //是否有笔记 || 0：无笔记 1：有笔记

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getFrontTitle() {
        return FrontTitle;
    }

    public void setFrontTitle(String frontTitle) {
        FrontTitle = frontTitle;
    }

    public String getOldTestJson() {
        return OldTestJson;
    }

    public void setOldTestJson(String oldTestJson) {
        OldTestJson = oldTestJson;
    }

    public String getExplain() {
        return Explain;
    }

    public void setExplain(String explain) {
        Explain = explain;
    }

    public String getTestPoint() {
        return TestPoint;
    }

    public void setTestPoint(String testPoint) {
        TestPoint = testPoint;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public String getDifficulty() {
        return Difficulty;
    }

    public void setDifficulty(String difficulty) {
        Difficulty = difficulty;
    }

    public String getStyleType() {
        return StyleType;
    }

    public void setStyleType(String styleType) {
        StyleType = styleType;
    }

    public int getAllTestID() {
        return AllTestID;
    }

    public void setAllTestID(int allTestID) {
        AllTestID = allTestID;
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

    public void setSrcID(int srcID) {
        SrcID = srcID;
    }

    public int getSbjID() {
        return SbjID;
    }

    public void setSbjID(int sbjID) {
        SbjID = sbjID;
    }

    public int getCptID() {
        return CptID;
    }

    public void setCptID(int cptID) {
        CptID = cptID;
    }

    public int getIsFav() {
        return IsFav;
    }

    public void setIsFav(int isFav) {
        IsFav = isFav;
    }

    public String getUserNoteContent() {
        return UserNoteContent;
    }

    public void setUserNoteContent(String userNoteContent) {
        UserNoteContent = userNoteContent;
    }

    public String getDealInfo() {
        return DealInfo;
    }

    public void setDealInfo(String dealInfo) {
        DealInfo = dealInfo;
    }

    public String getChapterName() {
        return ChapterName;
    }

    public void setChapterName(String chapterName) {
        ChapterName = chapterName;
    }

    public List<SelectedItemsBean> getSelectedItems() {
        return SelectedItems;
    }

    public void setSelectedItems(List<SelectedItemsBean> selectedItems) {
        SelectedItems = selectedItems;
    }

    public Double getUserCount() {
        return UserCount;
    }

    public void setUserCount(Double userCount) {
        UserCount = userCount;
    }

    public Double getRightCount() {
        return RightCount;
    }

    public void setRightCount(Double rightCount) {
        RightCount = rightCount;
    }

    public int getChildTableID() {
        return ChildTableID;
    }

    public void setChildTableID(int childTableID) {
        ChildTableID = childTableID;
    }

    public String getUserAnswer() {
        return UserAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        UserAnswer = userAnswer;
    }

    public int getIsRight() {
        return IsRight;
    }

    public void setIsRight(int isRight) {
        IsRight = isRight;
    }

    public String getUserNote() {
        return UserNote;
    }

    public void setUserNote(String userNote) {
        UserNote = userNote;
    }

    public double getScore() {
        return Score;
    }

    public void setScore(double score) {
        Score = score;
    }

    public int getStyleID() {
        return StyleID;
    }

    public void setStyleID(int styleID) {
        StyleID = styleID;
    }

    public String getStyle() {
        return Style;
    }

    public void setStyle(String style) {
        Style = style;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getExamHistoryID() {
        return examHistoryID;
    }

    public void setExamHistoryID(String examHistoryID) {
        this.examHistoryID = examHistoryID;
    }

    public Integer getTestCount() {
        return testCount;
    }

    public void setTestCount(Integer testCount) {
        this.testCount = testCount;
    }

    public String getOperateTime() {
        return OperateTime;
    }

    public void setOperateTime(String operateTime) {
        OperateTime = operateTime;
    }

    public boolean getViewAnswer() {
        return viewAnswer;
    }

    public void setViewAnswer(boolean viewAnswer) {
        this.viewAnswer = viewAnswer;
    }

    public int getHaveNote() {
        return haveNote;
    }

    public void setHaveNote(int haveNote) {
        this.haveNote = haveNote;
    }

    /**
     * Leaves every field at its Java default: strings, the list and the boxed numbers null,
     * primitives 0 or false.
     */
    public AnswerTestItemsBean(){}

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel. Parcel carries no field names,
     * so each read must match the type and position of its write; adding or reordering a field on
     * only one side shifts every later value.
     */
    private AnswerTestItemsBean(Parcel in) {
        Title = in.readString();
        FrontTitle = in.readString();
        OldTestJson = in.readString();
        Explain = in.readString();
        TestPoint = in.readString();
        Answer = in.readString();
        Difficulty = in.readString();
        StyleType = in.readString();
        AllTestID = in.readInt();
        ATestID = in.readInt();
        SrcID = in.readInt();
        SbjID = in.readInt();
        CptID = in.readInt();
        IsFav = in.readInt();
        UserNoteContent = in.readString();
        DealInfo = in.readString();
        ChapterName = in.readString();
        // SelectedItems has no initializer, so here it is still null and a fresh list is created
        // for readTypedList to fill in place.
        if (SelectedItems == null) {
            SelectedItems = new ArrayList<>();
        }
        in.readTypedList(SelectedItems, SelectedItemsBean.CREATOR);
        Score = in.readDouble();
        StyleID = in.readInt();
        Style = in.readString();
        Type = in.readString();
        examHistoryID = in.readString();
        ChildTableID = in.readInt();
        // Reads back into the boxed Double; a null written earlier arrives as 0.0.
        UserCount = in.readDouble();
        RightCount = in.readDouble();
        UserAnswer = in.readString();
        IsRight = in.readInt();
        UserNote = in.readString();
        // Auto-boxes the int; a testCount that was null when written arrives as -1.
        testCount = in.readInt();
        OperateTime = in.readString();
        // Any non-zero byte counts as true, matching the 1 or 0 byte written for viewAnswer.
        viewAnswer = in.readByte() != 0;
        haveNote = in.readInt();
    }

    /**
     * Writes fields in the same order the Parcel constructor reads them. Most strings are written
     * as "" when null, so a null Explain is read back as an empty string; Title and examHistoryID
     * are the only strings written as-is.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Title);
        dest.writeString(FrontTitle == null ? "" : FrontTitle);
        dest.writeString(OldTestJson == null ? "" : OldTestJson);
        dest.writeString(Explain == null ? "" : Explain);
        dest.writeString(TestPoint == null ? "" : TestPoint);
        dest.writeString(Answer == null ? "" : Answer);
        dest.writeString(Difficulty == null ? "" : Difficulty);
        dest.writeString(StyleType == null ? "" : StyleType);
        dest.writeInt(AllTestID);
        dest.writeInt(ATestID);
        dest.writeInt(SrcID);
        dest.writeInt(SbjID);
        dest.writeInt(CptID);
        dest.writeInt(IsFav);
        dest.writeString(UserNoteContent == null ? "" : UserNoteContent);
        dest.writeString(DealInfo == null ? "" : DealInfo);
        dest.writeString(ChapterName == null ? "" : ChapterName);
        // Replacing a null list here also changes this object, and it gives writeTypedList a list
        // to write; the receiver then reads an empty list instead of null.
        if (SelectedItems == null) {
            SelectedItems = new ArrayList<>();
        }
        // Each element is written through SelectedItemsBean.writeToParcel; the constructor reads
        // them back with SelectedItemsBean.CREATOR.
        dest.writeTypedList(SelectedItems);
        dest.writeDouble(Score);
        dest.writeInt(StyleID);
        dest.writeString(Style == null ? "" : Style);
        dest.writeString(Type == null ? "" : Type);
        dest.writeString(examHistoryID);
        dest.writeInt(ChildTableID);
        dest.writeDouble(UserCount == null ? 0 : UserCount);
        dest.writeDouble(RightCount == null ? 0 : RightCount);
        dest.writeString(UserAnswer == null ? "" : UserAnswer);
        dest.writeInt(IsRight);
        dest.writeString(UserNote == null ? "" : UserNote);
        // Worked example: testCount null writes -1 and testCount 5 writes 5. Both read back as
        // Integer values, so null never survives.
        dest.writeInt(testCount == null ? -1 : testCount);
        dest.writeString(OperateTime == null ? "" : OperateTime);
        dest.writeByte((byte) (viewAnswer ? 1 : 0));
        dest.writeInt(haveNote);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Used by the Parcel machinery to rebuild instances; createFromParcel delegates to the private
     * Parcel constructor.
     */
    public static Parcelable.Creator<AnswerTestItemsBean> CREATOR = new Parcelable.Creator<AnswerTestItemsBean>() {
        @Override
        public AnswerTestItemsBean[] newArray(int size) {
            return new AnswerTestItemsBean[size];
        }

        @Override
        public AnswerTestItemsBean createFromParcel(Parcel source) {
            return new AnswerTestItemsBean(source);
        }
    };

    /**
     * One answer option. Its name and content are each written as "" when null, so after a round
     * trip neither is null.
     */
    public static class SelectedItemsBean implements Parcelable {

        private String ItemName;
        private String Content;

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

        public SelectedItemsBean() {
        }

        /**
         * Reads ItemName before Content, the same order writeToParcel uses.
         */
        protected SelectedItemsBean(Parcel in) {
            ItemName = in.readString();
            Content = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ItemName == null ? "" : ItemName);
            dest.writeString(Content == null ? "" : Content);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Passed to readTypedList by the outer Parcel constructor to rebuild each option.
         */
        public static final Creator<SelectedItemsBean> CREATOR = new Creator<SelectedItemsBean>() {
            @Override
            public SelectedItemsBean createFromParcel(Parcel in) {
                return new SelectedItemsBean(in);
            }

            @Override
            public SelectedItemsBean[] newArray(int size) {
                return new SelectedItemsBean[size];
            }
        };
    }
}
