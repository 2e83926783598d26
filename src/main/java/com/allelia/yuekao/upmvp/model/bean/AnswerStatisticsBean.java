/*
 * Statistics block nested in AnswerTestInfoBean: a Test object of counters and a Correction list,
 * bound by Gson to keys named exactly like the fields.
 */
package com.allelia.yuekao.upmvp.model.bean;

import java.util.List;

// 题的总体数量
public class AnswerStatisticsBean {

    /**
     * The JSON key is "Test" with a capital T, matching the field name under Gson's default
     * naming.
     */
    private TestBean Test;
    /**
     * List<?> keeps the elements as generic Gson values such as maps and strings.
     */
    private List<?> Correction;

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
     * Non-static inner class, so creating one in code needs an enclosing AnswerStatisticsBean
     * instance.
     */
    public class TestBean {

        /**
         * AppID, AllTestID and ChildTableID are ints and read 0 when absent.
         */
        private int AppID;
        private int AllTestID;
        private int ChildTableID;
        /**
         * The counts use Integer rather than int, so a missing or null key leaves them null
         * instead of 0; unboxing one into an int then throws NullPointerException.
         */
        private Integer UserCount;
        private Integer RightCount;
        private Integer FavCount;
        private Integer DiscussionCount;
        private Integer ExplainCount;
        private Integer ConcernCount;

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

        public Integer getUserCount() {
            return UserCount;
        }

        public void setUserCount(Integer UserCount) {
            this.UserCount = UserCount;
        }

        public Integer getRightCount() {
            return RightCount;
        }

        public void setRightCount(Integer RightCount) {
            this.RightCount = RightCount;
        }

        public Integer getFavCount() {
            return FavCount;
        }

        public void setFavCount(Integer FavCount) {
            this.FavCount = FavCount;
        }

        public Integer getDiscussionCount() {
            return DiscussionCount;
        }

        public void setDiscussionCount(Integer DiscussionCount) {
            this.DiscussionCount = DiscussionCount;
        }

        public Integer getExplainCount() {
            return ExplainCount;
        }

        public void setExplainCount(Integer ExplainCount) {
            this.ExplainCount = ExplainCount;
        }

        public Integer getConcernCount() {
            return ConcernCount;
        }

        public void setConcernCount(Integer ConcernCount) {
            this.ConcernCount = ConcernCount;
        }
    }
}
