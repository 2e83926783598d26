package com.allelia.yuekao.mvp.contract;

/**
 * Only PersonalContract declares a method; the other nested interfaces are empty.
 */
public interface PersonalCenterContract {

    interface PersonalCenterView {
    }

    interface PersonalCenterModel {
    }

    interface WenGuZhiXinView {
    }

    interface Model {
    }

    interface PersonalContract {
        void loadPersonalInfo(String json);
    }

}
