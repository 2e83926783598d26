package com.allelia.yuekao.upmvp.model.bean;

import java.util.ArrayList;

/**
 * A second-level chapter offered in the mock-exam range: its name and the ids of all leaf
 * chapters under it. Built locally by ExamSettingModel from the chapter menu.
 */
public class ExamSettingCptBean {

    private String cptName;
    private ArrayList<Integer> childCpt;

    public String getCptName() {
        return cptName;
    }

    public void setCptName(String cptName) {
        this.cptName = cptName;
    }

    public ArrayList<Integer> getChildCpt() {
        return childCpt;
    }

    public void setChildCpt(ArrayList<Integer> childCpt) {
        this.childCpt = childCpt;
    }
}
