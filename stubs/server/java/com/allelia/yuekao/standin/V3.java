// Stand-in for the app's back end (a server, not rebuilt): the calls of the older V3 screens (guest login, account deletion, price list, orders, recharge codes; their feedback goes to Profile's userfeedback/Add).
package com.allelia.yuekao.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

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
