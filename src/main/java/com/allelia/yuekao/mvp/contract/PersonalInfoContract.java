/*
 * Only PersonalInfoModel declares a method, and it takes one String.
 */
package com.allelia.yuekao.mvp.contract;

public interface PersonalInfoContract {

    interface PersonalContract {
    }

    interface PersonalInfoModel {
        void setLoadResult(String json);
    }

    interface PersonalInfoView {
    }

}
