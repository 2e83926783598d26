// Stand-in for the app's back end (a server, not rebuilt): the exam guide's menu (考试指南) from the data file.
package com.allelia.yuekao.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/** The question bank's header entries that read the data file only. */
final class Bank {

    private final Catalog catalog;

    Bank(Catalog catalog) {
        this.catalog = catalog;
    }

    /**
     * testInfoMenu: data = ExamGuideBean.ChildBean as a JSON string {AppEName, CreateTime, Childs},
     * each node {AppID, ID, Name, OperateTime, Childs}. The guide is the same for every subject.
     */
    JsonObject guideMenu(Map<String, String> p) {
        Integer appID = StandInServer.intParam(p, "appID");
        JsonObject app = appID == null ? null : catalog.app(appID);
        if (app == null) {
            return StandInServer.fail(201, "科目不存在");
        }
        JsonArray nodes = catalog.examGuideMenu();
        setAppID(nodes, appID);
        JsonObject menu = new JsonObject();
        menu.addProperty("AppEName", Catalog.str(app, "AppEName"));
        menu.addProperty("CreateTime", "2024-01-10 09:00:00");
        menu.add("Childs", nodes);
        return StandInServer.ok("获取成功", new JsonPrimitive(menu.toString()));
    }

    private static void setAppID(JsonArray nodes, int appID) {
        for (JsonElement e : nodes) {
            e.getAsJsonObject().addProperty("AppID", appID);
            setAppID(e.getAsJsonObject().getAsJsonArray("Childs"), appID);
        }
    }
}
