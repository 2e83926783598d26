/*
 * Splits a feedback JSON string into questions done and not done, kept in two lists that setData
 * refills and the getters expose.
 */
package com.allelia.yuekao.upmvp.model;

import com.allelia.yuekao.upmvp.base.BaseModel;
import com.allelia.yuekao.upmvp.model.bean.Test_Questions_FeedbackBean;

import java.util.ArrayList;
import java.util.List;

public class QuestionListModel2 extends BaseModel {

    private List<Test_Questions_FeedbackBean.DataBean.RowsBean> finishedRows = new ArrayList<>();// 已做的题
    private List<Test_Questions_FeedbackBean.DataBean.RowsBean> unfinishedRows = new ArrayList<>();// 未做的题
    @Override
    public void setData(Object data) {

        // Both lists are cleared before parsing, so a repeated call replaces rather than appends,
        // and a parse failure leaves them empty.
        unfinishedRows.clear();
        finishedRows.clear();
        Test_Questions_FeedbackBean bean2 = new com.google.gson.Gson().fromJson((String) data, Test_Questions_FeedbackBean.class);
        List<Test_Questions_FeedbackBean.DataBean.RowsBean> rows = bean2.getData().getRows();
        for (int i = 0; i < rows.size(); i++) {
            // Only isDone 0 counts as unfinished; any other value, for example 1 or 2, goes to
            // finishedRows.
            if(rows.get(i).getIsDone()==0)
                unfinishedRows.add(rows.get(i));
            else
                finishedRows.add(rows.get(i));
        }
    }

    @Override
    public Object getData2() {
        return null;
    }

    /**
     * Returns the live list, so the next setData clears the list the caller holds.
     */
    public List<Test_Questions_FeedbackBean.DataBean.RowsBean> getFinishedRows() {
        return finishedRows;
    }

    public List<Test_Questions_FeedbackBean.DataBean.RowsBean> getUnfinishedRows() {
        return unfinishedRows;
    }

}
