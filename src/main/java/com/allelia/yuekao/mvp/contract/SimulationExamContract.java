/*
 * Groups view, presenter-view and model interfaces that declare no methods.
 */
package com.allelia.yuekao.mvp.contract;

public interface SimulationExamContract {

    interface SimulationExamView {
    }

    interface SimulationExamPresenterView {
    }

    interface SimulationExamModel {
    }

}
