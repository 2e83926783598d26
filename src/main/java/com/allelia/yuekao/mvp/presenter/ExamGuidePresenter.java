/*
 * Loads and shows the top level of the exam guide. After a countdown it requests the guide list,
 * parses it through ExamGuideModel into the adapter, and opens ExamGuideTwoActivity with whichever
 * item the user taps. setViews shows the loading dialog and starts the countdown, and the request
 * fires from the countdown's onFinish. The dialog therefore stays up until onSuccess or onFailure
 * dismisses it. Both callbacks return early once onDestroy has set the activity to null.
 */
package com.allelia.yuekao.mvp.presenter;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.allelia.yuekao.R;
import com.allelia.yuekao.callback.OnItemClickListener;
import com.allelia.yuekao.mvp.contract.ExamGuidePageContract;
import com.allelia.yuekao.mvp.model.ExamGuideModel;
import com.allelia.yuekao.mvp.ui.activity.ExamGuideActivity;
import com.allelia.yuekao.mvp.ui.activity.ExamGuideTwoActivity;
import com.allelia.yuekao.mvp.ui.adapter.ExamGuideAdapter;
import com.allelia.yuekao.network.async.InitView;
import com.allelia.yuekao.upmvp.util.LogUtil;
import com.allelia.yuekao.upmvp.util.ToastUtil;
import com.allelia.yuekao.upmvp.ui.view.CommonDialog;
import com.allelia.yuekao.util.CountDownCallback;
import com.allelia.yuekao.util.CountDownHelper;

import java.io.Serializable;
import java.util.Map;

public class ExamGuidePresenter extends BaseHttpPresenter2 implements LifecycleObserver, ExamGuidePageContract.ExamGuideView, InitView {
    private static final String TAG = "ExamGuidePresenter";
    private ExamGuideActivity guideActivity;
    private RecyclerView guideRecycler;
    private ExamGuideAdapter guideAdapter;
    private ExamGuideModel guideModel;

    public ExamGuidePresenter(ExamGuideActivity activity) {
        super(activity);
        this.guideActivity = activity;
        initUtil();
        findViews();
        setViews();
        setListener();
    }

    /**
     * Code 1 is the only request, built from the model's guid, app id and English app name.
     */
    @Override
    public Object doInBackground(int requestCode) throws Exception {
        switch (requestCode) {
            case 1:
                return httpUtils.getExamGuideInfo(guideModel.getGuid2(), guideModel.getAppId(), guideModel.getAppEName2(), 1);
        }
        return super.doInBackground(requestCode);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        if (guideActivity == null) {
            return;
        }
        String response = String.valueOf(result);
        LogUtil.logError(TAG, response.toString());
        guideActivity.dismissLoadingDialog();
        // String.valueOf turns a null result into "null", which is four characters, so a null
        // result and any response that short count as empty.
        if (response.length() <= 4) {
            ToastUtil.showShort("返回结果为空,请稍后重试");
            return;
        }
        // Gson reads JSON numbers in a plain Map as Double, hence the cast before intValue.
        Map map = GsonUtils.fromJson(response, Map.class);
        int status = ((Double) map.get("status")).intValue();
        if (status == STATUS_OK) {
            switch (requestCode) {
                case 1:
                    guideModel.parseGuide((String) result);
                    // parseGuide fills the model's child list, which the adapter shows and
                    // onGuideItemClick later indexes.
                    if (!guideModel.getChildList().isEmpty()) {
                        guideAdapter.setItems(guideModel.getChildList());
                    } else {
                        ToastUtil.showCenterShort("返回结果为空,请稍后重试");
                    }
                    break;
            }
        } else {
            // Any other status shows the server's msg field as a toast.
            ToastUtil.showShort(String.valueOf(map.get("msg")));
        }
    }

    @Override
    public void onFailure(int requestCode, int reason, Object result) {
        if (guideActivity == null) {
            return;
        }
        guideActivity.dismissLoadingDialog();
        new CommonDialog(guideActivity)
                .setMessage("网络好像不太给力啊~~~")
                .setConfirm("重新刷新", ExamGuidePresenter::onRetry)
                .show();
    }

    @Override
    public void initUtil() {
        guideModel = new ExamGuideModel(guideActivity);
        guideAdapter = new ExamGuideAdapter(guideActivity);
    }

    @Override
    public void findViews() {
        guideRecycler = guideActivity.getRecyclerView();
        LinearLayoutManager manager = new LinearLayoutManager(guideActivity);
        manager.setOrientation(RecyclerView.VERTICAL);
        guideRecycler.setLayoutManager(manager);
        guideRecycler.setAdapter(guideAdapter);
    }

    @Override
    public void setViews() {
        guideActivity.showLoadingDialog();
        // Starts the countdown on the shared CountDownHelper instance with 300L, then attaches the
        // callback whose onFinish triggers the guide request.
        CountDownHelper.getInstance().startCountDown(300L);
        CountDownHelper.getInstance().setCallback(new CountDownCallback() {
            @Override
            public void onTick(long millisUntilFinished) {//倒计时进度，无需处理
            }

            @Override
            public void onFinish() {//倒计时结束后请求数据
                // The screen may already be destroyed by the time the countdown finishes.
                if (guideActivity == null) {
                    return;
                }
                refreshData(1);
            }
        });
    }

    @Override
    public void setListener() {
        guideAdapter.setClickListener((OnItemClickListener) (v, position) -> onGuideItemClick(v, position));
    }

    /**
     * The tapped item is taken from the model's list at the adapter's position and passed whole as
     * a Serializable extra.
     */
    private void onGuideItemClick(View view, int position) {
        Intent intent = new Intent(guideActivity, ExamGuideTwoActivity.class);
        intent.putExtra(guideActivity.getResources().getString(R.string.intent_tag_data),
                (Serializable) guideModel.getChildList().get(position));
        guideActivity.startActivity(intent);
    }

    /**
     * Releases the model and drops references on ON_DESTROY; later callbacks see guideActivity as
     * null and stop.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (guideModel != null) {
            guideModel.onDestroy();
        }
        guideModel = null;
        guideAdapter=null;
        guideRecycler=null;
        this.guideActivity = null;
    }


    @Override
    public void netForView() {

    }

    private static void onRetry(View view) {

    }
}
