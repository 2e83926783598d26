package com.allelia.yuekao.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;

import com.allelia.yuekao.bean.AnswerBean;
import com.allelia.yuekao.bean.AnswerInfoBean;
import com.allelia.yuekao.bean.AnswerTestItemsBean;
import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.mvp.contract.ActivityContract;
import com.allelia.yuekao.util.AppInfoUtils;
import com.allelia.yuekao.util.ContentParser;
import com.allelia.yuekao.upmvp.util.DateUtil;
import com.allelia.yuekao.util.QuestionRenderer;
import com.allelia.yuekao.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 答题: the V3 answering screens' requests, by code.
 * 1 a chapter's questions (the screen's CPTID), 6 the questions of an update-log version (its
 * CPTID), 7 a mock paper (configID: a preset rule; configJson: the rule the user set up),
 * 2 the question left on (testItemsBean), 3 / 4 add / remove a favourite and 5 save the note
 * (infoBean), 8 hand the paper in (replsysJson), 9 one answer (the page's params). The reply of
 * each goes to the screen's onResult under its code; the question lists as an AnswerBean.
 * The pages use it to render a question's number, title and labels.
 */
public class AnswerExamPresenter extends BaseRxPresenter<ActivityContract.ActivityView> {

    /**
     * The theme colour of the labels and numbers, under the names the pages use.
     */
    public static final String themeColor = "#32B9AA";
    public static final String HIGHLIGHT_COLOR = themeColor;

    private static final Gson GSON = new Gson();

    private String number = "";
    private ContentParser parser;

    public AnswerExamPresenter(ActivityContract.ActivityView view) {
        super(view);
    }

    private Context context() {
        return view instanceof Activity ? (Activity) view : ((androidx.fragment.app.Fragment) view).requireContext();
    }

    private Intent intent() {
        return ((Activity) view).getIntent();
    }

    public void handleRequest(int code, Map<String, Object> extras) {
        request(code, extras);
    }

    public void requestData(int code, Map<String, Object> extras) {
        request(code, extras);
    }

    public void request(int code, Map<String, Object> extras) {
        UserLoginBean.UserLoginInfo user = AppInfoUtils.getInstance(context()).getUserInfo();
        Map<String, Object> params = params(null);
        params.put("guid", user.getGuid());
        params.put("appID", user.getAppID());
        switch (code) {
            case 1:
                params.put("cptID", intent().getIntExtra("CPTID", -1));
                params.put("queryHistory", 1);
                params.put("queryTestInfo", 1);
                params.put("queryKnowledge", 0);
                params.put("isMobile", 1);
                send(code, api.getChapterTestExAddPyNight(params), AnswerExamPresenter::toAnswerBean);
                break;
            case 6:
                params.put("versionID", intent().getIntExtra("CPTID", -1));
                send(code, api.versionTest(params), AnswerExamPresenter::toAnswerBean);
                break;
            case 7:
                String configJson = intent().getStringExtra("configJson");
                if (configJson != null) {
                    params.put("simulationExamJson", configJson);
                    send(code, api.simulationTestGetTests(params), AnswerExamPresenter::toAnswerBean);
                } else {
                    params.put("simulationID", intent().getIntExtra("configID", -1));
                    send(code, api.simulationTestGetDefaultTests(params), AnswerExamPresenter::toAnswerBean);
                }
                break;
            case 2: {
                AnswerTestItemsBean item = (AnswerTestItemsBean) extras.get("testItemsBean");
                params.put("CptID", item.getCptID());
                params.put("AllTestID", item.getAllTestID());
                params.put("childTableID", item.getChildTableID());
                params.put("LastTime", DateUtil.getCurrentDate());
                params.put("SiginName", 1);
                params.put("appEName", user.getAppEName());
                send(code, api.browseRrecords(params(params)), data -> data);
                break;
            }
            case 3:
            case 4:
            case 5: {
                AnswerInfoBean info = (AnswerInfoBean) extras.get("infoBean");
                params.put("cptID", info.getCptID());
                params.put("allTestID", info.getAllTestID());
                params.put("childTableID", info.getChildTableID());
                params.put("srcID", info.getSrcID());
                params.put("sbjID", info.getSbjID());
                params.put("styleID", info.getStyleID());
                params.put("childTableName", info.getStyleType());
                if (code == 5) {
                    // An empty note clears the question's note.
                    params.put("noteContent", StringUtils.isEmpty(info.getUserNote()) ? "" : info.getUserNote());
                    send(code, api.addUserNote(params), data -> data);
                } else {
                    send(code, code == 3 ? api.addUserFav(params) : api.deleteUserFav(params), data -> data);
                }
                break;
            }
            case 8:
                params.putAll(params(extras));
                send(code, api.updateUserReplys(params), data -> data);
                break;
            case 9:
                params.putAll(params(extras));
                params.put("userID", user.getUserID());
                params.put("userName", user.getUserPhone());
                params.put("examType", 1);
                params.put("spendTime", 1);
                send(code, api.updateUserReply(params), data -> data);
                break;
            default:
                break;
        }
    }

    /**
     * A question list as the server sends it (test.StyleItems, or StyleItems for an update-log
     * version: one block of questions per style;
     * info: the user's answer to each, in the same order; testInfo: how many users answered each
     * and how many right; count: all questions found) as one AnswerBean. The pager starts at the
     * last question answered.
     */
    public static AnswerBean toAnswerBean(JsonElement data) {
        if (data == null || !data.isJsonObject()) {
            return null;
        }
        JsonObject reply = data.getAsJsonObject();
        AnswerBean bean = new AnswerBean();
        List<AnswerTestItemsBean> items = new ArrayList<>();
        // an update-log version sends the test itself
        JsonObject test = reply.has("test") && reply.get("test").isJsonObject() ? reply.getAsJsonObject("test") : reply;
        JsonArray blocks = test.has("StyleItems") && test.get("StyleItems").isJsonArray() ? test.getAsJsonArray("StyleItems") : new JsonArray();
        for (JsonElement b : blocks) {
            JsonObject block = b.getAsJsonObject();
            for (JsonElement e : block.getAsJsonArray("TestItems")) {
                AnswerTestItemsBean item = GSON.fromJson(e, AnswerTestItemsBean.class);
                item.setStyle(string(block, "Style"));
                item.setType(string(block, "Type"));
                item.setStyleID(block.get("StyleID").getAsInt());
                item.setScore(block.has("Score") ? block.get("Score").getAsFloat() : 0);
                items.add(item);
            }
        }
        JsonArray testInfo = reply.has("testInfo") && reply.get("testInfo").isJsonArray() ? reply.getAsJsonArray("testInfo") : new JsonArray();
        for (int i = 0; i < testInfo.size() && i < items.size(); i++) {
            JsonObject statistics = testInfo.get(i).getAsJsonObject().getAsJsonObject("Statistics");
            if (statistics != null && statistics.get("Test").isJsonObject()) {
                JsonObject counts = statistics.getAsJsonObject("Test");
                items.get(i).setUserCount(counts.get("UserCount").getAsInt());
                items.get(i).setRightCount(counts.get("RightCount").getAsInt());
            }
        }
        bean.setTestItems(items);
        if (reply.has("info") && reply.get("info").isJsonArray()) {
            ArrayList<AnswerInfoBean> info = GSON.fromJson(reply.get("info"), new TypeToken<ArrayList<AnswerInfoBean>>() {
            }.getType());
            bean.setInfo(info);
            for (int i = 0; i < info.size(); i++) {
                if (!StringUtils.isEmpty(info.get(i).getUserAnswer())) {
                    bean.setPagerPosition(i);
                }
            }
        }
        bean.setExamHistoryID(string(reply, "examHistoryID"));
        bean.setEncoded(reply.has("encoded") ? reply.get("encoded").getAsInt() : 0);
        bean.setIsVip(reply.has("isVip") ? reply.get("isVip").getAsInt() : 0);
        bean.setWgzxCount(reply.has("count") ? reply.get("count").getAsInt() : items.size());
        return bean;
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /* ---------------- a question's number, title and labels ---------------- */

    /**
     * Keeps the number of the question the page shows next (its position in the paper and its
     * style) and the parser for its title.
     */
    public void initQuestionNumber(int sectionIndex, int position, int totalCount, String style,
                                   QuestionRenderer renderer, ContentParser parser) {
        this.number = renderer.renderNumber(position, totalCount, style);
        this.parser = parser;
    }

    /**
     * The number kept by initQuestionNumber followed by the title; builder is emptied after use.
     */
    public String buildTitle(String title, StringBuilder builder) {
        builder.append(number).append(parser.format(parser.parse(title), 1));
        String result = builder.toString();
        builder.setLength(0);
        return result;
    }

    /**
     * A label such as "▎答案: A": the bar in the theme colour, the text in dark grey, line breaks
     * and leading spaces kept.
     */
    public CharSequence formatLabel(String label) {
        String text = label.startsWith("▎") ? label.substring(1) : label;
        text = text.replace(" ", "&nbsp;").replace("\n", "<br/>");
        return Html.fromHtml("<font color='" + themeColor + "'>▎</font><font color='#323232'>" + text + "</font>",
                Html.FROM_HTML_MODE_COMPACT);
    }
}
