/*
 * Backs both the rule-list fragment and the settings activity, keeping the rule id, the saved
 * config items and the last style list in fields that later calls read. The constructor seeds the
 * rule id and items from the activity's intent, and request(1) overwrites them from the first
 * saved configuration on the server. loadData flattens the chapter tree into one row per chapter
 * and then requests the styles for every leaf at once. submitConfig must come after a styles
 * answer, because it pairs the counts and scores by index with the stored styles.
 */
package com.allelia.yuekao.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.allelia.yuekao.bean.MockConfigInfoBean;
import com.allelia.yuekao.bean.MockConfigQuestionBean;
import com.allelia.yuekao.bean.MockConfigRuleBean;
import com.allelia.yuekao.bean.QuestionBankBean;
import com.allelia.yuekao.mvp.contract.ActivityContract;
import com.allelia.yuekao.mvp.ui.fragment.MockRandomFragment;
import com.allelia.yuekao.util.LoginManager;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 随机模考, the mock exams drawn by a rule. On the rule list (MockRandomFragment) 1 the user's saved
 * configuration (its ConfigJson; its rule id and items are kept for the settings screen) and 5 the
 * preset rules go to onSuccess. On the settings screen (MockRandomSettingActivity, given the rule id
 * and items) loadData lists the chapters to draw from (onResult 2, a row per chapter under a
 * source with the leaf chapters under it) and the question styles they hold (onResult 3);
 * submitSubjects asks for the styles of the chapters chosen (onResult 3); submitConfig saves the
 * configuration and hands the ConfigJson saved on (onResult 1), as ExamSettingModel does.
 */
public class MockRandomPresenter extends BaseRxPresenter<ActivityContract.ActivityView> {

    /**
     * Stays 0 when the intent lacks the extra or the view is the fragment; request(1) replaces it
     * when a saved configuration exists, and submitConfig sends it as SimulationExamRuleID.
     */
    private int examRuleId;
    /**
     * Starts empty rather than null so submitConfig's isEmpty check works when neither the intent
     * nor request(1) supplied items.
     */
    private ArrayList<MockConfigInfoBean.ConfigItemsBean> configItems = new ArrayList<>();
    /**
     * Replaced by each styles answer; submitConfig walks it by index, so its counts and scores
     * arrays need at least as many entries, in the same order.
     */
    private List<MockConfigQuestionBean> styles = new ArrayList<>();

    public MockRandomPresenter(ActivityContract.ActivityView view) {
        super(view);
        // Only an Activity carries an intent, so for the fragment both fields keep their defaults
        // until request(1) answers.
        if (view instanceof Activity) {
            examRuleId = ((Activity) view).getIntent().getIntExtra(MockRandomFragment.EXAM_RULE_ID_KEY, 0);
            ArrayList<MockConfigInfoBean.ConfigItemsBean> given = ((Activity) view).getIntent()
                    .getParcelableArrayListExtra(MockRandomFragment.CONFIG_ITEMS_KEY);
            if (given != null) {
                configItems = given;
            }
        }
    }

    private Context context() {
        // Any view that is not an Activity is cast to Fragment, and requireContext throws
        // IllegalStateException if that fragment is not attached.
        return view instanceof Activity ? (Activity) view : ((Fragment) view).requireContext();
    }

    private Map<String, Object> account() {
        LoginManager login = LoginManager.getInstance(context());
        Map<String, Object> params = params(null);
        params.put("guid", login.getGuid());
        params.put("appID", login.getAppID());
        return params;
    }

    public int getExamRuleId() {
        return examRuleId;
    }

    public ArrayList<MockConfigInfoBean.ConfigItemsBean> getConfigItems() {
        return configItems;
    }

    public void request(int code, Map<String, Object> extras) {
        if (code == 1) {
            // Only the first saved configuration is read, for both its rule id and its ConfigJson.
            send(1, api.getMockConfigInfo(account()), data -> data.getAsJsonObject().getAsJsonArray("arrConfigs"), saved -> {
                String configJson = null;
                // A null or empty array leaves examRuleId and configItems as they were and hands
                // null to onSuccess(1).
                if (saved != null && saved.size() > 0) {
                    examRuleId = saved.get(0).getAsJsonObject().get("SimulationExamRuleID").getAsInt();
                    configJson = saved.get(0).getAsJsonObject().get("ConfigJson").getAsString();
                    // ConfigJson is decoded here only to keep its items; the view still receives
                    // the raw string.
                    configItems = gson.fromJson(configJson, MockConfigInfoBean.class).getConfigItems();
                }
                view.onSuccess(1, configJson);
            });
        } else if (code == 5) {
            // newData holds JSON as a string, so it is read as text first and then decoded; the
            // TypeToken keeps the element type MockConfigRuleBean that erasure would lose.
            send(5, api.getMockRuleInfo(account()), data -> gson.<List<MockConfigRuleBean>>fromJson(
                    data.getAsJsonObject().get("newData").getAsString(), new TypeToken<List<MockConfigRuleBean>>() {
                    }.getType()), rules -> view.onSuccess(5, rules));
        }
    }

