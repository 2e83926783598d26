package com.allelia.yuekao.mvp.model;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Shared Gson for the models. Malformed JSON throws JsonSyntaxException; null or empty text
 * gives null.
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return GSON.fromJson(json, classOfT);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return GSON.fromJson(json, typeOfT);
    }
}
