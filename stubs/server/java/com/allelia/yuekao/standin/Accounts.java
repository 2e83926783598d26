// Stand-in for the app's back end (a server, not rebuilt): what the server keeps in memory (users with their answers, favourites, notes and error reports, sessions, SMS codes, stats, switches).
package com.allelia.yuekao.standin;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Server state. Not thread-safe on its own: the server holds this object's lock while it handles
 * a request.
 */
final class Accounts {

    static final Pattern PHONE = Pattern.compile("1\\d{10}");
    static final Pattern MD5 = Pattern.compile("[0-9a-fA-F]{32}");
    /** How long an SMS code stays valid. */
    static final long CODE_TTL_MILLIS = 10 * 60 * 1000L;
    static final String PURPOSE_LOGIN = "login";
    static final String PURPOSE_RESET = "reset";

    static final class User {
        final int userID;
        final String phone;
        String passMd5;
        String nickName;
        int headID;
        /** 我的 tab (Profile): the profile fields set, the avatar picture uploaded, the app feedback sent. */
        final Map<String, Object> profile = new LinkedHashMap<>();
        byte[] headPicture;
        final List<Map<String, String>> feedback = new ArrayList<>();
        /** Chosen subject (setLastApp); 0 = none yet. */
        int appID;
        int appVn;
        final long registeredAt = System.currentTimeMillis();
        final Set<LocalDate> loginDays = new HashSet<>();
        /** appID -> VIP end time (epoch millis); set only by a test call. */
        final Map<Integer, Long> vipUntil = new HashMap<>();
        final Set<Integer> readMessages = new HashSet<>();
        /** appID -> {Source, Subject, Chapter, chapterType} of the last practised question. */
        final Map<Integer, int[]> lastPosition = new HashMap<>();
        /** CptID -> {AllTestID, ChildTableID} of the question the user left the chapter on. */
        final Map<Integer, int[]> lastBrowsed = new HashMap<>();
        /** AllTestID -> the user's latest answer. */
        final Map<Integer, Answer> answers = new LinkedHashMap<>();
        /** AllTestID -> when it was last answered wrong (kept when a chapter is redone). */
        final Map<Integer, Long> wrong = new LinkedHashMap<>();
        /** AllTestID -> when it was collected. */
        final Map<Integer, Long> favs = new LinkedHashMap<>();
        /** AllTestID -> the user's note on it. */
        final Map<Integer, Note> notes = new LinkedHashMap<>();
        /** The books (BookID) of which the user watched a lesson (V3 course videos' study counts). */
        final Set<Integer> studiedBooks = new HashSet<>();
        /** The video sections (data file's videos) the user was issued a play auth in. */
        final Set<String> watchedSections = new HashSet<>();
        /** The error reports (纠错) the user sent, oldest first. */
        final List<Report> reports = new ArrayList<>();

        User(int userID, String phone, String passMd5) {
            this.userID = userID;
            this.phone = phone;
            this.passMd5 = passMd5.toUpperCase();
            this.nickName = "学员" + phone.substring(phone.length() - 4);
        }

        boolean passwordIs(String md5) {
            return md5 != null && passMd5.equalsIgnoreCase(md5.trim());
        }

        boolean isVip(int app) {
            Long until = vipUntil.get(app);
            return until != null && until > System.currentTimeMillis();
        }
    }

    static final class Answer {
        final int appID;
        final int cptID;
        final boolean right;
        final long time;
        /** The options chosen, e.g. "B" or "ABCE". */
        final String reply;

        Answer(int appID, int cptID, boolean right, long time, String reply) {
            this.appID = appID;
            this.cptID = cptID;
            this.right = right;
            this.time = time;
            this.reply = reply;
        }
    }

    static final class Note {
        final String text;
        final long time;

        Note(String text, long time) {
            this.text = text;
            this.time = time;
        }
    }

    /** One error report on a question: the labels ticked (1-based), the right option, the text. */
    static final class Report {
        final int id;
        final int userID;
        final int appID;
        final int cptID;
        final int allTestID;
        final List<Integer> labels;
        final String rightAnswer;
        final String content;
        /** The labels, right option and text as one line, as the app composed it. */
        final String feedbacks;
        final long time;

