package com.allelia.yuekao.mvp.contract;

/**
 * All nested interfaces are empty, so implementing them adds no methods.
 */
public interface MainPageContract {

    interface MainView {
    }

    interface MainPresenterView {
    }

    interface Model {
    }

    interface VipContract {
    }

}
