/*
 * Before each test a JDK HttpServer is started on a free loopback port and its address is put in
 * HttpManager.SERVER_PROPERTY; after each test both are removed. The test sends a GET through the
 * API interface for a named service host, blocks for the reply, and compares the request URI the
 * server recorded and the body returned.
 */
package com.allelia.yuekao.network;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * With the yuekao.server property set, a request to one of the code's service hosts reaches the
 * local server with its path and query unchanged.
 */
public class HttpManagerTest {

    private HttpServer server;
    /**
     * AtomicReference is used because the handler runs on the server's dispatch thread while the
     * test reads on its own thread.
     */
    private final AtomicReference<String> received = new AtomicReference<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which getAddress().getPort() reports
        // afterwards.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.set(exchange.getRequestURI().toString());
            byte[] body = "{\"status\":200,\"msg\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // The length passed is the byte count of the UTF-8 body, which must match what is
            // written below.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The property is set only after start(), so the chosen port is known.
        System.setProperty(HttpManager.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Clearing the property keeps later tests in the same JVM from being redirected.
        System.clearProperty(HttpManager.SERVER_PROPERTY);
    }

    @Test
    public void serviceHostIsRedirectedToLocalServer() {
        String reply = HttpManager.getInstance()
                .getApiInterfaces("https://exam.service.example")
                .commonGet("/api/chapterMenu/getChapterMenuX", Collections.singletonMap("appID", 12))
                .blockingFirst();

        // The server sees only path and query, so the service host itself is not checked here.
        assertEquals("/api/chapterMenu/getChapterMenuX?appID=12", received.get());
        assertEquals("{\"status\":200,\"msg\":\"ok\"}", reply);
    }
}
