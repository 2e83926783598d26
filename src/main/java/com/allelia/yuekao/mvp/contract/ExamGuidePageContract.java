package com.allelia.yuekao.mvp.contract;

/**
 * All nested interfaces are empty, so implementing them adds no methods.
 */
public interface ExamGuidePageContract {

    interface ExamGuideModel {
    }

    interface ExamGuideContract {
    }

    interface ExamGuideView {
    }

    interface View2 {
    }

}