    public void loadData(int code, Map<String, Object> extras) {
        send(code, api.getChapterMenuX(account()), data -> gson.fromJson(
                data.getAsJsonObject().get("ChapterMenuJson").getAsString(), QuestionBankBean.class), bank -> {
            List<MockConfigQuestionBean> subjects = new ArrayList<>();
            JSONArray all = new JSONArray();
            // A source whose children are null adds no row; each chapter under a source becomes
            // one row holding all its leaf ids, e.g. a chapter with leaf section 11 and section 12
            // whose leaves are 21 and 22 gets [11, 21, 22].
            for (QuestionBankBean.ChildsBean source : bank.getChilds()) {
                if (source.getChilds() == null) {
                    continue;
                }
                for (QuestionBankBean.ChildsBean chapter : source.getChilds()) {
                    MockConfigQuestionBean subject = new MockConfigQuestionBean();
                    subject.setTitle(chapter.getName());
                    subject.setCptIDs(new ArrayList<>());
                    leaves(chapter, subject.getCptIDs());
                    for (Integer id : subject.getCptIDs()) {
                        // Every leaf id, across all rows in order, goes into one array so the
                        // first styles request covers the whole bank.
                        all.put(id);
                    }
                    subjects.add(subject);
                }
            }
            view.onResult(2, subjects);
            // Runs right after the rows are shown, so the styles start out covering every chapter
            // until the user submits a subset.
            submitSubjects(all);
        });
    }

    /**
     * Depth-first in list order; a node with null or empty children counts as a leaf itself, and
     * an id found twice in the tree is added twice.
     */
    private static void leaves(QuestionBankBean.ChildsBean node, List<Integer> into) {
        if (node.getChilds() == null || node.getChilds().isEmpty()) {
            into.add(node.getID());
            return;
        }
        for (QuestionBankBean.ChildsBean child : node.getChilds()) {
            leaves(child, into);
        }
    }

    /** The question styles of the chapters chosen (onResult 3). */
    public void submitSubjects(JSONArray subjects) {
        Map<String, Object> params = account();
        // The ids travel as JSON text, e.g. "[11,21,22]".
        params.put("cptIds", subjects.toString());
        send(3, api.getMockConfigQuestionType(params), this.<List<MockConfigQuestionBean>>as(new TypeToken<List<MockConfigQuestionBean>>() {
        }.getType()), list -> {
            // Stored before the view sees the list, so submitConfig later pairs the counts and
            // scores with this same list.
            styles = list;
            view.onResult(3, list);
        });
    }

    /**
     * Saves the chapters and, per style, the count and score typed in (an empty field counts 0) as
     * the user's configuration, then reads it back for the exam.
     */
    public void submitConfig(String[] counts, String[] scores, JSONArray subjects) {
        try {
            JSONArray classes = new JSONArray();
            // Only the first config item's class ids are reused; without saved items the array
            // holds a single object with SubjectID 0.
            List<MockConfigInfoBean.ConfigItemsBean.CPTClassIDSBean> saved = configItems.isEmpty() ? null : configItems.get(0).getCPTClassIDS();
            if (saved != null) {
                for (MockConfigInfoBean.ConfigItemsBean.CPTClassIDSBean c : saved) {
                    classes.put(new JSONObject().put("SourceID", c.getSourceID()).put("SubjectID", c.getSubjectID()));
                }
            } else {
                classes.put(new JSONObject().put("SubjectID", 0));
            }
            JSONArray styleList = new JSONArray();
            // With counts ["5", ""] and scores ["2.5", ""], the first style gets TestNum 5 and
            // Score 2.5 and the second gets 0 and 0; non-numeric text throws NumberFormatException
            // out of this method, since only JSONException is caught.
            for (int i = 0; i < styles.size(); i++) {
                MockConfigQuestionBean style = styles.get(i);
                styleList.put(new JSONObject().put("StyleID", style.getStyleID()).put("Explain", style.getExplain())
                        .put("Style", style.getStyleName()).put("Type", style.getType()).put("SubType", style.getSubType())
                        .put("TestTotal", style.getTestCount())
                        .put("Score", scores[i].isEmpty() ? 0 : Float.parseFloat(scores[i]))
                        .put("TestNum", counts[i].isEmpty() ? 0 : Integer.parseInt(counts[i])));
            }
            // ConfigItems has two entries, the chapter selection first and the styles second.
            JSONArray items = new JSONArray()
                    .put(new JSONObject().put("CPTClassIDS", classes).put("CPTIDS", subjects))
                    .put(new JSONObject().put("Styles", styleList));
            // The edit time is the device clock, formatted with the pattern yyyy-MM-dd HH:mm:ss.
            JSONObject config = new JSONObject()
                    .put("UserID", LoginManager.getInstance(context()).getLoginInfo().getUserID())
                    .put("AppEName", LoginManager.getInstance(context()).getLoginInfo().getAppEName())
                    .put("SimulationExamRuleID", examRuleId)
                    .put("ConfigTitle", "模拟考场")
                    .put("ConfigEditTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()))
                    .put("ConfigItems", items);
            Map<String, Object> params = account();
            params.put("configTitle", "模拟考场");
            params.put("simulationExamJson", config.toString());
            // The save answers under code 6 and its body is ignored; only after it returns is the
            // list read again, so onResult(1) gets the ConfigJson as stored, or null for an empty
            // list.
            send(6, api.mockSaveConfig(params), data -> data, done ->
                    send(1, api.getMockConfigInfo(account()), data -> data.getAsJsonObject().getAsJsonArray("arrConfigs"),
                            (JsonArray configs) -> view.onResult(1, configs.size() == 0 ? null
                                    : configs.get(0).getAsJsonObject().get("ConfigJson").getAsString())));
        } catch (JSONException e) {
            // This also covers a score of "NaN" or "Infinity", which JSONObject.put rejects with
            // JSONException; it reports under the save's code 6.
            failed(6, e);
        }
    }
}
