package com.allelia.yuekao.util;

import android.widget.EditText;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * String helpers of the V3 screens.
 */
public class StringUtils {

    private static final int GROUP_SIZE = 4;

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * False when either argument is null.
     */
    public static boolean contains(String text, String part) {
        return text != null && part != null && text.contains(part);
    }

    /**
     * An 11-digit mainland mobile number starting with 1.
     */
    public static boolean isPhoneNumber(String text) {
        return text != null && RegexUtils.isMobileSimple(text);
    }

    /**
     * The password as the server expects it: MD5, as the login screen sends it.
     */
    public static String encodePassword(String password) {
        return EncryptUtils.encryptMD5ToString(password);
    }

    /**
     * Regroups the text in blocks of four separated by one space: "123456789" gives
     * "1234 5678 9". Text already grouped this way comes back unchanged.
     */
    public static String addSpaces(String text) {
        String plain = text.replace(" ", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < plain.length(); i++) {
            if (i > 0 && i % GROUP_SIZE == 0) {
                grouped.append(' ');
            }
            grouped.append(plain.charAt(i));
        }
        return grouped.toString();
    }

    public static String getTextWithoutSpaces(EditText editText) {
        return editText.getText().toString().replace(" ", "");
    }

    /**
     * A JSONObject from a JSON string, a JSONObject, or any other object (a Gson map or a bean)
     * through its JSON form; null when there is nothing to read or the text is not a JSON object.
     */
    public static JSONObject toJsonObject(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        if (value instanceof String) {
            return toJsonObject((String) value);
        }
        return toJsonObject(new Gson().toJson(value));
    }

    public static JSONObject toJsonObject(String json) {
        if (isEmpty(json)) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }
}
