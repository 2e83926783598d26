/*
 * Extra data for one entry of AnswerDataBean.testInfo: ids, a nested statistics block, a knowledge
 * point, three counts and two untyped lists. Gson fills it from keys named like the fields,
 * including the nested AnswerStatisticsBean and KnowledgePointBean.
 */
package com.allelia.yuekao.upmvp.model.bean;

import java.util.List;

public class AnswerTestInfoBean {

    private int AllTestID;
    private int ChildTableID;
    /**
     * Statistics and KnowledgePoint are null when their keys are absent, so reading through them
     * needs a null check.
     */
    private AnswerStatisticsBean Statistics;
    private KnowledgePointBean KnowledgePoint;
    /**
     * These three counts also appear inside Statistics.Test; this class stores its own copies, and
     * nothing here keeps the two in step.
     */
    private Integer DiscussionCount;
    private Integer ExplainCount;
    private Integer ConcernCount;
    /**
     * Correction and Analysis are List<?>, so their elements arrive as generic Gson values such as
     * maps and strings.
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

    public AnswerStatisticsBean getStatistics() {
        return Statistics;
    }

    public void setStatistics(AnswerStatisticsBean Statistics) {
        this.Statistics = Statistics;
    }

    public KnowledgePointBean getKnowledgePoint() {
        return KnowledgePoint;
    }

    public void setKnowledgePoint(KnowledgePointBean KnowledgePoint) {
        this.KnowledgePoint = KnowledgePoint;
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
     * Non-static inner class; creating one in code needs an enclosing AnswerTestInfoBean.
     */
    public class KnowledgePointBean {

        private int AllTestID;
        private int ChildTableID;
        /**
         * Typed as Object, so Gson stores whatever JSON type arrives: a String for text, a map for
         * an object, a Double for a number, or null.
         */
        private Object KnowledgeText;
        private Object Summary;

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
