package com.allelia.yuekao.mvp.contract;

import com.allelia.yuekao.bean.AnswerInfoBean;
import com.allelia.yuekao.bean.AnswerTestItemsBean;
import com.allelia.yuekao.util.ContentParser;
import com.allelia.yuekao.util.QuestionRenderer;

/**
 * 答题页: one question page of the V3 answering screens, as AnswerPagerAdapter binds it and the
 * screens (AnswerQuestionActivity, AnswerExamActivity) drive the page shown.
 */
public interface AnswerExamContract {

    /**
     * A question page. The exam page (AnswerExamFragment) is one as it is; the practice page
     * (AnswerQuestionFragment) is one through View.
     */
    interface AnswerPageItem {

        /**
         * Hands the page its question before its view is made.
         *
         * @param examHistoryId the answering round the page's answer is sent under
         * @param answerInfo    the answer kept for the question, or null for a fresh one
         * @param showResult    true for a page that only shows the answer (browse or review)
         * @param buffer        shared by the pages to build their titles
         */
        void bindData(int sectionIndex, int position, int totalCount, String examHistoryId,
                      AnswerTestItemsBean testItem, AnswerInfoBean answerInfo, boolean showResult,
                      QuestionRenderer renderer, ContentParser parser, StringBuilder buffer);

        void showAnswerResult(String userAnswer);

        /**
         * Keeps the page's answer and hands it on (the practice page sends it, the exam page
         * asks the screen to hand the paper in).
         */
        void submitAnswer();

        default void saveWritingAnswer() {
        }

        /**
         * The screen is left; nothing to keep by default.
         */
        default void onExit() {
        }

        /**
         * The screen is left: the page's answer is kept and sent first.
         */
        default void saveCurrentAnswer() {
            submitAnswer();
        }

        default void submitAnswers() {
            submitAnswer();
        }
    }

    /**
     * The practice page: answered right away, or revealed with 查看答案.
     */
    interface View extends AnswerPageItem {

        void syncWritingAnswer();

        void onPageShown();
    }
}
