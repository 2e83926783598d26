/*
 * Parses sprint package info from JSON and keeps two views of its children: the full list read
 * through the parsed bean, and a separate list holding the children whose point flag is 1.
 * loadPackageInfo must run before getChilds, which dereferences the parsed bean. getChilds2
 * returns the filtered list, which is empty until a load.
 */
package com.allelia.yuekao.mvp.model;

import android.app.Activity;

import com.allelia.yuekao.entity.SprintPackageInfoBean;
import com.allelia.yuekao.mvp.contract.MyMistakeTwoContract;

import java.util.ArrayList;
import java.util.List;

public class SprintPackageModel extends BaseModel implements MyMistakeTwoContract.ForgetPwdContract {
    private SprintPackageInfoBean packageInfo;
    private List<SprintPackageInfoBean.DataBean.ChildsBean> pointChilds = new ArrayList<>();

    public SprintPackageModel(Activity act) {
        super(act);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void loadPackageInfo(String strJson) {
        packageInfo = JsonUtil.fromJson(strJson, SprintPackageInfoBean.class);
        List<SprintPackageInfoBean.DataBean.ChildsBean> childs = packageInfo.getData().getChilds();
        // collect the children flagged as points
        for (int i = 0; i < childs.size(); i++) {
            // Only an exact value of 1 qualifies. For points 0, 1, 2, 1, the second and fourth
            // children are added, in that order.
            if (childs.get(i).getPoint() == 1) {
                pointChilds.add(childs.get(i));
            }
        }
    }

    /**
     * The children flagged as points, gathered by loadPackageInfo.
     */
    public List<SprintPackageInfoBean.DataBean.ChildsBean> getChilds2() {
        return pointChilds;
    }

    public List<SprintPackageInfoBean.DataBean.ChildsBean> getChilds(){
        return packageInfo.getData().getChilds();
    }

}
