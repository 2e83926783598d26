/*
 * Drives the mock exam settings screen through numbered requests: doInBackground builds each
 * request by type, and onSuccess handles its reply and reports to the caller through
 * CallbackListener states. The constructor asks for the default config (type 1) and the user
 * config (type 2). A type-3 chapter menu reply chains into type 4, which first flattens the menu
 * into chapter and leaf ID lists and then fetches the question-type distribution; type 5 refetches
 * that distribution for the current cptIds. updateRange assembles and saves a config (type 6), and
 * a successful save refetches the user config (type 7) and opens the exam screen.
 */
package com.allelia.yuekao.upmvp.model;

import android.app.Activity;
import android.content.Intent;

import com.allelia.yuekao.upmvp.contract.ChapterContract;
import com.allelia.yuekao.upmvp.listener.CallbackListener;
import com.allelia.yuekao.upmvp.model.bean.ChapterDirectoryBean;
import com.allelia.yuekao.upmvp.model.bean.ChapterDirectoryBean.DataBean;
import com.allelia.yuekao.upmvp.model.bean.ExamSettingCommonBean;
import com.allelia.yuekao.upmvp.model.bean.ExamSettingConfigJsonBean;
import com.allelia.yuekao.upmvp.model.bean.ExamSettingConfigJsonBean.ConfigItemsBean;
import com.allelia.yuekao.upmvp.model.bean.ExamSettingCptBean;
import com.allelia.yuekao.upmvp.model.bean.ExamSettingTypeBean;
import com.allelia.yuekao.upmvp.ui.activity.ExamAnswerActivity;
import com.allelia.yuekao.upmvp.util.LogUtil;
import com.allelia.yuekao.upmvp.util.StringUtil;
import com.allelia.yuekao.upmvp.util.ToastUtil;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 模拟考场设置: 请求默认配置、用户配置、章节目录与题型分布, 并保存配置
 */

public class ExamSettingModel extends BaseModel implements ChapterContract.ChapterPresenterView {

    private static final String logTag = "ExamSettingModel=";
    private CallbackListener callback;
    private Activity hostActivity;
    private String chapterMenuJson; // 章节目录信息
    /**
     * Every leaf chapter ID found by dismiss; it is sent with types 4 and 5 and saved as CPTIDS by
     * updateRange.
     */
    public JSONArray cptIds; // 所有叶子章节 ID
    /**
     * One entry per second-level chapter, holding its name and leaf IDs; it is rebuilt on each
     * dismiss call.
     */
    private ArrayList<ExamSettingCptBean> cptBeans;
    /**
     * Scratch list that onChapterSelected fills for the chapter currently being walked; it is null
     * outside dismiss.
     */
    private ArrayList<Integer> childCptIds; // 当前章节下的叶子章节 ID
    /**
     * Question types from the last type 4 or 5 reply; updateRange reads its count arrays in this
     * list's order.
     */
    private ArrayList<ExamSettingTypeBean> typeBeans;

    /**
     * Taken from the first user config; it stays 0 until a type-2 reply arrives and is written
     * back on save.
     */
    private int ruleId;
    private List<ExamSettingConfigJsonBean.ConfigItemsBean> configItems; // 用户配置中的配置项

    public ExamSettingModel(Activity activity, CallbackListener callback) {
        super(activity);
        this.hostActivity = activity;
        this.callback = callback;
        request(1); //获取默认配置
        request(2); //获取用户配置
    }

    @Override
    public Object doInBackground(int type) throws Exception {
        switch (type) {
            case 1: // 获取默认配置
                HashMap<String, Object> mapRank = new HashMap<>();
                mapRank.put("appID", userInfo.getAppID());
                mapRank.put("isCby", 1);
                return httpUtils.defaultConfig(mapRank);
            case 2:
            case 7: // 获取用户配置, 7 为保存设置后重新获取并进入考试
                // params is shared by all request types: types 2, 4, 5 and 7 clear and refill it,
                // while types 3 and 6 send whatever it already holds, so updateRange fills it just
                // before request(6).
                params.clear();
                params.put("appID", userInfo.getAppID());
                params.put("guid", userInfo.getGuid());
                return httpUtils.userConfig(params);
            case 3: // 请求章节目录
                return httpUtils.getChapterMenuX(params);
            case 4:
            case 5: // 题型分布率
                // Type 4 rebuilds cptBeans and cptIds from the stored chapter menu before they go
                // into the request; type 5 reuses the lists already built.
                if (type == 4) dismiss(); // 需要先处理章节
                params.clear();
                params.put("cptIds", cptIds);
                params.put("guid", userInfo.getGuid());
                params.put("appID", userInfo.getAppID());
                return httpUtils.simulationTestGetStyles(params);
            case 6: // 保存设置
                return httpUtils.simulationTestSetConfig(params);
            default:
                return super.doInBackground(type);
        }

    }

