// Stand-in for the app's back end (a server, not rebuilt): mock exams — the preset rules, the user's saved configuration, the question styles of a range, papers drawn from the question bank by a rule, and the handed-in answers.
package com.allelia.yuekao.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A rule (preset or the user's) is {ConfigItems[{CPTClassIDS, CPTIDS[], Styles[{StyleID, Style, Type,
 * SubType, TestNum, Score, Explain}]}]}: a paper holds, per style, TestNum questions of that style
 * drawn at random from the chapters CPTIDS.
 */
final class MockExams {

    private final Catalog catalog;
    private final Accounts state;
    /** user -> appID -> the saved configuration {SimulationExamRuleID, ConfigJson}. */
    private final Map<Accounts.User, Map<Integer, JsonObject>> configs = new WeakHashMap<>();
    private int nextPaper = 1;

    MockExams(Catalog catalog, Accounts state) {
        this.catalog = catalog;
        this.state = state;
    }

    /** data.newData = the app's preset rules as a JSON string. */
    JsonObject defaultConfig(Map<String, String> p) {
        Integer appID = StandInServer.intParam(p, "appID");
        JsonArray rules = new JsonArray();
        for (JsonElement e : catalog.mockRules()) {
            JsonObject rule = e.getAsJsonObject();
            if (appID == null || rule.get("AppID").getAsInt() != appID) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("DefaultSimulationID", rule.get("DefaultSimulationID").getAsInt());
            o.addProperty("ConfigTitle", Catalog.str(rule, "ConfigTitle"));
            o.addProperty("ConfigJson", rule.toString());
            o.addProperty("isCby", rule.get("isCby").getAsInt());
            rules.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("newData", rules.toString());
        return StandInServer.ok("获取成功", data);
    }

    /** data.arrConfigs = the user's saved configuration for the app (empty before the first save). */
    JsonObject userConfig(Map<String, String> p) {
        Accounts.User user = state.bySession(p.get("guid"));
        if (user == null) {
            return StandInServer.notLoggedIn();
        }
        JsonObject saved = savedConfigs(user).get(StandInServer.intParam(p, "appID"));
        JsonArray arr = new JsonArray();
        if (saved != null) {
            arr.add(saved.deepCopy());
        }
        JsonObject data = new JsonObject();
        data.add("arrConfigs", arr);
        return StandInServer.ok("获取成功", data);
    }

    /** Per question style: how many questions the chapters cptIds hold (styles with none left out). */
    JsonObject styles(Map<String, String> p) {
        if (state.bySession(p.get("guid")) == null) {
            return StandInServer.notLoggedIn();
        }
        Set<Integer> cpts = ids(p.get("cptIds"));
        JsonArray data = new JsonArray();
        for (JsonElement e : catalog.styles()) {
            JsonObject style = e.getAsJsonObject();
            int count = pick(cpts, style.get("StyleID").getAsInt()).size();
            if (count == 0) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("StyleID", style.get("StyleID").getAsInt());
            o.addProperty("StyleName", Catalog.str(style, "Style"));
            o.addProperty("Explain", Catalog.str(style, "Explain"));
            o.addProperty("Score", style.get("Score").getAsInt());
            o.addProperty("Type", Catalog.str(style, "Type"));
            o.addProperty("SubType", Catalog.str(style, "SubType"));
            o.addProperty("TestCount", count);
            data.add(o);
        }
        return StandInServer.ok("获取成功", data);
    }

    /** Saves simulationExamJson as the user's configuration for the app. */
    JsonObject setConfig(Map<String, String> p) {
        Accounts.User user = state.bySession(p.get("guid"));
        if (user == null) {
            return StandInServer.notLoggedIn();
        }
        Integer appID = StandInServer.intParam(p, "appID");
        JsonObject rule = parse(p.get("simulationExamJson"));
        if (appID == null || rule == null) {
            return StandInServer.fail(201, "配置格式错误");
        }
        if (draw(rule).size() == 0) {
            return StandInServer.fail(201, "所选范围内没有试题，请修改配置");
        }
        int ruleID = rule.has("SimulationExamRuleID") ? rule.get("SimulationExamRuleID").getAsInt() : 0;
        if (ruleID == 0) {
            for (JsonElement e : catalog.mockRules()) {
                if (e.getAsJsonObject().get("AppID").getAsInt() == appID) {
                    ruleID = e.getAsJsonObject().get("DefaultSimulationID").getAsInt();
                }
            }
            rule.addProperty("SimulationExamRuleID", ruleID);
        }
        JsonObject saved = new JsonObject();
        saved.addProperty("SimulationExamRuleID", ruleID);
        saved.addProperty("ConfigJson", rule.toString());
        savedConfigs(user).put(appID, saved);
        return StandInServer.fail(200, "保存成功");
    }

    /** A paper drawn by the rule sent (simulationExamJson). */
    JsonObject tests(Map<String, String> p) {
        Accounts.User user = state.bySession(p.get("guid"));
        if (user == null) {
            return StandInServer.notLoggedIn();
        }
        JsonObject rule = parse(p.get("simulationExamJson"));
        return rule == null ? StandInServer.fail(201, "配置格式错误") : paper(user, rule);
    }

    /** A paper drawn by the preset rule simulationID. */
    JsonObject defaultTests(Map<String, String> p) {
        Accounts.User user = state.bySession(p.get("guid"));
        if (user == null) {
            return StandInServer.notLoggedIn();
        }
        Integer id = StandInServer.intParam(p, "simulationID");
        for (JsonElement e : catalog.mockRules()) {
            if (id != null && e.getAsJsonObject().get("DefaultSimulationID").getAsInt() == id) {
                return paper(user, e.getAsJsonObject());
            }
        }
        return StandInServer.fail(201, "试卷不存在");
    }

    /** Keeps each handed-in answer (replsysJson) as the user's latest answer to that question. */
    JsonObject updateReplies(Map<String, String> p) {
        Accounts.User user = state.bySession(p.get("guid"));
        if (user == null) {
            return StandInServer.notLoggedIn();
        }
        JsonArray replies;
        try {
            replies = JsonParser.parseString(p.get("replsysJson")).getAsJsonArray();
        } catch (RuntimeException e) {
            return StandInServer.fail(201, "没有提交答案");
        }
        long now = System.currentTimeMillis();
        for (JsonElement e : replies) {
            JsonObject reply = e.getAsJsonObject();
            JsonObject question = catalog.question(reply.get("allTestID").getAsInt());
            if (question == null) {
                return StandInServer.fail(201, "试题不存在");
            }
            String answer = reply.has("lastUserReply") ? reply.get("lastUserReply").getAsString() : "";
            user.answers.put(question.get("AllTestID").getAsInt(), new Accounts.Answer(reply.get("appID").getAsInt(),
                    question.get("CptID").getAsInt(), answer.equals(Catalog.str(question, "Answer")), now, answer));
        }
        return StandInServer.fail(200, "交卷成功");
    }

    /* ---------------- drawing a paper ---------------- */

    /** AnswerDataBean: test.StyleItems = one block per style that got questions. */
    private JsonObject paper(Accounts.User user, JsonObject rule) {
        JsonArray blocks = draw(rule);
        if (blocks.size() == 0) {
            return StandInServer.fail(201, "所选范围内没有试题");
        }
        int count = 0;
        for (JsonElement b : blocks) {
            count += b.getAsJsonObject().get("TestCount").getAsInt();
        }
        JsonObject test = new JsonObject();
        test.addProperty("APPEName", Catalog.str(rule, "AppEName"));
        test.add("StyleItems", blocks);
        JsonObject data = new JsonObject();
        data.add("test", test);
        data.addProperty("examHistoryID", user.userID + "-" + nextPaper++);
        data.addProperty("encoded", catalog.encoded());
        data.addProperty("count", count);
        return StandInServer.ok("获取成功", data);
    }

    private JsonArray draw(JsonObject rule) {
        Set<Integer> cpts = new HashSet<>();
        List<JsonObject> styles = new ArrayList<>();
        JsonElement items = rule.get("ConfigItems");
        for (JsonElement e : items != null && items.isJsonArray() ? items.getAsJsonArray() : new JsonArray()) {
            JsonObject item = e.getAsJsonObject();
            if (item.has("CPTIDS")) {
                cpts.addAll(ids(item.get("CPTIDS").toString()));
            }
            if (item.has("Styles")) {
                item.getAsJsonArray("Styles").forEach(s -> styles.add(s.getAsJsonObject()));
            }
        }
        JsonArray blocks = new JsonArray();
        for (JsonObject style : styles) {
            List<JsonObject> found = pick(cpts, style.get("StyleID").getAsInt());
            Collections.shuffle(found);
            int n = Math.min(style.has("TestNum") ? style.get("TestNum").getAsInt() : 0, found.size());
            if (n <= 0) {
                continue;
            }
            JsonArray tests = new JsonArray();
            for (JsonObject q : found.subList(0, n)) {
                int[] path = catalog.chapterPath(q.get("CptID").getAsInt());
                q.addProperty("SrcID", path[1]);
                q.addProperty("SbjID", path[2]);
                tests.add(q);
            }
            JsonObject block = new JsonObject();
            block.addProperty("StyleID", style.get("StyleID").getAsInt());
            block.addProperty("Style", Catalog.str(style, "Style"));
            block.addProperty("Explain", Catalog.str(style, "Explain"));
            block.addProperty("Score", style.has("Score") ? style.get("Score").getAsDouble() : 0);
            block.addProperty("Type", Catalog.str(style, "Type"));
            block.addProperty("SubType", Catalog.str(style, "SubType"));
            block.addProperty("TestCount", n);
            block.add("TestItems", tests);
            blocks.add(block);
        }
        return blocks;
    }

    /** Copies of the questions of a style in the chapters. */
    private List<JsonObject> pick(Set<Integer> cpts, int styleID) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : catalog.questions()) {
            JsonObject q = e.getAsJsonObject();
            if (q.get("StyleID").getAsInt() == styleID && cpts.contains(q.get("CptID").getAsInt())) {
                out.add(q);
            }
        }
        return out;
    }

    private Map<Integer, JsonObject> savedConfigs(Accounts.User user) {
        return configs.computeIfAbsent(user, u -> new HashMap<>());
    }

    private static JsonObject parse(String json) {
        try {
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The numbers of a list such as "[111,112]" or "111,112". */
    private static Set<Integer> ids(String list) {
        Set<Integer> out = new HashSet<>();
        if (list != null) {
            for (String part : list.replaceAll("[\\[\\]\"\\s]", "").split(",")) {
                if (part.matches("\\d+")) {
                    out.add(Integer.valueOf(part));
                }
            }
        }
        return out;
    }
}
