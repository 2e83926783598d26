package com.allelia.yuekao.mvp.contract;

/**
 * 温故知新: the view declares no methods of its own.
 */
public interface WenGuZhiXinContract {

    interface View {
    }

}
