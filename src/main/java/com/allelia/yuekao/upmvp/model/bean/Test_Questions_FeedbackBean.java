/*
 * Holds a reply made of a text msg, an int status and a DataBean whose rows list nests each
 * feedback record with its test content and its replies, all as plain mutable objects. Data moves
 * only through setters that store references and getters that hand the same references back. No
 * method validates, copies or derives a value, so any list or nested bean read out is shared with
 * the object that holds it. Every class in the tree implements Serializable. Only RowsBean and
 * ReplyListBean override toString, so those two are where a record or a reply can be rendered as
 * one string.
 */
package com.allelia.yuekao.upmvp.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared in this class or in any nested one, so the JVM computes one from
 * each class's shape. Adding, removing or retyping a field changes that value, and instances
 * serialized before the change then fail to deserialize with InvalidClassException.
 */
public class Test_Questions_FeedbackBean implements Serializable {

    private String msg;
    /**
     * data stays null until setData is called, so callers must null-check getData before walking
     * into rows.
     */
    private DataBean data;
    /**
     * status is a primitive int, so an instance that never had setStatus called reads 0 rather
     * than null; nothing here tells an absent status apart from a status of 0.
     */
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
     * Groups the record list with two integer lists. Nothing in this class relates the sizes or
     * positions of count and shipincount to rows, so any index correspondence depends on the code
     * that fills them.
     */
    public static class DataBean implements Serializable {

        private List<RowsBean> rows;
        /**
         * The elements are boxed Integer values and may be null, and unboxing a null element into
         * an int throws NullPointerException.
         */
        private List<Integer> count;
        private List<Integer> shipincount;

        /**
         * Returns the stored list, or null if setRows was never called; an empty list means rows
         * were set but there are none.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * Stores the caller's list without copying it, so later changes the caller makes to that
         * list show through getRows.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public List<Integer> getCount() {
            return count;
        }

        public void setCount(List<Integer> count) {
            this.count = count;
        }

        public List<Integer> getShipincount() {
            return shipincount;
        }

        public void setShipincount(List<Integer> shipincount) {
            this.shipincount = shipincount;
        }

        /**
         * One feedback record: scalar ids and flags, strings, five loosely typed Object fields, a
         * single TestInfoBean and the replyList of ReplyListBean entries.
         */
        public static class RowsBean implements Serializable {

            private int ErrorTestFeedbackID;
            /**
             * chapterName is typed Object, as are DoneTime, RightAnswer, ImageJson and VideoUrl
             * below, so any value type can be stored and readers must check with instanceof before
             * casting; a wrong cast throws ClassCastException. For Java serialization the held
             * value must itself be Serializable, or writeObject throws NotSerializableException.
             */
            private Object chapterName;
            private int bookID;
            private String bookName;
            private int AllTestID;
            private int ChildTableID;
            private int AppID;
            private int UserID;
            private String ChildTableName;
            /**
             * FeedbackTime is kept as a String with no parsing, so any date format or malformed
             * text is stored unchanged, and sorting by it compares text rather than time.
             */
            private String FeedbackTime;
            private String ErrorType;
            private String FeedbackContent;
            private String Feedbacks;
            /**
             * IsDone, like IsRead, DeviceType and FeedbackType, is a plain int whose setter does
             * no range check, so any value, negatives included, is stored as given and an unset
             * one reads 0.
             */
            private int IsDone;
            private Object DoneTime;
            private int DeviceType;
            private Object RightAnswer;
            private Object ImageJson;
            private int FeedbackType;
            private Object VideoUrl;
            private int TeacherID;
            /**
             * testInfo is a single nested bean, not a list, and it stays null until setTestInfo is
             * called.
             */
            private TestInfoBean testInfo;
            private int IsRead;
            private String TeacherName;
            /**
             * Each ReplyListBean element carries its own ErrorTestFeedbackID field alongside this
             * record's; nothing here checks that the two match.
             */
            private List<ReplyListBean> replyList;
            /**
             * history uses the wildcard List<?>, so code holding it through getHistory can read
             * elements only as Object and cannot add anything except null, while the setter
             * accepts a list of any element type.
             */
            private List<?> history;

            public int getErrorTestFeedbackID() {
                return ErrorTestFeedbackID;
            }

            public void setErrorTestFeedbackID(int ErrorTestFeedbackID) {
                this.ErrorTestFeedbackID = ErrorTestFeedbackID;
            }

            public Object getChapterName() {
                return chapterName;
            }

