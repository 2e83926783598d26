/*
 * Loads and saves the user's profile. The constructor sends request 1; onSuccess parses the reply
 * into PersonalInfoBean, and fillInfoList flattens it into a fixed-order list of display strings
 * for the activity. setDate turns that list back into save parameters and sends request 2. Whether
 * the save succeeds or fails, the activity is finished with result code 100 and the nickname.
 * setDate depends on request 1 having succeeded, because it reads infoList and personalInfo.
 */
package com.allelia.yuekao.upmvp.presenter;

import android.content.Intent;

import com.allelia.yuekao.app.MyApplication;
import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.mvp.presenter.BaseHttpPresenter;
import com.allelia.yuekao.upmvp.contract.PersonalInfoContract;
import com.allelia.yuekao.upmvp.model.PersonalInfoModel;
import com.allelia.yuekao.upmvp.model.bean.PersonalInfoBean;
import com.allelia.yuekao.upmvp.ui.activity.PersonalInfoActivity;
import com.allelia.yuekao.upmvp.util.LogUtil;
import com.allelia.yuekao.upmvp.util.ToastHelper;
import com.allelia.yuekao.util.LoginManager;
import com.allelia.yuekao.util.PrefsHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalInfoPresenter extends BaseHttpPresenter implements PersonalInfoContract
        .PersonalInfoFormatter {

    private static final String TAG = "PersonalInfoPresenter=";
    private PersonalInfoBean.DataBean.Information personalInfo;
    /**
     * Fixed order shared with setDate: 0 nickname, 1 sex, 2 birthday, 3 stage, 4 part-time
     * willingness, 5 education, 6 school, 7 profession, 8 graduation time; null means no value.
     */
    private List<String> infoList;
    /**
     * Created on first use in formatDate and reused afterwards.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Reused across saves and cleared each time so that fields left out in a save are not sent
     * again.
     */
    private Map<String, Object> requestParams;
    private PersonalInfoActivity activity;
    private PersonalInfoModel model;
    private UserLoginBean.UserLoginInfo userInfo;
    private PrefsHelper appSettings;

    public PersonalInfoPresenter(final PersonalInfoActivity activity) {
        super(activity);
        this.activity = activity;
        model = new PersonalInfoModel(activity);
        userInfo = LoginManager.getInstance(activity).getLoginInfo();
        appSettings = PrefsHelper.getInstance(MyApplication.getAppContext());
        // The profile is fetched as soon as the presenter is built.
        requestData(1); // 获取个人信息
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        switch (requestCode) {
            case 1:
                return httpUtils.getPersonalInfo(userInfo.getGuid()); //获取个人信息
            case 2:
                return httpUtils.setPersonalInfo(requestParams);
            default:
                return super.doInBackground(requestCode);
        }
    }

    @Override
    public void onSuccess(int requestCode, Object result) throws Exception {
        LogUtil.logDebug(TAG, requestCode + "===" + result);
        // A null result only shows a toast, so a save with a null result does not finish the
        // activity.
        if (result == null) {
            ToastHelper.showShort("请求到的数据有问题");
            return;
        }
        switch (requestCode) {
            case 1:
                PersonalInfoBean sev = model.queryPersonalInfo(result.toString());

                if (sev.getStatus() == 200) {
                    personalInfo = sev.getData().getPersonalInfo();
                    fillInfoList();
                } else {
                    // On a non-200 status infoList stays null, so a later setDate would throw.
                    ToastHelper.showShort(sev.getMsg());
                }

                break;
            case 2:
                Intent intent = activity.getIntent();
                // Returns the nickname at index 0 to the caller with result code 100.
                intent.putExtra("NickName", infoList.get(0));

                activity.setResult(100, intent);

                activity.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int responseCode, Object result) {
        // A failed save still returns result 100 and finishes, while a failed load does nothing.
        if (requestCode == 2) {
            Intent intent = activity.getIntent();
            intent.putExtra("NickName", infoList.get(0));

            activity.setResult(100, intent);

            activity.finish();
        }
    }

    private void fillInfoList() {
        infoList = new ArrayList<>();
        infoList.add(personalInfo.getNickName());

        if (personalInfo.getSex() != null) {
            // 1 maps to 男 and any other value to 女; for example, 2 gives 女.
            infoList.add(personalInfo.getSex() == 1 ? "男" : "女");
        } else {
            infoList.add(null);
        }

        //出生日期
        infoList.add(personalInfo.getBirthday());
        infoList.add(personalInfo.getStageStr());

        if (personalInfo.getWillPartTime() != null) {
            // 1 maps to 愿意 and any other value to 不愿意.
            infoList.add(personalInfo.getWillPartTime() == 1 ?  "愿意" :"不愿意");
        } else {
            infoList.add(null);
        }
        //教育程度
        Object educationalBackground = personalInfo.getEducationalBackground();
        if (educationalBackground != null) {
            // The education field may arrive as text, which is used as is; otherwise the bean's
            // readable form is used.
            if (educationalBackground instanceof String) {
                infoList.add((String) educationalBackground);
            } else {
                infoList.add(personalInfo.getEducationalBackgroundStr());
            }
        } else {
            infoList.add(null);
        }
        infoList.add(personalInfo.getGraduatedSchool());
        infoList.add(personalInfo.getProfession());
        //毕业时间
        infoList.add(personalInfo.getGraduatedTime());

        activity.showNames(infoList);
    }

    @Override
    public String formatDate(Date date) {
        if (dateFormat == null) {
            // Formats as year-month-day with zero padding, in the default locale.
            dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        }
        return dateFormat.format(date);
    }

    @Override
    public void setDate(Date date) {
        if (requestParams == null) {
            requestParams = new HashMap<>();
        } else {
            requestParams.clear();
        }
        requestParams.put("guid", userInfo.getGuid());
        requestParams.put("appID", userInfo.getAppID());

        // Each field is sent only when present; birthday comes from the date argument rather than
        // index 2.
        if (infoList.get(0) != null) {
            requestParams.put("NickName", infoList.get(0));
        }
        if (infoList.get(1) != null) {
            // The text is mapped back to a code: 男 sends 1 and anything else sends 2.
            requestParams.put("Sex", infoList.get(1).equals("男") ? 1 : 2);
        }
        if (date != null) {
            requestParams.put("Birthday", date);
        }
        if (infoList.get(3) != null) {
            // The stage text is converted back to its number by the bean.
            requestParams.put("Stage", personalInfo.getStageInt(infoList.get(3)));
        }
        if (infoList.get(4) != null) {
            // Willingness is sent as a boolean, true only for 愿意.
            requestParams.put("WillPartTime", infoList.get(4).equals("愿意") ? true : false);
        }
        if (infoList.get(5) != null) {
            requestParams.put("EducationalBackground", personalInfo
                    .getEducationalBackgroundInt(infoList.get(5)));
        }
        if (infoList.get(6) != null) {
            requestParams.put("GraduatedSchool", infoList.get(6));
        }
        if (infoList.get(7) != null) {
            requestParams.put("Profession", infoList.get(7));
        }
        if (infoList.get(8) != null) {
            requestParams.put("GraduatedTime", infoList.get(8));
        }

        // The result is handled in onSuccess or onFailure under code 2.
        requestData(2);
    }
}
