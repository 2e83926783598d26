// Stand-in for the app's back end (a server, not rebuilt): the red dots of the 我的 tab and the update log (updated questions, updated guide chapters), from the data file and what each user has read.
package com.allelia.yuekao.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A red dot (hit) is on while the user has something unread of its kind and has not cleared it
 * (upRedDog). The kinds, as the app's HitType numbers them: 0 feedback replies, 2 question updates,
 * 4 system messages, 7 guide updates.
 */
final class Messages {

    static final int HIT_FEEDBACK = 0;
    static final int HIT_TEST_LOG = 2;
    static final int HIT_SYS_MESSAGE = 4;
    static final int HIT_EXAM_GUIDE = 7;

    private final Catalog catalog;
    private final Accounts state;
    private final Map<Accounts.User, Seen> seen = new WeakHashMap<>();

    /** What one user has read or cleared. */
    private static final class Seen {
        final Set<Integer> clearedHits = new HashSet<>();
        final Set<Integer> readVersions = new HashSet<>();
        /** guide chapter ID -> times opened */
        final Map<String, Integer> guideHits = new HashMap<>();
    }

    Messages(Catalog catalog, Accounts state) {
        this.catalog = catalog;
        this.state = state;
    }

    private Seen seen(Accounts.User user) {
        return seen.computeIfAbsent(user, u -> new Seen());
    }

    /* ---------------- red dots ---------------- */

