/*
 * Home-screen presenter that fetches system messages, shows a dialog for the newest unread
 * announcement, marks it read when dismissed, and shows or hides the tab badge from the red-dot
 * flags. Public methods store parameters in a field and call request(n); doInBackground reads that
 * field for types 1 and 2, while type 3 fills the inherited params map itself. onSuccess handles
 * each response by the same number. The type-1 result goes into the SystemMessagesModel and is
 * checked by checkUnreadNotice, which may open showNotifyDialog; either dialog button calls
 * requestAnnouncement, which issues type 2. checkNetworkAndPrompt separately offers network
 * settings, or closes the activity, when neither mobile data nor Wi-Fi is enabled.
 */
package com.allelia.yuekao.mvp.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.blankj.utilcode.util.NetworkUtils;
import com.allelia.yuekao.app.MyApplication;
import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.base.BasePresenter;
import com.allelia.yuekao.upmvp.base.Contract;
import com.allelia.yuekao.upmvp.model.SystemMessagesModel;
import com.allelia.yuekao.upmvp.model.bean.Red_dotBean;
import com.allelia.yuekao.upmvp.model.bean.System_MessagesBean;
import com.allelia.yuekao.upmvp.ui.activity.UpMainActivity;
import com.allelia.yuekao.upmvp.ui.view.CommonDialog;
import com.allelia.yuekao.upmvp.util.LogUtil;
import com.allelia.yuekao.upmvp.util.ToastUtil;
import com.allelia.yuekao.upmvp.util.UiUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.allelia.yuekao.util.AppLog;

public class UpMainPresenter extends BasePresenter {
    private static final String TAG = "UpMainPresenter";
    private UpMainActivity activity;

    @Override
    public Contract.ModelContract createModel(Activity activity) {
        // Returns a SystemMessagesModel; onSuccess and checkUnreadNotice cast model to that type.
        SystemMessagesModel model = newUpMainModel(activity);
        return model;
    }

    public UpMainPresenter(Activity activity) {
        super(activity);
        // The cast requires an UpMainActivity; any other Activity throws ClassCastException here.
        this.activity= (UpMainActivity) activity;
    }

    public void showAppInfo() {
        // Logs the logged-in user's fields at error level under the tag "Native".
        LogUtil.logError("Native", "appName:" + userInfo.getAppName() + ", Guid:" +
                userInfo.getGuid() + " , UserID:" + userInfo.getUserID() + ", AppEName:"
                + userInfo.getAppEName() + ", AppID:" + userInfo.getAppID() + ", UserPhone:"
                + userInfo.getUserPhone() + ", AppVnname:" + userInfo.getAppVnName() + " ,AppVn:" + userInfo.getAppVn());
    }
    /**
     * Built fresh by each requestAnnouncement call and read when request 2 runs in doInBackground,
     * so a later call replaces the earlier map.
     */
    private Map<String, Object> readParams;
    public void requestAnnouncement(int announcementID){
        readParams = new HashMap<>();
        readParams.put("guid",userInfo.getGuid());
        readParams.put("appID",userInfo.getAppID());
        readParams.put("channelID","1");
        // The announcement id identifies the message to mark as read on the server.
        readParams.put("announcementID",announcementID);
        request(2);
    }

    public SystemMessagesModel newUpMainModel(Activity activity) {
        return new SystemMessagesModel();
    }

    private Map<String, Object> systemMessageParams;

    @Override
    public void loadSystemMessages() {
        // Same pattern as readParams: the map is rebuilt on every call and read by doInBackground
        // for request 1.
        systemMessageParams = new HashMap<>();
        systemMessageParams.put("appID", userInfo.getAppID());
        systemMessageParams.put("guid", userInfo.getGuid());
        systemMessageParams.put("channelID", "1");
        systemMessageParams.put("vip",1);
        request(1);
    }

    public void loadRedDot(){
        request(3);
    }

    @Override
    public Object doInBackground(int requestType) throws Exception {
        if (requestType == 1) {
            return httpUtils.getSystem_messages(systemMessageParams);
        }else if (requestType == 2) {
            return httpUtils.setSystemNewsRead(readParams);
        }else if (requestType == 3) {
            // The inherited map is cleared first so keys from an earlier use of params are not
            // sent with this request.
            params.clear();
            params.put("appID",userInfo.getAppID());
            params.put("guid", userInfo.getGuid());
            params.put("channelID", "1");
            return httpUtils.getRed_dotBean(params);
        }
        // Unknown request types produce a null result.
        return null;
    }

