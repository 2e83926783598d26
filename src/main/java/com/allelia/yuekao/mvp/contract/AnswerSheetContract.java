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
    /**
     * Each screen that implements this names the same steps differently (showAnswers is
     * showData, showQuestions, showAnswerSheet, showSelfAnswers or showAnswerStatistics), and its
     * presenter calls them on the screen's own class. Only the list and child-list getters are
     * common to all; the other steps default to doing nothing.
     */
    interface AnswerSheetView {
        ListView getRecyclerView();

        void getChildList();

        default void setCurrentPosition(int isMark) {
        }

        default void setCurrentItem(int position) {
        }

        default void showPageIndex(int position) {
        }

        default void onPageSelected(int position) {
        }

        default void onPageChanged(int position) {
        }

        /**
         * Throws a checked Exception, so callers must catch or declare it; showAnswers does the
         * same.
         */
        default void showLookAnswer(LookAnswerBean lookAnswerBean) throws Exception {
        }

        default void onLookAnswer(LookAnswerBean lookAnswerBean) throws Exception {
        }

        default void showScore(LookAnswerBean lookAnswerBean) throws Exception {
        }

        default void showHeader(ZhangHead zhangHead) {
        }

        default void showHead(ZhangHead zhangHead) {
        }

        default void showChapterHead(ZhangHead zhangHead) {
        }

        default void showChapterStats(ZhangHead zhangHead) {
        }

        default void onChapterHead(ZhangHead zhangHead) {
        }

        /**
         * The three collections arrive together in one call, with per-item data keyed by String in
         * the map.
         */
        default void showAnswers(List<SelfAnswerBean> selfAnswerList, List<SelfAnswerBean.UserAnswerInfo> userAnswerList, Map<String, UserPyBean> itemMap) throws Exception {
        }

        default void showData(List<SelfAnswerBean> selfAnswerList, List<SelfAnswerBean.UserAnswerInfo> userAnswerList, Map<String, UserPyBean> itemMap) throws Exception {
        }

        default void showQuestions(List<SelfAnswerBean> selfAnswerList, List<SelfAnswerBean.UserAnswerInfo> userAnswerList, Map<String, UserPyBean> itemMap) throws Exception {
        }

        default void showAnswerSheet(List<SelfAnswerBean> selfAnswerList, List<SelfAnswerBean.UserAnswerInfo> userAnswerList, Map<String, UserPyBean> itemMap) throws Exception {
        }

        default void showSelfAnswers(List<SelfAnswerBean> selfAnswerList, List<SelfAnswerBean.UserAnswerInfo> userAnswerList, Map<String, UserPyBean> itemMap) throws Exception {
        }

        default void showAnswerStatistics(List<SelfAnswerBean> selfAnswerList, List<SelfAnswerBean.UserAnswerInfo> userAnswerList, Map<String, UserPyBean> itemMap) throws Exception {
        }

        default void clearAnswers() {
        }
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

    interface Model {
        void parseLookAnswer(String json);

        void parseErrorTest(String json);
    }

    // ================== PresenterView ==================
    interface AnswerSheetPresenterView {
        /**
         * Each takes the reply text as it came from the server.
         */
        void parseUserItemBank(String json);

        void parseChapterList(String json);

    }

    // ================== Handler ==================
    /**
     * The presenters of the answer-sheet screens each implement some of these steps, named as
     * below; the rest default to doing nothing. onIndexChanged receives an int position.
     */
    interface AnswerSheetHandler {
        default void onSubmit() {
        }

        default void onClose() {
        }

        default void onIndexChanged(int position) {
        }

        default void refresh() {
        }

        default void refreshMenuCache() {
        }

        default void restoreChapterMenu() {
        }

        default void showResetDialog() {
        }

        default void onLoadStart(int requestCode) {
        }

        default void onLoadFinish() {
        }

        default void setCtpId(int ctpId) {
        }

        default void onStart() {
        }

        default void onStop() {
        }

        default void release() {
        }
    }
}
