/*
 * Parses personal info JSON into a PersonalInfoBean with the inherited jsonParser, keeps it in a
 * field and returns it to the caller of queryPersonalInfo.
 */
package com.allelia.yuekao.upmvp.model;

import com.allelia.yuekao.mvp.model.BaseActivityModel;
import com.allelia.yuekao.upmvp.contract.PersonalInfoContract;
import com.allelia.yuekao.upmvp.model.bean.PersonalInfoBean;
import com.allelia.yuekao.upmvp.ui.activity.PersonalInfoActivity;

public class PersonalInfoModel extends BaseActivityModel implements PersonalInfoContract.PersonalInfoQuery {

    private PersonalInfoBean personalInfo;

    public PersonalInfoModel(PersonalInfoActivity activity) {
        super(activity);
    }


    @Override
    public PersonalInfoBean queryPersonalInfo(String jsonData) {
        // Each query overwrites the previously stored bean.
        personalInfo = jsonParser.fromJson(jsonData, PersonalInfoBean.class);
        return personalInfo;
    }
}
