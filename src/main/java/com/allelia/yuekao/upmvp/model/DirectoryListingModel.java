/*
 * Loading starts in the constructor, so the listener must be usable as soon as the model is built.
 * The code 1 reply carries the menu as a JSON string inside data, which is parsed a second time
 * into ChapterDirectoryBean; only its children go to the listener before code 2 is chained. Each
 * count is sent as a "right,total" string keyed by chapter ID. Non-200 statuses toast the server
 * message.
 */
package com.allelia.yuekao.upmvp.model;

import android.app.Activity;

import com.allelia.yuekao.upmvp.contract.DirectoryContract;
import com.allelia.yuekao.upmvp.listener.CallbackListener;
import com.allelia.yuekao.upmvp.model.bean.ChapterDirectoryBean;
import com.allelia.yuekao.upmvp.model.bean.TestRightCountBean;
import com.allelia.yuekao.upmvp.util.LogUtil;
import com.allelia.yuekao.upmvp.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads the chapter menu, then the right and total counts for each chapter. The listener gets the
 * chapters as State.ONE and the counts by cptID as State.TWO.
 */
public class DirectoryListingModel extends BaseModel implements DirectoryContract.DirectoryMarker {

    private static final String logTag = "DirectoryListingModel==";
    /**
     * Reused scratch buffer for each "right,total" string; it is emptied after every chapter.
     */
    private StringBuilder builder = new StringBuilder();
    private CallbackListener listener;

    public DirectoryListingModel(Activity activity, CallbackListener listener) {
        super(activity);
        this.listener = listener;
        request(codeOne);
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        switch (requestCode) {
            case codeOne:
                return httpUtils.getUserChapterList(String.valueOf(userInfo.getAppID()));
            case codeTwo:
                return httpUtils.getRightNum(String.valueOf(userInfo.getAppID()),userInfo.getGuid());
            default:
                return super.doInBackground(requestCode);
        }
    }

    @Override
    public void onSuccess(int requestCode, Object response) throws Exception {
        LogUtil.logDebug(logTag, requestCode + ":==Success==:" + response);
        String strResult = String.valueOf(response);
        if (strResult.length() > 4) {
            Map<String, Object> map = gson.fromJson(strResult, Map.class);
            // Gson reads numbers in an untyped Map as Double, hence the cast.
            double status = (double) map.get("status");
            if (status != 200) {
                ToastUtil.showCenterShort(String.valueOf(map.get("msg")));
            } else {
                String data = gson.toJson(map.get("data"));
                switch (requestCode){
                    case codeOne:
                        // ChapterMenuJson is itself a JSON string, so it is cast to String and
                        // parsed again.
                        String directory= (String) ((Map)map.get("data")).get("ChapterMenuJson");
                        ChapterDirectoryBean chapterDirectoryBean=gson.fromJson(directory,ChapterDirectoryBean.class);
                        listener.callback(CallbackListener.State.ONE, chapterDirectoryBean.getChilds());
                        // Counts are only fetched after the menu has been delivered.
                        request(2);
                        break;
                    case codeTwo:
                        // TypeToken keeps the list's element type so each item maps to
                        // TestRightCountBean.
                        ArrayList<TestRightCountBean> rightCountBeanList=gson.fromJson(data,new com.google.gson.reflect.TypeToken<ArrayList<TestRightCountBean>>(){}.getType());
                        HashMap<Integer,String>numMap=new HashMap<>();
                        for (TestRightCountBean bean : rightCountBeanList) {
                            Integer rightCount = bean.getRightCount();
                            Integer testCount = bean.getTestCount();
                            // Null counts become 0: rightCount 3 with testCount null gives "3,0".
                            builder.append(rightCount==null?0:rightCount).append(",")
                                    .append(testCount==null?0:testCount);
                                // A repeated cptID keeps the last entry's counts.
                                numMap.put(bean.getCptID(),builder.toString());
                                builder.setLength(0);
                        }
                        listener.callback(CallbackListener.State.TWO, numMap);
                        break;
                    default:
                        break;
                }
            }
        } else {
            // Replies of four characters or fewer, such as "null", only toast.
            ToastUtil.showCenterShort("获取数据出错");
        }


    }

    @Override
    public void onFailure(int requestCode, int error, Object obj) {
        // Delegates to BaseModel, which toasts the known network error states.
        super.onFailure(requestCode, error, obj);
    }
}
