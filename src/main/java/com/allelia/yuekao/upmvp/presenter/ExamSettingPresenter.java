/*
 * Turns exam-setting screen actions into ExamSettingModel calls: action 1 fetches data by the
 * user's app name, action 2 sends the chosen chapter IDs, and action 3 passes the question-count
 * and score arrays to updateRange. Other action codes do nothing.
 */
package com.allelia.yuekao.upmvp.presenter;

import android.app.Activity;

import com.allelia.yuekao.upmvp.contract.ChapterContract;
import com.allelia.yuekao.upmvp.listener.CallbackListener;
import com.allelia.yuekao.upmvp.model.ExamSettingModel;

import java.util.HashMap;

import org.json.JSONArray;

public class ExamSettingPresenter implements ChapterContract.ChapterListener {

    private static final String TAG = "ExamSettingPresenter=";
    private ExamSettingModel model;

    public ExamSettingPresenter(Activity activity, CallbackListener listener) {
        model = new ExamSettingModel(activity, listener);
    }

    @Override
    public void onAction(int action, Object obj) {
        switch (action) {
            case 1:
                model.params.clear();
                model.params.put("appEName", model.userInfo.getAppEName());
                model.request(3);
                break;
            case 2:
                // Only cptIds is replaced before request 5. params is left as the previous action
                // set it.
                model.cptIds = (JSONArray) obj;
                model.request(5);
                break;
            case 3:
                // The cast is unchecked. A key missing from the map gives a null array, which is
                // passed on as it is, and numberArray goes first in the updateRange call.
                HashMap<String, int[]> settingMaps = (HashMap<String, int[]>) obj;
                int[] scoreArray = settingMaps.get("scoreArray");
                int[] numberArray = settingMaps.get("numberArray");
                model.updateRange(numberArray, scoreArray);
                break;
            default:
                break;
        }
    }

}
