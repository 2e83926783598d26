// Stand-in for the app's back end (a server, not rebuilt): the calls of the older V1 screens (the exam-protection agreement).
package com.allelia.yuekao.standin;

import com.google.gson.JsonObject;

import java.util.HashMap;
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

    private V1(Accounts state) {
        this.state = state;
    }

    static void register(Map<String, StandInServer.Endpoint> routes, Accounts state) {
        V1 v1 = new V1(state);
        routes.put("/api/agreement/check", v1::checkAgreement);
        routes.put("/api/agreement/extData", p -> v1.withVip(p, user -> fail(200, "保存成功")));
        routes.put("/api/agreement/sign", v1::sign);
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
