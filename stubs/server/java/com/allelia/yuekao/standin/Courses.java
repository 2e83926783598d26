// Stand-in for the app's video service (a server, not rebuilt): hands a lesson video's file for download (V3 courses, VideoDownloadActivity) to whoever holds the play auth the stand-in issued for it.
package com.allelia.yuekao.standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * GET /video/download?vid=&auth=: the video's file (stand-in content: its VideoId written over
 * and over, 64 KB) when auth is the play auth issued for that video to a live session ("auth-" +
 * vid + "-" + guid) and the video is free or the session's user is VIP for its subject; 403
 * otherwise, 404 for an unknown video.
 */
final class Courses {

    static final int FILE_SIZE = 64 * 1024;

    private final JsonObject videos;
    private final Accounts state;

    private Courses(JsonObject videos, Accounts state) {
        this.videos = videos;
        this.state = state;
    }

    static void serveFiles(HttpServer http, Catalog catalog, Accounts state) {
        http.createContext("/video/download", new Courses(catalog.section("videos"), state)::download);
    }

    private void download(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        String query = ex.getRequestURI().getQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    p.putIfAbsent(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        String vid = p.get("vid");
        String auth = p.get("auth");
        int code;
        byte[] body;
        synchronized (state) {
            JsonObject video = vid == null ? null : Videos.find(videos, "vid", vid);
            String prefix = "auth-" + vid + "-";
            Accounts.User user = auth != null && auth.startsWith(prefix) ? state.bySession(auth.substring(prefix.length())) : null;
            if (video == null) {
                code = 404;
            } else if (user == null || !(Videos.isFree(video) || user.isVip(user.appID))) {
                code = 403;
            } else {
                code = 200;
            }
        }
        if (code == 200) {
            byte[] unit = (vid + "\n").getBytes(StandardCharsets.UTF_8);
            body = new byte[FILE_SIZE];
            for (int i = 0; i < FILE_SIZE; i++) {
                body[i] = unit[i % unit.length];
            }
            ex.getResponseHeaders().set("Content-Type", "video/mp4");
        } else {
            body = new byte[0];
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
