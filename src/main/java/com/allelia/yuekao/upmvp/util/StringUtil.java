package com.allelia.yuekao.upmvp.util;

import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class StringUtil {

    /**
     * An 11-digit mainland mobile number starting with 1.
     */
    public static boolean isMobileNumber(String text) {
        return text != null && RegexUtils.isMobileSimple(text);
    }

    /**
     * A server reply as a JSONObject: from its JSON text, or from another object through its JSON
     * form. null when the reply is missing or is not a JSON object.
     */
    public static JSONObject parseJsonObject(Object response) {
        if (response == null) {
            return null;
        }
        if (response instanceof JSONObject) {
            return (JSONObject) response;
        }
        String json = response instanceof String ? (String) response : new Gson().toJson(response);
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }
}
