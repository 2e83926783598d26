package com.allelia.yuekao.mvp.contract;

import com.allelia.yuekao.bean.AnswerInfoBean;

/**
 * The V3 answering screens (AnswerQuestionActivity practises a chapter, AnswerExamActivity
 * answers a paper) as their pages, dialogs and presenter call them. The two screens name some of
 * the same steps differently; the first name of each pair hands on to the second, which the
 * screen that uses it overrides.
 */
public interface AnswerExamView extends ActivityContract.ActivityView {

    /**
     * 字体大小, 0 smallest to 4 largest.
     */
    default void applyTextSize(int sizeType) {
        applyTheme(sizeType);
    }

    default void applyTheme(int themeIndex) {
    }

    /**
     * Sends a request of the screen's presenter (5: the note of the page shown).
     */
    default void requestData(int type) {
        sendRequest(type);
    }

    default void sendRequest(int requestMode) {
    }

    /**
     * Keeps a page's answer; position -1 is the page shown.
     */
    default void saveAnswerInfo(int position, AnswerInfoBean infoBean) {
        updateAnswerInfo(position, infoBean);
    }

    default void updateAnswerInfo(int position, AnswerInfoBean infoBean) {
    }

    /**
     * Redraws the favourite and note icons for the page shown.
     */
    default void updateIcons() {
        refreshIcons();
    }

    default void refreshIcons() {
    }

    void toggleFavorite();

    default void openScoreActivity() {
    }

    default void submitAnswers() {
    }
}
