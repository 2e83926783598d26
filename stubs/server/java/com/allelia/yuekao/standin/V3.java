// Stand-in for the app's back end (a server, not rebuilt): the calls of the older V3 screens (guest login, account deletion, share-to-earn, interview practice, price list, orders, recharge codes, the pocket book, the question-bank tab's banners; their feedback goes to Profile's userfeedback/Add).
package com.allelia.yuekao.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import static com.allelia.yuekao.standin.StandInServer.fail;
import static com.allelia.yuekao.standin.StandInServer.notLoggedIn;
import static com.allelia.yuekao.standin.StandInServer.ok;

/** The V3 screens' endpoints, answered from the kept state and the data file. */
final class V3 {

    private final Accounts state;
    private final Catalog catalog;

    private V3(Accounts state, Catalog catalog) {
        this.state = state;
        this.catalog = catalog;
    }

    static void register(Map<String, StandInServer.Endpoint> routes, Accounts state, Catalog catalog) {
        V3 v3 = new V3(state, catalog);
        routes.put("/api/user/touristLogin", p -> v3.touristLogin());
        routes.put("/api/user", v3::deleteUser);
        routes.put("/api/pay/getPriceList", v3::priceList);
        routes.put("/api/vip/order", v3::order);
        routes.put("/api/pay/getOrderNumber", v3::order);
        routes.put("/api/newvncode", v3::rechargeCode);
        routes.put("/api/user/bonus", p -> v3.withUser(p, v3::bonus));
        routes.put("/api/menu", p -> v3.withUser(p, v3::inviteMenu));
        routes.put("/interview/simulation/processAndOutlinImg", p -> ok("获取成功", catalog.get("interview").getAsJsonObject().get("rules")));
        routes.put("/interview/childApps", p -> ok("获取成功", catalog.get("interview").getAsJsonObject().get("primary")));
        routes.put("/interview/simulation", p -> v3.withUser(p, v3::interviewSet));
        routes.put("/interview/collection", p -> v3.withUser(p, v3::interviewCollection));
        routes.put("/interview/collections", p -> v3.withUser(p, v3::interviewUncollect));
        routes.put("/api/pocketaccess/getBookList", p -> v3.withUser(p, v3::bookList));
        routes.put("/api/pocketaccess/getBook", p -> v3.withUser(p, v3::bookChapter));
        routes.put("/api/pocketaccess/collection/chapters", p -> v3.withUser(p, v3::collection));
        routes.put("/api/pocketaccess/collection/chapter", p -> v3.withUser(p, v3::collect));
        routes.put("/api/pocketaccess/getBooklast", p -> v3.withUser(p, v3::lastChapter));
        routes.put("/api/pocketaccess/setBooklast", p -> v3.withUser(p, v3::setLastChapter));
        routes.put("/api/functionalManagement/getPublishmanagement", p -> v3.publications());
    }

    /** The banners and notices published for the question-bank tab: the data file publishes none. */
    private JsonObject publications() {
        JsonObject o = new JsonObject();
        for (String list : new String[]{"active", "home", "managerment", "popup"}) {
            o.add(list, new JsonArray());
        }
        return ok("获取成功", o);
    }

    /**
     * 分享赚钱 rewards: nobody can register through an invitation or pay here, so every count and
     * the bonus are 0.
     */
    private JsonObject bonus(Accounts.User user, Map<String, String> p) {
        JsonObject o = new JsonObject();
        o.addProperty("regCount", 0);
        o.addProperty("buyCount", 0);
        o.addProperty("bunus", 0.0);
        return ok("获取成功", o);
    }

    /** The invite page: a picture, a share button and the user's invitation link. */
    private JsonObject inviteMenu(Accounts.User user, Map<String, String> p) {
        JsonObject o = new JsonObject();
        o.addProperty("type", 1);
        o.addProperty("btnContent", "立即分享");
        o.addProperty("detailImgLink", "https://activity.service.example/invite/poster.png");
        o.addProperty("eventLink", "https://activity.service.example/invite?userID=" + user.userID);
        return ok("获取成功", o);
    }

    /** Per user: how many interview sets were drawn, the sets by RejoinID, the collected questions (id, or "speech,defense"). */
    private final Map<Accounts.User, int[]> interviewDraws = new WeakHashMap<>();
    private final Map<Integer, int[]> interviewSets = new java.util.HashMap<>();
    private final Map<Accounts.User, Set<String>> interviewFavs = new WeakHashMap<>();
    private int nextRejoinID = 1;

