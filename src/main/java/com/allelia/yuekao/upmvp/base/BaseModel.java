package com.allelia.yuekao.upmvp.base;

/**
 * upmvp 模型的基类：子类在 setData 中解析返回数据，在 getData2 中交出解析结果
 */
public abstract class BaseModel implements MvpContract.Model {

    @Override
    public abstract void setData(Object data);

    @Override
    public abstract Object getData2();
}
