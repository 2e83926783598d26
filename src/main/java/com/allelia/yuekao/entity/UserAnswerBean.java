/*
 * Holds a response envelope made of a message, an int status and a data payload. The payload is a
 * tree of nested static classes. DataBean keeps a TestBean, whose StyleItemsBean groups each hold
 * TestItemsBean entries, each with its own SelectedItemsBean list. Beside that tree, DataBean
 * keeps separate lists of per-question info, statistics, levels and discussion counts. Every
 * getter returns the stored reference and every setter overwrites it, with no checks, copies or
 * derived values. A caller reads a branch by walking the getters downward and must test each level
 * for null, since no method here fills anything in on its own.
 */
package com.allelia.yuekao.entity;

import java.util.List;

public class UserAnswerBean {

    /**
     * Free text of the envelope; it stays null until setMsg is called.
     */
    private String msg;
    /**
     * Entire payload; null when never set, so a chain such as getData().getTest() throws
     * NullPointerException in that case and each step should be checked.
     */
    private DataBean data;
    /**
     * Plain int with default 0, so an envelope whose status was never set reads the same as one
     * set to 0, and this field alone cannot tell them apart.
     */
    private int status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the same DataBean held in the field, not a copy, so changes made through the
     * returned object are visible to every other holder of this envelope.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference exactly as passed; passing null drops the whole payload.
     */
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
     * Payload root. Its lists are independent: nothing here ties an entry of testInfo to one of
     * info, mutitestlevel or discuss. Several entry types carry the same AllTestID and
     * ChildTableID pair, which is the only shared value a caller could compare across them.
     */
    public static class DataBean {

        /**
         * Root of the question tree: heading strings, then groups, items and options.
         */
        private TestBean test;
        /**
         * Any int is accepted with no range check; it reads 0 when never set.
         */
        private int isVip;
        /**
         * Same rule as isVip: no range check, and 0 is the unset value.
         */
        private int encoded;
        /**
         * Kept as a String rather than a number, so comparisons must use equals, and no numeric
         * parsing or format check happens here.
         */
        private String examHistoryID;
        /**
         * The field name starts with a capital letter while the accessors are getUserTime and
         * setUserTime, so any code that reaches fields by name instead of through the accessors
         * must use the capitalised spelling.
         */
        private int UserTime;
        /**
         * Entries of TestInfoBean; no uniqueness or ordering is enforced, so duplicates for one
         * identifier pair are kept as given.
         */
        private List<TestInfoBean> testInfo;
        /**
         * Entries of InfoBean in the order supplied; a list with two records for the same
         * AllTestID is stored unchanged.
         */
        private List<InfoBean> info;
        /**
         * Element type is left open, so items come back only as Object and must be tested or cast
         * by the caller; the setter takes a list of any element type.
         */
        private List<?> marking;
        /**
         * Level entries; the list may be null or empty, and callers iterating it should check for
         * null first.
         */
        private List<MutitestlevelBean> mutitestlevel;
        private List<DiscussBean> discuss;
        /**
         * Open element type, handled the same way as marking.
         */
        private List<?> yimoinfo;

        public TestBean getTest() {
            return test;
        }

        public void setTest(TestBean test) {
            this.test = test;
        }

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public int getEncoded() {
            return encoded;
        }

        public void setEncoded(int encoded) {
            this.encoded = encoded;
        }

        public String getExamHistoryID() {
            return examHistoryID;
        }

        public void setExamHistoryID(String examHistoryID) {
            this.examHistoryID = examHistoryID;
        }

        public int getUserTime() {
            return UserTime;
        }

        public void setUserTime(int UserTime) {
            this.UserTime = UserTime;
        }

        /**
         * Returns the live list, so adding or removing entries through it changes this DataBean.
         */
        public List<TestInfoBean> getTestInfo() {
            return testInfo;
        }

