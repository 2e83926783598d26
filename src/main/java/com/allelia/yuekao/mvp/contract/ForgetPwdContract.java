package com.allelia.yuekao.mvp.contract;

/**
 * 找回密码 MVP 契约接口
 */
public interface ForgetPwdContract {

    /**
     * Marks the models that serve the password-reset and error-subject screens.
     */
    interface Model {
    }
}
