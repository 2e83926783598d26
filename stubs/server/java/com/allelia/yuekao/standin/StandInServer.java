// Stand-in for the app's back end (a server, not rebuilt): a small HTTP server on 127.0.0.1 that answers the app's account, exam-choice and first-screen calls from a data file and in-memory state.
package com.allelia.yuekao.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Every request is answered by path alone (the app's hosts all point here through the
 * yuekao.server system property); parameters are read from the query string (and from a
 * form-encoded body, if any). App endpoints answer HTTP 200 with {status, msg, data}; unknown paths
 * answer HTTP 404 with status 404. Paths under /__test/ are for tests only and are never called by
 * the app.
 */
public final class StandInServer {

    public static final String DEFAULT_DATA_FILE = "stubs/server/data.json";

    /** Answers one app endpoint from the request parameters and the kept state. */
    interface Endpoint {
        JsonObject handle(Map<String, String> p);
    }

    private final Catalog catalog;
    private final Accounts state = new Accounts();
    private final Profile profile = new Profile(state);
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService executor;
    private final boolean log = System.getProperty("standin.log") != null;

    private StandInServer(int port, File dataFile) throws IOException {
        catalog = new Catalog(dataFile);
        registerRoutes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.createContext("/head/", profile::storage);
        Courses.serveFiles(http, catalog, state);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static StandInServer start(int port, File dataFile) throws IOException {
        return new StandInServer(port, dataFile);
    }

    /** Starts a server with the default data file (relative to the working directory). */
    public static StandInServer start(int port) throws IOException {
        return start(port, new File(DEFAULT_DATA_FILE));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value to set as the yuekao.server system property. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        try {
            executor.awaitTermination(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Args: port (0 = any free port), optional data file path. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File data = new File(args.length > 1 ? args[1] : DEFAULT_DATA_FILE);
        StandInServer server = start(port, data);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("yuekao.server=" + server.url());
        System.out.flush();
    }

    /* ====================================== routes ====================================== */

    private void registerRoutes() {
        // accounts
        routes.put("/api/user/userlogin", this::userLogin);
        routes.put("/api/user/checkUser", this::checkUser);
        routes.put("/api/user/sendlogincode", p -> sendCode(p, Accounts.PURPOSE_LOGIN));
        routes.put("/api/user/sendcode", p -> sendCode(p, Accounts.PURPOSE_RESET));
        routes.put("/api/user/codelogin", this::codeLogin);
        routes.put("/api/user/restorePassword", this::restorePassword);
        routes.put("/api/collection/login", p -> collect("login", p));
        routes.put("/api/collection/regist", p -> collect("regist", p));
        routes.put("/api/collection/userclick", p -> collect("userclick", p));
        routes.put("/api/user/getPersonalInfo", this::personalInfo);
        // exam choice
        routes.put("/api/user/setLastApp", this::setLastApp);
        routes.put("/api/research/getKsbClass", p -> ok("获取成功", catalog.jobTypes()));
        routes.put("/api/classes/getClassAll", this::classAll);
        routes.put("/api/app/getAppInfo", this::appInfo);
        routes.put("/api/app/getSubjectInfo", this::subjectInfo);
        // question bank (main screen)
        routes.put("/api/chapterMenu/getChapterMenuX", this::chapterMenu);
        routes.put("/api/chapterMenu/getCptStatisticsTK", this::chapterStatistics);
        routes.put("/api/test/getpremenu", this::lastPosition);
        routes.put("/api/testInfoMenu/testInfoMenu", new Bank(catalog)::guideMenu);
        // messages, red dot
        routes.put("/api/notify/get", this::messages);
        routes.put("/api/notify/hit", this::messageRead);
        // practice: answers, favourites, notes, error reports, scores, review lists
        new Practice(catalog, state).register(routes);
        Messages messages = new Messages(catalog, state);
        routes.put("/api/redDot/getRedDog", messages::redDot);
        routes.put("/api/redDot/upRedDog", messages::clearRedDot);
        // update log
        routes.put("/api/feedbacktest/versionList", messages::versionList);
        routes.put("/api/feedbacktest/setIsRead", messages::versionRead);
        routes.put("/api/feedbacktest/versionTest", messages::versionTest);
        routes.put("/api/testInfoMenu/updateList", messages::guideUpdates);
        routes.put("/api/testInfoMenu/updateRedDot", messages::guideRead);
        routes.put("/api/testInfoMenu/testInfoHtml", messages::guidePageHtml);
        // 我的 tab: profile, avatar, app feedback
        routes.put("/api/user/setPersonalInfo", profile::setPersonalInfo);
        routes.put("/api/user/changeUserHead", profile::changeUserHead);
        routes.put("/api/userfeedback/Add", profile::addFeedback);
        // question-feedback threads
        routes.put("/api/errorTestFeedback/teacherFeedbackList", messages::feedbackList);
        routes.put("/api/errorTestFeedback/addisadopt", messages::adopt);
        routes.put("/api/errorTestFeedback/setIsRead", messages::replyRead);
        V3.register(routes, state, catalog);
        Videos.register(routes, catalog, state);
        V1.register(routes, state, catalog);
        // mock exams
        MockExams mock = new MockExams(catalog, state);
        routes.put("/api/simulationTest/defaultConfig", mock::defaultConfig);
        routes.put("/api/simulationTest/userConfig", mock::userConfig);
        routes.put("/api/simulationTest/getStyles", mock::styles);
        routes.put("/api/simulationTest/setConfig", mock::setConfig);
        routes.put("/api/simulationTest/getTests", mock::tests);
        routes.put("/api/simulationTest/getDefaultTests", mock::defaultTests);
        routes.put("/api/exam/updateUserReplys", mock::updateReplies);
    }

    /* ====================================== accounts ====================================== */

    /** Phone + MD5 password. 201 when unknown or wrong. */
    private JsonObject userLogin(Map<String, String> p) {
        String phone = trim(p.get("userID"));
        String pass = p.get("userPass");
        if (phone == null || pass == null || pass.isEmpty()) {
            return fail(201, "请输入账号和密码");
        }
        Accounts.User user = state.user(phone);
        if (user == null) {
            return fail(201, "该账号未注册");
        }
        if (!user.passwordIs(pass)) {
            return fail(201, "账号或密码错误");
        }
        return ok("登录成功", loginInfo(user, state.openSession(user)));
    }

    /** 200 = registered, 201 = not registered. */
    private JsonObject checkUser(Map<String, String> p) {
        String phone = trim(p.get("userName"));
        if (phone != null && state.user(phone) != null) {
            return fail(200, "该号码已注册");
        }
        return fail(201, "该号码未注册");
    }

    /**
     * Issues a fresh 6-digit code for the phone (the reply never carries it; tests read it from
     * /__test/lastCode). A reset code is only sent to a registered phone.
     */
    private JsonObject sendCode(Map<String, String> p, String purpose) {
        String phone = trim(p.get("userName"));
        if (phone == null || !Accounts.PHONE.matcher(phone).matches()) {
            return fail(201, "手机号格式不正确");
        }
        if (Accounts.PURPOSE_RESET.equals(purpose) && state.user(phone) == null) {
            return fail(201, "该号码未注册");
        }
        state.issueCode(phone, purpose);
        return fail(200, "验证码已发送");
    }

    /** Code login; a new phone is registered with the given MD5 password. */
    private JsonObject codeLogin(Map<String, String> p) {
        String phone = trim(p.get("userName"));
        if (phone == null || !Accounts.PHONE.matcher(phone).matches()) {
            return fail(201, "手机号格式不正确");
        }
        Accounts.User user = state.user(phone);
        String pass = trim(p.get("userPass"));
        if (user == null && (pass == null || !Accounts.MD5.matcher(pass).matches())) {
            return fail(201, "请设置登录密码");
        }
        JsonObject codeError = codeError(state.checkCode(phone, Accounts.PURPOSE_LOGIN, p.get("code")));
        if (codeError != null) {
            return codeError;
        }
        if (user == null) {
            user = state.register(phone, pass);
        }
        return ok("登录成功", loginInfo(user, state.openSession(user)));
    }

    /** Checks the reset code and sets the new MD5 password. */
    private JsonObject restorePassword(Map<String, String> p) {
        String phone = trim(p.get("userName"));
        String pass = trim(p.get("userPass"));
        if (phone == null || !Accounts.PHONE.matcher(phone).matches()) {
            return fail(201, "手机号格式不正确");
        }
        Accounts.User user = state.user(phone);
        if (user == null) {
            return fail(201, "该号码未注册");
        }
        if (pass == null || !Accounts.MD5.matcher(pass).matches()) {
            return fail(201, "密码格式不正确");
        }
        JsonObject codeError = codeError(state.checkCode(phone, Accounts.PURPOSE_RESET, p.get("code")));
        if (codeError != null) {
            return codeError;
        }
        user.passMd5 = pass.toUpperCase();
        return fail(200, "密码修改成功");
    }

    private static JsonObject codeError(Accounts.CodeCheck check) {
        switch (check) {
            case OK:
                return null;
            case NONE:
                return fail(201, "请先获取验证码");
            case EXPIRED:
                return fail(201, "验证码已过期，请重新获取");
            default:
                return fail(201, "验证码错误");
        }
    }

    /** Stats calls: counted per userName, answered 200. */
    private JsonObject collect(String kind, Map<String, String> p) {
        state.countStat(kind, trim(p.get("userName")));
        return fail(200, "ok");
    }

    private JsonObject personalInfo(Map<String, String> p) {
        Accounts.User user = state.bySession(p.get("guid"));
        if (user == null) {
            return notLoggedIn();
        }
        JsonObject info = new JsonObject();
        info.addProperty("UserID", user.userID);
        info.addProperty("UserHeadID", user.headID);
        info.add("RealName", JsonNull.INSTANCE);
        info.addProperty("NickName", user.nickName);
        info.add("Sex", JsonNull.INSTANCE);
        info.add("Address", JsonNull.INSTANCE);
        info.add("QQ", JsonNull.INSTANCE);
        info.add("EducationalBackground", JsonNull.INSTANCE);
        info.add("GraduatedSchool", JsonNull.INSTANCE);
        info.add("Profession", JsonNull.INSTANCE);
        info.add("GraduatedTime", JsonNull.INSTANCE);
        info.add("Stage", JsonNull.INSTANCE);
        info.add("WillPartTime", JsonNull.INSTANCE);
        info.add("Birthday", JsonNull.INSTANCE);
        Profile.fill(user, info);
        JsonObject data = new JsonObject();
        data.add("PersonalInfo", info);
        return ok("获取成功", data);
    }

    /**
     * UserLoginBean.data. The subject fields (appID, appEName, ...) are only present once the user
     * has chosen a subject: the app routes to the subject choice when the raw reply lacks
     * "appEName".
     */
    private JsonObject loginInfo(Accounts.User user, String guid) {
        JsonObject o = new JsonObject();
        o.addProperty("guid", guid);
        o.addProperty("userID", user.userID);
        o.addProperty("userPhone", user.phone);
        o.addProperty("NickName", user.nickName);
        o.addProperty("studyDayCount", user.loginDays.size());
        o.addProperty("servicePhone", catalog.servicePhone());
        JsonObject app = user.appID == 0 ? null : catalog.app(user.appID);
        boolean vip = app != null && user.isVip(user.appID);
        if (app != null) {
            JsonObject version = vip ? catalog.vipVersion(app) : catalog.version(app, user.appVn);
            o.addProperty("appID", user.appID);
            o.addProperty("appEName", Catalog.str(app, "AppEName"));
            o.addProperty("appName", Catalog.str(app, "AppName"));
            o.addProperty("appCName", Catalog.str(app, "CName"));
            o.addProperty("appVn", version != null ? version.get("vn").getAsInt() : user.appVn);
            o.addProperty("VnOrder", version != null ? version.get("vnorder").getAsInt() : 0);
            o.addProperty("KsbClassID", app.get("KsbClassID").getAsInt());
            o.addProperty("OrderID", app.get("OrderID").getAsInt());
            o.addProperty("subjectType", app.get("subjectType").getAsInt());
            if (vip) {
                o.addProperty("AppVnName", version != null ? Catalog.str(version, "vname") : null);
                o.addProperty("EndTime", dateTime(user.vipUntil.get(user.appID)));
            }
        }
        o.addProperty("isVip", vip);
        o.addProperty("fpPermission", vip ? "BaseTest" : "");
        return o;
    }

    /* ====================================== exam choice ====================================== */

    /** Keeps the chosen subject (and version) for the user; the next login reply carries it. */
    private JsonObject setLastApp(Map<String, String> p) {
        Accounts.User user = state.bySession(p.get("guid"));
        if (user == null) {
            return notLoggedIn();
        }
        Integer appID = intParam(p, "appID");
        if (appID == null || catalog.app(appID) == null) {
            return fail(201, "科目不存在");
        }
        Integer appVn = intParam(p, "appVn");
        user.appID = appID;
        user.appVn = appVn == null ? 0 : appVn;
        return fail(200, "设置成功");
    }

    /** All subjects, or (KsbClassID given) those of that class and the classes below it. */
    private JsonObject classAll(Map<String, String> p) {
        String raw = trim(p.get("KsbClassID"));
        Integer ksbClassID = intParam(p, "KsbClassID");
        if (raw != null && !raw.isEmpty() && ksbClassID == null) {
            return fail(201, "参数错误");
        }
        return ok("获取成功", catalog.classAll(ksbClassID));
    }

    private JsonObject appInfo(Map<String, String> p) {
        Integer appID = intParam(p, "appID");
        JsonObject app = appID == null ? null : catalog.app(appID);
        if (app == null) {
            return fail(201, "科目不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("AppID", appID);
        data.addProperty("AppEName", Catalog.str(app, "AppEName"));
        data.addProperty("AppName", Catalog.str(app, "AppName"));
        data.addProperty("CName", Catalog.str(app, "CName"));
        data.addProperty("KsbClassID", app.get("KsbClassID").getAsInt());
        return ok("获取成功", data);
    }

    /**
     * SubjectBean.data: per-feature {appID, isVip} and ar = the versions open to the caller (the
     * free one; the VIP one only for a VIP user, known by guid).
     */
    private JsonObject subjectInfo(Map<String, String> p) {
        Integer appID = intParam(p, "appID");
        JsonObject app = appID == null ? null : catalog.app(appID);
        if (app == null) {
            return fail(201, "科目不存在");
        }
        Accounts.User user = state.bySession(p.get("guid"));
        boolean vip = user != null && user.isVip(appID);
        JsonObject data = new JsonObject();
        for (String feature : new String[]{"BaseTest", "ExamPointRemembe", "Defend", "VideoCourse", "PaperVideo",
                "SpeakPoint", "kdlxt", "SpeakError", "yhyczxlx", "BetExam", "zdaljjk", "alzxlx"}) {
            JsonObject f = new JsonObject();
            f.addProperty("appID", appID);
            f.addProperty("isVip", vip);
            data.add(feature, f);
        }
        JsonArray ar = new JsonArray();
        for (JsonElement e : catalog.versions(app)) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("vip").getAsInt() != 0 && !vip) {
                continue;
            }
            v.addProperty("AppID", appID);
            v.addProperty("AppEName", Catalog.str(app, "AppEName"));
            v.addProperty("AppName", Catalog.str(app, "AppName"));
            v.addProperty("CName", Catalog.str(app, "CName"));
            ar.add(v);
        }
        data.add("ar", ar);
        return ok("获取成功", data);
    }

    /* ====================================== question bank ====================================== */

    /** data.ChapterMenuJson = the app's chapter tree as a JSON string (by appID or appEName). */
    private JsonObject chapterMenu(Map<String, String> p) {
        Integer appID = intParam(p, "appID");
        JsonObject app = appID != null ? catalog.app(appID)
                : p.get("appEName") != null ? catalog.appByEName(p.get("appEName").trim()) : null;
        if (app == null) {
            return fail(201, "科目不存在");
        }
        JsonObject menu = catalog.chapterMenu(app);
        if (menu == null) {
            menu = new JsonObject();
            menu.addProperty("AppEName", Catalog.str(app, "AppEName"));
            menu.add("Childs", new JsonArray());
        }
        JsonObject data = new JsonObject();
        data.addProperty("ChapterMenuJson", menu.toString());
        data.addProperty("ChapterMenuUpdateTime", Catalog.str(menu, "CreateTime"));
        return ok("获取成功", data);
    }

    /**
     * Per chapter the user has answered in (optionally only cptIDs): testCount = questions
     * answered, RightCount = answered right (latest answer), LastReplyTime.
     */
    private JsonObject chapterStatistics(Map<String, String> p) {
        Accounts.User user = state.bySession(p.get("guid"));
        if (user == null) {
            return notLoggedIn();
        }
        Integer appID = intParam(p, "appID");
        String only = p.get("cptIDs");
        Map<Integer, int[]> counts = new LinkedHashMap<>();
        Map<Integer, Long> last = new HashMap<>();
        for (Accounts.Answer a : user.answers.values()) {
            if (appID != null && a.appID != appID) {
                continue;
            }
            if (only != null && !only.isEmpty() && !listContains(only, a.cptID)) {
                continue;
            }
            int[] c = counts.computeIfAbsent(a.cptID, k -> new int[2]);
            c[0]++;
            if (a.right) {
                c[1]++;
            }
            last.merge(a.cptID, a.time, Math::max);
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<Integer, int[]> e : counts.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("CptID", e.getKey());
            o.addProperty("testCount", e.getValue()[0]);
            o.addProperty("RightCount", e.getValue()[1]);
            o.addProperty("LastReplyTime", dateTime(last.get(e.getKey())));
            data.add(o);
        }
        return ok("获取成功", data);
    }

    /** The user's last practised position in the app; data null when there is none. */
    private JsonObject lastPosition(Map<String, String> p) {
        Accounts.User user = state.bySession(p.get("guid"));
        if (user == null) {
            return notLoggedIn();
        }
        Integer appID = intParam(p, "appID");
        int[] pos = appID == null ? null : user.lastPosition.get(appID);
        if (pos == null) {
            return ok("暂无做题记录", JsonNull.INSTANCE);
        }
        JsonObject testJson = new JsonObject();
        testJson.addProperty("Source", pos[0]);
        testJson.addProperty("Subject", pos[1]);
        testJson.addProperty("Chapter", pos[2]);
        JsonObject data = new JsonObject();
        data.addProperty("AppID", appID);
        data.add("TestJson", testJson);
        data.addProperty("chapterType", pos[3]);
        return ok("获取成功", data);
    }

    /* ====================================== messages ====================================== */

    /** System messages with the user's read state (isRead 0/1). */
    private JsonObject messages(Map<String, String> p) {
        Accounts.User user = state.bySession(p.get("guid"));
        if (user == null) {
            return notLoggedIn();
        }
        JsonArray list = catalog.messages();
        for (JsonElement e : list) {
            JsonObject m = e.getAsJsonObject();
            m.addProperty("isRead", user.readMessages.contains(m.get("announcementID").getAsInt()) ? 1 : 0);
        }
        return ok("获取成功", list);
    }

    private JsonObject messageRead(Map<String, String> p) {
        Accounts.User user = state.bySession(p.get("guid"));
        if (user == null) {
            return notLoggedIn();
        }
        Integer id = intParam(p, "announcementID");
        if (id == null || !catalog.hasMessage(id)) {
            return fail(201, "消息不存在");
        }
        user.readMessages.add(id);
        return fail(200, "已读");
    }

    /* ====================================== test-only ====================================== */

    /**
     * /__test/lastCode?phone=       the code last issued to the phone (data {phone, code, purpose})
     * /__test/vip?phone=&appID=&on=1&days=365   make the user VIP (all subjects when appID absent)
     * /__test/maintenance?on=1&msg= every app endpoint answers 408 until on=0
     * /__test/user?phone=           what the server keeps about a user
     * /__test/reset                 forget all users, sessions, codes, stats and switches
     */
    private JsonObject test(String path, Map<String, String> p) {
        String phone = trim(p.get("phone"));
        switch (path) {
            case "/__test/lastCode": {
                Accounts.Code code = state.lastCode(phone);
                if (code == null) {
                    return fail(201, "no code issued for " + phone);
                }
                JsonObject data = new JsonObject();
                data.addProperty("phone", phone);
                data.addProperty("code", code.code);
                data.addProperty("purpose", code.purpose);
                return ok("ok", data);
            }
            case "/__test/vip": {
                Accounts.User user = state.user(phone);
                if (user == null) {
                    return fail(201, "no user " + phone);
                }
                boolean on = !"0".equals(p.get("on"));
                Integer days = intParam(p, "days");
                long until = System.currentTimeMillis() + (days == null ? 365 : days) * 86_400_000L;
                Integer appID = intParam(p, "appID");
                for (JsonElement e : catalog.classAll(null)) {
                    int id = e.getAsJsonObject().get("AppID").getAsInt();
                    if (appID == null || appID == id) {
                        if (on) {
                            user.vipUntil.put(id, until);
                        } else {
                            user.vipUntil.remove(id);
                        }
                    }
                }
                return userState(user);
            }
            case "/__test/maintenance": {
                state.maintenance = "1".equals(p.get("on")) || "true".equals(p.get("on"));
                state.maintenanceMsg = p.get("msg");
                JsonObject data = new JsonObject();
                data.addProperty("maintenance", state.maintenance);
                return ok("ok", data);
            }
            case "/__test/user": {
                Accounts.User user = state.user(phone);
                return user == null ? fail(201, "no user " + phone) : userState(user);
            }
            case "/__test/reset":
                state.reset();
                return fail(200, "ok");
            default:
                return null;
        }
    }

    private JsonObject userState(Accounts.User user) {
        JsonObject o = new JsonObject();
        o.addProperty("phone", user.phone);
        o.addProperty("userID", user.userID);
        o.addProperty("passMd5", user.passMd5);
        o.addProperty("appID", user.appID);
        o.addProperty("appVn", user.appVn);
        JsonArray vip = new JsonArray();
        for (Map.Entry<Integer, Long> e : user.vipUntil.entrySet()) {
            if (e.getValue() > System.currentTimeMillis()) {
                vip.add(e.getKey());
            }
        }
        o.add("vipApps", vip);
        o.addProperty("sessions", state.sessionCount(user));
        o.addProperty("statsLogin", state.statCount("login", user.phone));
        o.addProperty("statsRegist", state.statCount("regist", user.phone));
        JsonArray read = new JsonArray();
        user.readMessages.forEach(read::add);
        o.add("readMessages", read);
        o.add("reports", new com.google.gson.Gson().toJsonTree(user.reports));
        o.addProperty("headID", user.headID);
        o.add("feedback", Profile.feedback(user));
        return ok("ok", o);
    }

    /* ====================================== plumbing ====================================== */

    private void serve(HttpExchange ex) throws IOException {
        int httpCode = 200;
        JsonObject reply;
        String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
        Map<String, String> p = new LinkedHashMap<>();
        try {
            parseForm(ex.getRequestURI().getRawQuery(), p);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("application/x-www-form-urlencoded")) {
                try (InputStream in = ex.getRequestBody()) {
                    parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8), p);
                }
            }
            synchronized (state) {
                Endpoint endpoint = routes.get(path);
                if (path.startsWith("/__test/")) {
                    reply = test(path, p);
                } else if (endpoint == null) {
                    reply = null;
                } else if (state.maintenance) {
                    reply = fail(408, state.maintenanceMsg != null ? state.maintenanceMsg : "系统维护中，请稍后再试");
                } else {
                    reply = endpoint.handle(p);
                }
            }
            if (reply == null) {
                httpCode = 404;
                reply = fail(404, "接口不存在: " + path);
            }
        } catch (RuntimeException e) {
            httpCode = 500;
            reply = fail(500, "服务器错误: " + e);
        }
        if (log) {
            System.err.println("[standin] " + ex.getRequestMethod() + " " + path + " " + p + " -> " + reply);
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(httpCode, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Adds key=value pairs; the first value of a repeated key wins. */
    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.putIfAbsent(key, value);
        }
    }

    static JsonObject ok(String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    /** An envelope with no data (also used for plain 200 replies). */
    static JsonObject fail(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    static JsonObject notLoggedIn() {
        return fail(401, "登录已失效，请重新登录");
    }

    /** An integer parameter ("2001" or "2001.0"), or null when absent or not a number. */
    static Integer intParam(Map<String, String> p, String key) {
        String v = trim(p.get(key));
        if (v == null || v.isEmpty()) {
            return null;
        }
        try {
            return Integer.valueOf(v);
        } catch (NumberFormatException e) {
            try {
                double d = Double.parseDouble(v);
                return d == Math.rint(d) ? (int) d : null;
            } catch (NumberFormatException e2) {
                return null;
            }
        }
    }

    /** Whether a list such as "[111,112]" or "111,112" holds the number. */
    private static boolean listContains(String list, int n) {
        for (String part : list.replaceAll("[\\[\\]\"\\s]", "").split(",")) {
            if (part.equals(String.valueOf(n))) {
                return true;
            }
        }
        return false;
    }

    private static String trim(String s) {
        return s == null ? null : s.trim();
    }

    static String dateTime(Long millis) {
        return millis == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
