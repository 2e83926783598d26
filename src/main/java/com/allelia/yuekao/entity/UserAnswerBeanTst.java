/*
 * Holds the same question tree as UserAnswerBean.DataBean.TestBean as a top-level type: heading
 * strings, StyleItemsBean groups, TestItemsBean questions and SelectedItemsBean options. Every
 * numeric field here is a double where the nested version uses int. Accessors only read and
 * replace fields, and no conversion between the two forms happens in this code.
 */
package com.allelia.yuekao.entity;

import java.util.List;

public class UserAnswerBeanTst {

    /**
     * Heading strings; each stays null until its setter is called.
     */
    private String ReturnMessage;
    private String APPEName;
    private String GenDate;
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
     * One group of questions, with double id, score and count, and the item list.
     */
    public static class StyleItemsBean {

        /**
         * A double holds any int exactly up to 2^53, so an id of 12345 reads back as 12345.0.
         * Casting it to int drops any fraction, so 12345.9 becomes 12345.
         */
        private double StyleID;
        private String Style;
        private String Explain;
        /**
         * Unlike the int Score in UserAnswerBean, this can hold a fractional value such as 2.5.
         */
        private double Score;
        private String Type;
        private String SubType;
        /**
         * Independent of TestItems.size(). Comparing the two needs a conversion such as (int)
         * getTestCount() == getTestItems().size().
         */
        private double TestCount;
        /**
         * May be null when never set; check before iterating.
         */
        private List<TestItemsBean> TestItems;

        public double getStyleID() {
            return StyleID;
        }

        public void setStyleID(double StyleID) {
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

        public double getScore() {
            return Score;
        }

        public void setScore(double Score) {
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

        public double getTestCount() {
            return TestCount;
        }

        public void setTestCount(double TestCount) {
            this.TestCount = TestCount;
        }

        public List<TestItemsBean> getTestItems() {
            return TestItems;
        }

        public void setTestItems(List<TestItemsBean> TestItems) {
            this.TestItems = TestItems;
        }

        /**
         * One question, with double identifiers and favourite marker, text fields and its option
         * list.
         */
        public static class TestItemsBean {

            /**
             * Comparing with an int id from UserAnswerBean works with ==, because the int widens
             * to double, so 42 == 42.0 is true.
             */
            private double AllTestID;
            private double XTestID;
            private double SrcID;
            private double SbjID;
            private double CptID;
            private String Explain;
            private String Title;
            private String Answer;
            private String Difficulty;
            private String TestPoint;
            private String StyleType;
            private String OperateTime;
            private String DealInfo;
            /**
             * A double here, so any value is accepted, including fractions such as 0.5.
             */
            private double IsFav;
            private String UserNoteContent;
            /**
             * Options in list order; null until set.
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

            public double getAllTestID() {
                return AllTestID;
            }

            public void setAllTestID(double AllTestID) {
                this.AllTestID = AllTestID;
            }

            public double getXTestID() {
                return XTestID;
            }

            public void setXTestID(double XTestID) {
                this.XTestID = XTestID;
            }

            public double getSrcID() {
                return SrcID;
            }

            public void setSrcID(double SrcID) {
                this.SrcID = SrcID;
            }

            public double getSbjID() {
                return SbjID;
            }

            public void setSbjID(double SbjID) {
                this.SbjID = SbjID;
            }

            public double getCptID() {
                return CptID;
            }

            public void setCptID(double CptID) {
                this.CptID = CptID;
            }

            public double getIsFav() {
                return IsFav;
            }

            public void setIsFav(double IsFav) {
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
             * One option: two free strings, with no link to the question's Answer.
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
