package com.allelia.yuekao.mvp.contract;

/**
 * All nested interfaces are empty, so implementing them adds no methods.
 */
public interface QuestionPageContract {

    interface QuestionContract {
    }

    interface QuestionView {
    }

    interface Presenter {
    }

    interface QuestionModel {
    }

}
