// Stand-in for the app's back end (a server, not rebuilt): the 我的 tab's calls: the profile (setPersonalInfo, read back by getPersonalInfo), the avatar (changeUserHead, and the picture the avatar storage host keeps at /head/android/{userID}.jpg) and the app feedback (userfeedback/Add).
package com.allelia.yuekao.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** What the user sets on the 我的 tab, kept per user in Accounts.User and answered back from there. */
final class Profile {

    /** Numeric profile fields with their allowed range: Sex 1 男 / 2 女, Stage 1–3, EducationalBackground 1–6. */
    private static final Object[][] NUMBERS = {{"Sex", 1, 2}, {"Stage", 1, 3}, {"EducationalBackground", 1, 6}};
    private static final String[] TEXTS = {"GraduatedSchool", "Profession"};
    private static final Pattern YEAR = Pattern.compile("(19|20)\\d\\d");
    private static final Pattern HEAD_PATH = Pattern.compile("/head/android/(\\d+)\\.jpg");
    /** Pictures larger than this are refused (413). */
    private static final int MAX_PICTURE = 2 * 1024 * 1024;

    private final Accounts state;
    private int nextFeedbackID = 1;

    Profile(Accounts state) {
        this.state = state;
    }

    /** Puts the fields the user has set into getPersonalInfo's PersonalInfo; Birthday as the server's date-time. */
    static void fill(Accounts.User user, JsonObject info) {
        for (Map.Entry<String, Object> e : user.profile.entrySet()) {
            if (e.getValue() instanceof Number) {
                info.addProperty(e.getKey(), (Number) e.getValue());
            } else {
                info.addProperty(e.getKey(), (String) e.getValue());
            }
        }
    }

    /**
     * setPersonalInfo: checks every field sent before keeping any; fields not sent stay as they
     * were. Birthday is a date (yyyy-MM-dd, optionally with a time), WillPartTime true/false.
     */
    JsonObject setPersonalInfo(Map<String, String> p) {
        Accounts.User user = state.bySession(p.get("guid"));
        if (user == null) {
            return StandInServer.notLoggedIn();
        }
        Map<String, Object> set = new LinkedHashMap<>();
        String nick = trim(p.get("NickName"));
        if (nick != null) {
            if (nick.isEmpty() || nick.length() > 20) {
                return StandInServer.fail(201, "昵称长度应为1-20个字");
            }
            set.put("NickName", nick);
        }
        for (Object[] field : NUMBERS) {
            String key = (String) field[0];
            if (p.get(key) != null) {
                Integer v = StandInServer.intParam(p, key);
                if (v == null || v < (Integer) field[1] || v > (Integer) field[2]) {
                    return StandInServer.fail(201, "参数错误: " + key);
                }
                set.put(key, v);
            }
        }
        String partTime = trim(p.get("WillPartTime"));
        if (partTime != null) {
            if (!partTime.matches("true|false|1|0")) {
                return StandInServer.fail(201, "参数错误: WillPartTime");
            }
            set.put("WillPartTime", partTime.equals("true") || partTime.equals("1") ? 1 : 0);
        }
        String birthday = trim(p.get("Birthday"));
        if (birthday != null) {
            Date date = parseDate(birthday);
            if (date == null || date.after(new Date())) {
                return StandInServer.fail(201, "出生日期不正确");
            }
            set.put("Birthday", new SimpleDateFormat("yyyy-MM-dd'T'00:00:00").format(date));
        }
        for (String key : TEXTS) {
            String v = trim(p.get(key));
            if (v != null) {
                set.put(key, v);
            }
        }
        String year = trim(p.get("GraduatedTime"));
        if (year != null) {
            if (!YEAR.matcher(year).matches()) {
                return StandInServer.fail(201, "毕业年份不正确");
            }
            set.put("GraduatedTime", year);
        }
        if (set.containsKey("NickName")) {
            user.nickName = (String) set.remove("NickName");
        }
        user.profile.putAll(set);
        return StandInServer.fail(200, "修改成功");
    }

