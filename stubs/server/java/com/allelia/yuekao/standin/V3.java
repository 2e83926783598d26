// Stand-in for the app's back end (a server, not rebuilt): the calls of the older V3 screens (guest login, account deletion, feedback, share-to-earn, price list, orders, recharge codes, the pocket book).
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
        routes.put("/api/userfeedback/Add", v3::feedback);
        routes.put("/api/user/bonus", p -> v3.withUser(p, v3::bonus));
        routes.put("/api/menu", p -> v3.withUser(p, v3::inviteMenu));
        routes.put("/api/pocketaccess/getBookList", p -> v3.withUser(p, v3::bookList));
        routes.put("/api/pocketaccess/getBook", p -> v3.withUser(p, v3::bookChapter));
        routes.put("/api/pocketaccess/collection/chapters", p -> v3.withUser(p, v3::collection));
        routes.put("/api/pocketaccess/collection/chapter", p -> v3.withUser(p, v3::collect));
        routes.put("/api/pocketaccess/getBooklast", p -> v3.withUser(p, v3::lastChapter));
        routes.put("/api/pocketaccess/setBooklast", p -> v3.withUser(p, v3::setLastChapter));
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

    /** Feedback from a logged-in user with some content is taken. */
    private JsonObject feedback(Map<String, String> p) {
        if (state.bySession(p.get("guid")) == null) {
            return notLoggedIn();
        }
        String content = p.get("Content");
        return content == null || content.trim().isEmpty() ? fail(201, "请输入反馈内容") : fail(200, "提交成功");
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
