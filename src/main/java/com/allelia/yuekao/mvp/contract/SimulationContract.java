/*
 * Declares the mock-exam screen's view and exam contracts, both empty marker interfaces.
 */
package com.allelia.yuekao.mvp.contract;

/**
 * 模拟考试页面契约
 */
public interface SimulationContract {

    interface SimulationView {
    }

    interface SimulationExamContract {
    }

}
