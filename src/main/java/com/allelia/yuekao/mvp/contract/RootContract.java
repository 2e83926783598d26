package com.allelia.yuekao.mvp.contract;

/**
 * Groups the root view, model and presenter types; all are empty and declare no methods.
 */
public interface RootContract {

    interface RootView {
    }

    interface RootModel {
    }

    interface RootPresenter {
    }

    interface RootContractC {
    }

    interface Presenter {
    }

}
