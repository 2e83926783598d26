/*
 * Gives each page model the Activity it belongs to and its own Gson, created once per model
 * instance.
 */
package com.allelia.yuekao.mvp.model;

import android.app.Activity;

import com.google.gson.Gson;

/**
 * 页面模型的基类，持有所属页面和解析 JSON 用的 Gson
 */
public class BaseActivityModel {
    protected Activity activity;
    protected Gson jsonParser;

    public BaseActivityModel(Activity activity) {
        this.activity = activity;
        jsonParser = new Gson();
    }
}
