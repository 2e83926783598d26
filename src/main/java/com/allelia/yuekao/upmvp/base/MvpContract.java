package com.allelia.yuekao.upmvp.base;

/**
 * 以 Object 承载数据的模型契约
 */
public interface MvpContract {

    /**
     * A ModelContract whose data is a plain Object, so presenters may return it from createModel.
     */
    interface Model extends Contract.ModelContract<Object> {
    }
}
