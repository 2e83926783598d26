/*
 * Holds a feedback listing as plain public fields: three top-level lists (count, rows,
 * shipincount). Each RowsBean row carries its own scalar values, an optional TestInfoBean with
 * TestItemsBean items and their SelectedItemsBean entries, and a list of ReplyListBean replies.
 * Every getter returns the stored reference and every setter replaces it, with no copying,
 * validation or null checks, so changing a list taken from a getter changes the bean itself. Unset
 * int fields read as 0 and unset references as null. Every nested class implements Serializable,
 * and only RowsBean and ReplyListBean override toString.
 */
package com.allelia.yuekao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike its nested classes, this outer class does not implement Serializable, so Java
 * serialization of the whole wrapper throws NotSerializableException; a single RowsBean can still
 * be serialized on its own.
 */
public class QuestionFeedbackBean {

    /**
     * The public field and its accessors reach the same list, so code may use either. Nothing
     * keeps count in step with the size of rows.
     */
    public List<Integer> count;
    public List<RowsBean> rows;
    /**
     * Held separately from count, and the class sets no size or content relation between the two
     * Integer lists. An element may be null because the list holds Integer objects, and unboxing
     * such an element to int throws NullPointerException.
     */
    public List<Integer> shipincount;

    /**
     * Returns the list itself, not a copy, and returns null if neither setCount nor a direct field
     * write has stored one.
     */
    public List<Integer> getCount() {
        return count;
    }

