/*
 * Holds one set of questions with the user's state as a tree of plain mutable objects. At the top
 * sit counts and flags and a TestBean whose style groups carry test items. Beside it are
 * AnswerInfoBean answer records, DiscussBean counts and TestInfoBean statistics and knowledge
 * points. No method checks or derives anything; each getter returns a field and each setter stores
 * one, so data only moves by being set from outside and read back. The default constructor of
 * AnswerQuestionBean is the only code that sets values itself.
 */
package com.allelia.yuekao.bean;

import java.util.ArrayList;
import java.util.List;

public class AnswerQuestionBean {

    public int count;
    public TestBean test;
    public int UserTime;
    public int isVip;
    public int encoded;
    public String examHistoryID;
    public List<DiscussBean> discuss;
    /**
     * Declared as ArrayList rather than List. Since AnswerInfoBean is Parcelable, the list can go
     * straight into APIs that take an ArrayList of Parcelable, such as
     * Bundle.putParcelableArrayList.
     */
    public ArrayList<AnswerInfoBean> info;
    /**
     * The wildcard element type means items read back only as Object and nothing but null can be
     * added through this reference; the same holds for every List<?> field below.
     */
    public List<?> yimoinfo;
    public List<?> marking;
    public List<TestInfoBean> testInfo;

    /**
     * Sets count, isVip and encoded to 0, which ints already default to, and examHistoryID to
     * empty text. UserTime is also 0, while test and every list stay null until set, so callers
     * must null-check them.
     */
    public AnswerQuestionBean() {
        this.count = 0;
        this.isVip = 0;
        this.encoded = 0;
        this.examHistoryID = "";
    }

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

    public int getUserTime() {
        return UserTime;
    }

