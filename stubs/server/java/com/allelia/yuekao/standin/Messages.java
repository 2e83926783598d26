// Stand-in for the app's back end (a server, not rebuilt): the red dots of the 我的 tab, the question-feedback threads (the user's error reports with a teacher's reply from the data file) and the update log (updated questions, updated guide chapters), from the data file and what each user has read.
package com.allelia.yuekao.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A red dot (hit) is on while the user has something unread of its kind that came before it was
 * last cleared (upRedDog). The kinds, as the app's HitType numbers them: 0 feedback replies, 2
 * question updates, 4 system messages, 7 guide updates.
 *
 * A feedback thread is the user's reports on one question, oldest first; its first report gets the
 * teacher's reply the data file holds for that question (feedback.teacherReplies), if any.
 */
final class Messages {

    static final int HIT_FEEDBACK = 0;
    static final int HIT_TEST_LOG = 2;
    static final int HIT_SYS_MESSAGE = 4;
    static final int HIT_EXAM_GUIDE = 7;

    private final Catalog catalog;
    private final Accounts state;
    private final Map<Accounts.User, Seen> seen = new WeakHashMap<>();

    /** Not yet accepted (1) or rejected (0). */
    static final int UNDECIDED = 2;

    /** What one user has read or cleared. */
    private static final class Seen {
        /** hit kind -> when the user last cleared it */
        final Map<Integer, Long> clearedAt = new HashMap<>();
        /** report id -> the teacher's reply to it */
        final Map<Integer, Reply> replies = new HashMap<>();
        final Set<Integer> readVersions = new HashSet<>();
        /** guide chapter ID -> times opened */
        final Map<String, Integer> guideHits = new HashMap<>();
    }

    /** The teacher's reply to one report and what the user made of it. */
    private static final class Reply {
        final JsonObject teacher;
        boolean read;
        int isAccept = UNDECIDED;
        String adoptContent;
        long adoptTime;

