// Stand-in for the app's back end (a server, not rebuilt): the V1 course-video, sprint-package and secret-paper calls, answered from the data file's "videos" section and the caller's session.
package com.allelia.yuekao.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Lists come from the data file. A play call issues the play auth for the video's VideoId, bound
 * to the caller's session ("auth-" + VideoId + "-" + guid); a video that is not free is played
 * only by a user who is VIP for the session's subject, anyone else gets 201.
 */
final class Videos {

    private final JsonObject data;
    private final Accounts state;

    private Videos(JsonObject data, Accounts state) {
        this.data = data;
        this.state = state;
    }

    static void register(Map<String, StandInServer.Endpoint> routes, Catalog catalog, Accounts state) {
        Videos v = new Videos(catalog.section("videos"), state);
        routes.put("/api/video/lunwen/menu", p -> StandInServer.ok("获取成功", v.list("lunwen")));
        routes.put("/api/video/lunwen/play", p -> v.play(p, "lunwen", "id"));
        routes.put("/api/video/gaopin/menu", p -> StandInServer.ok("获取成功", v.list("2".equals(p.get("type")) ? "gaopin" : "mingshi")));
        routes.put("/api/video/gaopin/play", p -> v.play(p, "2".equals(p.get("type")) ? "gaopin" : "mingshi", "id"));
        routes.put("/api/video/error/menu", p -> StandInServer.ok("获取成功", v.menu("error", "chapterMenu", "data")));
        routes.put("/api/video/error/list", p -> v.errorList(p.get("ChapterMenu")));
        routes.put("/api/video/error/play", p -> v.play(p, "error", "allTestID", "AllTestID"));
        routes.put("/api/video/realexam/menu", p -> StandInServer.ok("获取成功", v.menu("realexam", "Name", "realMenuJson")));
        routes.put("/api/video/realexam/list", p -> v.items("realexam", "Name", p.get("chapter"), "test"));
        routes.put("/api/video/zhenti/play", p -> v.play(p, "realexam", "allTestID", "AllTestID"));
        routes.put("/api/video/zdal/menu", p -> StandInServer.ok("获取成功", v.menu("zdal", "chapterMenu", "data")));
        routes.put("/api/video/zdal/list", p -> v.zdalList(p.get("chapters")));
        routes.put("/api/video/zdal/play", p -> v.play(p, "zdal", "id"));
        routes.put("/api/video/sprint/menu", p -> v.sprintMenu());
        routes.put("/api/video/sprint/list", p -> v.items("sprint", "name", p.get("chapterID"), "result"));
        routes.put("/api/video/ccb/play", p -> v.ccbPlay(p));
        routes.put("/api/video/teachers", p -> v.teachers());
        routes.put("/api/video/free", p -> v.free());
        routes.put("/api/video/feedback", v::feedback);
        routes.put("/api/knowledge/getBook", p -> v.books());
        routes.put("/api/knowledge/getCourseList", p -> v.courses());
        routes.put("/api/knowledge/chapterMenuKnowledge", v::chapterMenu);
        routes.put("/api/knowledge/chapterVideo", v::chapterVideo);
        routes.put("/api/knowledge/video", p -> v.play(p, "knowledge", "KnowledgeID", "knowledgeID"));
        routes.put("/api/knowledge/feedback", v::feedback);
        routes.put("/api/video/batch/download", v::batchDownload);
        routes.put("/video/chapterPPT", v::chapterPPT);
        routes.put("/api/videocount/add", v::addStudy);
        routes.put("/api/record_previous_video/get", p -> StandInServer.ok("获取成功", new JsonObject()));
        routes.put("/api/functionPoint/sprintPackage", p -> v.sprintPackage());
        routes.put("/api/chapterMenu/getYhjfMenu", v::secretPaper);
        routes.put("/api/chapterMenu/getUltimateQuestion", v::secretPaper);
        routes.put("/api/chapterMenu/getMsdtNum", p -> StandInServer.ok("获取成功", new JsonArray()));
        routes.put("/api/user/fpPermission", p -> v.fpPermission(p, catalog));
    }