    public void setUserTime(int UserTime) {
        this.UserTime = UserTime;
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

    public List<DiscussBean> getDiscuss() {
        return discuss;
    }

    public void setDiscuss(List<DiscussBean> discuss) {
        this.discuss = discuss;
    }

    public ArrayList<AnswerInfoBean> getInfo() {
        return info;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getInfo; the other list setters behave the same way.
     */
    public void setInfo(ArrayList<AnswerInfoBean> info) {
        this.info = info;
    }

    public List<?> getYimoinfo() {
        return yimoinfo;
    }

    public void setYimoinfo(List<?> yimoinfo) {
        this.yimoinfo = yimoinfo;
    }

    public List<?> getMarking() {
        return marking;
    }

    public void setMarking(List<?> marking) {
        this.marking = marking;
    }

    public List<TestInfoBean> getTestInfo() {
        return testInfo;
    }

    public void setTestInfo(List<TestInfoBean> testInfo) {
        this.testInfo = testInfo;
    }

    /**
     * A different type from StatisticsBean.TestBean further down. Inside StatisticsBean the simple
     * name TestBean means the inner one, so code there that needs this one must write
     * AnswerQuestionBean.TestBean.
     */
    public static class TestBean {

        public String APPEName;
        public String ReturnMessage;
        public String GenDate;
        /**
         * Groups test items by style; each StyleItemsBean carries its own list in TestItems.
         */
        public List<StyleItemsBean> StyleItems;

        public String getAPPEName() {
            return APPEName;
        }

        public void setAPPEName(String APPEName) {
            this.APPEName = APPEName;
        }

        public String getReturnMessage() {
            return ReturnMessage;
        }

        public void setReturnMessage(String ReturnMessage) {
            this.ReturnMessage = ReturnMessage;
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
         * One style group: its text labels, StyleID, a float Score, a TestCount and the items
         * themselves. Nothing ties TestCount to the size of TestItems, so the two can differ if
         * set separately.
         */
        public static class StyleItemsBean {

            public String Style;
            public String SubType;
            public String Type;
            public int StyleID;
            public float Score;
            public int TestCount;
            public String Explain;
            public List<AnswerTestItemsBean> TestItems;

            public String getStyle() {
                return Style;
            }

            public void setStyle(String Style) {
                this.Style = Style;
            }

            public String getSubType() {
                return SubType;
            }

            public void setSubType(String SubType) {
                this.SubType = SubType;
            }

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public int getStyleID() {
                return StyleID;
            }

            public void setStyleID(int StyleID) {
                this.StyleID = StyleID;
            }

            public float getScore() {
                return Score;
            }

            public void setScore(float Score) {
                this.Score = Score;
            }

            public int getTestCount() {
                return TestCount;
            }

            public void setTestCount(int TestCount) {
                this.TestCount = TestCount;
            }

            public String getExplain() {
                return Explain;
            }

            public void setExplain(String Explain) {
                this.Explain = Explain;
            }

            public List<AnswerTestItemsBean> getTestItems() {
                return TestItems;
            }

            public void setTestItems(List<AnswerTestItemsBean> TestItems) {
                this.TestItems = TestItems;
            }
        }
    }

    /**
     * Spells its IDs alltesid and childTableid, unlike AllTestID and ChildTableID elsewhere in
     * this file. Its accessors are getAlltesid and getChildTableid, so code moving values between
     * these types must pair the names by hand.
     */
    public static class DiscussBean {

        public int alltesid;
        public int count;
        public int childTableid;

        public int getAlltesid() {
            return alltesid;
        }

        public void setAlltesid(int alltesid) {
            this.alltesid = alltesid;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getChildTableid() {
            return childTableid;
        }

        public void setChildTableid(int childTableid) {
            this.childTableid = childTableid;
        }
    }

    /**
     * Extras for one question, keyed by AllTestID and ChildTableID: three counts, a
     * StatisticsBean, a KnowledgePointBean and two untyped lists. These counts are separate fields
     * from the same-named ones inside Statistics.Test, and nothing here keeps them equal.
     */
    public static class TestInfoBean {

        public int AllTestID;
        public int ChildTableID;
        public int DiscussionCount;
        public int ExplainCount;
        public int ConcernCount;
        public StatisticsBean Statistics;
        public KnowledgePointBean KnowledgePoint;
        public List<?> Analysis;
        public List<?> Correction;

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

        public List<?> getAnalysis() {
            return Analysis;
        }

        public void setAnalysis(List<?> Analysis) {
            this.Analysis = Analysis;
        }

        public List<?> getCorrection() {
            return Correction;
        }

        public void setCorrection(List<?> Correction) {
            this.Correction = Correction;
        }

        /**
         * Its Test field has the nested StatisticsBean.TestBean type, not
         * AnswerQuestionBean.TestBean, because a simple name resolves to the nearest enclosing
         * member first.
         */
        public static class StatisticsBean {

            public TestBean Test;
            /**
             * A separate list from TestInfoBean.Correction; setting one leaves the other
             * unchanged.
             */
            public List<?> Correction;

            public TestBean getTest() {
                return Test;
            }

            public void setTest(TestBean Test) {
                this.Test = Test;
            }

            public List<?> getCorrection() {
                return Correction;
            }

            public void setCorrection(List<?> Correction) {
                this.Correction = Correction;
            }

            /**
             * Declared without static, so each instance belongs to an enclosing StatisticsBean.
             * Outside code must create it as statistics.new TestBean(), and every instance keeps a
             * reference to that enclosing object.
             */
            public class TestBean {

                public int UserCount;      //用户做题总数
                public int RightCount;     //答对总数
                public int FavCount;       //收藏数
                public int DiscussionCount;//讨论数
                public int ExplainCount;   //名师数
                public int ConcernCount;   //关注数
                /**
                 * These three IDs repeat per statistics record and are not checked against the
                 * owning TestInfoBean's AllTestID and ChildTableID.
                 */
                public int AllTestID;
                public int ChildTableID;
                public int AppID;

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
            }
        }

        /**
         * Keyed by the same two IDs as TestInfoBean, stored again here and not compared with them.
         */
        public static class KnowledgePointBean {

            public int AllTestID;
            public int ChildTableID;
            /**
             * Typed as Object, so whatever is stored comes back uncast and callers must check its
             * runtime type before use; the same holds for Summary.
             */
            public Object KnowledgeText;
            public Object Summary;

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

            public Object getKnowledgeText() {
                return KnowledgeText;
            }

            public void setKnowledgeText(Object KnowledgeText) {
                this.KnowledgeText = KnowledgeText;
            }

            public Object getSummary() {
                return Summary;
            }

            public void setSummary(Object Summary) {
                this.Summary = Summary;
            }
        }
    }
}
