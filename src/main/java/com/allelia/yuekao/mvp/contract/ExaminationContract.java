package com.allelia.yuekao.mvp.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.yuekao.entity.RegisterExaminationBean;

import java.util.List;

public interface ExaminationContract {

    interface ExaminationView {
        RecyclerView getRecyclerView();
        int getSelectedPosition();
    }

    interface ExaminationPresenterView {
    }

    /**
     * Question counts are looked up by int index; exam ids are saved as strings.
     */
    interface ExaminationModel {
        List<RegisterExaminationBean.DataBean> getExaminationList();
        void saveExamId(String id);
        int getQuestionCount(int index);
    }

}
