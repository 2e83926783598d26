package com.allelia.yuekao.mvp.contract;

/**
 * V1 MainActivity's contract; the nested interface declares no methods.
 */
public interface ReservedContractI {

    interface MainView2 {
    }
}
