/*
 * Declares exam-screen contracts: a view for loading, paging, cancel, delete, refresh and save,
 * and a listener that supplies a title, reports item changes, counts matching items and resets.
 */
package com.allelia.yuekao.upmvp.contract;

import com.allelia.yuekao.upmvp.model.bean.AnswerTestItemsBean;

import java.util.ArrayList;

public interface ExamContract {

    public interface ExamView {
        void loadAll();
        void onPage(int page);
        void onCancel();
        void onDelete();
        void onRefresh();
        void onSave();

    }

    public interface ExamListener {
        String getTitle();
        void onItemChanged(int position, Object data);

        int countMatching(ArrayList<AnswerTestItemsBean> filter);

        void reset();

    }

    public interface ExamMarker {

    }

}