        Report(int id, int userID, int appID, int cptID, int allTestID, List<Integer> labels, String rightAnswer,
               String content, String feedbacks, long time) {
            this.id = id;
            this.userID = userID;
            this.appID = appID;
            this.cptID = cptID;
            this.allTestID = allTestID;
            this.labels = labels;
            this.rightAnswer = rightAnswer;
            this.content = content;
            this.feedbacks = feedbacks;
            this.time = time;
        }
    }

    static final class Code {
        final String code;
        final String purpose;
        final long issuedAt;

        Code(String code, String purpose, long issuedAt) {
            this.code = code;
            this.purpose = purpose;
            this.issuedAt = issuedAt;
        }
    }

    enum CodeCheck { OK, NONE, EXPIRED, WRONG }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    /** Stats calls (collection/login, collection/regist) per kind and userName. */
    private final Map<String, Integer> stats = new HashMap<>();
    private int nextUserID = 100001;
    private int nextReportID = 1;

    boolean maintenance;
    String maintenanceMsg;

    void reset() {
        users.clear();
        sessions.clear();
        codes.clear();
        stats.clear();
        nextUserID = 100001;
        nextReportID = 1;
        maintenance = false;
        maintenanceMsg = null;
    }

    Collection<User> users() {
        return users.values();
    }

    int nextReportID() {
        return nextReportID++;
    }

    User user(String phone) {
        return phone == null ? null : users.get(phone.trim());
    }

    User register(String phone, String passMd5) {
        User user = new User(nextUserID++, phone, passMd5);
        users.put(phone, user);
        return user;
    }

    User byUserID(int userID) {
        for (User user : users.values()) {
            if (user.userID == userID) {
                return user;
            }
        }
        return null;
    }

    /** Deletes the account and ends its sessions. */
    void delete(User user) {
        users.remove(user.phone);
        sessions.values().removeIf(user.phone::equals);
    }

    /** Opens a session for the user and returns its guid. Earlier sessions stay valid. */
    String openSession(User user) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder guid = new StringBuilder();
        for (byte b : bytes) {
            guid.append(String.format("%02x", b));
        }
        sessions.put(guid.toString(), user.phone);
        user.loginDays.add(LocalDate.now());
        return guid.toString();
    }

    /** The user a guid belongs to, or null. */
    User bySession(String guid) {
        if (guid == null) {
            return null;
        }
        String phone = sessions.get(guid.trim());
        return phone == null ? null : users.get(phone);
    }

    int sessionCount(User user) {
        int n = 0;
        for (String phone : sessions.values()) {
            if (phone.equals(user.phone)) {
                n++;
            }
        }
        return n;
    }

    /** Issues a new random 6-digit code for the phone; it replaces any earlier one. */
    String issueCode(String phone, String purpose) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, new Code(code, purpose, System.currentTimeMillis()));
        return code;
    }

    Code lastCode(String phone) {
        return phone == null ? null : codes.get(phone.trim());
    }

    /** Checks a code sent by the app; a correct code is used up. */
    CodeCheck checkCode(String phone, String purpose, String code) {
        Code issued = codes.get(phone);
        if (issued == null || !issued.purpose.equals(purpose)) {
            return CodeCheck.NONE;
        }
        if (System.currentTimeMillis() - issued.issuedAt > CODE_TTL_MILLIS) {
            codes.remove(phone);
            return CodeCheck.EXPIRED;
        }
        if (code == null || !issued.code.equals(code.trim())) {
            return CodeCheck.WRONG;
        }
        codes.remove(phone);
        return CodeCheck.OK;
    }

    void countStat(String kind, String userName) {
        stats.merge(kind + ":" + (userName == null ? "" : userName), 1, Integer::sum);
    }

    int statCount(String kind, String userName) {
        return stats.getOrDefault(kind + ":" + (userName == null ? "" : userName), 0);
    }
}
