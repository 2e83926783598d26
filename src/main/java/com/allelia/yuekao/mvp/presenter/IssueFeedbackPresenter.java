package com.allelia.yuekao.mvp.presenter;

import com.allelia.yuekao.bean.AbaseBean;
import com.allelia.yuekao.bean.PersonalInfoBean;
import com.allelia.yuekao.mvp.contract.ActivityContract;
import com.allelia.yuekao.util.DateUtils;
import com.allelia.yuekao.util.LoginManager;
import com.allelia.yuekao.util.ToastUtils;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问题反馈 and 我的资料: 3 sends the feedback (the page hears of it in onDataLoaded(3, ..));
 * loadData(1) reads the profile as the rows 我的资料 shows, saveProfile sends the rows back.
 */
public class IssueFeedbackPresenter extends BaseRxPresenter<ActivityContract.ActivityView> {

    private static final String[] SEX = {"男", "女"};
    private static final String[] STAGE = {"在校", "在职", "其他"};
    private static final String[] EDUCATION = {"博士", "硕士", "本科", "大专", "中专", "其他"};
    private static final String[] PART_TIME = {"不愿意", "愿意"};

    public IssueFeedbackPresenter(ActivityContract.ActivityView view) {
        super(view);
    }

    private String guid() {
        return LoginManager.getInstance((Context) view).getGuid();
    }

    public void request(int requestType, Map<String, Object> given) {
        if (requestType == 3) {
            send(3, api.getUserFeedback(params(given)), data -> data, data -> {
                ToastUtils.show("提交成功，感谢您的反馈");
                view.onDataLoaded(3, data);
            });
        }
    }

    /** 1: the profile, as the rows of 我的资料 in their order, to the page's onResult(1, ..). */
    public void loadData(int requestType, Map<String, Object> given) {
        Map<String, Object> params = params(given);
        params.put("guid", guid());
        send(requestType, api.getPersonalInfo(params), as(PersonalInfoBean.class), bean -> {
            PersonalInfoBean.Information info = bean.PersonalInfo;
            List<AbaseBean> rows = new ArrayList<>();
            rows.add(row("昵称", info.NickName));
            rows.add(row("性别", label(SEX, info.Sex, 1)));
            rows.add(row("出生日期", info.Birthday == null ? null : DateUtils.formatDate(info.Birthday)));
            rows.add(row("在校/兼职", label(STAGE, info.Stage, 1)));
            rows.add(row("最高学历", label(EDUCATION, info.EducationalBackground instanceof Number
                    ? ((Number) info.EducationalBackground).intValue() : null, 1)));
            rows.add(row("毕业学校", info.GraduatedSchool));
            rows.add(row("所学专业", info.Profession));
            rows.add(row("毕业年份", info.GraduatedTime));
            rows.add(row("是否愿意兼职？", label(PART_TIME, info.WillPartTime, 0)));
            view.onResult(requestType, rows);
        });
    }

    /** Sends the rows that are filled in. */
    public void saveProfile(List<AbaseBean> rows) {
        Map<String, Object> params = new HashMap<>();
        params.put("guid", guid());
        for (AbaseBean row : rows) {
            String v = row.getContent();
            if (v == null) {
                continue;
            }
            switch (row.getTitle()) {
                case "昵称": params.put("NickName", v); break;
                case "性别": params.put("Sex", Arrays.asList(SEX).indexOf(v) + 1); break;
                case "出生日期": params.put("Birthday", v); break;
                case "在校/兼职": params.put("Stage", Arrays.asList(STAGE).indexOf(v) + 1); break;
                case "最高学历": params.put("EducationalBackground", Arrays.asList(EDUCATION).indexOf(v) + 1); break;
                case "毕业学校": params.put("GraduatedSchool", v); break;
                case "所学专业": params.put("Profession", v); break;
                case "毕业年份": params.put("GraduatedTime", v); break;
                case "是否愿意兼职？": params.put("WillPartTime", Arrays.asList(PART_TIME).indexOf(v)); break;
            }
        }
        send(2, api.setPersonalInfo(params), data -> data, data -> view.onResult(2, null));
    }

    private static AbaseBean row(String title, String content) {
        AbaseBean bean = new AbaseBean();
        bean.setTitle(title);
        bean.setContent(content);
        return bean;
    }

    /** The label of a value counted from first, or null when unset or out of range. */
    private static String label(String[] labels, Integer value, int first) {
        return value == null || value - first < 0 || value - first >= labels.length ? null : labels[value - first];
    }
}