    @Override
    public void onSuccess(int type, Object result) throws Exception {
        LogUtil.logDebug(logTag, type + "==" + result);
        JSONObject json = StringUtil.parseJsonObject(result);

        if (json != null) {
            // Any non-200 status shows the server message and stops. Only a failed save (type 6)
            // also tells the caller, via State FIVE with no payload.
            if (json.optInt("status") != 200) {
                ToastUtil.showShort(json.optString("msg"));
                if (type == 6) {
                    callback.callback(CallbackListener.State.FIVE, null);
                }
                return;
            }

            switch (type) {
                case 1: // 获取默认配置
                    // newData is itself a JSON string, so it is read with optString and parsed
                    // again; a null or empty list sends no callback.
                    String data_1 = json.optJSONObject("data").optString("newData");
                    ArrayList<ExamSettingCommonBean> rankBeans = gson.fromJson(data_1, new TypeToken<ArrayList<ExamSettingCommonBean>>() {
                    }.getType());
                    if (rankBeans != null && rankBeans.size() > 0)
                        callback.callback(CallbackListener.State.ONE, rankBeans);
                    break;
                case 2:
                case 7:
                    JSONArray arrConfigs = json.optJSONObject("data").optJSONArray("arrConfigs");
                    if (arrConfigs != null && arrConfigs.length() > 0) {
                        // Only the first saved config is used; when there is none, types 2 and 7
                        // do nothing.
                        JSONObject objSetting = arrConfigs.optJSONObject(0);
                        String strConfigJson = objSetting.optString("ConfigJson");

                        // Type 2 keeps the rule ID and config items for updateRange; type 7 passes
                        // the fresh config JSON to ExamAnswerActivity and closes this screen.
                        if (type == 2) {
                            ruleId = objSetting.optInt("SimulationExamRuleID");
                            configItems = gson.fromJson(strConfigJson, ExamSettingConfigJsonBean.class).getConfigItems();
                            // 回调用户配置
                            callback.callback(CallbackListener.State.TWO, strConfigJson);
                        } else {
                            Intent intent_go_exam = new Intent(hostActivity, ExamAnswerActivity.class);
                            intent_go_exam.putExtra("configJson", strConfigJson);
                            hostActivity.startActivity(intent_go_exam);
                            hostActivity.finish();
                        }
                    }
                    break;
                case 3: // 请求章节目录
                    JSONObject jsonObjectChapterDirectory = json.optJSONObject("data");
                    // 数据保留至成员变量中, 在请求题型分布率时解析
                    chapterMenuJson = jsonObjectChapterDirectory.optString("ChapterMenuJson");
                    request(4);
                    break;
                case 4: // 题型分布率
                case 5:
                    typeBeans = gson.fromJson(json.optString("data"), new TypeToken<ArrayList<ExamSettingTypeBean>>() {
                    }.getType());
                    // 第一次获取章节 ID 时, 添加了两个数据源: 章节与题型
                    if (type == 4) {
                        HashMap<String, ArrayList> map = new HashMap<String, ArrayList>();
                        map.put("cpt_list", cptBeans);
                        map.put("type_list", typeBeans);
                        callback.callback(CallbackListener.State.THREE, map);
                    } else {
                        callback.callback(CallbackListener.State.FOUR, typeBeans);
                    }
                    break;
                case 6: // 保存设置
                    request(7);
                    break;
            }

        } else {
            ToastUtil.showShort("返回结果出错");
        }
    }

    /**
     * 解析章节目录, 为每个二级章节收集其下所有叶子章节的 ID
     */
    @Override
    public void dismiss() {
        // Reads the chapterMenuJson stored by the type-3 reply, which is set to null at the end,
        // so each call needs a fresh type-3 reply first. Example: root R with child B (leaves 11,
        // 12) and childless child C (ID 20) gives cptBeans [B:[11,12], C:[20]] and cptIds
        // [11,12,20].
        List<DataBean> rootBeans = gson.fromJson(chapterMenuJson, ChapterDirectoryBean.class).getChilds();
        cptBeans = new ArrayList<>();
        cptIds = new JSONArray(); // 收集所有叶子章节 ID
        for (DataBean dataBean : rootBeans) {
            // A root without children is skipped, so it adds no chapter and no ID.
            if (dataBean.getChilds() == null) continue;
            for (DataBean cptBean : dataBean.getChilds()) {
                ExamSettingCptBean beanRoot = new ExamSettingCptBean();
                // 存放章节名称
                beanRoot.setCptName(cptBean.getName());
                // A fresh list for each second-level chapter keeps that chapter's leaf IDs apart,
                // while cptIds gathers them all.
                childCptIds = new ArrayList<>();
                onChapterSelected(cptBean);
                beanRoot.setChildCpt(childCptIds);
                cptBeans.add(beanRoot);
            }
        }
        // 使用后清理
        chapterMenuJson = null;
        childCptIds = null;
    }