    private java.util.List<JsonObject> interviewQuestions(int type) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : catalog.get("interview").getAsJsonObject().getAsJsonArray("questions")) {
            if (e.getAsJsonObject().get("Type").getAsInt() == type) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private JsonObject interviewQuestion(int id) {
        for (JsonElement e : catalog.get("interview").getAsJsonObject().getAsJsonArray("questions")) {
            if (e.getAsJsonObject().get("AllTestID").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A new set of questions, the next in turn: type 1 a structured question, 2 a speech with its
     * defense question, 3 one of each.
     */
    private JsonObject interviewSet(Accounts.User user, Map<String, String> p) {
        String type = p.getOrDefault("type", "3");
        int draw = interviewDraws.computeIfAbsent(user, u -> new int[1])[0]++;
        int[] set = new int[4];
        int rejoin = nextRejoinID++;
        JsonArray tests = new JsonArray();
        Set<String> favs = interviewFavs.computeIfAbsent(user, u -> new LinkedHashSet<>());
        for (int t = 1; t <= 3; t++) {
            if (type.equals("1") && t != 1 || type.equals("2") && t == 1) {
                continue;
            }
            java.util.List<JsonObject> pool = interviewQuestions(t);
            JsonObject q = pool.get(draw % pool.size()).deepCopy();
            set[t] = q.get("AllTestID").getAsInt();
            q.addProperty("QuestionID", set[t]);
            q.addProperty("RejoinID", rejoin);
            tests.add(q);
        }
        for (JsonElement e : tests) {
            JsonObject q = e.getAsJsonObject();
            q.addProperty("isCollected", q.get("Type").getAsInt() == 1 ? favs.contains(String.valueOf(set[1]))
                    : favs.contains(set[2] + "," + set[3]));
        }
        interviewSets.put(rejoin, set);
        JsonObject vn = new JsonObject();
        JsonObject vip = new JsonObject();
        vip.addProperty("vname", "VIP班");
        vn.add("1", vip);
        JsonObject o = new JsonObject();
        o.addProperty("RejoinID", rejoin);
        o.addProperty("isVip", user.isVip(user.appID));
        o.add("vnJson", vn);
        o.add("testList", tests);
        return ok("获取成功", o);
    }

    /** POST collects (type 1 the structured question of the set, 3 its speech and defense); GET lists by type. */
    private JsonObject interviewCollection(Accounts.User user, Map<String, String> p) {
        Set<String> favs = interviewFavs.computeIfAbsent(user, u -> new LinkedHashSet<>());
        String type = p.getOrDefault("type", "1");
        if (p.get("rejoinID") != null) {
            int[] set = interviewSets.get(Integer.valueOf(p.get("rejoinID")));
            if (set == null) {
                return fail(201, "试题不存在");
            }
            String key = type.equals("1") ? String.valueOf(set[1]) : set[2] + "," + set[3];
            if (!favs.remove(key)) {
                favs.add(key);
            }
            return fail(200, "操作成功");
        }
        JsonArray list = new JsonArray();
        for (String key : favs) {
            String[] ids = key.split(",");
            if (type.equals("1") != (ids.length == 1)) {
                continue;
            }
            JsonObject main = interviewQuestion(Integer.parseInt(ids[ids.length - 1])).deepCopy();
            if (ids.length == 2) {
                JsonObject speech = interviewQuestion(Integer.parseInt(ids[0]));
                main.addProperty("pAllTestID", speech.get("AllTestID").getAsInt());
                main.add("pQuestion", speech.get("Question"));
                main.add("pAnswer", speech.get("Answer"));
                main.add("pType", speech.get("Type"));
            }
            list.add(main);
        }
        return ok("获取成功", list);
    }

    /** Removes the collected questions listed as [{"allTestID":..,"pAllTestID":..}]. */
    private JsonObject interviewUncollect(Accounts.User user, Map<String, String> p) {
        Set<String> favs = interviewFavs.computeIfAbsent(user, u -> new LinkedHashSet<>());
        String json = p.get("testIDs");
        if (json == null) {
            return fail(201, "参数错误");
        }
        for (JsonElement e : com.google.gson.JsonParser.parseString(json).getAsJsonArray()) {
            JsonObject id = e.getAsJsonObject();
            int main = id.get("allTestID").getAsInt();
            int speech = id.has("pAllTestID") ? id.get("pAllTestID").getAsInt() : 0;
            favs.remove(speech == 0 ? String.valueOf(main) : speech + "," + main);
        }
        return fail(200, "删除成功");
    }

    /** What each user keeps of the pocket book: collected chapters and the last one read. */
    private final Map<Accounts.User, Set<Integer>> pocketFavs = new WeakHashMap<>();
    private final Map<Accounts.User, Integer> pocketLast = new WeakHashMap<>();

    private interface UserEndpoint {
        JsonObject handle(Accounts.User user, Map<String, String> p);
    }

    private JsonObject withUser(Map<String, String> p, UserEndpoint endpoint) {
        Accounts.User user = state.bySession(p.get("guid"));
        return user == null ? notLoggedIn() : endpoint.handle(user, p);
    }

    /** The book's chapter tree with each leaf's lock: 0 open, 1 the free try-out (first leaf), 2 VIP only. */
    private JsonObject bookList(Accounts.User user, Map<String, String> p) {
        JsonArray tree = catalog.get("pocketBook").getAsJsonArray();
        boolean vip = user.isVip(user.appID);
        int[] leaves = {0};
        markLocks(tree, vip, leaves);
        JsonObject book = new JsonObject();
        book.addProperty("isVip", vip);
        book.add("Childs", tree);
        return ok("获取成功", book);
    }

    private static void markLocks(JsonArray nodes, boolean vip, int[] leaves) {
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            if (node.has("Childs")) {
                markLocks(node.getAsJsonArray("Childs"), vip, leaves);
            } else {
                node.remove("MaterialDetails");
                node.addProperty("lock", vip ? 0 : leaves[0]++ == 0 ? 1 : 2);
            }
        }
    }

    /** The leaves in book order. */
    private static void leaves(JsonArray nodes, java.util.List<JsonObject> out) {
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            if (node.has("Childs")) {
                leaves(node.getAsJsonArray("Childs"), out);
            } else {
                out.add(node);
            }
        }
    }

    /** A leaf's content; a locked one is refused. */
    private JsonObject bookChapter(Accounts.User user, Map<String, String> p) {
        java.util.List<JsonObject> all = new java.util.ArrayList<>();
        leaves(catalog.get("pocketBook").getAsJsonArray(), all);
        String id = p.get("MaterialCptID");
        for (int i = 0; i < all.size(); i++) {
            if (String.valueOf(all.get(i).get("MaterialCptID").getAsInt()).equals(id)) {
                if (i > 0 && !user.isVip(user.appID)) {
                    return fail(201, "开通VIP后可查看全部秘笈");
                }
                return ok("获取成功", all.get(i));
            }
        }
        return fail(201, "章节不存在");
    }

    /** GET lists the collected leaves; DELETE removes those in materialCptIDs ("311,312"). */
    private JsonObject collection(Accounts.User user, Map<String, String> p) {
        Set<Integer> favs = pocketFavs.computeIfAbsent(user, u -> new LinkedHashSet<>());
        if (p.get("materialCptIDs") != null) {
            for (String id : p.get("materialCptIDs").split(",")) {
                favs.remove(Integer.valueOf(id.trim()));
            }
            return fail(200, "删除成功");
        }
        java.util.List<JsonObject> all = new java.util.ArrayList<>();
        leaves(catalog.get("pocketBook").getAsJsonArray(), all);
        JsonArray list = new JsonArray();
        for (JsonObject leaf : all) {
            if (favs.contains(leaf.get("MaterialCptID").getAsInt())) {
                leaf.remove("MaterialDetails");
                list.add(leaf);
            }
        }
        return ok("获取成功", list);
    }

    private JsonObject collect(Accounts.User user, Map<String, String> p) {
        String id = p.get("MaterialCptID");
        if (id == null || !id.matches("\\d+")) {
            return fail(201, "参数错误");
        }
        pocketFavs.computeIfAbsent(user, u -> new LinkedHashSet<>()).add(Integer.valueOf(id));
        return fail(200, "收藏成功");
    }

    private JsonObject lastChapter(Accounts.User user, Map<String, String> p) {
        Integer last = pocketLast.get(user);
        if (last == null) {
            return ok("获取成功", null);
        }
        JsonObject o = new JsonObject();
        o.addProperty("MaterialCptID", last);
        return ok("获取成功", o);
    }

    private JsonObject setLastChapter(Accounts.User user, Map<String, String> p) {
        String id = p.get("MaterialCptID");
        if (id == null || !id.matches("\\d+")) {
            return fail(201, "参数错误");
        }
        pocketLast.put(user, Integer.valueOf(id));
        return fail(200, "保存成功");
    }

    /** A guest: no account and no session, only the service phone. */
    private JsonObject touristLogin() {
        JsonObject guest = new JsonObject();
        guest.addProperty("userID", 0);
        guest.addProperty("NickName", "游客");
        guest.addProperty("servicePhone", catalog.servicePhone());
        return ok("游客登录成功", guest);
    }

    private JsonObject deleteUser(Map<String, String> p) {
        Accounts.User user = state.bySession(p.get("guid"));
        if (user == null) {
            return notLoggedIn();
        }
        state.delete(user);
        return fail(200, "注销成功");
    }

    /** The versions on sale for the subject (appID), for the caller's subject when none is given. */
    private JsonObject priceList(Map<String, String> p) {
        Accounts.User user = state.bySession(p.get("guid"));
        String app = p.get("appID");
        int appID = app != null && app.matches("\\d+") ? Integer.parseInt(app) : user != null ? user.appID : 0;
        JsonArray list = new JsonArray();
        for (JsonElement e : catalog.get("priceList").getAsJsonArray()) {
            if (e.getAsJsonObject().get("AppID").getAsInt() == appID) {
                list.add(e);
            }
        }
        return ok("获取成功", list);
    }

    /** No payment can be made here: an order is never paid. */
    private JsonObject order(Map<String, String> p) {
        if (state.bySession(p.get("guid")) == null) {
            return notLoggedIn();
        }
        return fail(201, "支付未完成");
    }

    /** The stand-in holds no recharge codes, so every code is refused. */
    private JsonObject rechargeCode(Map<String, String> p) {
        if (state.bySession(p.get("guid")) == null) {
            return notLoggedIn();
        }
        return fail(201, "充值码无效");
    }
}
