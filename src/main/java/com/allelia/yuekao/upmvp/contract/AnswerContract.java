/*
 * Pairs an item-action callback taking an action code and question item with a view for loading,
 * paging, refresh, clearing, empty and error states.
 */
package com.allelia.yuekao.upmvp.contract;

import com.allelia.yuekao.upmvp.model.bean.AnswerTestItemsBean;

public interface AnswerContract {
    public interface AnswerItemListener {
        public void onAnswerAction(int action, AnswerTestItemsBean answerTestItemsBean);
    }

    public interface AnswerView {

        void loadAll();

        void showEmpty();

        void showError();

        void hideLoading();

        void refresh();

        void clear();

        void loadPage(int page);

    }
    public interface AnswerMarker{

    }

}
