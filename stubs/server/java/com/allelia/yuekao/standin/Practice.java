// Stand-in for the app's back end (a server, not rebuilt): the practice endpoints (a chapter's questions, answers, favourites, notes, error reports, browse record, chapter score and redo, review lists and rankings), computed from the data file and what each user sent.
package com.allelia.yuekao.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;

import static com.allelia.yuekao.standin.StandInServer.dateTime;
import static com.allelia.yuekao.standin.StandInServer.fail;
import static com.allelia.yuekao.standin.StandInServer.intParam;
import static com.allelia.yuekao.standin.StandInServer.notLoggedIn;
import static com.allelia.yuekao.standin.StandInServer.ok;

/**
 * Question lists go out as the app's AnswerDataBean: test.StyleItems (one block per style, in the
 * data file's style order, TestCount = the block's size), and per question in the same flattened
 * order info (the user's answer, IsRight 0 = right / 1 = wrong, IsFav, UserNote) and testInfo
 * (Statistics.Test: how many users answered it and how many of them right).
 */
final class Practice {

    private static final int PAGE_SIZE = 50;

    private final Catalog catalog;
    private final Accounts state;

    Practice(Catalog catalog, Accounts state) {
        this.catalog = catalog;
        this.state = state;
    }

    void register(Map<String, StandInServer.Endpoint> routes) {
        routes.put("/api/exam/getChapterTestExAddPyNight", p -> withUser(p, this::chapterTests));
        routes.put("/api/exam/updateUserReply", p -> withUser(p, this::reply));
        routes.put("/api/exam/addUserFav", p -> withUser(p, (u, q) -> fav(u, q, true)));
        routes.put("/api/exam/deleteUserFav", p -> withUser(p, (u, q) -> fav(u, q, false)));
        routes.put("/api/exam/addUserNote", p -> withUser(p, this::note));
        routes.put("/api/errorTestFeedback/AddNews", p -> withUser(p, this::report));
        routes.put("/api/modular/browseRrecords", p -> withUser(p, this::browseRecord));
        routes.put("/api/modular/getBrowseRrecords", p -> withUser(p, this::lastBrowsed));
        routes.put("/api/exam/setPyData", p -> withUser(p, this::replies));
        routes.put("/api/exam/commitUserPy", p -> withUser(p, this::replies));
        routes.put("/api/achievement/getAchievement", p -> withUser(p, this::achievement));
        routes.put("/api/exam/resetTestReplyInfo", p -> withUser(p, this::redo));
        routes.put("/api/exam/getErrorTest", p -> withUser(p, (u, q) -> mine(u, q, u.wrong.keySet())));
        routes.put("/api/exam/getUserFav", p -> withUser(p, (u, q) -> mine(u, q, u.favs.keySet())));
        routes.put("/api/exam/getUserNoteTest", p -> withUser(p, (u, q) -> mine(u, q, u.notes.keySet())));
        routes.put("/api/searchTest/getTestByTestKeyApi", p -> withUser(p, this::search));
        routes.put("/api/testRank/getFavOrErrorRankTest", p -> withUser(p, this::rank));
    }

    private interface UserEndpoint {
        JsonObject handle(Accounts.User user, Map<String, String> p);
    }

    private JsonObject withUser(Map<String, String> p, UserEndpoint endpoint) {
        Accounts.User user = state.bySession(p.get("guid"));
        return user == null ? notLoggedIn() : endpoint.handle(user, p);
    }

    /* ---------------- answering ---------------- */

    /** The chapter's questions with the user's answers, favourites and notes. */
    private JsonObject chapterTests(Accounts.User user, Map<String, String> p) {
        Integer cptID = intParam(p, "cptID");
        int[] path = cptID == null ? null : catalog.chapterPath(cptID);
        if (path == null) {
            return fail(201, "章节不存在");
        }
        List<JsonObject> questions = new ArrayList<>();
        for (JsonElement e : catalog.questions()) {
            if (e.getAsJsonObject().get("CptID").getAsInt() == cptID) {
                questions.add(e.getAsJsonObject());
            }
        }
        return ok("获取成功", testData(user, questions, questions.size(), user.userID + "-" + cptID));
    }

