package com.allelia.yuekao.mvp.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.yuekao.entity.RegisterExaminationBean;

import java.util.List;

public interface ExaminationContract {

    interface ExaminationView {
        RecyclerView getRecyclerView();
        int getChildList();
    }

    interface ExaminationPresenterView {
    }

    /**
     * Class ids are looked up by int index; the registration reply is loaded from its JSON text.
     */
    interface ExaminationModel {
        List<RegisterExaminationBean.DataBean> getRegistrationData();
        void loadRegistration(String json);
        int getKsbClassIdAt(int index);
    }

}
