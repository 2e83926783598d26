/*
 * Plain data holder for a nested response. The top level has status, msg and data; data carries a
 * count, an exam history ID, a test made of StyleItems that each hold TestItems with their
 * SelectedItems, plus info and discuss lists. There is no logic: each setter stores the given
 * value and each getter returns that same value or reference. Object and list fields start as null
 * and int fields as 0 until a setter runs, so callers must handle null lists. Lists are kept by
 * reference, so changing a list obtained from a getter also changes the bean's contents.
 */
package com.allelia.yuekao.entity;

import java.util.List;

/**
 * Top-level wrapper that keeps status and msg beside data rather than inside it, so both can still
 * be read when data is null.
 */
public class UserErrorTestBean {

    /**
     * Holds the nested payload; stays null until setData is called, since nothing here creates a
     * default DataBean.
     */
    private DataBean data;
    private String msg;
    /**
     * Primitive int, so an unset status reads as 0 and cannot be told apart from an explicit 0.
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
     * Payload body; its count field is separate from each style's TestCount and from the sizes of
     * the lists it holds, and no code here keeps them in step.
     */
    public static class DataBean {

        private int count;
        private TestBean test;
        /**
         * Held as a String, so the ID is kept as text and no numeric form is parsed here.
         */
        private String examHistoryID;
        /**
         * Declared with an unbounded wildcard, so elements read back as Object and callers must
         * cast; through this type the compiler lets only null be added.
         */
        private List<?> testInfo;
        private List<InfoBean> info;
        private List<DiscussBean> discuss;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public TestBean getTest() {
            return test;
        }

        public void setTest(TestBean test) {
            this.test = test;
        }

        public String getExamHistoryID() {
            return examHistoryID;
        }

        public void setExamHistoryID(String examHistoryID) {
            this.examHistoryID = examHistoryID;
        }

        /**
         * Returns the same reference that was set, with no check on what the elements are.
         */
        public List<?> getTestInfo() {
            return testInfo;
        }

