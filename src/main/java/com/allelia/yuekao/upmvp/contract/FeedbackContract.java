/*
 * Splits feedback handling into a validator that checks input and submits it, a sender that
 * delivers error types, phone and text, and a closer that reloads.
 */
package com.allelia.yuekao.upmvp.contract;

import java.util.Set;

/**
 * AnswerFeedBackActivity
 */

public interface FeedbackContract {
    public interface FeedbackValidator {

        /**
         * FeedbackPresenter returns a message for bad input and null once the data is passed on.
         */
        public String checkAndSubmit(Set<Integer> errorTypes, String userPhone,
                                     String feedbackContent);
    }

    public interface FeedbackSender {
        public void sendFeedback(Set<Integer> errorTypes, String userPhone,
                                     String feedbackContent);
    }

    public interface FeedbackClose {

        public void loadAll();
    }

}