        public void setTestInfo(List<TestInfoBean> testInfo) {
            this.testInfo = testInfo;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        /**
         * Because the result is List<?>, a caller can read elements as Object but can add nothing
         * except null without an unchecked cast.
         */
        public List<?> getMarking() {
            return marking;
        }

        public void setMarking(List<?> marking) {
            this.marking = marking;
        }

        public List<MutitestlevelBean> getMutitestlevel() {
            return mutitestlevel;
        }

        public void setMutitestlevel(List<MutitestlevelBean> mutitestlevel) {
            this.mutitestlevel = mutitestlevel;
        }

        public List<DiscussBean> getDiscuss() {
            return discuss;
        }

        public void setDiscuss(List<DiscussBean> discuss) {
            this.discuss = discuss;
        }

        public List<?> getYimoinfo() {
           return yimoinfo;
        }

        public void setYimoinfo(List<?> yimoinfo) {
            this.yimoinfo = yimoinfo;
        }


        /**
         * Unlike the other nested types, its identifier fields are spelled alltesid and
         * childTableid, with a lower-case first letter. Any code that reads or fills fields by
         * name must use these exact spellings, not AllTestID and ChildTableID.
         */
        public static class DiscussBean{

            /**
             * Any int, default 0; negative values are not rejected.
             */
            private int count;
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

        /**
         * Pairs the identifier pair with a single double rate; nothing here bounds the rate to a
         * range.
         */
        public static class MutitestlevelBean {
            private int AllTestID;
            private int ChildTableID;
            /**
             * Held as a double, so a value such as 0.1 is stored as the nearest binary fraction.
             * Comparing rates with == can fail (0.1 + 0.2 == 0.3 is false), and a tolerance avoids
             * that.
             */
            private double LevelRate;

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

            public double getLevelRate() {
                return LevelRate;
            }

            public void setLevelRate(double LevelRate) {
                this.LevelRate = LevelRate;
            }
        }
        /**
         * Top of the question tree, with three heading strings and the group list.
         * UserAnswerBeanTst declares the same field names and nesting, with double in place of
         * int.
         */
        public static class TestBean {

            private String ReturnMessage;
            private String APPEName;
            /**
             * A date kept as a String; no parsing or format check happens here.
             */
            private String GenDate;
            /**
             * The capitalised name is used as-is by getStyleItems and setStyleItems; null until
             * set.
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

            public List<StyleItemsBean> getStyleItems() {
                return StyleItems;
            }

            public void setStyleItems(List<StyleItemsBean> StyleItems) {
                this.StyleItems = StyleItems;
            }

            /**
             * One group of questions: an int id, descriptive strings, an int score and count, and
             * the item list.
             */
            public static class StyleItemsBean {

                private int StyleID;
                private String Style;
                private String Explain;
                /**
                 * Whole numbers only; a fractional score cannot be stored here, unlike the double
                 * Score in UserAnswerBeanTst.
                 */
                private int Score;
                private String Type;
                private String SubType;
                /**
                 * Stored apart from TestItems, and nothing keeps it equal to TestItems.size(), so
                 * a group can report 5 while holding 3 items.
                 */
                private int TestCount;
                /**
                 * Items in list order; the list can be null, so callers should check it before
                 * iterating.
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
                 * One question, holding five int identifiers, several text fields, an int
                 * favourite marker and its option list. Getters are declared in a different order
                 * from the fields, which has no effect on behaviour.
                 */
                public static class TestItemsBean {

                    private int AllTestID;
                    private int XTestID;
                    private int SrcID;
                    private int SbjID;
                    private int CptID;
                    /**
                     * A separate field from StyleItemsBean.Explain; setting one never changes the
                     * other.
                     */
                    private String Explain;
                    private String Title;
                    /**
                     * Plain text. Nothing here splits it or compares it with SelectedItems, so any
                     * match between the answer and an option is left to the caller.
                     */
                    private String Answer;
                    private String Difficulty;
                    private String TestPoint;
                    private String StyleType;
                    /**
                     * Kept as a String, with no time parsing.
                     */
                    private String OperateTime;
                    private String DealInfo;
                    /**
                     * An int, not a boolean, so any value is accepted; code treating it as a
                     * yes/no marker must decide how values other than 0 and 1 count.
                     */
                    private int IsFav;
                    private String UserNoteContent;
                    /**
                     * Options in list order; null when never set.
                     */
                    private List<SelectedItemsBean> SelectedItems;

                    public String getTitle() {
                        return Title;
                    }

                    public void setTitle(String Title) {
                        this.Title = Title;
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

                    public String getAnswer() {
                        return Answer;
                    }

                    public void setAnswer(String Answer) {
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

                    public int getXTestID() {
                        return XTestID;
                    }

                    public void setXTestID(int XTestID) {
                        this.XTestID = XTestID;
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

                    /**
                     * One option, made of two free strings, ItemName and Content; nothing links an
                     * option to the question's Answer.
                     */
                    public static class SelectedItemsBean {

                        private String ItemName;
                        private String Content;

                        public String getContent() {
                            return Content;
                        }

                        public void setContent(String Content) {
                            this.Content = Content;
                        }

                        public String getItemName() {
                            return ItemName;
                        }

                        public void setItemName(String ItemName) {
                            this.ItemName = ItemName;
                        }
                    }
                }
            }
        }

        /**
         * Extra data for one question. It carries the AllTestID/ChildTableID pair also found in
         * InfoBean, MutitestlevelBean and KnowledgePointBean.
         */
        public static class TestInfoBean {

            private int AllTestID;
            private int ChildTableID;
            private StatisticsBean Statistics;
            private KnowledgePointBean KnowledgePoint;
            /**
             * StatisticsBean.TestBeanX has its own DiscussionCount, ExplainCount and ConcernCount.
             * These are separate fields, and nothing here keeps the two copies equal.
             */
            private int DiscussionCount;
            private int ExplainCount;
            private int ConcernCount;

            /**
             * Open element type. StatisticsBean has its own separate Correction list, and setting
             * one does not affect the other.
             */
            private List<?> Correction;
            private List<?> Analysis;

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

            public StatisticsBean getStatistics() {
                return Statistics;
            }

            public void setStatistics(StatisticsBean Statistics) {
                this.Statistics = Statistics;
            }

            public KnowledgePointBean getKnowledgePoint() {
                return KnowledgePoint;
            }

            public void setKnowledgePoint(KnowledgePointBean KnowledgePoint) {
                this.KnowledgePoint = KnowledgePoint;
            }

            public int getDiscussionCount() {
                return DiscussionCount;
            }

            public void setDiscussionCount(int DiscussionCount) {
                this.DiscussionCount = DiscussionCount;
            }

            public int getExplainCount() {
                return ExplainCount;
            }

            public void setExplainCount(int ExplainCount) {
                this.ExplainCount = ExplainCount;
            }

            public int getConcernCount() {
                return ConcernCount;
            }

            public void setConcernCount(int ConcernCount) {
                this.ConcernCount = ConcernCount;
            }

            public List<?> getCorrection() {
                return Correction;
            }

            public void setCorrection(List<?> Correction) {
                this.Correction = Correction;
            }

            public List<?> getAnalysis() {
                return Analysis;
            }

            public void setAnalysis(List<?> Analysis) {
                this.Analysis = Analysis;
            }

            /**
             * Wraps a TestBeanX of counts and another open-typed Correction list.
             */
            public static class StatisticsBean {

                /**
                 * Named Test, but typed TestBeanX, not the TestBean of the question tree; the two
                 * classes share no fields.
                 */
                private TestBeanX Test;
                private List<?> Correction;

                public TestBeanX getTest() {
                    return Test;
                }

                public void setTest(TestBeanX Test) {
                    this.Test = Test;
                }

                public List<?> getCorrection() {
                    return Correction;
                }

                public void setCorrection(List<?> Correction) {
                    this.Correction = Correction;
                }

                /**
                 * Count fields for one question, all ints defaulting to 0. A caller deriving a
                 * ratio such as RightCount over UserCount must guard against UserCount being 0 and
                 * divide in floating point. With ints, 3 / 4 gives 0, while 3.0 / 4 gives 0.75.
                 */
                public static class TestBeanX {

                    private int AppID;
                    private int AllTestID;
                    private int ChildTableID;
                    /**
                     * Default 0, which is also the divisor to watch for when computing rates from
                     * RightCount.
                     */
                    private int UserCount;
                    private int RightCount;
                    private int FavCount;
                    private int DiscussionCount;
                    private int ExplainCount;
                    private int ConcernCount;

                    public int getAppID() {
                        return AppID;
                    }

                    public void setAppID(int AppID) {
                        this.AppID = AppID;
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

                    public int getUserCount() {
                        return UserCount;
                    }

                    public void setUserCount(int UserCount) {
                        this.UserCount = UserCount;
                    }

                    public int getRightCount() {
                        return RightCount;
                    }

                    public void setRightCount(int RightCount) {
                        this.RightCount = RightCount;
                    }

                    public int getFavCount() {
                        return FavCount;
                    }

                    public void setFavCount(int FavCount) {
                        this.FavCount = FavCount;
                    }

                    public int getDiscussionCount() {
                        return DiscussionCount;
                    }

                    public void setDiscussionCount(int DiscussionCount) {
                        this.DiscussionCount = DiscussionCount;
                    }

                    public int getExplainCount() {
                        return ExplainCount;
                    }

                    public void setExplainCount(int ExplainCount) {
                        this.ExplainCount = ExplainCount;
                    }

                    public int getConcernCount() {
                        return ConcernCount;
                    }

                    public void setConcernCount(int ConcernCount) {
                        this.ConcernCount = ConcernCount;
                    }
                }
            }

            /**
             * Knowledge data for one question. KnowledgeText and Summary are typed Object, so they
             * can hold any value, including null or a nested structure, and callers must test the
             * runtime type before treating either as text.
             */
            public static class KnowledgePointBean {

                private Object KnowledgeText;
                private Object Summary;
                private int AllTestID;
                private int ChildTableID;

                public Object getSummary() {
                    return Summary;
                }

                public void setSummary(Object Summary) {
                    this.Summary = Summary;
                }

                public Object getKnowledgeText() {
                    return KnowledgeText;
                }

                public void setKnowledgeText(Object KnowledgeText) {
                    this.KnowledgeText = KnowledgeText;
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
            }
        }

        /**
         * One user's record for one question, keyed by the same AllTestID and ChildTableID pair
         * used in TestInfoBean.
         */
        public static class InfoBean {

            private int AllTestID;
            private int ChildTableID;
            private int CptID;
            private int SbjID;
            private int SrcID;
            private int StyleID;
            /**
             * Typed Object, so the stored answer may be a string, a number, a list or null;
             * callers must test its type before use.
             */
            private Object UserAnswer;
            /**
             * An int, with no range check; it reads 0 when never set, the same as an explicit 0.
             */
            private int IsRight;
            /**
             * Free text with no fixed set of values enforced here.
             */
            private String State;
            private int IsFav;
            private String UserNote;
            /**
             * Times are kept as Strings, with no parsing or ordering, so comparing NoteTime with
             * LastReplyTime is plain text comparison unless the caller parses them.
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

            public Object getUserAnswer() {
                return UserAnswer;
            }

            public void setUserAnswer(Object UserAnswer) {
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
    }
}