    /**
     * FpPermissionBean.data: the subject's versions, each with the function points it opens
     * (verJson) and isVip 1 where the caller has it (the free version, the VIP one once bought).
     */
    private JsonObject fpPermission(Map<String, String> p, Catalog catalog) {
        Accounts.User user = state.bySession(p.get("guid"));
        Integer appID = StandInServer.intParam(p, "appID");
        JsonObject app = appID == null ? null : catalog.app(appID);
        if (user == null || app == null) {
            return StandInServer.fail(201, "科目不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : catalog.versions(app)) {
            JsonObject v = e.getAsJsonObject();
            boolean vipVersion = v.get("vip").getAsInt() != 0;
            JsonObject item = new JsonObject();
            item.add("verName", v.get("vname"));
            item.addProperty("verJson", vipVersion ? data.get("vipFunctionPoints").getAsString() : "BaseTest");
            item.addProperty("isVip", !vipVersion || user.isVip(appID) ? 1 : 0);
            item.addProperty("price", vipVersion ? "198" : "0");
            item.addProperty("group", 1);
            item.add("buyListHide", v.get("buylisthide"));
            out.add(item);
        }
        return StandInServer.ok("获取成功", out);
    }

    /** A list of the section, without the server-side fields (vid, free). */
    private JsonArray list(String section) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(section)) {
            out.add(strip(e.getAsJsonObject().deepCopy()));
        }
        return out;
    }

    private static JsonObject strip(JsonObject o) {
        o.remove("vid");
        o.remove("free");
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonArray()) {
                for (JsonElement c : e.getValue().getAsJsonArray()) {
                    if (c.isJsonObject()) {
                        strip(c.getAsJsonObject());
                    }
                }
            }
        }
        return o;
    }

    /** {listKey: [{nameKey}]}: the section's chapters. */
    private JsonObject menu(String section, String nameKey, String listKey) {
        JsonArray names = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(section)) {
            JsonObject m = new JsonObject();
            m.add(nameKey, e.getAsJsonObject().get(nameKey));
            names.add(m);
        }
        JsonObject o = new JsonObject();
        o.add(listKey, names);
        return o;
    }

    /** The videos of the named chapter (all chapters when the name is empty). */
    private JsonArray chapterItems(String section, String nameKey, String name) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(section)) {
            JsonObject chapter = e.getAsJsonObject();
            if (name == null || name.isEmpty() || name.equals(chapter.get(nameKey).getAsString())) {
                for (JsonElement item : chapter.getAsJsonArray("items")) {
                    out.add(strip(item.getAsJsonObject().deepCopy()));
                }
            }
        }
        return out;
    }

    private JsonObject items(String section, String nameKey, String name, String listKey) {
        JsonObject o = new JsonObject();
        o.add(listKey, chapterItems(section, nameKey, name));
        return StandInServer.ok("获取成功", o);
    }

    private JsonObject errorList(String chapter) {
        JsonObject test = new JsonObject();
        test.add("styleItems", chapterItems("error", "chapterMenu", chapter));
        JsonObject o = new JsonObject();
        o.add("test", test);
        return StandInServer.ok("获取成功", o);
    }

    private JsonObject zdalList(String chapter) {
        return StandInServer.ok("获取成功", chapterItems("zdal", "chapterMenu", chapter));
    }

    /** data.menuJson: the sprint chapters as a JSON string. */
    private JsonObject sprintMenu() {
        JsonObject o = new JsonObject();
        o.addProperty("menuJson", menu("sprint", "name", "m").getAsJsonArray("m").toString());
        return StandInServer.ok("获取成功", o);
    }

    private JsonObject teachers() {
        JsonObject o = new JsonObject();
        o.add("teacherList", data.getAsJsonArray("teachers").deepCopy());
        return StandInServer.ok("获取成功", o);
    }

    /** The books' chapters' knowledge points, each with its book (VideoSpeekDetailsInfo.KnowledgeBeanData). */
    private JsonArray knowledge(Integer chapterID, boolean freeOnly) {
        JsonArray out = new JsonArray();
        for (JsonElement b : data.getAsJsonArray("books")) {
            JsonObject book = b.getAsJsonObject();
            for (JsonElement c : book.getAsJsonArray("chapters")) {
                JsonObject chapter = c.getAsJsonObject();
                if (chapterID != null && chapter.get("ChapterID").getAsInt() != chapterID) {
                    continue;
                }
                for (JsonElement n : chapter.getAsJsonArray("names")) {
                    JsonObject k = n.getAsJsonObject();
                    if (freeOnly && k.get("free").getAsInt() == 0) {
                        continue;
                    }
                    k = strip(k.deepCopy());
                    k.add("BookID", book.get("BookID"));
                    k.add("BookName", book.get("BookName"));
                    k.add("MaterialCptID", chapter.get("ChapterID"));
                    out.add(k);
                }
            }
        }
        return out;
    }

    private JsonObject free() {
        JsonObject o = new JsonObject();
        o.add("freelist", knowledge(null, true));
        return StandInServer.ok("获取成功", o);
    }

    /** The books, each with studyNum: how many users watched one of its lessons (videocount/add). */
    private JsonObject books() {
        JsonArray books = new JsonArray();
        for (JsonElement b : data.getAsJsonArray("books")) {
            JsonObject book = b.getAsJsonObject().deepCopy();
            book.remove("chapters");
            int bookID = book.get("BookID").getAsInt();
            book.addProperty("studyNum", state.users().stream().filter(u -> u.studiedBooks.contains(bookID)).count());
            books.add(book);
        }
        JsonObject o = new JsonObject();
        o.add("books", books);
        return StandInServer.ok("获取成功", o);
    }

    /** The V1 course tab's courses, each with playNum: how many users played a video of its section. */
    private JsonObject courses() {
        JsonArray courses = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("courses")) {
            JsonObject course = e.getAsJsonObject().deepCopy();
            String section = course.remove("section").getAsString();
            course.addProperty("playNum", String.valueOf(state.users().stream().filter(u -> u.watchedSections.contains(section)).count()));
            courses.add(course);
        }
        return StandInServer.ok("获取成功", courses);
    }

    /** data.chapterMenu: the book's chapters with their knowledge points; isVip for the caller. */
    private JsonObject chapterMenu(Map<String, String> p) {
        Accounts.User user = state.bySession(p.get("guid"));
        JsonArray chapters = new JsonArray();
        for (JsonElement b : data.getAsJsonArray("books")) {
            if (b.getAsJsonObject().get("BookID").getAsString().equals(p.get("bookID"))) {
                for (JsonElement c : b.getAsJsonObject().getAsJsonArray("chapters")) {
                    chapters.add(strip(c.getAsJsonObject().deepCopy()));
                }
            }
        }
        JsonObject menu = new JsonObject();
        menu.addProperty("isVip", user != null && user.isVip(user.appID) ? 1 : 0);
        menu.add("Childs", chapters);
        JsonObject o = new JsonObject();
        o.add("chapterMenu", menu);
        return StandInServer.ok("获取成功", o);
    }

    private JsonObject chapterVideo(Map<String, String> p) {
        JsonObject o = new JsonObject();
        o.add("knowledge", knowledge(StandInServer.intParam(p, "MaterialCptID"), false));
        return StandInServer.ok("获取成功", o);
    }

    /** A lesson watched by the session's user: it counts once for the book (bookID). */
    private JsonObject addStudy(Map<String, String> p) {
        Accounts.User user = state.bySession(p.get("guid"));
        Integer bookID = StandInServer.intParam(p, "bookID");
        if (user == null) {
            return StandInServer.fail(401, "登录已失效，请重新登录");
        }
        if (bookID != null) {
            user.studiedBooks.add(bookID);
        }
        return StandInServer.ok("添加成功", null);
    }

    /** The PPT pages (image URLs) of the chapter (chapterID). */
    private JsonObject chapterPPT(Map<String, String> p) {
        JsonArray pages = new JsonArray();
        for (JsonElement b : data.getAsJsonArray("books")) {
            for (JsonElement c : b.getAsJsonObject().getAsJsonArray("chapters")) {
                JsonObject chapter = c.getAsJsonObject();
                if (chapter.get("ChapterID").getAsString().equals(p.get("chapterID")) && chapter.has("ppt")) {
                    pages.addAll(chapter.getAsJsonArray("ppt"));
                }
            }
        }
        return StandInServer.ok("获取成功", pages);
    }

    /**
     * The play auths of the lessons asked for (knowledgeIDs, comma-separated), each with its
     * Summary and ChapterID, as a play call issues them: one the user may not play refuses all.
     */
    private JsonObject batchDownload(Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (String id : String.valueOf(p.get("knowledgeIDs")).split(",")) {
            JsonObject reply = issue(p, find("knowledge", "KnowledgeID", id.trim()), false);
            if (reply.get("status").getAsInt() != 200) {
                return reply;
            }
            JsonObject video = reply.getAsJsonObject("data");
            for (JsonElement k : knowledge(null, false)) {
                if (k.getAsJsonObject().get("KnowledgeID").getAsString().equals(id.trim())) {
                    video.add("KnowledgeID", k.getAsJsonObject().get("KnowledgeID"));
                    video.add("Summary", k.getAsJsonObject().get("Summary"));
                    video.add("ChapterID", k.getAsJsonObject().get("MaterialCptID"));
                }
            }
            out.add(video);
        }
        return StandInServer.ok("获取成功", out);
    }

    /** The stored video (an entry with a vid) of the section whose key field equals the value. */
    private JsonObject find(String section, String key, String value) {
        return find(data.get("knowledge".equals(section) ? "books" : section), key, value);
    }

    static JsonObject find(JsonElement e, String key, String value) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) {
                JsonObject hit = find(c, key, value);
                if (hit != null) {
                    return hit;
                }
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("vid")) {
                return value != null && o.has(key) && value.equals(o.get(key).getAsString()) ? o : null;
            }
            for (Map.Entry<String, JsonElement> c : o.entrySet()) {
                JsonObject hit = find(c.getValue(), key, value);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    private JsonObject play(Map<String, String> p, String section, String key) {
        return play(p, section, key, key);
    }

    /** VideoPlayerBean: the play auth of the video found by its key (request parameter param). */
    private JsonObject play(Map<String, String> p, String section, String key, String param) {
        JsonObject reply = issue(p, find(section, key, p.get(param)), false);
        if (reply.get("status").getAsInt() == 200) {
            state.bySession(p.get("guid")).watchedSections.add(section);
        }
        return reply;
    }

    /** The sprint video's auth comes wrapped: data.videoUrl = {PlayAuth, VideoMeta}. */
    private JsonObject ccbPlay(Map<String, String> p) {
        return issue(p, find("sprint", "videoName", p.get("videoName")), true);
    }

    private JsonObject issue(Map<String, String> p, JsonObject video, boolean wrapped) {
        Accounts.User user = state.bySession(p.get("guid"));
        if (user == null) {
            return StandInServer.fail(401, "登录已失效，请重新登录");
        }
        if (video == null) {
            return StandInServer.fail(201, "视频不存在");
        }
        if (!isFree(video) && !user.isVip(user.appID)) {
            return StandInServer.fail(201, "请购买后观看");
        }
        String vid = video.get("vid").getAsString();
        JsonObject meta = new JsonObject();
        meta.addProperty("VideoId", vid);
        meta.addProperty("Title", video.has("name") ? video.get("name").getAsString()
                : video.has("Summary") ? video.get("Summary").getAsString() : video.get("videoName").getAsString());
        meta.addProperty("Status", "Normal");
        JsonObject auth = new JsonObject();
        auth.addProperty("RequestId", vid + "-" + user.userID);
        auth.addProperty("PlayAuth", "auth-" + vid + "-" + p.get("guid"));
        auth.add("VideoMeta", meta);
        if (wrapped) {
            JsonObject o = new JsonObject();
            o.add("videoUrl", auth);
            return StandInServer.ok("获取成功", o);
        }
        return StandInServer.ok("获取成功", auth);
    }

    static boolean isFree(JsonObject video) {
        for (String key : new String[]{"free", "type", "canYouTry", "isFree", "videoType"}) {
            if (video.has(key)) {
                return video.get(key).getAsInt() != 0;
            }
        }
        return false;
    }

    private JsonObject feedback(Map<String, String> p) {
        if (state.bySession(p.get("guid")) == null) {
            return StandInServer.fail(401, "登录已失效，请重新登录");
        }
        return StandInServer.fail(200, "添加成功");
    }

    private JsonObject sprintPackage() {
        JsonObject o = new JsonObject();
        o.add("childs", data.getAsJsonArray("sprintPackage").deepCopy());
        return StandInServer.ok("获取成功", o);
    }

    /** YhjfBean: the secret papers as data.ChapterMenuJson, for a user VIP in the subject. */
    private JsonObject secretPaper(Map<String, String> p) {
        JsonObject menu = data.getAsJsonObject("secretPaper").deepCopy();
        menu.addProperty("AppEName", p.get("appEName"));
        JsonObject o = new JsonObject();
        o.addProperty("ChapterMenuJson", menu.toString());
        return StandInServer.ok("获取成功", o);
    }
}
