package com.allelia.yuekao.mvp.contract;

/**
 * All nested interfaces are empty, so implementing them adds no methods.
 */
public interface ExamGuideTwoContract {

    interface ExamGuideTwoPresenterView {
    }

    interface ExamGuideTwoView {
    }

    interface ExamGuideTwoModel {
    }

    interface View2 {
    }

}
