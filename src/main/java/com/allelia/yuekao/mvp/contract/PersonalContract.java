package com.allelia.yuekao.mvp.contract;

/**
 * V1 我的 tab: its view and presenter; both declare no methods.
 */
public interface PersonalContract {

    interface PersonalView {
    }

    interface Presenter {
    }
}
