package com.allelia.yuekao.mvp.contract;

/**
 * The model's contract; Model declares no methods.
 */
public interface AllSubjectContract {

    interface Model {
    }
}
