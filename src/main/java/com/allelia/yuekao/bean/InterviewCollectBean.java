/*
 * Plain mutable holder, not parceled, with two parallel sets of question fields. One set is
 * unprefixed (AppID, Question, Answer, AllTestID, Type, StyleID). The other uses a p prefix and
 * has five of those fields, with no p counterpart for AppID. Every field is public, so the getters
 * and setters are only one way in.
 */
package com.allelia.yuekao.bean;

public class InterviewCollectBean {
    public int AppID;
    public String Question;
    public String Answer;
    public int AllTestID;
    public int Type;
    public int StyleID;

    /**
     * The p-prefixed fields mirror the unprefixed ones of the same base name and are set
     * independently of them.
     */
    public String pQuestion;
    public String pAnswer;
    public int pAllTestID;
    public int pType;
    public int pStyleID;

    public int getAllTestID() {
        return AllTestID;
    }

    public String getAnswer() {
        return Answer;
    }

    public int getAppID() {
        return AppID;
    }

    public String getQuestion() {
        return Question;
    }

    public int getStyleID() {
        return StyleID;
    }

    public int getType() {
        return Type;
    }

    /**
     * Accessors for the prefixed fields keep the lowercase p after get and set, for example
     * getpAllTestID and setpType.
     */
    public int getpAllTestID() {
        return pAllTestID;
    }

    public String getpAnswer() {
        return pAnswer;
    }

    public String getpQuestion() {
        return pQuestion;
    }

    public int getpStyleID() {
        return pStyleID;
    }

    public int getpType() {
        return pType;
    }

    public void setAllTestID(int allTestID) {
        AllTestID = allTestID;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public void setAppID(int appID) {
        AppID = appID;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public void setStyleID(int styleID) {
        StyleID = styleID;
    }

    public void setType(int type) {
        Type = type;
    }

    public void setpAllTestID(int pAllTestID) {
        this.pAllTestID = pAllTestID;
    }

    public void setpAnswer(String pAnswer) {
        this.pAnswer = pAnswer;
    }

    public void setpQuestion(String pQuestion) {
        this.pQuestion = pQuestion;
    }

    public void setpStyleID(int pStyleID) {
        this.pStyleID = pStyleID;
    }

    public void setpType(int pType) {
        this.pType = pType;
    }
}
