/*
 * Wraps one string field and prints it inside single quotes in toString.
 */
package com.allelia.yuekao.entity;

public class UserAnswerUnBean {

    private String replsysJson;

    public String getReplsysJson() {
        return replsysJson;
    }

    public void setReplsysJson(String replsysJson) {
        this.replsysJson = replsysJson;
    }

    @Override
    public String toString() {
        // A null field prints as the text null, giving UserAnswerUnBean{replsysJson='null'}.
        return "UserAnswerUnBean{" +
                "replsysJson='" + replsysJson + '\'' +
                '}';
    }
}