    /** Stores the user's answer, judged against the data file's key; a wrong one is also kept as a mistake. */
    private JsonObject reply(Accounts.User user, Map<String, String> p) {
        JsonObject q = question(p, "allTestID");
        String reply = letters(p.get("lastUserReply"));
        if (q == null) {
            return fail(201, "试题不存在");
        }
        if (reply.isEmpty()) {
            return fail(201, "答案不能为空");
        }
        int allTestID = q.get("AllTestID").getAsInt();
        int cptID = q.get("CptID").getAsInt();
        boolean right = reply.equals(letters(Catalog.str(q, "Answer")));
        long now = System.currentTimeMillis();
        user.answers.put(allTestID, new Accounts.Answer(catalog.chapterPath(cptID)[0], cptID, right, now, reply));
        if (!right) {
            user.wrong.remove(allTestID);
            user.wrong.put(allTestID, now);
        }
        return fail(200, "提交成功");
    }

    private JsonObject fav(Accounts.User user, Map<String, String> p, boolean add) {
        JsonObject q = question(p, "allTestID");
        if (q == null) {
            return fail(201, "试题不存在");
        }
        int allTestID = q.get("AllTestID").getAsInt();
        if (add) {
            user.favs.put(allTestID, System.currentTimeMillis());
            return fail(200, "收藏成功");
        }
        user.favs.remove(allTestID);
        return fail(200, "取消收藏成功");
    }

    /** An empty note clears the question's note. */
    private JsonObject note(Accounts.User user, Map<String, String> p) {
        JsonObject q = question(p, "allTestID");
        if (q == null) {
            return fail(201, "试题不存在");
        }
        int allTestID = q.get("AllTestID").getAsInt();
        String text = p.get("noteContent") == null ? "" : p.get("noteContent").trim();
        if (text.isEmpty()) {
            user.notes.remove(allTestID);
            return fail(200, "笔记已删除");
        }
        user.notes.put(allTestID, new Accounts.Note(text, System.currentTimeMillis()));
        return fail(200, "保存成功");
    }

    /** An error report: at least one label or some text. */
    private JsonObject report(Accounts.User user, Map<String, String> p) {
        JsonObject q = question(p, "allTestID");
        if (q == null) {
            return fail(201, "试题不存在");
        }
        List<Integer> labels = new ArrayList<>();
        String errorType = p.get("errorType") == null ? "" : p.get("errorType").replaceAll("[\\[\\]\"\\s]", "");
        for (String part : errorType.split(",")) {
            if (part.matches("\\d+")) {
                labels.add(Integer.valueOf(part));
            }
        }
        String content = p.get("feedbackContent") == null ? "" : p.get("feedbackContent").trim();
        if (labels.isEmpty() && content.isEmpty()) {
            return fail(201, "请选择反馈类型或填写反馈内容");
        }
        int cptID = q.get("CptID").getAsInt();
        user.reports.add(new Accounts.Report(state.nextReportID(), user.userID, catalog.chapterPath(cptID)[0], cptID,
                q.get("AllTestID").getAsInt(), labels, p.get("rightAnswer") == null ? "" : p.get("rightAnswer"),
                content, p.get("feedbacks"), System.currentTimeMillis()));
        return fail(200, "反馈成功");
    }

    /** The question the user left the chapter on: the bank tab's last position. */
    private JsonObject browseRecord(Accounts.User user, Map<String, String> p) {
        Integer cptID = intParam(p, "CptID");
        int[] path = cptID == null ? null : catalog.chapterPath(cptID);
        if (path == null) {
            return fail(201, "章节不存在");
        }
        user.lastPosition.put(path[0], new int[]{path[1], path[2], path[3], path[4]});
        Integer allTestID = intParam(p, "AllTestID");
        if (allTestID != null && catalog.question(allTestID) != null) {
            Integer child = intParam(p, "childTableID");
            user.lastBrowsed.put(cptID, new int[]{allTestID, child == null ? 0 : child});
        }
        return fail(200, "记录成功");
    }

