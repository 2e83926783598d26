package com.allelia.yuekao.mvp.contract;

/**
 * 模拟考试 Presenter 契约
 */
public interface ReservedContractP {

    interface Presenter {
    }

}
