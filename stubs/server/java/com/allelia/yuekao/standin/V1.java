// Stand-in for the app's back end (a server, not rebuilt): the calls of the older V1 screens (function points, exam date, the exam-protection agreement).
package com.allelia.yuekao.standin;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import static com.allelia.yuekao.standin.StandInServer.fail;
import static com.allelia.yuekao.standin.StandInServer.notLoggedIn;

/**
 * The V1 screens' endpoints. The exam-protection agreement can be signed only for a subject the
 * user bought (VIP); the names signed are kept per user (a reset forgets the users, so them too).
 */
final class V1 {

    private final Accounts state;
    private final Map<Accounts.User, Map<Integer, String>> signed = new WeakHashMap<>();
    private final Map<Accounts.User, Map<Integer, String>> examDates = new WeakHashMap<>();

    private final Catalog catalog;

    private V1(Accounts state, Catalog catalog) {
        this.state = state;
        this.catalog = catalog;
    }

    static void register(Map<String, StandInServer.Endpoint> routes, Accounts state, Catalog catalog) {
        V1 v1 = new V1(state, catalog);
        routes.put("/api/vip/getVipInfo", p -> v1.withUser(p, v1::vipInfo));
        routes.put("/api/chapterMenu/userItembank", p -> new JsonObject());
        routes.put("/api/user/vipInfo", p -> v1.withUser(p, user -> {
            JsonObject app = catalog.appByEName(p.get("appEName") == null ? "" : p.get("appEName").trim());
            return app != null && user.isVip(app.get("AppID").getAsInt()) ? fail(200, "VIP") : fail(201, "未购买");
        }));
        routes.put("/api/chapterMenu/getUserHeadData", p -> v1.withUser(p, user -> v1.headData(user, appID(p))));
        routes.put("/api/agreement/check", v1::checkAgreement);
        routes.put("/api/agreement/extData", p -> v1.withVip(p, user -> fail(200, "保存成功")));
        routes.put("/api/agreement/sign", v1::sign);
        routes.put("/api/functionPoint/getFunctionPoint", p -> v1.withUser(p, user -> v1.functionPoints(user, appID(p))));
        routes.put("/api/user/getExamTime", p -> v1.withUser(p, user -> v1.examTime(user, appID(p))));
        routes.put("/api/user/setExamTime", p -> v1.withUser(p, user -> v1.setExamTime(user, appID(p), p.get("examTime"))));
    }

    private JsonObject withUser(Map<String, String> p, VipEndpoint endpoint) {
        Accounts.User user = state.bySession(p.get("guid"));
        return user == null ? notLoggedIn() : endpoint.handle(user);
    }