    /** The question the user left the chapter on (V1 practice resumes there); data null when none. */
    private JsonObject lastBrowsed(Accounts.User user, Map<String, String> p) {
        Integer cptID = intParam(p, "CptID");
        int[] last = cptID == null ? null : user.lastBrowsed.get(cptID);
        if (last == null) {
            return ok("获取成功", JsonNull.INSTANCE);
        }
        JsonObject data = new JsonObject();
        data.addProperty("CptID", cptID);
        data.addProperty("AllTestID", last[0]);
        data.addProperty("ChildTableID", last[1]);
        data.addProperty("SiginName", 1);
        return ok("获取成功", data);
    }

    /**
     * The V1 practice's batch of answers (pyJson: a list of {allTestID, lastUserReply, ...}), each
     * stored as one answer is.
     */
    private JsonObject replies(Accounts.User user, Map<String, String> p) {
        JsonArray batch;
        try {
            batch = com.google.gson.JsonParser.parseString(p.get("pyJson") == null ? "" : p.get("pyJson")).getAsJsonArray();
        } catch (RuntimeException e) {
            return fail(201, "参数错误");
        }
        for (JsonElement e : batch) {
            JsonObject item = e.getAsJsonObject();
            Map<String, String> one = new java.util.HashMap<>();
            one.put("allTestID", item.has("allTestID") ? item.get("allTestID").getAsString() : null);
            one.put("lastUserReply", item.has("lastUserReply") && !item.get("lastUserReply").isJsonNull()
                    ? item.get("lastUserReply").getAsString() : null);
            reply(user, one);
        }
        return fail(200, "提交成功");
    }

    /* ---------------- a chapter's score and redo ---------------- */

    private JsonObject achievement(Accounts.User user, Map<String, String> p) {
        Integer cptID = intParam(p, "cptID");
        if (cptID == null || catalog.chapterPath(cptID) == null) {
            return fail(201, "章节不存在");
        }
        int done = 0;
        int right = 0;
        Long last = null;
        for (Accounts.Answer a : user.answers.values()) {
            if (a.cptID == cptID) {
                done++;
                right += a.right ? 1 : 0;
                last = last == null ? a.time : Math.max(last, a.time);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("CptID", cptID);
        data.addProperty("TestNum", catalog.questionCounts().getOrDefault(cptID, 0));
        data.addProperty("testCount", done);
        data.addProperty("RightCount", right);
        data.addProperty("LastReplyTime", dateTime(last));
        data.addProperty("FavNum", countInChapter(user.favs.keySet(), cptID));
        data.addProperty("TestErrorNum", countInChapter(user.wrong.keySet(), cptID));
        data.addProperty("NoteNum", countInChapter(user.notes.keySet(), cptID));
        return ok("获取成功", data);
    }

    /** Clears the chapter's answers; mistakes, favourites and notes stay. */
    private JsonObject redo(Accounts.User user, Map<String, String> p) {
        Integer cptID = intParam(p, "cptID");
        if (cptID == null || catalog.chapterPath(cptID) == null) {
            return fail(201, "章节不存在");
        }
        user.answers.values().removeIf(a -> a.cptID == cptID);
        return fail(200, "重做成功");
    }

    private int countInChapter(Iterable<Integer> allTestIDs, int cptID) {
        int n = 0;
        for (int id : allTestIDs) {
            JsonObject q = catalog.question(id);
            n += q != null && q.get("CptID").getAsInt() == cptID ? 1 : 0;
        }
        return n;
    }

    /* ---------------- review lists ---------------- */

    /** The user's mistakes, favourites or notes, newest first; in one chapter when cptID is not -1. */
    private JsonObject mine(Accounts.User user, Map<String, String> p, Iterable<Integer> allTestIDs) {
        Integer appID = intParam(p, "appID");
        Integer cptID = intParam(p, "cptID");
        List<JsonObject> found = new ArrayList<>();
        for (int id : allTestIDs) {
            JsonObject q = catalog.question(id);
            if (q != null && inScope(q, appID, cptID == null || cptID < 0 ? null : cptID)) {
                found.add(0, q.deepCopy());
            }
        }
        return page(user, p, found);
    }

    /** Questions of the subject whose text or options hold the keyword. */
    private JsonObject search(Accounts.User user, Map<String, String> p) {
        String key = p.get("keyWord") == null ? "" : p.get("keyWord").trim();
        if (key.isEmpty()) {
            return fail(201, "请输入要查找的关键字");
        }
        Integer appID = intParam(p, "appID");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : catalog.questions()) {
            JsonObject q = e.getAsJsonObject();
            if (inScope(q, appID, null) && (Catalog.str(q, "Title").contains(key)
                    || q.getAsJsonArray("SelectedItems").toString().contains(key))) {
                found.add(q);
            }
        }
        return page(user, p, found);
    }

    /**
     * queryType 3 (易错): questions all users answered wrong, most mistakes first; 2 (热点): questions
     * users collected, most collected first.
     */
    private JsonObject rank(Accounts.User user, Map<String, String> p) {
        Integer type = intParam(p, "queryType");
        if (type == null || (type != 2 && type != 3)) {
            return fail(201, "参数错误");
        }
        ToIntFunction<Integer> score = id -> {
            int n = 0;
            for (Accounts.User u : state.users()) {
                n += (type == 3 ? u.wrong : u.favs).containsKey(id) ? 1 : 0;
            }
            return n;
        };
        Integer appID = intParam(p, "appID");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : catalog.questions()) {
            JsonObject q = e.getAsJsonObject();
            if (inScope(q, appID, null) && score.applyAsInt(q.get("AllTestID").getAsInt()) > 0) {
                found.add(q);
            }
        }
        found.sort(Comparator.comparingInt((JsonObject q) -> -score.applyAsInt(q.get("AllTestID").getAsInt())));
        return page(user, p, found);
    }

