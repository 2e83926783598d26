/*
 * Shows a guide's detail text: loadDetail stores the id and starts request 1, which fetches the
 * detail using the user's guid and app name. onSuccess reads the "data" string; an empty string
 * shows the no-data view, otherwise the HTML is rendered in the activity's WebView. Failure, cache
 * and reload callbacks do nothing.
 */
package com.allelia.yuekao.upmvp.presenter;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.allelia.yuekao.upmvp.base.BasePresenter;
import com.allelia.yuekao.upmvp.base.MvpContract;
import com.allelia.yuekao.upmvp.ui.activity.Guide_Update_DetailsActivity;
import com.allelia.yuekao.upmvp.util.LogUtil;
import com.allelia.yuekao.upmvp.util.UiUtil;

import org.json.JSONObject;

public class GuideUpdateDetailsPresenter extends BasePresenter {

    private static final String TAG = "Guide_Update_DetailsPresenter";
    private final Guide_Update_DetailsActivity guideActivity;
    private String id;
    private WebView webView;

    public GuideUpdateDetailsPresenter(Activity activity) {
        super(activity);
        guideActivity = (Guide_Update_DetailsActivity) activity;
    }

    /**
     * The id is stored before request(1) because doInBackground reads it from the field.
     */
    public void loadDetail(String id) {
        LogUtil.logError(TAG,id);
        this.id = id;
        request(1);
    }

    /**
     * This presenter uses no model and returns null.
     */
    @Override
    public MvpContract.Model createModel(Activity activity) {
        return null;
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        switch (requestCode){
            case 1:
                return httpUtils.getKsDetailData(userInfo.getGuid(),userInfo.getAppEName(),id);
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) throws Exception {
        switch (requestCode){
            case 1:
                LogUtil.logError(TAG,result.toString());
                JSONObject json = new JSONObject((String) result);
                // "data" must be a JSON string, or the cast throws.
                String data = (String) json.get("data");
                    // An empty string hides the WebView content path and shows the no-data text
                    // instead.
                    if (data.equals("")){
                        UiUtil.setVisibleOrGone(guideActivity.getTvNodata(),true);
                    }else {
                        UiUtil.setVisibleOrGone(guideActivity.getTvNodata(),false);
                        webView = guideActivity.getWebView();
                        // webView加载数据
                        WebSettings settings = webView.getSettings();
                        settings.setJavaScriptEnabled(true);
                        // The HTML is loaded inline as UTF-8 text/html with a null base URL.
                        webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
                        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    }
                break;
        }
    }

    @Override
    protected void onRequestFailed(int requestCode) {

    }

    @Override
    public void clearCache() {

    }

    @Override
    public void onReload() {

    }


}
