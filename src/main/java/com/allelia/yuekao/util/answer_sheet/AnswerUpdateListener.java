package com.allelia.yuekao.util.answer_sheet;

/**
 * Told by the answer binders when the user's answer to one question changes.
 */
public interface AnswerUpdateListener {

    /**
     * @param code  -1 when the user has just answered; otherwise the answer state the binder holds
     * @param index position of the question in the list
     * @param info  the question's updated answer state
     */
    void onAnswerUpdated(int code, int index, SelfAnswerBean.UserAnswerInfo info);
}
