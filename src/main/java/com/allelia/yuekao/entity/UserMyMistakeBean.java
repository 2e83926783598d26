/*
 * Holds a nested result made of a status, a message and a data payload that groups test items by
 * style, alongside flat per-test records and discussion counts. The outer object keeps msg, status
 * and one DataBean. DataBean holds a TestBean whose StyleItems each carry TestItems, which in turn
 * carry SelectedItems, plus separate InfoBean and DiscussBean lists. Every type is a plain holder:
 * setters store the reference they are given and getters return that same reference. Nothing is
 * copied, checked or computed, and a field that is never set stays 0, or null for objects and
 * lists.
 */
package com.allelia.yuekao.entity;

import java.util.List;

/**
 * Top-level envelope. Callers reach the payload through getData(), which is null until setData is
 * called, so it needs a null check before use.
 */
public class UserMyMistakeBean {

    /**
     * Free text carried beside status; no code here reads it or ties it to the status value.
     */
    private String msg;
    private DataBean data;
    /**
     * Plain int with no range or meaning enforced here; it is 0 when never set.
     */
    private int status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored DataBean itself rather than a copy, so changes made through it show up in
     * this bean.
     */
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
     * Static nested class, so it can be created on its own without an enclosing UserMyMistakeBean.
     */
    public static class DataBean {

        /**
         * Kept separately from the lists below; nothing updates it when info or discuss change
         * size, so it can disagree with them.
         */
        private int count;
        private TestBean test;
        /**
         * Held as a String rather than a number, so any value, including an empty one, is stored
         * as given.
         */
        private String examHistoryID;
        /**
         * Wildcard list with no element type: elements can only be read as Object and need a cast,
         * and apart from null nothing can be added through this reference.
         */
        private List<?> testInfo;
        /**
         * Null rather than empty until set, so iterating it without a check can throw a
         * NullPointerException.
         */
        private List<InfoBean> info;
        /**
         * Independent of info; nothing here pairs a DiscussBean with an InfoBean, even though both
         * carry a test id and a child table id.
         */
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

        public List<?> getTestInfo() {
            return testInfo;
        }

        public void setTestInfo(List<?> testInfo) {
            this.testInfo = testInfo;
        }

        /**
         * Hands back the live list, so adding or removing entries through the result changes this
         * bean's contents.
         */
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
         * Wraps the style-grouped test tree together with a return message and a generation stamp.
         */
        public static class TestBean {

            /**
             * Capitalised field names are kept exactly as they stand; renaming one also changes
             * the name that any field-name based mapping of this object would look for.
             */
            private String ReturnMessage;
            private String APPEName;
            /**
             * Stored as a raw String; nothing here parses it or checks its format.
             */
            private String GenDate;
            /**
             * Another wildcard list, readable only as Object; ErrorTestArray and StyleItems are
             * never reconciled with each other.
             */
            private List<?> ErrorTestArray;
            /**
             * Each entry is one style group; an empty list and null are different states and both
             * are possible.
             */
            private List<StyleItemsBean> StyleItems;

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

            public List<?> getErrorTestArray() {
                return ErrorTestArray;
            }

            public void setErrorTestArray(List<?> ErrorTestArray) {
                this.ErrorTestArray = ErrorTestArray;
            }

            public List<StyleItemsBean> getStyleItems() {
                return StyleItems;
            }

            public void setStyleItems(List<StyleItemsBean> StyleItems) {
                this.StyleItems = StyleItems;
            }

            /**
             * One style group: an id, text, a score, type labels and the tests that belong to it.
             */
            public static class StyleItemsBean {

                private int StyleID;
                private String Style;
                private String Explain;
                /**
                 * Whole-number score; a fractional value cannot be stored in this field.
                 */
                private int Score;
                private String Type;
                private String SubType;
                /**
                 * Nothing keeps this count equal to TestItems.size(). For example, a TestCount of
                 * 5 can sit beside a list of 3 items.
                 */
                private int TestCount;
                /**
                 * Entries are TestItemsBean objects, and each of those holds its own styleID field
                 * separate from StyleID here.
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
                 * One test item with its title, answer, explanation, ids, a favourite flag, a
                 * note, and its option list.
                 */
                public static class TestItemsBean {

                    /**
                     * AllTestID and ATestID are two separate ints; no code here derives one from
                     * the other.
                     */
                    private int AllTestID;
                    private int ATestID;
                    private String Title;
                    private String Answer;
                    private String Explain;
                    private String TestPoint;
                    private int SrcID;
                    private int SbjID;
                    private int CptID;
                    /**
                     * Flag held as an int, not a boolean, so any int value is accepted.
                     */
                    private int IsFav;
                    private String UserNoteContent;
                    /**
                     * Lower-case testCount and styleID are distinct fields from TestCount and
                     * StyleID in StyleItemsBean; changing the group's value does not update these.
                     */
                    private int testCount;
                    private int styleID;
                    private String OperateTime;
                    private String ChapterName;
                    /**
                     * Declared as Object, so whatever value is stored keeps its own runtime type;
                     * callers must check that type before casting.
                     */
                    private Object SubjectName;
                    private Object SourceName;
                    /**
                     * Option list for this item; null until set, like every other list in this
                     * file.
                     */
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

                    /**
                     * Returns the lower-case styleID of this item, not the StyleID of the
                     * enclosing group.
                     */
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

                    public String getChapterName() {
                        return ChapterName;
                    }

                    public void setChapterName(String ChapterName) {
                        this.ChapterName = ChapterName;
                    }

                    /**
                     * Returns a raw Object; treating it as a String needs an instanceof check or a
                     * cast, which throws if the value has another type.
                     */
                    public Object getSubjectName() {
                        return SubjectName;
                    }

                    public void setSubjectName(Object SubjectName) {
                        this.SubjectName = SubjectName;
                    }

                    public Object getSourceName() {
                        return SourceName;
                    }

                    public void setSourceName(Object SourceName) {
                        this.SourceName = SourceName;
                    }

                    public List<SelectedItemsBean> getSelectedItems() {
                        return SelectedItems;
                    }

                    public void setSelectedItems(List<SelectedItemsBean> SelectedItems) {
                        this.SelectedItems = SelectedItems;
                    }

                    /**
                     * One selectable option: a flag stored as an int, a label and its content
                     * text.
                     */
                    public static class SelectedItemsBean {

                        /**
                         * Any int is accepted; nothing here limits it to 0 or 1.
                         */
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
        }

        /**
         * A per-test record that holds the same AllTestID, CptID, SbjID, SrcID and StyleID keys as
         * TestItemsBean, which lets code match records to items by id, plus the user's answer and
         * state.
         */
        public static class InfoBean {

            private int AllTestID;
            /**
             * ChildTableID also appears in DiscussBean as childTableid, with different
             * capitalisation.
             */
            private int ChildTableID;
            private int CptID;
            private int SbjID;
            private int SrcID;
            private int StyleID;
            private String UserAnswer;
            /**
             * Whole-number flag; nothing here limits the values it can hold.
             */
            private int IsRight;
            private String State;
            private int IsFav;
            private String UserNote;
            /**
             * Both times are kept as unparsed Strings, so comparing them means parsing them first.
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
         * Small record of a count keyed by two ids; its field names are all lower case, unlike
         * InfoBean.
         */
        public static class DiscussBean {

            private int count;
            /**
             * The name is used as it stands by its getter and setter, getAlltesid and setAlltesid.
             */
            private int alltesid;
            private int childTableid;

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

            public int getChildTableid() {
                return childTableid;
            }

            public void setChildTableid(int childTableid) {
                this.childTableid = childTableid;
            }
        }
    }
}
