/*
 * One group inside AnswerTestBean.StyleItems: its id, labels, score and type strings, plus the
 * TestItems list of AnswerTestItemsBean entries for that group.
 */
package com.allelia.yuekao.upmvp.model.bean;

import java.util.List;

public class AnswerStyleItemsBean {

    private int StyleID;
    private String Style;
    private String Explain;
    /**
     * Score is a double, so fractional values from JSON are kept as they are.
     */
    private double Score;
    private String Type;
    private String SubType;
    /**
     * TestCount is an Integer and stays null when absent; it is stored apart from TestItems, so
     * nothing here keeps it equal to the list size.
     */
    private Integer TestCount;
    private List<AnswerTestItemsBean> TestItems;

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

    public Integer getTestCount() {
        return TestCount;
    }

    public void setTestCount(Integer TestCount) {
        this.TestCount = TestCount;
    }

    public List<AnswerTestItemsBean> getTestItems() {
        return TestItems;
    }

    public void setTestItems(List<AnswerTestItemsBean> TestItems) {
        this.TestItems = TestItems;
    }

}
