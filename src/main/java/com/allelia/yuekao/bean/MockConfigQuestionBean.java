/*
 * Plain holder for one question style in a mock configuration: style ID and name, explanation,
 * count, title, type, subtype, score and a list of integer IDs. Unlike the nested style type in
 * MockConfigInfoBean, it does not implement Parcelable.
 */
package com.allelia.yuekao.bean;

import java.util.List;

public class MockConfigQuestionBean {

    public int StyleID;
    public String StyleName;
    public String Explain;
    public int TestCount;
    /**
     * title is the one lowercase field here; its accessors are getTitle and setTitle.
     */
    public String title;
    public String Type;
    public String SubType;
    public float Score;
    /**
     * Starts null; getCptIDs returns the same list object that was set, so changes made through it
     * show up here too.
     */
    public List<Integer> cptIDs;

    public List<Integer> getCptIDs() {
        return cptIDs;
    }

    public String getExplain() {
        return Explain;
    }

    public float getScore() {
        return Score;
    }

    public int getStyleID() {
        return StyleID;
    }

    public String getStyleName() {
        return StyleName;
    }

    public String getSubType() {
        return SubType;
    }

    public int getTestCount() {
        return TestCount;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return Type;
    }

    public void setCptIDs(List<Integer> cptIDs) {
        this.cptIDs = cptIDs;
    }

    public void setExplain(String Explain) {
        this.Explain = Explain;
    }

    public void setScore(float Score) {
        this.Score = Score;
    }

    public void setStyleID(int StyleID) {
        this.StyleID = StyleID;
    }

    public void setStyleName(String StyleName) {
        this.StyleName = StyleName;
    }

    public void setSubType(String SubType) {
        this.SubType = SubType;
    }

    public void setTestCount(int TestCount) {
        this.TestCount = TestCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String Type) {
        this.Type = Type;
    }
}
