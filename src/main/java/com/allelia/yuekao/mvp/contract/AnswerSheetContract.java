package com.allelia.yuekao.mvp.contract;

import android.widget.ListView;

import com.allelia.yuekao.entity.LookAnswerBean;
import com.allelia.yuekao.entity.UserPyBean;
import com.allelia.yuekao.entity.ZhangHead;
import com.allelia.yuekao.util.answer_sheet.SelfAnswerBean;

import java.util.List;
import java.util.Map;

/**
 * Contract for the answer sheet: the view, the model, save callbacks and user actions.
 */
public interface AnswerSheetContract {

    // ================== View ==================
    interface AnswerSheetView {
        ListView getAnswerListView();

        void setCurrentPosition(int isMark);

        /**
         * Throws a checked Exception, so callers must catch or declare it; showAnswers does the
         * same.
         */
        void showLookAnswer(LookAnswerBean lookAnswerBean) throws Exception;

        void showHeader(ZhangHead zhangHead);

        /**
         * The three collections arrive together in one call, with per-item data keyed by String in
         * the map.
         */
        void showAnswers(List<SelfAnswerBean> selfAnswerList, List<SelfAnswerBean.UserAnswerInfo> userAnswerList, Map<String, UserPyBean> itemMap) throws Exception;

        void clearAnswers();
    }

    // ================== Model ==================
    interface AnswerSheetModel {
        /**
         * Repeats the view's list, position, look-answer and clear methods; only setAnswerList
         * differs.
         */
        ListView getAnswerListView();

        void setCurrentPosition(int isMark);

        void showLookAnswer(LookAnswerBean lookAnswerBean) throws Exception;

        /**
         * Throws a checked Exception, so callers must catch or declare it.
         */
        void setAnswerList(List<SelfAnswerBean> selfAnswerList) throws Exception;

        void clearAnswers();
    }

    // ================== PresenterView ==================
    interface AnswerSheetPresenterView {
        /**
         * Success carries a JSON string; failure carries an error message.
         */
        void onSaveSuccess(String json);

        void onSaveFail(String errorMsg);

    }

    // ================== Handler ==================
    interface AnswerSheetHandler {
        void onSubmit();

        void onClose();

        /**
         * Receives an int position.
         */
        void onItemSelected(int removePos);

    }
}
