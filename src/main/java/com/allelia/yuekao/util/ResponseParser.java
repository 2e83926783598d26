/*
 * Reports whether a JSON response's "status" field is 200; a missing or non-numeric status reads
 * as 0 through optInt, and malformed JSON also yields false.
 */
package com.allelia.yuekao.util;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {

    public static Boolean parseSuccess(String response) {
        try {
            int errMsg = new JSONObject(response).optInt("status");

            if (errMsg == 200) {//判断成功
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }
}
