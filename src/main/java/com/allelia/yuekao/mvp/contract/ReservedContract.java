package com.allelia.yuekao.mvp.contract;

/**
 * CoursePresenter's contract; the nested interface declares no methods.
 */
public interface ReservedContract {

    interface Presenter {
    }
}