            public void setChapterName(Object chapterName) {
                this.chapterName = chapterName;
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

            public int getFeedbackType() {
                return FeedbackType;
            }

            public void setFeedbackType(int FeedbackType) {
                this.FeedbackType = FeedbackType;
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

            /**
             * Returns the same TestInfoBean instance held here, so changes made through it alter
             * this record.
             */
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

            public List<ReplyListBean> getReplyList() {
                return replyList;
            }

            public void setReplyList(List<ReplyListBean> replyList) {
                this.replyList = replyList;
            }

            public List<?> getHistory() {
                return history;
            }

            public void setHistory(List<?> history) {
                this.history = history;
            }

            @Override
            public String toString() {
                // Builds a one-line summary of every field in declaration order. String fields are
                // wrapped in single quotes while ints, Object fields and lists are not, so a null
                // String shows as 'null' in quotes whereas a null Object shows as a bare null.
                // testInfo has no toString of its own and so prints as class name and hash code,
                // while replyList prints each reply through ReplyListBean's override. A record
                // with only bookID set to 7 starts RowsBean{ErrorTestFeedbackID=0,
                // chapterName=null, bookID=7, bookName='null'.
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
             * Describes the test attached to a record, with its own Explain field separate from
             * each item's Explain. TestCount is stored as given and is not computed from the size
             * of TestItems, so the two can differ.
             */
            public static class TestInfoBean implements Serializable {

                private int StyleID;
                private String Style;
                private String Explain;
                private int Score;
                private String Type;
                private String SubType;
                private int TestCount;
                /**
                 * TestItems is null until it is set; an empty list and a null list are different
                 * states, and code iterating it must handle both.
                 */
                private List<TestItemsBean> TestItems;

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

                public String getExplain() {
                    return Explain;
                }

                public void setExplain(String Explain) {
                    this.Explain = Explain;
                }

                public int getScore() {
                    return Score;
                }

                public void setScore(int Score) {
                    this.Score = Score;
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

                public List<TestItemsBean> getTestItems() {
                    return TestItems;
                }

                public void setTestItems(List<TestItemsBean> TestItems) {
                    this.TestItems = TestItems;
                }

                /**
                 * One item inside TestItems. Its testCount and styleID fields are lowercase,
                 * unlike TestInfoBean's TestCount and StyleID, though the accessors have the same
                 * names in both classes. Anything that reads fields by name, such as reflection,
                 * therefore sees different names in the two classes, while callers using the
                 * accessors do not.
                 */
                public static class TestItemsBean implements Serializable {

                    private String Title;
                    private String Answer;
                    private String Explain;
                    private String TestPoint;
                    private int SrcID;
                    private int SbjID;
                    private int CptID;
                    private int IsFav;
                    private String UserNoteContent;
                    private int testCount;
                    private int styleID;
                    /**
                     * AllTestID here is this item's own value and is independent of RowsBean's
                     * AllTestID field; no code links the two.
                     */
                    private int AllTestID;
                    private int ATestID;
                    private String OperateTime;
                    private List<SelectedItemsBean> SelectedItems;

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

                    public String getTitle() {
                        return Title;
                    }

                    public void setTitle(String Title) {
                        this.Title = Title;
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

                    public String getTestPoint() {
                        return TestPoint;
                    }

                    public void setTestPoint(String TestPoint) {
                        this.TestPoint = TestPoint;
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

                    /**
                     * Returns the stored int unchanged, and 0 is also what an instance reports
                     * when setIsFav was never called.
                     */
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

                    public int getTestCount() {
                        return testCount;
                    }

                    public void setTestCount(int testCount) {
                        this.testCount = testCount;
                    }

                    public int getStyleID() {
                        return styleID;
                    }

                    public void setStyleID(int styleID) {
                        this.styleID = styleID;
                    }

                    public String getOperateTime() {
                        return OperateTime;
                    }

                    public void setOperateTime(String OperateTime) {
                        this.OperateTime = OperateTime;
                    }

                    /**
                     * Returns the stored list reference, which is null until setSelectedItems
                     * runs; the options come back in whatever order the list was given.
                     */
                    public List<SelectedItemsBean> getSelectedItems() {
                        return SelectedItems;
                    }

                    public void setSelectedItems(List<SelectedItemsBean> SelectedItems) {
                        this.SelectedItems = SelectedItems;
                    }

                    /**
                     * One option of an item. HasImg is an int rather than a boolean, and the bean
                     * does not check the format of the Content String.
                     */
                    public static class SelectedItemsBean implements Serializable {
                        private int HasImg;
                        private String ItemName;
                        private String Content;

                        public int getHasImg() {
                            return HasImg;
                        }

                        public void setHasImg(int HasImg) {
                            this.HasImg = HasImg;
                        }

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
                    }
                }
            }

            /**
             * One entry in RowsBean's replyList. It repeats several of RowsBean's names, such as
             * FeedbackTime, FeedbackContent, ImageJson, TeacherID, TeacherName and Feedbacks, as
             * independent fields, so setting one on a reply does not change the parent record.
             */
            public static class ReplyListBean implements Serializable {

                private int ReplyID;
                private int ErrorTestFeedbackID;
                private int AppID;
                private int UserID;
                private int IsWrong;
                /**
                 * ReplyContent, ReplyImageJson, ImageJson, CheckContent, CheckName and
                 * AdoptContent are typed Object, so each needs an instanceof check before a cast
                 * and must hold a Serializable value if the bean is serialized.
                 */
                private Object ReplyContent;
                private String ReplyTime;
                private Object ReplyImageJson;
                /**
                 * The three int read flags IsRead, IsReplyRead and TeaIsRead are stored
                 * independently, and no setter updates any of the others.
                 */
                private int IsRead;
                private int IsReplyRead;
                private String FeedbackTime;
                private String FeedbackContent;
                private Object ImageJson;
                private int Enabled;
                private int TeacherID;
                private Object CheckContent;
                private String CheckTime;
                private Object CheckName;
                /**
                 * IsCheck and IsAccept are independent ints, and no code here ties them to the
                 * String fields CheckTime and AdoptTime.
                 */
                private int IsCheck;
                private int IsAccept;
                private String AdoptTime;
                private int TeaIsRead;
                private Object AdoptContent;
                private String TeacherName;
                private String Feedbacks;

                public int getReplyID() {
                    return ReplyID;
                }

                public void setReplyID(int ReplyID) {
                    this.ReplyID = ReplyID;
                }

                public int getErrorTestFeedbackID() {
                    return ErrorTestFeedbackID;
                }

                public void setErrorTestFeedbackID(int ErrorTestFeedbackID) {
                    this.ErrorTestFeedbackID = ErrorTestFeedbackID;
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

                public int getIsWrong() {
                    return IsWrong;
                }

                public void setIsWrong(int IsWrong) {
                    this.IsWrong = IsWrong;
                }

                public Object getReplyContent() {
                    return ReplyContent;
                }

                public void setReplyContent(Object ReplyContent) {
                    this.ReplyContent = ReplyContent;
                }

                public String getReplyTime() {
                    return ReplyTime;
                }

                public void setReplyTime(String ReplyTime) {
                    this.ReplyTime = ReplyTime;
                }

                public Object getReplyImageJson() {
                    return ReplyImageJson;
                }

                public void setReplyImageJson(Object ReplyImageJson) {
                    this.ReplyImageJson = ReplyImageJson;
                }

                public int getIsRead() {
                    return IsRead;
                }

                public void setIsRead(int IsRead) {
                    this.IsRead = IsRead;
                }

                public int getIsReplyRead() {
                    return IsReplyRead;
                }

                public void setIsReplyRead(int IsReplyRead) {
                    this.IsReplyRead = IsReplyRead;
                }

                public String getFeedbackTime() {
                    return FeedbackTime;
                }

                public void setFeedbackTime(String FeedbackTime) {
                    this.FeedbackTime = FeedbackTime;
                }

                public String getFeedbackContent() {
                    return FeedbackContent;
                }

                public void setFeedbackContent(String FeedbackContent) {
                    this.FeedbackContent = FeedbackContent;
                }

                public Object getImageJson() {
                    return ImageJson;
                }

                public void setImageJson(Object ImageJson) {
                    this.ImageJson = ImageJson;
                }

                public int getEnabled() {
                    return Enabled;
                }

                public void setEnabled(int Enabled) {
                    this.Enabled = Enabled;
                }

                public int getTeacherID() {
                    return TeacherID;
                }

                public void setTeacherID(int TeacherID) {
                    this.TeacherID = TeacherID;
                }

                public Object getCheckContent() {
                    return CheckContent;
                }

                public void setCheckContent(Object CheckContent) {
                    this.CheckContent = CheckContent;
                }

                public String getCheckTime() {
                    return CheckTime;
                }

                public void setCheckTime(String CheckTime) {
                    this.CheckTime = CheckTime;
                }

                public Object getCheckName() {
                    return CheckName;
                }

                public void setCheckName(Object CheckName) {
                    this.CheckName = CheckName;
                }

                public int getIsCheck() {
                    return IsCheck;
                }

                public void setIsCheck(int IsCheck) {
                    this.IsCheck = IsCheck;
                }

                public int getIsAccept() {
                    return IsAccept;
                }

                public void setIsAccept(int IsAccept) {
                    this.IsAccept = IsAccept;
                }

                public String getAdoptTime() {
                    return AdoptTime;
                }

                public void setAdoptTime(String AdoptTime) {
                    this.AdoptTime = AdoptTime;
                }

                public int getTeaIsRead() {
                    return TeaIsRead;
                }

                public void setTeaIsRead(int TeaIsRead) {
                    this.TeaIsRead = TeaIsRead;
                }

                public Object getAdoptContent() {
                    return AdoptContent;
                }

                public void setAdoptContent(Object AdoptContent) {
                    this.AdoptContent = AdoptContent;
                }

                public String getTeacherName() {
                    return TeacherName;
                }

                public void setTeacherName(String TeacherName) {
                    this.TeacherName = TeacherName;
                }

                public String getFeedbacks() {
                    return Feedbacks;
                }

                public void setFeedbacks(String Feedbacks) {
                    this.Feedbacks = Feedbacks;
                }

                @Override
                public String toString() {
                    // Uses the same layout as RowsBean's summary: String fields appear in single
                    // quotes, and ints and Object fields appear bare. Because RowsBean.toString
                    // prints replyList through the list's own toString, for a standard list each
                    // reply appears there in this form, separated by commas inside square
                    // brackets.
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
}
