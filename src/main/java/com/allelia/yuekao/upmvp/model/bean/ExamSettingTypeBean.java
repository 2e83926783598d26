/*
 * Describes one question style as a flat record: a StyleID, a name, type and subtype labels, an
 * explanation, a Score and a TestCount. It has no nested types and no logic, and its int fields
 * read 0 until set, so a zero Score or TestCount cannot be told apart from a value that was never
 * filled in.
 */
package com.allelia.yuekao.upmvp.model.bean;

public class ExamSettingTypeBean {

    private int StyleID;
    private String Explain;
    private int Score;
    private String Type;
    private String StyleName;
    private String SubType;
    private int TestCount;

    public int getStyleID() {
        return StyleID;
    }

    public void setStyleID(int styleID) {
        StyleID = styleID;
    }

    public String getExplain() {
        return Explain;
    }

    public void setExplain(String explain) {
        Explain = explain;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int score) {
        Score = score;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getStyleName() {
        return StyleName;
    }

    public void setStyleName(String styleName) {
        StyleName = styleName;
    }

    public String getSubType() {
        return SubType;
    }

    public void setSubType(String subType) {
        SubType = subType;
    }

    public int getTestCount() {
        return TestCount;
    }

    public void setTestCount(int testCount) {
        TestCount = testCount;
    }
}