    /** One entry: each hit 1 while its kind has something unread that the user has not cleared. */
    JsonObject redDot(Map<String, String> p) {
        Accounts.User user = state.bySession(p.get("guid"));
        if (user == null) {
            return StandInServer.notLoggedIn();
        }
        Integer param = StandInServer.intParam(p, "appID");
        int appID = param == null ? user.appID : param;
        boolean unreadMessage = false;
        for (JsonElement e : catalog.messages()) {
            unreadMessage |= !user.readMessages.contains(e.getAsJsonObject().get("announcementID").getAsInt());
        }
        boolean unreadVersion = false;
        for (JsonObject v : versions(appID)) {
            unreadVersion |= !seen(user).readVersions.contains(v.get("VersionID").getAsInt());
        }
        boolean unreadGuide = false;
        for (JsonObject g : guideChapters()) {
            unreadGuide |= !seen(user).guideHits.containsKey(Catalog.str(g, "ID"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("UserID", user.userID);
        o.addProperty("AppID", String.valueOf(appID));
        o.addProperty("TestFeedBackHit", hit(user, HIT_FEEDBACK, false));
        o.addProperty("VideoFeedBackHit", 0);
        o.addProperty("TestLogHit", hit(user, HIT_TEST_LOG, unreadVersion));
        o.addProperty("DiscussionHit", 0);
        o.addProperty("SysMessageHit", hit(user, HIT_SYS_MESSAGE, unreadMessage));
        o.addProperty("DeliverHit", 0);
        o.addProperty("KnowledgeVideoHit", 0);
        o.addProperty("ExamGuide", hit(user, HIT_EXAM_GUIDE, unreadGuide));
        JsonArray data = new JsonArray();
        data.add(o);
        return StandInServer.ok("获取成功", data);
    }

    private int hit(Accounts.User user, int kind, boolean unread) {
        return unread && !seen(user).clearedHits.contains(kind) ? 1 : 0;
    }

    /** Clears the hits named in HitType (a JSON array such as [4,0]). */
    JsonObject clearRedDot(Map<String, String> p) {
        Accounts.User user = state.bySession(p.get("guid"));
        if (user == null) {
            return StandInServer.notLoggedIn();
        }
        String types = p.get("HitType");
        if (types == null || types.replaceAll("[\\[\\]\\s]", "").isEmpty()) {
            return StandInServer.fail(201, "参数错误");
        }
        for (String t : types.replaceAll("[\\[\\]\\s]", "").split(",")) {
            seen(user).clearedHits.add((int) Double.parseDouble(t));
        }
        return StandInServer.fail(200, "修改成功");
    }

    /* ---------------- update log: questions ---------------- */

    /** The app's question updates: VersionID, OperateTime, TestCount, isRead. */
    JsonObject versionList(Map<String, String> p) {
        Accounts.User user = state.bySession(p.get("guid"));
        if (user == null) {
            return StandInServer.notLoggedIn();
        }
        Integer appID = StandInServer.intParam(p, "appID");
        JsonArray data = new JsonArray();
        for (JsonObject v : versions(appID == null ? user.appID : appID)) {
            JsonObject o = new JsonObject();
            int id = v.get("VersionID").getAsInt();
            o.addProperty("VersionID", id);
            o.addProperty("OperateTime", Catalog.str(v, "OperateTime"));
            o.addProperty("TestCount", v.getAsJsonArray("AllTestIDs").size());
            o.addProperty("isRead", seen(user).readVersions.contains(id) ? 1 : 0);
            data.add(o);
        }
        return StandInServer.ok("获取成功", data);
    }

    JsonObject versionRead(Map<String, String> p) {
        Accounts.User user = state.bySession(p.get("guid"));
        if (user == null) {
            return StandInServer.notLoggedIn();
        }
        JsonObject version = version(StandInServer.intParam(p, "versionID"));
        if (version == null) {
            return StandInServer.fail(201, "更新不存在");
        }
        seen(user).readVersions.add(version.get("VersionID").getAsInt());
        return StandInServer.fail(200, "已读");
    }

    /** AnswerTestBean of the version's questions: StyleItems, one block per style. */
    JsonObject versionTest(Map<String, String> p) {
        if (state.bySession(p.get("guid")) == null) {
            return StandInServer.notLoggedIn();
        }
        JsonObject version = version(StandInServer.intParam(p, "versionID"));
        if (version == null) {
            return StandInServer.fail(201, "更新不存在");
        }
        List<JsonObject> questions = new ArrayList<>();
        for (JsonElement id : version.getAsJsonArray("AllTestIDs")) {
            JsonObject q = catalog.question(id.getAsInt());
            if (q != null) {
                questions.add(q.deepCopy());
            }
        }
        JsonObject test = new JsonObject();
        test.add("StyleItems", catalog.styleBlocks(questions));
        return StandInServer.ok("获取成功", test);
    }

    private List<JsonObject> versions(Integer appID) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : catalog.section("updateLog").getAsJsonArray("versions")) {
            if (appID != null && e.getAsJsonObject().get("AppID").getAsInt() == appID) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private JsonObject version(Integer versionID) {
        for (JsonElement e : catalog.section("updateLog").getAsJsonArray("versions")) {
            if (versionID != null && e.getAsJsonObject().get("VersionID").getAsInt() == versionID) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /* ---------------- update log: guide ---------------- */

    /** The guide's chapters that have a page: ID, Title, OperateTime, hitView (times the user opened it). */
    JsonObject guideUpdates(Map<String, String> p) {
        Accounts.User user = state.bySession(p.get("guid"));
        if (user == null) {
            return StandInServer.notLoggedIn();
        }
        JsonArray data = new JsonArray();
        for (JsonObject g : guideChapters()) {
            JsonObject o = new JsonObject();
            o.addProperty("AppID", user.appID);
            o.addProperty("ID", Catalog.str(g, "ID"));
            o.addProperty("Title", Catalog.str(g, "Name"));
            o.addProperty("OperateTime", Catalog.str(g, "OperateTime"));
            o.addProperty("hitView", seen(user).guideHits.getOrDefault(Catalog.str(g, "ID"), 0));
            data.add(o);
        }
        return StandInServer.ok("获取成功", data);
    }

    /** Counts one opening of the guide chapter userInfoID. */
    JsonObject guideRead(Map<String, String> p) {
        Accounts.User user = state.bySession(p.get("guid"));
        if (user == null) {
            return StandInServer.notLoggedIn();
        }
        String id = p.get("userInfoID");
        if (guidePage(id) == null) {
            return StandInServer.fail(201, "指南不存在");
        }
        seen(user).guideHits.merge(id, 1, Integer::sum);
        return StandInServer.fail(200, "已读");
    }

    /** data = the page of guide chapter lastMenuID ("" when it has none). */
    JsonObject guidePageHtml(Map<String, String> p) {
        String page = guidePage(p.get("lastMenuID"));
        JsonObject o = StandInServer.ok("获取成功", null);
        o.addProperty("data", page == null ? "" : page);
        return o;
    }

    private String guidePage(String id) {
        JsonElement page = id == null ? null : catalog.section("examGuide").getAsJsonObject("pages").get(id);
        return page == null ? null : page.getAsString();
    }

    /** Every node of the guide's menu that has a page. */
    private List<JsonObject> guideChapters() {
        List<JsonObject> out = new ArrayList<>();
        collect(catalog.examGuideMenu(), out);
        return out;
    }

    private void collect(JsonArray nodes, List<JsonObject> out) {
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            if (guidePage(Catalog.str(node, "ID")) != null) {
                out.add(node);
            }
            if (node.has("Childs")) {
                collect(node.getAsJsonArray("Childs"), out);
            }
        }
    }
}