    private boolean inScope(JsonObject q, Integer appID, Integer cptID) {
        int cpt = q.get("CptID").getAsInt();
        int[] path = catalog.chapterPath(cpt);
        return path != null && (appID == null || path[0] == appID) && (cptID == null || cpt == cptID);
    }

    /** One page (curPage from 0, eachPageNum questions, 50 unless given); count = all found. */
    private JsonObject page(Accounts.User user, Map<String, String> p, List<JsonObject> found) {
        Integer curPage = intParam(p, "curPage");
        Integer size = intParam(p, "eachPageNum");
        int each = size == null || size < 1 ? PAGE_SIZE : size;
        int from = Math.min(found.size(), Math.max(0, curPage == null ? 0 : curPage) * each);
        List<JsonObject> slice = found.subList(from, Math.min(found.size(), from + each));
        return ok("获取成功", testData(user, slice, found.size(), null));
    }

    /* ---------------- the AnswerDataBean shape ---------------- */

    private JsonObject testData(Accounts.User user, List<JsonObject> questions, int count, String examHistoryID) {
        JsonArray blocks = new JsonArray();
        JsonArray info = new JsonArray();
        JsonArray testInfo = new JsonArray();
        for (JsonElement s : catalog.styles()) {
            JsonObject style = s.getAsJsonObject();
            JsonArray items = new JsonArray();
            for (JsonObject q : questions) {
                if (q.get("StyleID").getAsInt() == style.get("StyleID").getAsInt()) {
                    items.add(testItem(user, q, Catalog.str(style, "Type")));
                    info.add(userInfo(user, q));
                    testInfo.add(statistics(q));
                }
            }
            if (items.size() > 0) {
                style.addProperty("TestCount", items.size());
                style.add("TestItems", items);
                blocks.add(style);
            }
        }
        JsonObject test = new JsonObject();
        test.addProperty("APPEName", user.appID == 0 ? null : Catalog.str(catalog.app(user.appID), "AppEName"));
        test.add("StyleItems", blocks);
        JsonObject data = new JsonObject();
        data.add("test", test);
        data.add("info", info);
        data.add("testInfo", testInfo);
        data.add("discuss", new JsonArray());
        data.addProperty("encoded", catalog.encoded());
        data.addProperty("examHistoryID", examHistoryID);
        data.addProperty("isVip", user.isVip(user.appID) ? 1 : 0);
        data.addProperty("count", count);
        data.addProperty("UserTime", 0);
        return data;
    }

