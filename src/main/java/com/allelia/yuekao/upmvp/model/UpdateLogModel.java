/*
 * Holds two parsed results: test questions filled by setData from a JSON string, and chapter guide
 * entries filled by parseGuideData, each read back through its getter.
 */
package com.allelia.yuekao.upmvp.model;

import com.allelia.yuekao.upmvp.base.BaseModel;
import com.allelia.yuekao.upmvp.model.bean.Guide_UpdateBean;
import com.allelia.yuekao.upmvp.model.bean.Test_Questions_UpdateBean;
import com.allelia.yuekao.upmvp.presenter.Update_LogPresenter;
import com.allelia.yuekao.upmvp.util.LogUtil;

import java.util.List;

public class UpdateLogModel extends BaseModel {

    private static final String TAG = "Update_LogModel";
    private final Update_LogPresenter view;
    private List<Guide_UpdateBean.DataBean> guideData;// 章节辅导列表
    private Test_Questions_UpdateBean testData; // 题库

    /**
     * Returns the question list, so it has the same setData precondition as getTestQuestions.
     */
    @Override
    public Object getData2() {
        return getTestQuestions();
    }
    /**
     * Needs setData first; before that testData is null and this throws NullPointerException.
     */
    public List<Test_Questions_UpdateBean.DataBean> getTestQuestions() {

        return testData.getData();
    }
    public UpdateLogModel(Update_LogPresenter presenter) {

        this.view = presenter;
    }

    /**
     * 解析试题列表
     */
    @Override
    public void setData(Object data) {
        testData = new com.google.gson.Gson().fromJson((String)data, Test_Questions_UpdateBean.class);
    }


    /**
     * 章节辅导
     */
    public void parseGuideData(String result) {
        // The parsed bean is logged at error level before its data list is kept.
        final Guide_UpdateBean bean = new com.google.gson.Gson().fromJson(result, Guide_UpdateBean.class);
        LogUtil.logError(TAG, bean.toString());
        guideData = bean.getData();
    }

    /**
     * Null until parseGuideData has run.
     */
    public List<Guide_UpdateBean.DataBean> getGuideQuestions() {
        return guideData;
    }
}
