package com.allelia.yuekao.mvp.contract;

/**
 * 考试指南: the model declares no methods of its own.
 */
public interface ExamGuideContract {

    interface Model {
    }

}