    private JsonObject testItem(Accounts.User user, JsonObject q, String type) {
        int id = q.get("AllTestID").getAsInt();
        int[] path = catalog.chapterPath(q.get("CptID").getAsInt());
        JsonObject item = new JsonObject();
        for (String key : Arrays.asList("AllTestID", "ChildTableID", "CptID", "Title", "Answer", "Explain",
                "TestPoint", "Difficulty", "SelectedItems")) {
            item.add(key, q.get(key));
        }
        item.addProperty("FrontTitle", "");
        item.addProperty("StyleType", type);
        item.addProperty("SrcID", path[1]);
        item.addProperty("SbjID", path[2]);
        item.addProperty("IsFav", user.favs.containsKey(id) ? 1 : 0);
        Accounts.Note note = user.notes.get(id);
        item.addProperty("UserNoteContent", note == null ? null : note.text);
        return item;
    }

    private JsonObject userInfo(Accounts.User user, JsonObject q) {
        int id = q.get("AllTestID").getAsInt();
        Accounts.Answer answer = user.answers.get(id);
        Accounts.Note note = user.notes.get(id);
        JsonObject o = new JsonObject();
        o.addProperty("AllTestID", id);
        o.add("ChildTableID", q.get("ChildTableID"));
        o.add("CptID", q.get("CptID"));
        o.add("StyleID", q.get("StyleID"));
        int[] path = catalog.chapterPath(q.get("CptID").getAsInt());
        o.addProperty("SrcID", path[1]);
        o.addProperty("SbjID", path[2]);
        o.addProperty("UserAnswer", answer == null ? null : answer.reply);
        o.addProperty("IsRight", answer == null ? -1 : answer.right ? 0 : 1);
        o.addProperty("IsFav", user.favs.containsKey(id) ? 1 : 0);
        o.addProperty("UserNote", note == null ? null : note.text);
        o.addProperty("NoteTime", note == null ? null : dateTime(note.time));
        o.addProperty("LastReplyTime", answer == null ? null : dateTime(answer.time));
        return o;
    }

    /** How many users answered the question and how many of them right, and how many collected it. */
    private JsonObject statistics(JsonObject q) {
        int id = q.get("AllTestID").getAsInt();
        int users = 0;
        int right = 0;
        int favs = 0;
        for (Accounts.User u : state.users()) {
            Accounts.Answer a = u.answers.get(id);
            users += a == null ? 0 : 1;
            right += a != null && a.right ? 1 : 0;
            favs += u.favs.containsKey(id) ? 1 : 0;
        }
        JsonObject test = new JsonObject();
        test.addProperty("AllTestID", id);
        test.add("ChildTableID", q.get("ChildTableID"));
        test.addProperty("UserCount", users);
        test.addProperty("RightCount", right);
        test.addProperty("FavCount", favs);
        JsonObject statistics = new JsonObject();
        statistics.add("Test", test);
        JsonObject o = new JsonObject();
        o.addProperty("AllTestID", id);
        o.add("ChildTableID", q.get("ChildTableID"));
        o.add("Statistics", statistics);
        o.add("KnowledgePoint", JsonNull.INSTANCE);
        return o;
    }

    private JsonObject question(Map<String, String> p, String key) {
        Integer id = intParam(p, key);
        return id == null ? null : catalog.question(id);
    }

    /** The option letters of an answer, upper case and sorted ("c,a" -> "AC"). */
    private static String letters(String answer) {
        if (answer == null) {
            return "";
        }
        char[] chars = answer.toUpperCase().replaceAll("[^A-Z]", "").toCharArray();
        Arrays.sort(chars);
        return new String(chars);
    }
}