    /**
     * 递归收集叶子章节 ID
     *
     * @param bean
     */
    @Override
    public void onChapterSelected(DataBean bean) {
        List<DataBean> dataBeans = bean.getChilds();
        // A node with a null or empty child list counts as a leaf. Its ID goes to both the current
        // chapter's list and the overall cptIds, so dismiss must set up both first.
        if (dataBeans != null && !dataBeans.isEmpty()) {
            for (DataBean cptBean : dataBeans) {
                onChapterSelected(cptBean);
            }
        } else {
            childCptIds.add(bean.getID());
            cptIds.put(bean.getID());
        }
    }

    /**
     * 拼装新的配置并提交保存
     *
     * @param typeCount 每个题型的题目数量
     * @param copyCount 每个题型的分值
     */
    @Override
    public void updateRange(int[] typeCount, int[] copyCount) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            JSONObject allContent = new JSONObject();
            JSONArray Configitems = new JSONArray();

            JSONObject CPTStyles = new JSONObject();
            JSONArray styleList = new JSONArray();
            JSONObject mockContent;


            JSONObject CPTClass = new JSONObject();
            JSONArray classList = new JSONArray();

            // With a loaded user config, the source/subject pairs of its first item are copied, so
            // configItems must then hold at least one item. Without a user config, a single entry
            // with SubjectID 0 is sent.
            if (configItems != null) {
                for (ConfigItemsBean.CPTClassIDSBean cptClassSIDS : configItems.get(0).getCPTClassIDS()) {
                    JSONObject classJson = new JSONObject();
                    classJson.put("SourceID", cptClassSIDS.getSourceID());
                    classJson.put("SubjectID", cptClassSIDS.getSubjectID());
                    classList.put(classJson);
                }
            } else {
                JSONObject classJson = new JSONObject();
                classJson.put("SubjectID", 0);
                classList.put(classJson);
            }

            CPTClass.put("CPTClassIDS", classList);
            CPTClass.put("CPTIDS", this.cptIds);
            Configitems.put(CPTClass);

            // typeBeans must be loaded by a type 4 or 5 reply. typeCount and copyCount need at
            // least typeBeans.size() entries, since index i of both belongs to the i-th question
            // type. Example: with two types, typeCount {10, 5} and copyCount {2, 4}, the second
            // style gets TestNum 5 and Score 4.
            for (int i = 0; i < typeBeans.size(); i++) {
                ExamSettingTypeBean exam_PaperJson = typeBeans.get(i);

                mockContent = new JSONObject();
                mockContent.put("StyleID", exam_PaperJson.getStyleID());
                mockContent.put("Explain", exam_PaperJson.getExplain());
                mockContent.put("Style", exam_PaperJson.getStyleName());
                mockContent.put("Type", exam_PaperJson.getType());
                mockContent.put("SubType", exam_PaperJson.getSubType());
                mockContent.put("TestTotal", exam_PaperJson.getTestCount());
                mockContent.put("Score", copyCount[i]);
                mockContent.put("TestNum", typeCount[i]);
                styleList.put(mockContent);
            }

            // ConfigItems ends up with two objects in fixed order: chapter scope first, question
            // styles second.
            CPTStyles.put("Styles", styleList);
            Configitems.put(CPTStyles);
            allContent.put("UserID", userInfo.getUserID());
            allContent.put("AppEName", userInfo.getAppEName());
            allContent.put("SimulationExamRuleID", ruleId);
            allContent.put("ConfigTitle", "模拟考场");
            // The edit time is formatted as yyyy-MM-dd HH:mm:ss in the device's default time zone.
            allContent.put("ConfigEditTime", formatter.format(new Date()));
            allContent.put("ConfigItems", Configitems);

            // 提交保存配置
            params.clear();
            params.put("guid", userInfo.getGuid());
            params.put("appID", userInfo.getAppID());
            params.put("configTitle", "模拟考场");
            params.put("simulationExamJson", allContent);
            // The save reply arrives as type 6 in onSuccess, which then requests type 7.
            request(6);
            LogUtil.logDebug(logTag, allContent.toString());
        } catch (JSONException e) {
            LogUtil.logError(logTag, "JSONObject添加数据出错");
            e.printStackTrace();
        }
    }
}
