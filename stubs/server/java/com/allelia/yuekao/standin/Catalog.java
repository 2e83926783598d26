// Stand-in for the app's back end (a server, not rebuilt): read-only views of the data file (exam types, subjects, chapter trees, questions, messages).
package com.allelia.yuekao.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The data file as the server sees it. Every method returns fresh JSON (deep copies), so a caller
 * may change what it gets.
 */
final class Catalog {

    private final JsonObject root;

    Catalog(File dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** A top-level part of the data file. */
    JsonObject section(String key) {
        return root.getAsJsonObject(key).deepCopy();
    }

    String servicePhone() {
        return str(root, "servicePhone");
    }

    /* ---------------- exam types and subjects ---------------- */

    /** The exam-type tree (TypeJobBean.data). */
    /** A copy of a top-level entry of the data file. */
    JsonElement get(String key) {
        return root.get(key).deepCopy();
    }

    JsonArray jobTypes() {
        return root.getAsJsonArray("jobTypes").deepCopy();
    }

    /** The app (subject) with this id, or null. */
    JsonObject app(int appID) {
        for (JsonElement e : root.getAsJsonArray("apps")) {
            if (e.getAsJsonObject().get("AppID").getAsInt() == appID) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject appByEName(String appEName) {
        for (JsonElement e : root.getAsJsonArray("apps")) {
            if (e.getAsJsonObject().get("AppEName").getAsString().equals(appEName)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Subjects as AllTypeBean / RegisterExaminationBean entries: all of them, or (ksbClassID not
     * null) those filed under that class or any class below it.
     */
    JsonArray classAll(Integer ksbClassID) {
        Set<Integer> classes = null;
        if (ksbClassID != null) {
            classes = new HashSet<>();
            classes.add(ksbClassID);
            collectClasses(root.getAsJsonArray("jobTypes"), ksbClassID, false, classes);
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : root.getAsJsonArray("apps")) {
            JsonObject app = e.getAsJsonObject();
            int cls = app.get("KsbClassID").getAsInt();
            if (classes != null && !classes.contains(cls)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("KsbClassID", cls);
            item.addProperty("AppID", app.get("AppID").getAsInt());
            item.addProperty("AppEName", str(app, "AppEName"));
            item.addProperty("Name", str(app, "AppName"));
            item.addProperty("HaveBaseDB", app.get("HaveBaseDB").getAsInt());
            item.addProperty("AppPinYin", str(app, "AppPinYin"));
            item.addProperty("tags", "");
            item.add("Childs", JsonNull.INSTANCE);
            JsonArray names = new JsonArray();
            names.add(str(app, "AppEName"));
            item.add("AppENames", names);
            out.add(item);
        }
        return out;
    }

    /** Adds to out the class id and every class below it (when found in the tree). */
    private static void collectClasses(JsonArray nodes, int wanted, boolean inside, Set<Integer> out) {
        if (nodes == null) {
            return;
        }
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            int id = node.get("KsbClassID").getAsInt();
            boolean in = inside || id == wanted;
            if (in) {
                out.add(id);
            }
            JsonElement childs = node.get("Childs");
            if (childs != null && childs.isJsonArray()) {
                collectClasses(childs.getAsJsonArray(), wanted, in, out);
            }
        }
    }

    /** The versions (班次) of an app: vn, vname, vip, vnorder, buylisthide, enable, vnjson. */
    JsonArray versions(JsonObject app) {
        return app.getAsJsonArray("versions").deepCopy();
    }

    /** The app's version that is sold as VIP (vip = 1) with the highest vnorder, or null. */
    JsonObject vipVersion(JsonObject app) {
        JsonObject best = null;
        for (JsonElement e : app.getAsJsonArray("versions")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("vip").getAsInt() == 1
                    && (best == null || v.get("vnorder").getAsInt() > best.get("vnorder").getAsInt())) {
                best = v;
            }
        }
        return best;
    }

    /** The version numbered vn, or else the free one (vip = 0), or null. */
    JsonObject version(JsonObject app, int vn) {
        JsonObject free = null;
        for (JsonElement e : app.getAsJsonArray("versions")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("vn").getAsInt() == vn) {
                return v;
            }
            if (free == null && v.get("vip").getAsInt() == 0) {
                free = v;
            }
        }
        return free;
    }

    /* ---------------- question bank ---------------- */

    /**
     * The chapter tree of an app as the client parses ChapterMenuJson: {AppEName, CreateTime,
     * Childs[{ID, Name, NodeType, DoneNum, TestNum, RightNum, ..., Childs[]}]}. Leaves have
     * Childs null, as the app reads a leaf; TestNum counts the questions under each node. Null for an unknown app.
     */
    JsonObject chapterMenu(JsonObject app) {
        JsonElement tree = root.getAsJsonObject("chapterMenus").get(String.valueOf(app.get("AppID").getAsInt()));
        if (tree == null) {
            return null;
        }
        Map<Integer, Integer> counts = questionCounts();
        JsonObject menu = new JsonObject();
        menu.addProperty("AppEName", str(app, "AppEName"));
        menu.addProperty("CreateTime", "2024-03-15 10:30:00");
        menu.add("Childs", menuNodes(tree.getAsJsonArray(), 0, 1, counts));
        return menu;
    }

    private JsonArray menuNodes(JsonArray nodes, int pid, int level, Map<Integer, Integer> counts) {
        JsonArray out = new JsonArray();
        for (JsonElement e : nodes) {
            JsonObject src = e.getAsJsonObject();
            int id = src.get("ID").getAsInt();
            JsonArray childs = src.has("Childs")
                    ? menuNodes(src.getAsJsonArray("Childs"), id, level + 1, counts)
                    : new JsonArray();
            int testNum = 0;
            if (childs.size() == 0) {
                testNum = counts.getOrDefault(id, 0);
            } else {
                for (JsonElement c : childs) {
                    testNum += c.getAsJsonObject().get("TestNum").getAsInt();
                }
            }
            JsonObject node = new JsonObject();
            node.addProperty("ID", id);
            node.addProperty("PID", pid);
            node.addProperty("Name", str(src, "Name"));
            node.addProperty("ChapterName", str(src, "Name"));
            node.addProperty("NodeType", childs.size() == 0 ? "chapter" : "menu");
            node.addProperty("cptLevel", level);
            node.addProperty("ChapterType", src.has("ChapterType") ? src.get("ChapterType").getAsInt() : 0);
            node.addProperty("IsHide", "0");
            node.addProperty("IsBook", 0);
            node.addProperty("bookID", 0);
            node.addProperty("MaterialCptID", 0);
            node.addProperty("PermissionID", 0);
            node.addProperty("TestNum", testNum);
            node.addProperty("DoneNum", 0);
            node.addProperty("RightNum", 0);
            node.add("Childs", childs.size() == 0 ? null : childs);
            out.add(node);
        }
        return out;
    }

    /** Number of questions per chapter (CptID). */
    Map<Integer, Integer> questionCounts() {
        Map<Integer, Integer> counts = new HashMap<>();
        for (JsonElement e : root.getAsJsonArray("questions")) {
            counts.merge(e.getAsJsonObject().get("CptID").getAsInt(), 1, Integer::sum);
        }
        return counts;
    }

    /** The question with this AllTestID, or null. */
    JsonObject question(int allTestID) {
        for (JsonElement e : root.getAsJsonArray("questions")) {
            if (e.getAsJsonObject().get("AllTestID").getAsInt() == allTestID) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The questions grouped into AnswerTestBean.StyleItems blocks, one per style in the order of
     * the data file's styles: StyleID, Style, Explain, Score, Type, SubType, TestCount, TestItems.
     */
    JsonArray styleBlocks(List<JsonObject> questions) {
        JsonArray blocks = new JsonArray();
        for (JsonElement e : root.getAsJsonArray("styles")) {
            JsonObject style = e.getAsJsonObject();
            JsonArray tests = new JsonArray();
            for (JsonObject q : questions) {
                if (q.get("StyleID").getAsInt() == style.get("StyleID").getAsInt()) {
                    tests.add(q);
                }
            }
            if (tests.size() > 0) {
                JsonObject block = style.deepCopy();
                block.addProperty("TestCount", tests.size());
                block.add("TestItems", tests);
                blocks.add(block);
            }
        }
        return blocks;
    }

    /** Every question of the data file (a copy), in file order. */
    JsonArray questions() {
        return root.getAsJsonArray("questions").deepCopy();
    }

    /** The question styles (StyleID, Style, Type, SubType, Score, Explain), in file order. */
    JsonArray styles() {
        return root.getAsJsonArray("styles").deepCopy();
    }

    /** 1 when question titles go out encrypted (the data file keeps them plain: 0). */
    int encoded() {
        return root.get("encoded").getAsInt();
    }

    /**
     * Where a chapter stands: {appID, Source (top node), Subject (second node), the chapter,
     * ChapterType}, or null when no app's tree holds it.
     */
    int[] chapterPath(int cptID) {
        for (Map.Entry<String, JsonElement> app : root.getAsJsonObject("chapterMenus").entrySet()) {
            for (JsonElement top : app.getValue().getAsJsonArray()) {
                int[] path = findPath(top.getAsJsonObject(), cptID, new int[]{Integer.parseInt(app.getKey()), 0, 0, 0, 0}, 1);
                if (path != null) {
                    return path;
                }
            }
        }
        return null;
    }

    private static int[] findPath(JsonObject node, int cptID, int[] path, int depth) {
        int id = node.get("ID").getAsInt();
        if (depth <= 2) {
            path[depth] = id;
        }
        if (id == cptID) {
            path[3] = id;
            path[4] = node.has("ChapterType") ? node.get("ChapterType").getAsInt() : 0;
            return path;
        }
        if (node.has("Childs")) {
            for (JsonElement c : node.getAsJsonArray("Childs")) {
                int[] found = findPath(c.getAsJsonObject(), cptID, path.clone(), depth + 1);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /* ---------------- mock exams ---------------- */

    /** Preset mock-exam rules: AppID, DefaultSimulationID, ConfigTitle, isCby, ConfigItems. */
    JsonArray mockRules() {
        return root.getAsJsonArray("mockRules").deepCopy();
    }

    /* ---------------- messages ---------------- */

    /** System messages: announcementID, title, content, createtime, showtype. */
    JsonArray messages() {
        return root.getAsJsonArray("messages").deepCopy();
    }

    boolean hasMessage(int announcementID) {
        for (JsonElement e : root.getAsJsonArray("messages")) {
            if (e.getAsJsonObject().get("announcementID").getAsInt() == announcementID) {
                return true;
            }
        }
        return false;
    }

    /** The exam guide's menu: nodes {ID, Name, OperateTime, Childs}; a node without Childs has a page. */
    JsonArray examGuideMenu() {
        return root.getAsJsonObject("examGuide").getAsJsonArray("menu").deepCopy();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
