package com.allelia.yuekao.upmvp.model.bean;

/**
 * One entry of the discuss list in a chapter-test response. AnswerUtil reads it by flattened
 * question index, only when testInfo is absent, to take the question's child table id.
 */
public class AnswerDataDiscussBean {

    private int ChildTableid;

    public int getChildTableid() {
        return ChildTableid;
    }

    public void setChildTableid(int ChildTableid) {
        this.ChildTableid = ChildTableid;
    }
}