    /** changeUserHead: a built-in icon 0–8, or -1 once a picture of the user's own is stored. */
    JsonObject changeUserHead(Map<String, String> p) {
        Accounts.User user = state.bySession(p.get("guid"));
        if (user == null) {
            return StandInServer.notLoggedIn();
        }
        Integer head = StandInServer.intParam(p, "UserHeadID");
        if (head == null || head < -1 || head > 8) {
            return StandInServer.fail(201, "头像不存在");
        }
        if (head == -1 && user.headPicture == null) {
            return StandInServer.fail(201, "请先上传头像");
        }
        user.headID = head;
        JsonObject data = new JsonObject();
        data.addProperty("value", head);
        return StandInServer.ok("修改成功", data);
    }

    /** userfeedback/Add: kept with the user; empty text refused. */
    JsonObject addFeedback(Map<String, String> p) {
        Accounts.User user = state.bySession(p.get("guid"));
        if (user == null) {
            return StandInServer.notLoggedIn();
        }
        String content = trim(p.get("Content"));
        if (content == null || content.isEmpty()) {
            return StandInServer.fail(201, "反馈内容不能为空");
        }
        Map<String, String> kept = new LinkedHashMap<>();
        kept.put("UserFeedbackID", String.valueOf(nextFeedbackID++));
        kept.put("AppEname", p.get("AppEName"));
        kept.put("SoftwareVer", p.get("softwareVer"));
        kept.put("PhoneModel", p.get("phoneModel"));
        kept.put("NetworkConditions", p.get("networkConditions"));
        kept.put("Content", content);
        kept.put("ContentTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        user.feedback.add(kept);
        JsonObject data = new JsonObject();
        kept.forEach(data::addProperty);
        data.addProperty("UserFeedbackID", Integer.parseInt(kept.get("UserFeedbackID")));
        data.addProperty("UserID", user.userID);
        data.addProperty("UserName", user.phone);
        return StandInServer.ok("提交成功，感谢您的反馈", data);
    }

    /** The feedback a user sent, for the test-only user state. */
    static JsonArray feedback(Accounts.User user) {
        JsonArray list = new JsonArray();
        for (Map<String, String> f : user.feedback) {
            JsonObject o = new JsonObject();
            f.forEach(o::addProperty);
            list.add(o);
        }
        return list;
    }

    /**
     * The avatar storage host: PUT stores a user's JPEG picture, GET gives it back (404 when there
     * is none or no such user).
     */
    void storage(HttpExchange ex) throws IOException {
        Matcher m = HEAD_PATH.matcher(ex.getRequestURI().getPath());
        byte[] body = new byte[0];
        int code;
        synchronized (state) {
            Accounts.User user = m.matches() ? state.byUserID(Integer.parseInt(m.group(1))) : null;
            if (user == null) {
                code = 404;
            } else if ("PUT".equals(ex.getRequestMethod())) {
                try (InputStream in = ex.getRequestBody()) {
                    byte[] picture = in.readNBytes(MAX_PICTURE + 1);
                    code = picture.length == 0 ? 400 : picture.length > MAX_PICTURE ? 413 : 200;
                    if (code == 200) {
                        user.headPicture = picture;
                    }
                }
            } else if ("GET".equals(ex.getRequestMethod())) {
                code = user.headPicture == null ? 404 : 200;
                if (code == 200) {
                    body = user.headPicture;
                    ex.getResponseHeaders().set("Content-Type", "image/jpeg");
                }
            } else {
                code = 405;
            }
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Date parseDate(String text) {
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            format.setLenient(false);
            try {
                return format.parse(text);
            } catch (ParseException e) {
                // next pattern
            }
        }
        return null;
    }

    private static String trim(String s) {
        return s == null ? null : s.trim();
    }
}
