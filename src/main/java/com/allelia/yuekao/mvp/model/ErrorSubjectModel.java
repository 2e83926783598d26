/*
 * Reads the total record count from an error-subject response and turns it into a page count at 50
 * records per page.
 */
package com.allelia.yuekao.mvp.model;

import android.app.Activity;

import com.allelia.yuekao.entity.MyErrorSubjectBean;
import com.allelia.yuekao.mvp.contract.ForgetPwdContract;

import com.allelia.yuekao.util.AppLog;

public class ErrorSubjectModel extends BaseModel implements ForgetPwdContract.Model {

    public ErrorSubjectModel(Activity activity) {
        super(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public int getPageCount(String data) {
        int pageNum = 0;

        MyErrorSubjectBean myErrorSubjectBean = gson.fromJson(data, MyErrorSubjectBean.class);
        int count = myErrorSubjectBean.getData().getCount();
        AppLog.e("总数  " + count);
        // Rounds up using only integer arithmetic: 101 records give (101 + 49) / 50 = 3 pages, 100
        // give 2, and 0 give 0.
        pageNum = (count + 49) / 50;//每页50条记录，有几页。
        AppLog.e("页数 " + pageNum);
        return pageNum;
    }

    /**
     * Parses the whole response again on every call.
     */
    public int getTotalCount(String data) {
        MyErrorSubjectBean myErrorSubjectBean = gson.fromJson(data, MyErrorSubjectBean.class);
        int count = myErrorSubjectBean.getData().getCount();
        return count;
    }

}
