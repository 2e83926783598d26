package com.allelia.yuekao.mvp.contract;

/**
 * V1 home tab: its function-grid model and its view; both declare no methods.
 */
public interface HomeContract {

    interface HomeFunctionContract {
    }

    interface HomeView {
    }
}
