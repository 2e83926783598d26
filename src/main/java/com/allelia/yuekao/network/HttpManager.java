/*
 * Holds a single OkHttpClient, created lazily through getInstance, and a map from each base URL to
 * the Retrofit interface built for it. Requests go through the client's interceptors in the order
 * they were added: the optional server redirect, then the common-parameter interceptor, then
 * SessionInterceptor, which passes the current top Activity to LoginInterceptor. Retrofit turns
 * response bodies into String with the scalars converter and into Observable with the RxJava2
 * adapter, so callers get raw JSON and parse it themselves. applyServerSetting is public so that
 * other clients can apply the same redirect.
 */
package com.allelia.yuekao.network;

import android.app.Activity;

import com.allelia.yuekao.network.async.NetInterceptor;
import com.jess.arms.integration.AppManager;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 网络请求管理: 所有后台主机共用一个 OkHttp 客户端, 每个 baseUrl 建一次 Retrofit 接口后复用
 */
public class HttpManager {

    /**
     * 系统属性, 如 http://127.0.0.1:8080: 设置后所有 *.service.example 主机和头像存储主机 storage.example
     * 的请求改发到该服务器, 路径和参数不变; 不设置时使用代码里的主机
     */
    public static final String SERVER_PROPERTY = "yuekao.server";

    /**
     * Matched with endsWith against the request host, so service.example itself, with no subdomain
     * in front, is not redirected.
     */
    private static final String SERVICE_DOMAIN = ".service.example";
    /**
     * Compared for an exact match; a subdomain of this host is left alone.
     */
    private static final String STORAGE_HOST = "storage.example";

    /**
     * Volatile so a thread that sees it as non-null also sees the fully built client inside.
     */
    private static volatile HttpManager instance;

    private final OkHttpClient client;
    /**
     * A concurrent map, because callers on different threads may ask for interfaces at the same
     * moment.
     */
    private final Map<String, CommonApiInterfaces> apiCache = new ConcurrentHashMap<>();

    private HttpManager() {
        client = buildClient();
    }

    public static HttpManager getInstance() {
        // First check without the lock; once the instance exists, later calls never synchronize.
        if (instance == null) {
            synchronized (HttpManager.class) {
                // Second check under the lock, so two threads that both passed the first check
                // build only one client.
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    /**
     * @param baseUrl 后台主机, 如 https://exam.service.example
     * @return 该主机的通用请求接口
     */
    public CommonApiInterfaces getApiInterfaces(String baseUrl) {
        CommonApiInterfaces api = apiCache.get(baseUrl);
        if (api == null) {
            api = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(CommonApiInterfaces.class);
            // Two threads can both miss and both build an interface; putIfAbsent keeps the first
            // one stored and the other thread returns it, so each key maps to a single instance.
            CommonApiInterfaces previous = apiCache.putIfAbsent(baseUrl, api);
            if (previous != null) {
                api = previous;
            }
        }
        return api;
    }

    private OkHttpClient buildClient() {
        // The redirect is added before the other interceptors, so they see the rewritten URL.
        OkHttpClient.Builder builder = applyServerSetting(new OkHttpClient.Builder());
        // 统一参数
        builder.addInterceptor(new NetInterceptor.CommonInterceptor());
        // 401 重新登录 / 408 系统维护
        builder.addInterceptor(new SessionInterceptor());
        // Runs from the constructor, so a malformed yuekao.server value makes the first
        // getInstance call throw.
        return builder.build();
    }

    /**
     * 按 yuekao.server 设置给客户端加上主机重定向, 没有设置时不变; 头像上传下载(UploadHelper)的客户端也用它
     */
    public static OkHttpClient.Builder applyServerSetting(OkHttpClient.Builder builder) {
        // Read each time a client is built; changing the property later does not affect the client
        // that already exists.
        String server = System.getProperty(SERVER_PROPERTY);
        // An unset or blank value leaves the builder unchanged.
        if (server != null && !server.trim().isEmpty()) {
            HttpUrl serverUrl = HttpUrl.parse(server.trim());
            if (serverUrl == null) {
                // HttpUrl.parse returns null for anything that is not an http or https URL, and
                // that is turned into a clear error here.
                throw new IllegalArgumentException(SERVER_PROPERTY + " is not an http(s) URL: " + server);
            }
            builder.addInterceptor(new ServerRedirect(serverUrl));
        }
        return builder;
    }

    /**
     * 把服务主机换成指定服务器, 只改 scheme/host/port
     */
    private static class ServerRedirect implements Interceptor {
        private final HttpUrl server;

        ServerRedirect(HttpUrl server) {
            this.server = server;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl url = request.url();
            // Other hosts go through untouched.
            if (!url.host().endsWith(SERVICE_DOMAIN) && !url.host().equals(STORAGE_HOST)) {
                return chain.proceed(request);
            }
            HttpUrl target = url.newBuilder()
                    .scheme(server.scheme())
                    .host(server.host())
                    .port(server.port())
                    .build();
            return chain.proceed(request.newBuilder().url(target).build());
        }
    }

    /**
     * LoginInterceptor 需要一个 Activity 来跳转页面, 每次请求取当前最上层的页面交给它;
     * 没有打开的页面时照常放行
     */
    private static class SessionInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // Looked up on every request, so the page that is on top when the response comes back
            // is the one LoginInterceptor is given.
            Activity top = AppManager.getAppManager().getTopActivity();
            if (top == null) {
                // With no Activity open there is nothing to navigate from, so the request proceeds
                // without LoginInterceptor.
                return chain.proceed(chain.request());
            }
            // A new LoginInterceptor is built for each request and takes over this chain.
            return new NetInterceptor.LoginInterceptor(top).intercept(chain);
        }
    }
}
