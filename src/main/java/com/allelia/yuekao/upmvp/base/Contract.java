package com.allelia.yuekao.upmvp.base;

/**
 * upmvp 层的基础契约：模型与视图的公共接口
 */
public interface Contract {

    /**
     * 模型：setData 解析一份返回数据，getData2 取出解析后的主要数据
     */
    interface ModelContract<T> {
        void setData(T data);

        T getData2();
    }

    /**
     * 视图标记接口。页面的布局、Presenter 和初始化由 SimpleActivity / BaseFragment 负责。
     */
    interface ViewContract {
    }
}
