package com.allelia.yuekao.mvp.contract;

/**
 * 联系客服页的契约; Model 不声明方法.
 */
public interface ContactServiceContract {

    interface Model {
    }
}