    public void setCount(List<Integer> count) {
        this.count = count;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public List<Integer> getShipincount() {
        return shipincount;
    }

    public void setShipincount(List<Integer> shipincount) {
        this.shipincount = shipincount;
    }

    /**
     * One row of the listing. Java serialization of a row also serializes its testInfo and
     * replyList, and it succeeds only if the run-time values in the Object-typed fields and in
     * history are serializable too.
     */
    public static class RowsBean implements Serializable {

        /**
         * ReplyListBean has a field with the same name, but nothing here ties a row to its replies
         * by it; replyList is simply whatever list was stored.
         */
        public int ErrorTestFeedbackID;
        public int bookID;
        public String bookName;
        /**
         * Typed Object, so it can hold a value of any type or null. Callers must check the type
         * before casting, and toString prints it through String.valueOf.
         */
        public Object chapterName;
        public int AllTestID;
        public int ChildTableID;
        public int AppID;
        public int UserID;
        public String ChildTableName;
        /**
         * Stored as a plain int, and nothing in the class restricts it to particular values.
         */
        public int FeedbackType;
        public String FeedbackTime;
        public String ErrorType;
        public String FeedbackContent;
        public String Feedbacks;
        /**
         * Like the other Is-prefixed values in these classes, this is an int rather than a
         * boolean, so a caller must compare it to a number; no range is enforced.
         */
        public int IsDone;
        /**
         * DoneTime, RightAnswer, ImageJson and VideoUrl are typed Object like chapterName, so the
         * same type check before casting applies to each.
         */
        public Object DoneTime;
        public int DeviceType;
        public Object RightAnswer;
        public Object ImageJson;
        public Object VideoUrl;
        public int TeacherID;
        /**
         * Null unless set. TestInfoBean does not override toString, so the row's toString prints
         * this in Object's default form: the class name, '@' and a hex hash code.
         */
        public TestInfoBean testInfo;
        public int IsRead;
        public String TeacherName;
        /**
         * Elements are of unknown type (List<?>), so a reader can only take them out as Object,
         * and setHistory accepts a list of any element type.
         */
        public List<?> history;
        /**
         * With a standard JDK list, the row's toString prints the replies inside square brackets,
         * each one through ReplyListBean.toString.
         */
        public List<ReplyListBean> replyList;

        public int getErrorTestFeedbackID() {
            return ErrorTestFeedbackID;
        }

        public void setErrorTestFeedbackID(int ErrorTestFeedbackID) {
            this.ErrorTestFeedbackID = ErrorTestFeedbackID;
        }

        public int getBookID() {
            return bookID;
        }

        public void setBookID(int bookID) {
            this.bookID = bookID;
        }

        public String getBookName() {
            return bookName;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public Object getChapterName() {
            return chapterName;
        }

        public void setChapterName(Object chapterName) {
            this.chapterName = chapterName;
        }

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

        public int getAppID() {
            return AppID;
        }

        public void setAppID(int AppID) {
            this.AppID = AppID;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public String getChildTableName() {
            return ChildTableName;
        }

        public void setChildTableName(String ChildTableName) {
            this.ChildTableName = ChildTableName;
        }

        public int getFeedbackType() {
            return FeedbackType;
        }

        public void setFeedbackType(int FeedbackType) {
            this.FeedbackType = FeedbackType;
        }

        public String getFeedbackTime() {
            return FeedbackTime;
        }

        public void setFeedbackTime(String FeedbackTime) {
            this.FeedbackTime = FeedbackTime;
        }

        public String getErrorType() {
            return ErrorType;
        }

        public void setErrorType(String ErrorType) {
            this.ErrorType = ErrorType;
        }

        public String getFeedbackContent() {
            return FeedbackContent;
        }

        public void setFeedbackContent(String FeedbackContent) {
            this.FeedbackContent = FeedbackContent;
        }

        public String getFeedbacks() {
            return Feedbacks;
        }

        public void setFeedbacks(String Feedbacks) {
            this.Feedbacks = Feedbacks;
        }

        public int getIsDone() {
            return IsDone;
        }

        public void setIsDone(int IsDone) {
            this.IsDone = IsDone;
        }

        public Object getDoneTime() {
            return DoneTime;
        }

        public void setDoneTime(Object DoneTime) {
            this.DoneTime = DoneTime;
        }

        public int getDeviceType() {
            return DeviceType;
        }

        public void setDeviceType(int DeviceType) {
            this.DeviceType = DeviceType;
        }

        public Object getRightAnswer() {
            return RightAnswer;
        }

        public void setRightAnswer(Object RightAnswer) {
            this.RightAnswer = RightAnswer;
        }

        public Object getImageJson() {
            return ImageJson;
        }

        public void setImageJson(Object ImageJson) {
            this.ImageJson = ImageJson;
        }

        public Object getVideoUrl() {
            return VideoUrl;
        }

        public void setVideoUrl(Object VideoUrl) {
            this.VideoUrl = VideoUrl;
        }

        public int getTeacherID() {
            return TeacherID;
        }

        public void setTeacherID(int TeacherID) {
            this.TeacherID = TeacherID;
        }

        public TestInfoBean getTestInfo() {
            return testInfo;
        }

        public void setTestInfo(TestInfoBean testInfo) {
            this.testInfo = testInfo;
        }

        public int getIsRead() {
            return IsRead;
        }

        public void setIsRead(int IsRead) {
            this.IsRead = IsRead;
        }

        public String getTeacherName() {
            return TeacherName;
        }

        public void setTeacherName(String TeacherName) {
            this.TeacherName = TeacherName;
        }

        public List<?> getHistory() {
            return history;
        }

        public void setHistory(List<?> history) {
            this.history = history;
        }

        public List<ReplyListBean> getReplyList() {
            return replyList;
        }

        public void setReplyList(List<ReplyListBean> replyList) {
            this.replyList = replyList;
        }

        /**
         * Prints all 26 fields, but not in declaration order: chapterName comes second and
         * FeedbackType near the end. String fields are wrapped in single quotes while int and
         * Object fields are not, so a null bookName prints as bookName='null' and a null DoneTime
         * as DoneTime=null.
         */
        @Override
        public String toString() {
            return "RowsBean{" +
                    "ErrorTestFeedbackID=" + ErrorTestFeedbackID +
                    ", chapterName=" + chapterName +
                    ", bookID=" + bookID +
                    ", bookName='" + bookName + '\'' +
                    ", AllTestID=" + AllTestID +
                    ", ChildTableID=" + ChildTableID +
                    ", AppID=" + AppID +
                    ", UserID=" + UserID +
                    ", ChildTableName='" + ChildTableName + '\'' +
                    ", FeedbackTime='" + FeedbackTime + '\'' +
                    ", ErrorType='" + ErrorType + '\'' +
                    ", FeedbackContent='" + FeedbackContent + '\'' +
                    ", Feedbacks='" + Feedbacks + '\'' +
                    ", IsDone=" + IsDone +
                    ", DoneTime=" + DoneTime +
                    ", DeviceType=" + DeviceType +
                    ", RightAnswer=" + RightAnswer +
                    ", ImageJson=" + ImageJson +
                    ", FeedbackType=" + FeedbackType +
                    ", VideoUrl=" + VideoUrl +
                    ", TeacherID=" + TeacherID +
                    ", testInfo=" + testInfo +
                    ", IsRead=" + IsRead +
                    ", TeacherName='" + TeacherName + '\'' +
                    ", replyList=" + replyList +
                    ", history=" + history +
                    '}';
        }

        /**
         * Test details attached to a row: a few descriptive values plus the TestItems list.
         * TestCount is a stored int that setTestItems does not update, so it can differ from
         * TestItems.size().
         */
        public static class TestInfoBean implements Serializable {

            public int StyleID;
            public String Style;
            public String Type;
            public String SubType;
            public int TestCount;
            public int Score;
            public String Explain;
            public List<TestItemsBean> TestItems;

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

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public String getSubType() {
                return SubType;
            }

            public void setSubType(String SubType) {
                this.SubType = SubType;
            }

            public int getTestCount() {
                return TestCount;
            }

            public void setTestCount(int TestCount) {
                this.TestCount = TestCount;
            }

            public int getScore() {
                return Score;
            }

            public void setScore(int Score) {
                this.Score = Score;
            }

            public String getExplain() {
                return Explain;
            }

            public void setExplain(String Explain) {
                this.Explain = Explain;
            }

            public List<TestItemsBean> getTestItems() {
                return TestItems;
            }

            public void setTestItems(List<TestItemsBean> TestItems) {
                this.TestItems = TestItems;
            }

            /**
             * One item within a test. Its accessors are sorted by name rather than by field order.
             * It carries AllTestID and ATestID as two separate ints, and no method keeps them
             * equal.
             */
            public static class TestItemsBean implements Serializable {

                public String Title;
                public String Answer;
                public int IsFav;
                public String OperateTime;
                public int SrcID;
                public int CptID;
                /**
                 * Separate from TestInfoBean.Explain; setting one leaves the other unchanged.
                 */
                public String Explain;
                public String TestPoint;
                public int AllTestID;
                public int SbjID;
                /**
                 * May be null or empty; no method here fills it from any other field.
                 */
                public List<SelectedItemsBean> SelectedItems;
                public int ATestID;
                public String UserNoteContent;
                /**
                 * The lower-case styleID and testCount are distinct from TestInfoBean's StyleID
                 * and TestCount. This class's getStyleID and getTestCount read the lower-case
                 * fields, so if a parent's StyleID is set to 3 and the item's styleID is never
                 * set, the item's getStyleID still returns 0.
                 */
                public int styleID;
                public int testCount;

                /**
                 * Getters and setters below return and store fields unchanged; the mixed casing of
                 * field names matters because each accessor reads exactly the field written in its
                 * body.
                 */
                public int getATestID() {
                    return ATestID;
                }

                public int getAllTestID() {
                    return AllTestID;
                }

                public String getAnswer() {
                    return Answer;
                }

                public int getCptID() {
                    return CptID;
                }

                public String getExplain() {
                    return Explain;
                }

                public int getIsFav() {
                    return IsFav;
                }

                public String getOperateTime() {
                    return OperateTime;
                }

                public int getSbjID() {
                    return SbjID;
                }

                public List<SelectedItemsBean> getSelectedItems() {
                    return SelectedItems;
                }

                public int getSrcID() {
                    return SrcID;
                }

                public int getStyleID() {
                    return styleID;
                }

                public int getTestCount() {
                    return testCount;
                }

                public String getTestPoint() {
                    return TestPoint;
                }

                public String getTitle() {
                    return Title;
                }

                public String getUserNoteContent() {
                    return UserNoteContent;
                }

                public void setATestID(int ATestID) {
                    this.ATestID = ATestID;
                }

                public void setAllTestID(int AllTestID) {
                    this.AllTestID = AllTestID;
                }

                public void setAnswer(String Answer) {
                    this.Answer = Answer;
                }

                public void setCptID(int CptID) {
                    this.CptID = CptID;
                }

                public void setExplain(String Explain) {
                    this.Explain = Explain;
                }

                public void setIsFav(int IsFav) {
                    this.IsFav = IsFav;
                }

                public void setOperateTime(String OperateTime) {
                    this.OperateTime = OperateTime;
                }

                public void setSbjID(int SbjID) {
                    this.SbjID = SbjID;
                }

                public void setSelectedItems(List<SelectedItemsBean> SelectedItems) {
                    this.SelectedItems = SelectedItems;
                }

                public void setSrcID(int SrcID) {
                    this.SrcID = SrcID;
                }

                public void setStyleID(int styleID) {
                    this.styleID = styleID;
                }

                public void setTestCount(int testCount) {
                    this.testCount = testCount;
                }

                public void setTestPoint(String TestPoint) {
                    this.TestPoint = TestPoint;
                }

                public void setTitle(String Title) {
                    this.Title = Title;
                }

                public void setUserNoteContent(String UserNoteContent) {
                    this.UserNoteContent = UserNoteContent;
                }

                /**
                 * One selectable entry of an item: ItemName and Content strings plus HasImg.
                 * HasImg is stored as given and never computed from Content, so the two are only
                 * consistent if the caller keeps them so.
                 */
                public static class SelectedItemsBean implements Serializable {

                    public String ItemName;
                    public String Content;
                    /**
                     * An int rather than a boolean, with no range enforced.
                     */
                    public int HasImg;

                    public String getContent() {
                        return Content;
                    }

                    public int getHasImg() {
                        return HasImg;
                    }

                    public String getItemName() {
                        return ItemName;
                    }

                    public void setContent(String Content) {
                        this.Content = Content;
                    }

                    public void setHasImg(int HasImg) {
                        this.HasImg = HasImg;
                    }

                    public void setItemName(String ItemName) {
                        this.ItemName = ItemName;
                    }
                }
            }
        }

        /**
         * One reply under a row. It repeats several of RowsBean's names (ErrorTestFeedbackID,
         * AppID, UserID, FeedbackTime, FeedbackContent, ImageJson, TeacherID, TeacherName,
         * Feedbacks) as independent fields, so changing a value on the row does not change the
         * reply, nor the reverse.
         */
        public static class ReplyListBean implements Serializable {

            public int ReplyID;
            public int ErrorTestFeedbackID;
            public int AppID;
            public int UserID;
            public int IsWrong;
            /**
             * ReplyContent, ReplyImageJson, ImageJson, CheckContent, CheckName and AdoptContent
             * are typed Object. Callers must check their type before casting, and toString prints
             * them unquoted, while the String fields are quoted.
             */
            public Object ReplyContent;
            public String ReplyTime;
            public Object ReplyImageJson;
            /**
             * IsRead, IsReplyRead and TeaIsRead, together with the row's own IsRead, are four
             * independent ints; setting one leaves the others as they were.
             */
            public int IsRead;
            public int IsReplyRead;
            public String FeedbackTime;
            public String FeedbackContent;
            public Object ImageJson;
            public int Enabled;
            public int TeacherID;
            public Object CheckContent;
            public String CheckTime;
            public Object CheckName;
            /**
             * IsCheck and IsAccept are stored separately from CheckTime and AdoptTime, and no
             * setter fills a time when a flag is set.
             */
            public int IsCheck;
            public int IsAccept;
            public String AdoptTime;
            public int TeaIsRead;
            public Object AdoptContent;
            public String TeacherName;
            public String Feedbacks;

            /**
             * Accessors here are ordered alphabetically by name rather than by field declaration,
             * so look up a field's pair by name.
             */
            public Object getAdoptContent() {
                return AdoptContent;
            }

            public String getAdoptTime() {
                return AdoptTime;
            }

            public int getAppID() {
                return AppID;
            }

            public Object getCheckContent() {
                return CheckContent;
            }

            public Object getCheckName() {
                return CheckName;
            }

            public String getCheckTime() {
                return CheckTime;
            }

            public int getEnabled() {
                return Enabled;
            }

            public int getErrorTestFeedbackID() {
                return ErrorTestFeedbackID;
            }

            public String getFeedbackContent() {
                return FeedbackContent;
            }

            public String getFeedbackTime() {
                return FeedbackTime;
            }

            public String getFeedbacks() {
                return Feedbacks;
            }

            public Object getImageJson() {
                return ImageJson;
            }

            public int getIsAccept() {
                return IsAccept;
            }

            public int getIsCheck() {
                return IsCheck;
            }

            public int getIsRead() {
                return IsRead;
            }

            public int getIsReplyRead() {
                return IsReplyRead;
            }

            public int getIsWrong() {
                return IsWrong;
            }

            public Object getReplyContent() {
                return ReplyContent;
            }

            public int getReplyID() {
                return ReplyID;
            }

            public Object getReplyImageJson() {
                return ReplyImageJson;
            }

            public String getReplyTime() {
                return ReplyTime;
            }

            public int getTeaIsRead() {
                return TeaIsRead;
            }

            public int getTeacherID() {
                return TeacherID;
            }

            public String getTeacherName() {
                return TeacherName;
            }

            public int getUserID() {
                return UserID;
            }

            public void setAdoptContent(Object AdoptContent) {
                this.AdoptContent = AdoptContent;
            }

            public void setAdoptTime(String AdoptTime) {
                this.AdoptTime = AdoptTime;
            }

            public void setAppID(int AppID) {
                this.AppID = AppID;
            }

            public void setCheckContent(Object CheckContent) {
                this.CheckContent = CheckContent;
            }

            public void setCheckName(Object CheckName) {
                this.CheckName = CheckName;
            }

            public void setCheckTime(String CheckTime) {
                this.CheckTime = CheckTime;
            }

            public void setEnabled(int Enabled) {
                this.Enabled = Enabled;
            }

            public void setErrorTestFeedbackID(int ErrorTestFeedbackID) {
                this.ErrorTestFeedbackID = ErrorTestFeedbackID;
            }

            public void setFeedbackContent(String FeedbackContent) {
                this.FeedbackContent = FeedbackContent;
            }

            public void setFeedbackTime(String FeedbackTime) {
                this.FeedbackTime = FeedbackTime;
            }

            public void setFeedbacks(String Feedbacks) {
                this.Feedbacks = Feedbacks;
            }

            public void setImageJson(Object ImageJson) {
                this.ImageJson = ImageJson;
            }

            public void setIsAccept(int IsAccept) {
                this.IsAccept = IsAccept;
            }

            public void setIsCheck(int IsCheck) {
                this.IsCheck = IsCheck;
            }

            public void setIsRead(int IsRead) {
                this.IsRead = IsRead;
            }

            public void setIsReplyRead(int IsReplyRead) {
                this.IsReplyRead = IsReplyRead;
            }

            public void setIsWrong(int IsWrong) {
                this.IsWrong = IsWrong;
            }

            public void setReplyContent(Object ReplyContent) {
                this.ReplyContent = ReplyContent;
            }

            public void setReplyID(int ReplyID) {
                this.ReplyID = ReplyID;
            }

            public void setReplyImageJson(Object ReplyImageJson) {
                this.ReplyImageJson = ReplyImageJson;
            }

            public void setReplyTime(String ReplyTime) {
                this.ReplyTime = ReplyTime;
            }

            public void setTeaIsRead(int TeaIsRead) {
                this.TeaIsRead = TeaIsRead;
            }

            public void setTeacherID(int TeacherID) {
                this.TeacherID = TeacherID;
            }

            public void setTeacherName(String TeacherName) {
                this.TeacherName = TeacherName;
            }

            public void setUserID(int UserID) {
                this.UserID = UserID;
            }

            /**
             * Prints all 25 fields in declaration order, unlike RowsBean.toString. For example, a
             * reply with ReplyID 5 and a null ReplyTime yields text beginning
             * ReplyListBean{ReplyID=5, and containing ReplyTime='null'.
             */
            @Override
            public String toString() {
                return "ReplyListBean{" +
                        "ReplyID=" + ReplyID +
                        ", ErrorTestFeedbackID=" + ErrorTestFeedbackID +
                        ", AppID=" + AppID +
                        ", UserID=" + UserID +
                        ", IsWrong=" + IsWrong +
                        ", ReplyContent=" + ReplyContent +
                        ", ReplyTime='" + ReplyTime + '\'' +
                        ", ReplyImageJson=" + ReplyImageJson +
                        ", IsRead=" + IsRead +
                        ", IsReplyRead=" + IsReplyRead +
                        ", FeedbackTime='" + FeedbackTime + '\'' +
                        ", FeedbackContent='" + FeedbackContent + '\'' +
                        ", ImageJson=" + ImageJson +
                        ", Enabled=" + Enabled +
                        ", TeacherID=" + TeacherID +
                        ", CheckContent=" + CheckContent +
                        ", CheckTime='" + CheckTime + '\'' +
                        ", CheckName=" + CheckName +
                        ", IsCheck=" + IsCheck +
                        ", IsAccept=" + IsAccept +
                        ", AdoptTime='" + AdoptTime + '\'' +
                        ", TeaIsRead=" + TeaIsRead +
                        ", AdoptContent=" + AdoptContent +
                        ", TeacherName='" + TeacherName + '\'' +
                        ", Feedbacks='" + Feedbacks + '\'' +
                        '}';
            }
        }
    }
}