        Reply(JsonObject teacher) {
            this.teacher = teacher;
        }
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
        long feedbackCleared = seen(user).clearedAt.getOrDefault(HIT_FEEDBACK, -1L);
        boolean unreadReply = false;
        for (Accounts.Report r : user.reports) {
            Reply reply = reply(user, r);
            unreadReply |= reply != null && !reply.read && r.time > feedbackCleared;
        }
        o.addProperty("TestFeedBackHit", unreadReply ? 1 : 0);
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
        return unread && !seen(user).clearedAt.containsKey(kind) ? 1 : 0;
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
            seen(user).clearedAt.put((int) Double.parseDouble(t), System.currentTimeMillis());
        }
        return StandInServer.fail(200, "修改成功");
    }

    /* ---------------- question-feedback threads ---------------- */

    /** Test_Questions_FeedbackBean.data: rows = the user's threads in the app, IsDone 1 once replied. */
    JsonObject feedbackList(Map<String, String> p) {
        Accounts.User user = state.bySession(p.get("guid"));
        if (user == null) {
            return StandInServer.notLoggedIn();
        }
        Integer appID = StandInServer.intParam(p, "appID");
        Map<Integer, List<Accounts.Report>> threads = new LinkedHashMap<>();
        for (Accounts.Report r : user.reports) {
            if (appID == null || r.appID == appID) {
                threads.computeIfAbsent(r.allTestID, k -> new ArrayList<>()).add(r);
            }
        }
        JsonArray rows = new JsonArray();
        for (List<Accounts.Report> thread : threads.values()) {
            rows.add(row(user, thread));
        }
        JsonArray count = new JsonArray();
        count.add(rows.size());
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        data.add("count", count);
        data.add("shipincount", new JsonArray());
        return StandInServer.ok("获取成功", data);
    }

    private JsonObject row(Accounts.User user, List<Accounts.Report> thread) {
        Accounts.Report first = thread.get(0);
        JsonObject teacher = null;
        boolean read = true;
        JsonArray replyList = new JsonArray();
        for (Accounts.Report r : thread) {
            JsonObject e = new JsonObject();
            e.addProperty("ReplyID", r.id);
            e.addProperty("ErrorTestFeedbackID", first.id);
            e.addProperty("AppID", r.appID);
            e.addProperty("UserID", r.userID);
            e.addProperty("FeedbackTime", StandInServer.dateTime(r.time));
            e.addProperty("FeedbackContent", r.content);
            e.addProperty("Feedbacks", r.feedbacks);
            e.addProperty("IsAccept", UNDECIDED);
            Reply reply = reply(user, r);
            if (reply != null) {
                teacher = reply.teacher;
                read &= reply.read;
                e.addProperty("TeacherID", reply.teacher.get("TeacherID").getAsInt());
                e.addProperty("TeacherName", Catalog.str(reply.teacher, "TeacherName"));
                e.addProperty("ReplyContent", Catalog.str(reply.teacher, "ReplyContent"));
                e.addProperty("ReplyTime", StandInServer.dateTime(r.time));
                e.addProperty("IsReplyRead", reply.read ? 1 : 0);
                e.addProperty("IsAccept", reply.isAccept);
                e.addProperty("AdoptContent", reply.adoptContent);
                e.addProperty("AdoptTime", reply.isAccept == UNDECIDED ? null : StandInServer.dateTime(reply.adoptTime));
            }
            replyList.add(e);
        }
        JsonObject q = catalog.question(first.allTestID).deepCopy();
        q.addProperty("styleID", q.get("StyleID").getAsInt());
        JsonObject testInfo = catalog.styleBlocks(Collections.singletonList(q)).get(0).getAsJsonObject();
        JsonObject row = new JsonObject();
        row.addProperty("ErrorTestFeedbackID", first.id);
        row.addProperty("AllTestID", first.allTestID);
        row.addProperty("ChildTableID", 0);
        row.addProperty("AppID", first.appID);
        row.addProperty("UserID", first.userID);
        row.addProperty("ChildTableName", Catalog.str(testInfo, "Type"));
        row.addProperty("FeedbackTime", StandInServer.dateTime(first.time));
        row.addProperty("ErrorType", first.labels.toString());
        row.addProperty("FeedbackContent", first.content);
        row.addProperty("Feedbacks", first.feedbacks);
        row.addProperty("IsDone", teacher == null ? 0 : 1);
        row.addProperty("IsRead", read ? 1 : 0);
        row.addProperty("TeacherID", teacher == null ? 0 : teacher.get("TeacherID").getAsInt());
        row.addProperty("TeacherName", teacher == null ? null : Catalog.str(teacher, "TeacherName"));
        row.add("testInfo", testInfo);
        row.add("replyList", replyList);
        return row;
    }

    /** The teacher's reply to the report: only the first report of a thread gets one, from the data file. */
    private Reply reply(Accounts.User user, Accounts.Report report) {
        for (Accounts.Report r : user.reports) {
            if (r.allTestID == report.allTestID) {
                if (r != report) {
                    return null;
                }
                break;
            }
        }
        for (JsonElement e : catalog.section("feedback").getAsJsonArray("teacherReplies")) {
            if (e.getAsJsonObject().get("AllTestID").getAsInt() == report.allTestID) {
                return seen(user).replies.computeIfAbsent(report.id, id -> new Reply(e.getAsJsonObject()));
            }
        }
        return null;
    }

    private static Accounts.Report report(Accounts.User user, Integer id) {
        for (Accounts.Report r : user.reports) {
            if (id != null && r.id == id) {
                return r;
            }
        }
        return null;
    }

    /** Accepts (isAccept 1) or rejects (isAccept 0, with a reason in adoptContent) the reply replyID. */
    JsonObject adopt(Map<String, String> p) {
        Accounts.User user = state.bySession(p.get("guid"));
        if (user == null) {
            return StandInServer.notLoggedIn();
        }
        Accounts.Report report = report(user, StandInServer.intParam(p, "replyID"));
        Reply reply = report == null ? null : reply(user, report);
        if (reply == null) {
            return StandInServer.fail(201, "回复不存在");
        }
        Integer isAccept = StandInServer.intParam(p, "isAccept");
        String reason = p.get("adoptContent") == null ? "" : p.get("adoptContent").trim();
        if (isAccept == null || isAccept != 0 && isAccept != 1) {
            return StandInServer.fail(201, "参数错误");
        }
        if (isAccept == 0 && reason.isEmpty()) {
            return StandInServer.fail(201, "请填写不采纳的原因");
        }
        if (reply.isAccept != UNDECIDED) {
            return StandInServer.fail(201, "该回复已处理");
        }
        reply.isAccept = isAccept;
        reply.adoptContent = isAccept == 1 ? "已采纳" : reason;
        reply.adoptTime = System.currentTimeMillis();
        return StandInServer.fail(200, "提交成功");
    }

    /** Marks the replies of the thread errorTestFeedbackID read. */
    JsonObject replyRead(Map<String, String> p) {
        Accounts.User user = state.bySession(p.get("guid"));
        if (user == null) {
            return StandInServer.notLoggedIn();
        }
        Accounts.Report first = report(user, StandInServer.intParam(p, "errorTestFeedbackID"));
        if (first == null) {
            return StandInServer.fail(201, "反馈不存在");
        }
        for (Accounts.Report r : user.reports) {
            Reply reply = r.allTestID == first.allTestID ? reply(user, r) : null;
            if (reply != null) {
                reply.read = true;
            }
        }
        return StandInServer.fail(200, "已读");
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