    /** The chapter page's head: the subject's questions, how many the user answered, how many right. */
    private JsonObject headData(Accounts.User user, int appID) {
        JsonObject app = catalog.app(appID);
        java.util.Set<Integer> chapters = new java.util.HashSet<>();
        if (app != null && catalog.chapterMenu(app) != null) {
            collectIDs(catalog.chapterMenu(app), chapters);
        }
        int total = 0;
        for (com.google.gson.JsonElement q : catalog.get("questions").getAsJsonArray()) {
            if (chapters.contains(q.getAsJsonObject().get("CptID").getAsInt())) {
                total++;
            }
        }
        int answered = 0;
        int right = 0;
        for (Accounts.Answer a : user.answers.values()) {
            if (a.appID == appID) {
                answered++;
                right += a.right ? 1 : 0;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("totalTestNum", total);
        result.addProperty("testNum", answered);
        result.addProperty("testRightNum", right);
        com.google.gson.JsonArray results = new com.google.gson.JsonArray();
        results.add(result);
        JsonObject analysis = new JsonObject();
        analysis.add("Result", results);
        JsonObject data = new JsonObject();
        data.add("analysisResult", analysis);
        return StandInServer.ok("获取成功", data);
    }

    private static void collectIDs(JsonObject menu, java.util.Set<Integer> into) {
        if (menu.has("ID") && menu.get("ID").isJsonPrimitive()) {
            into.add(menu.get("ID").getAsInt());
        }
        if (menu.has("Childs") && menu.get("Childs").isJsonArray()) {
            for (com.google.gson.JsonElement child : menu.getAsJsonArray("Childs")) {
                collectIDs(child.getAsJsonObject(), into);
            }
        }
    }

    /** The classes (the subjects' VIP versions) the user bought; 201 when none. */
    private JsonObject vipInfo(Accounts.User user) {
        com.google.gson.JsonArray apps = new com.google.gson.JsonArray();
        for (Map.Entry<Integer, Long> bought : user.vipUntil.entrySet()) {
            JsonObject app = catalog.app(bought.getKey());
            if (app == null || !user.isVip(bought.getKey())) {
                continue;
            }
            JsonObject version = catalog.vipVersion(app);
            JsonObject vip = new JsonObject();
            vip.addProperty("AppID", bought.getKey());
            vip.addProperty("AppName", Catalog.str(app, "AppName"));
            vip.addProperty("AppEName", Catalog.str(app, "AppEName"));
            vip.addProperty("CName", Catalog.str(app, "CName"));
            vip.addProperty("AppVn", version.get("vn").getAsInt());
            vip.addProperty("OrderID", app.get("OrderID").getAsInt());
            vip.addProperty("VnOrder", version.get("vnorder").getAsInt());
            vip.addProperty("AppVnName", Catalog.str(version, "vname"));
            vip.addProperty("EndTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new java.util.Date(bought.getValue())));
            apps.add(vip);
        }
        if (apps.size() == 0) {
            return fail(201, "您还没有开通任何科目");
        }
        JsonObject data = new JsonObject();
        data.add("VipApp", apps);
        return StandInServer.ok("获取成功", data);
    }

    /** The subject's function points (the data file's videos.functionPoints), open to a buyer only. */
    private JsonObject functionPoints(Accounts.User user, int appID) {
        JsonObject data = new JsonObject();
        for (String point : catalog.section("videos").get("functionPoints").getAsString().split(",")) {
            JsonObject fp = new JsonObject();
            fp.addProperty("appID", appID);
            fp.addProperty("isVip", user.isVip(appID));
            data.add(point, fp);
        }
        return StandInServer.ok("获取成功", data);
    }

    private JsonObject examTime(Accounts.User user, int appID) {
        String date = examDates.getOrDefault(user, new HashMap<>()).get(appID);
        if (date == null) {
            return fail(201, "还没有设置考试时间");
        }
        JsonObject data = new JsonObject();
        data.addProperty("examTime", date);
        return StandInServer.ok("获取成功", data);
    }

    /** The time as the app sends it (Date.toString-like, US names), kept as yyyy-MM-dd HH:mm:ss. */
    private JsonObject setExamTime(Accounts.User user, int appID, String text) {
        try {
            SimpleDateFormat in = new SimpleDateFormat("E MMM dd yyyy HH:mm:ss z", Locale.US);
            String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(in.parse(text == null ? "" : text));
            examDates.computeIfAbsent(user, u -> new HashMap<>()).put(appID, date);
            return fail(200, "设置成功");
        } catch (ParseException e) {
            return fail(201, "时间格式不正确");
        }
    }

    private interface VipEndpoint {
        JsonObject handle(Accounts.User user);
    }

    private JsonObject withVip(Map<String, String> p, VipEndpoint endpoint) {
        Accounts.User user = state.bySession(p.get("guid"));
        if (user == null) {
            return notLoggedIn();
        }
        if (!user.isVip(appID(p))) {
            return fail(202, "您还没有购买该科目");
        }
        return endpoint.handle(user);
    }

    private static int appID(Map<String, String> p) {
        String app = p.get("appID");
        return app != null && app.matches("\\d+") ? Integer.parseInt(app) : 0;
    }

    /** 200 once signed, 201 while a bought subject waits for it (the app then asks for it). */
    private JsonObject checkAgreement(Map<String, String> p) {
        return withVip(p, user -> signed.getOrDefault(user, new HashMap<>()).containsKey(appID(p))
                ? fail(200, "已签署") : fail(201, "未签署"));
    }

    /** Signs with the name (Chinese characters only) and the 18-character ID number. */
    private JsonObject sign(Map<String, String> p) {
        return withVip(p, user -> {
            String name = p.get("name") == null ? "" : p.get("name").trim();
            String id = p.get("id") == null ? "" : p.get("id").trim();
            if (!name.matches("[\\u4e00-\\u9fa5]{2,}") || !id.matches("\\d{17}[\\dXx]")) {
                return fail(201, "请填写正确的姓名和身份证号");
            }
            signed.computeIfAbsent(user, u -> new HashMap<>()).put(appID(p), name + " " + id);
            return fail(200, "提交成功");
        });
    }
}
