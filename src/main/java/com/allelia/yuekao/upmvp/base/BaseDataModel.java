package com.allelia.yuekao.upmvp.base;

import com.google.gson.Gson;

/**
 * 带 Gson 的模型基类，子类用 gson 解析接口返回的 JSON
 */
public abstract class BaseDataModel extends BaseModel {

    protected Gson gson;

    public BaseDataModel() {
        gson = new Gson();
    }
}
