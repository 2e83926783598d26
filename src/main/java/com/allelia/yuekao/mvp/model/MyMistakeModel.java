/*
 * Keeps the mistake list parsed by loadMyMistakes until onDestroy clears it, and computes page
 * counts from a separate count response.
 */
package com.allelia.yuekao.mvp.model;

import android.app.Activity;

import com.allelia.yuekao.entity.MyErrorSubjectBean;
import com.allelia.yuekao.entity.UserMyMistakeBean;
import com.allelia.yuekao.mvp.contract.MyMistakeContract;

public class MyMistakeModel extends BaseModel implements MyMistakeContract.Model {
    private UserMyMistakeBean mistakeBean;

    public UserMyMistakeBean getMyMistakes() {
        return mistakeBean;
    }

    public MyMistakeModel(Activity activity) {
        super(activity);
    }

    @Override
    public void loadMyMistakes(String json) {
        mistakeBean = JsonUtil.fromJson(json, UserMyMistakeBean.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mistakeBean = null;
    }

    public int calcPageCount(String json) {
        MyErrorSubjectBean bean = JsonUtil.fromJson(json, MyErrorSubjectBean.class);
        int count = bean.getData().getCount();

        timber.log.Timber.e("总数  " + count);
        // Gives the ceiling of count/50, with at least one page: a count of 0 or 50 gives 1 page,
        // 51 gives 2, and 101 gives 3.
        int totalPage = Math.max(count - 1, 0) / 50;
        timber.log.Timber.e("页数 " + totalPage);
        return totalPage + 1;
    }
}
