/*
 * Typed form of the data object in an answer-list reply, filled by Gson from keys that match the
 * field names under its default naming. AnswerListModel reads count to choose between State.ONE
 * and State.TWO and passes the whole bean to AnswerUtil.buildAnswerData. test leads to the style
 * tree, while testInfo, info and discuss hold lists of AnswerTestInfoBean, AnswerInfoBean and
 * AnswerDataDiscussBean.
 */
package com.allelia.yuekao.upmvp.model.bean;

import java.util.List;

public class AnswerDataBean {

    private AnswerTestBean test;
    /**
     * Under Gson's default naming the key is the capitalized "UserTime", while the other keys here
     * start in lower case.
     */
    private int UserTime;
    private int encoded;
    private String examHistoryID;
    /**
     * Defaults to 0 when the key is absent, which AnswerListModel treats as an empty result.
     */
    private int count;
    private List<AnswerTestInfoBean> testInfo;
    private List<AnswerInfoBean> info;
    private List<AnswerDataDiscussBean> discuss;
    /**
     * Declared as List<?>, so Gson fills it with generic values such as maps, strings and Doubles
     * rather than typed beans; the same holds for yimoinfo.
     */
    private List<?> marking;
    private List<?> yimoinfo;
    private int isVip;
    public AnswerTestBean getTest() {
        return test;
    }

    public void setTest(AnswerTestBean test) {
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
    public int getUserTime() {
        return UserTime;
    }

    public void setUserTime(int UserTime) {
        this.UserTime = UserTime;
    }

    public List<AnswerTestInfoBean> getTestInfo() {
        return testInfo;
    }

    public void setTestInfo(List<AnswerTestInfoBean> testInfo) {
        this.testInfo = testInfo;
    }

    public List<AnswerInfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<AnswerInfoBean> info) {
        this.info = info;
    }

    public List<?> getMarking() {
        return marking;
    }

    public void setMarking(List<?> marking) {
        this.marking = marking;
    }
    public List<AnswerDataDiscussBean> getDiscuss() {
        return discuss;
    }

    public void setDiscuss(List<AnswerDataDiscussBean> discuss) {
        this.discuss = discuss;
    }
    public List<?> getYimoinfo() {
        return yimoinfo;
    }

    public void setYimoinfo(List<?> yimoinfo) {
        this.yimoinfo = yimoinfo;
    }

}