    @Override
    public void onSuccess(int requestType, Object result) throws Exception {
        // Every result is cast to String for logging, so the result must be a String for any type.
        LogUtil.logError(TAG, (String) result);
        if (requestType == 1) {
            ((SystemMessagesModel) model).setData(result);
            // Unread checking runs only after the new message list is stored in the model.
            checkUnreadNotice();
        }else if (requestType == 2) {
            JSONObject json=new JSONObject((String)result);
            // org.json's get throws JSONException when "msg" is missing, so the response must
            // contain it.
            LogUtil.logError(TAG,(String)json.get("msg"));
        }else if (requestType == 3) {
            ((SystemMessagesModel)model).loadRedDots((String) result);
            LogUtil.logError(TAG, result.toString());
            List<Red_dotBean.DataBean> red_dots = ((SystemMessagesModel)model).getRedDots();
            // Only the first red-dot entry is examined; a null list leaves the badge as it was.
            if (red_dots != null) {
                Red_dotBean.DataBean rd = red_dots.get(0);
                LogUtil.logError(TAG, rd.toString());
                // The badge shows when any one of the four flags equals 1. For example, only
                // examGuide = 1 shows it, and all four at 0 hides it.
                if (rd.getTestFeedBackHit() == 1
                        || rd.getSysMessageHit() == 1
                        || rd.getTestLogHit() == 1
                        || rd.getExamGuide()==1) {
                    activity.getTabBadge().show(false);
                } else {
                    activity.getTabBadge().hide(false);
                }

            }
        }
    }



    @Override
    protected void onRequestFailed(int requestCount) {
        // The same toast appears whatever requestCount is.
        ToastUtil.showShort("网络不佳，请重试");
    }

    public void checkUnreadNotice() {
        // Only the first shown message is checked; if it is already read, no dialog opens even
        // when later messages are unread.
        List<System_MessagesBean.DataBean> list = ((SystemMessagesModel) model).getShowMessages();
        if (!list.isEmpty()) {
            if (list.get(0).getIsRead() == 0) {
                showNotifyDialog(context,list.get(0).getTitle(), list.get(0).getContent(),list.get(0).getAnnouncementID());
            }
        }
    }
    public void showNotifyDialog(Context context,String title, String content,int announcementId) {
        View contentView = View.inflate(context, R.layout.dialog_notify, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(contentView);
        // builder.show() both creates and displays the dialog; the window background is changed
        // after that.
        AlertDialog notifyDialog = builder.show();
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        notifyDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageView backView = (ImageView) contentView.findViewById(R.id.system_backend_iv);
        backView.setImageDrawable(createNotifyIcon());
        ImageView closeBtn = (ImageView) contentView.findViewById(R.id.dial_iv_close);
        Button knowBtn = (Button) contentView.findViewById(R.id.dial_btn_know);
        TextView contentView1 = (TextView) contentView.findViewById(R.id.dial_tv_content);
        TextView titleView = (TextView) contentView.findViewById(R.id.dial_tv_title);

        titleView.setText(title);
        contentView1.setText(content);
        AppLog.e(content);
        // Both buttons do the same thing: mark the announcement read through request 2, then
        // dismiss. announcementId is captured by each lambda.
        closeBtn.setOnClickListener(view -> onCloseClick(announcementId,notifyDialog,view));
        knowBtn.setOnClickListener(view -> onKnowClick(announcementId,notifyDialog,view));
    }

    private void onCloseClick(int announcementId, AlertDialog notifyDialog, View view) {
        requestAnnouncement(announcementId);
        notifyDialog.dismiss();
    }
    private void onKnowClick(int announcementId, AlertDialog notifyDialog, View view) {
        requestAnnouncement(announcementId);
        notifyDialog.dismiss();
    }

    private RoundedBitmapDrawable createNotifyIcon() {
        Resources resources = MyApplication.getAppContext().getResources();
        Bitmap icon = BitmapFactory.decodeResource(resources, R.mipmap.system_back);
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(resources, icon);
        // The dimension value is treated as dp and converted to pixels; a value of 2 on a
        // density-3.0 screen gives a radius of 6 px.
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, UiUtil.getDimension2(R.dimen.dp_2), resources.getDisplayMetrics());
        drawable.setCornerRadius(radius);
        return drawable;
    }

    public void checkNetworkAndPrompt(){
        // The prompt appears only when mobile data and Wi-Fi are both disabled; either one enabled
        // skips it.
        if (!NetworkUtils.getMobileDataEnabled()&&!NetworkUtils.getWifiEnabled()) {
            new CommonDialog(context)
                    .setTitle("提示")
                    .setMessage("请打开网络连接")
                    .setConfirm("确定 ", UpMainPresenter::openNetworkSettings)
                    .setCancel("取消", this::onCancelClick)
                    .show();
        }
    }

    /**
     * Confirm opens the system wireless settings; the dialog's own dismissal is handled by
     * CommonDialog.
     */
    private static void openNetworkSettings(View v) {
        NetworkUtils.openWirelessSettings();
    }
    /**
     * Cancel closes the home activity.
     */
    private void onCancelClick(View v) {
        activity.finish();
    }
    @Override
    public void clearCache() {

    }
}
