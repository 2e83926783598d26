/*
 * Parses the exam guide response and exposes its child entries, plus a 1/0 VIP flag taken from the
 * stored login info.
 */
package com.allelia.yuekao.mvp.model;

import android.app.Activity;

import com.allelia.yuekao.entity.ExamGuideBean;
import com.allelia.yuekao.mvp.contract.ExamGuideContract;

import java.util.ArrayList;

public class ExamGuideModel extends BaseModel implements ExamGuideContract.Model {
    private final String className = getClass().getName();
    private ExamGuideBean examGuide;
    private ArrayList<ExamGuideBean.ChildBean.ChildsBeanX> childList;

    public ExamGuideModel(Activity activity) {
        super(activity);
    }

    public void parseGuide(String data) {
        examGuide = gson.fromJson(data, ExamGuideBean.class);
        // The data field is itself a JSON string, so it is decoded a second time into ChildBean to
        // reach the children.
        String subjuect = examGuide.getData();
        ExamGuideBean.ChildBean childBean = gson.fromJson(subjuect, ExamGuideBean.ChildBean.class);
        // The cast holds because Gson fills List fields with ArrayList by default.
        childList = (ArrayList<ExamGuideBean.ChildBean.ChildsBeanX>) childBean.getChilds();
    }

    public ArrayList<ExamGuideBean.ChildBean.ChildsBeanX> getChildList() {
        return childList;
    }

    public int getVipState() {
        if (isVip2() ) {
            return 1;
        } else {
            return 0;
        }
    }
}
