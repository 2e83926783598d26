/*
 * Groups view, presenter-view and model interfaces that declare no methods.
 */
package com.allelia.yuekao.mvp.contract;

public interface UltimateQuestionContract {

    interface UltimateQuestionView {
    }

    interface UltimateQuestionPresenterView {
    }

    interface UltimateQuestionModel {
    }

}