        /**
         * Accepts a list of any element type, for example a List<String>, and stores it unchanged.
         */
        public void setTestInfo(List<?> testInfo) {
            this.testInfo = testInfo;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public List<DiscussBean> getDiscuss() {
            return discuss;
        }

        public void setDiscuss(List<DiscussBean> discuss) {
            this.discuss = discuss;
        }

        /**
         * Groups the test's descriptive strings with its StyleItems; the fields start with
         * capitals and the accessors mirror them exactly, as in getAPPEName for APPEName.
         */
        public static class TestBean {

            /**
             * ReturnMessage is separate from the top-level msg; nothing here copies one into the
             * other.
             */
            private String ReturnMessage;
            private String APPEName;
            /**
             * GenDate is a String, so no date parsing or format check happens in this class.
             */
            private String GenDate;
            private List<StyleItemsBean> StyleItems;
            /**
             * Same wildcard rule as testInfo: elements come back as Object and the list is stored
             * as given.
             */
            private List<?> ErrorTestArray;

            public String getReturnMessage() {
                return ReturnMessage;
            }

            public void setReturnMessage(String ReturnMessage) {
                this.ReturnMessage = ReturnMessage;
            }

            public String getAPPEName() {
                return APPEName;
            }

            public void setAPPEName(String APPEName) {
                this.APPEName = APPEName;
            }

            public String getGenDate() {
                return GenDate;
            }

            public void setGenDate(String GenDate) {
                this.GenDate = GenDate;
            }

            public List<StyleItemsBean> getStyleItems() {
                return StyleItems;
            }

            public void setStyleItems(List<StyleItemsBean> StyleItems) {
                this.StyleItems = StyleItems;
            }

            public List<?> getErrorTestArray() {
                return ErrorTestArray;
            }

            public void setErrorTestArray(List<?> ErrorTestArray) {
                this.ErrorTestArray = ErrorTestArray;
            }

            /**
             * One style section of the test, holding its score, explanation, Type and SubType
             * strings and the TestItems under it.
             */
            public static class StyleItemsBean {

                private int StyleID;
                private String Style;
                private String Explain;
                /**
                 * Score is an int, so a fractional value cannot be held here.
                 */
                private int Score;
                private String Type;
                private String SubType;
                /**
                 * TestCount is an independent int that setting TestItems does not update, so it
                 * can differ from TestItems.size(), for example TestCount 5 with a list of 3
                 * entries.
                 */
                private int TestCount;
                /**
                 * Null until setTestItems runs; getTestItems then returns that same list.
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
                 * A single question inside a style section, with its title, answer, explanation,
                 * several IDs, note text and SelectedItems.
                 */
                public static class TestItemsBean {

                    /**
                     * AllTestID and XTestID are separate ints, and nothing here derives one from
                     * the other.
                     */
                    private int AllTestID;
                    private int XTestID;
                    private String Title;
                    private String Answer;
                    private String Explain;
                    private String TestPoint;
                    private int SrcID;
                    private int SbjID;
                    private int CptID;
                    /**
                     * IsFav is an int rather than a boolean, so any int value is accepted and
                     * nothing restricts it to 0 or 1.
                     */
                    private int IsFav;
                    private String UserNoteContent;
                    /**
                     * Unlike their neighbours these two fields start lowercase, while their
                     * accessors share names with those in StyleItemsBean. As a static nested
                     * class, TestItemsBean holds no reference to a StyleItemsBean, so these values
                     * are not linked to any style's TestCount or StyleID.
                     */
                    private int testCount;
                    private int styleID;
                    /**
                     * OperateTime is a plain String with no time parsing.
                     */
                    private String OperateTime;
                    private String SourceName;
                    private String SubjectName;
                    private String ChapterName;
                    /**
                     * Options for this question; null until set, with each entry pairing an
                     * ItemName with its Content.
                     */
                    private List<SelectedItemsBean> SelectedItems;

                    public int getAllTestID() {
                        return AllTestID;
                    }

                    public void setAllTestID(int AllTestID) {
                        this.AllTestID = AllTestID;
                    }

                    public int getXTestID() {
                        return XTestID;
                    }

                    public void setXTestID(int XTestID) {
                        this.XTestID = XTestID;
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

                    public String getSourceName() {
                        return SourceName;
                    }

                    public void setSourceName(String SourceName) {
                        this.SourceName = SourceName;
                    }

                    public String getSubjectName() {
                        return SubjectName;
                    }

                    public void setSubjectName(String SubjectName) {
                        this.SubjectName = SubjectName;
                    }

                    public String getChapterName() {
                        return ChapterName;
                    }

                    public void setChapterName(String ChapterName) {
                        this.ChapterName = ChapterName;
                    }

                    public List<SelectedItemsBean> getSelectedItems() {
                        return SelectedItems;
                    }

                    public void setSelectedItems(List<SelectedItemsBean> SelectedItems) {
                        this.SelectedItems = SelectedItems;
                    }

                    /**
                     * Pairs an ItemName with its Content; both are plain strings stored without
                     * checks.
                     */
                    public static class SelectedItemsBean {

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
                    }
                }
            }
        }

        /**
         * Per-question record held in data's info list. It has its own AllTestID, StyleID and
         * related IDs, and nothing here joins it to a TestItemsBean with the same AllTestID.
         */
        public static class InfoBean {

            private int AllTestID;
            private int ChildTableID;
            private int CptID;
            private int SbjID;
            private int SrcID;
            private int StyleID;
            /**
             * UserAnswer is a String, so an answer of any form is stored as given.
             */
            private String UserAnswer;
            /**
             * IsRight is an int, not a boolean, and the class accepts any value for it.
             */
            private int IsRight;
            private String State;
            private int IsFav;
            /**
             * UserNote here and UserNoteContent in TestItemsBean are separate fields with no link
             * in this code.
             */
            private String UserNote;
            /**
             * NoteTime and LastReplyTime are Strings with no date handling.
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

        /**
         * Pair of ints, alltesid and count, that are independent of DataBean's own count; both
         * read 0 until set.
         */
        public static class DiscussBean {

            private int alltesid;
            private int count;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getAlltesid() {
                return alltesid;
            }

            public void setAlltesid(int alltesid) {
                this.alltesid = alltesid;
            }
        }
    }
}
