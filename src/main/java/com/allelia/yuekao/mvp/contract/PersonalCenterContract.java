package com.allelia.yuekao.mvp.contract;

/**
 * All three nested interfaces are empty, so implementing them adds no methods.
 */
public interface PersonalCenterContract {

    interface PersonalCenterView {
    }

    interface PersonalCenterModel {
    }

    interface WenGuZhiXinView {
    }

}
