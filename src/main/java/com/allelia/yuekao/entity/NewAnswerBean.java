/*
 * Carries three strings, Data, AppEName and UpdateTime, each null until set, with plain accessors
 * and no parsing, so callers interpret Data and UpdateTime themselves.
 */
package com.allelia.yuekao.entity;

public class NewAnswerBean {

    private String Data;
    private String AppEName;
    private String UpdateTime;

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }

    public String getAppEName() {
        return AppEName;
    }

    public void setAppEName(String AppEName) {
        this.AppEName = AppEName;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }
}
