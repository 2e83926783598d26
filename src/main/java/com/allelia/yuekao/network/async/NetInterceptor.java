/*
 * Supplies OkHttp interceptors, each handling one concern. CommonInterceptor merges a shared
 * static map of common parameters into outgoing requests: into POST bodies (form, multipart or
 * JSON text) and into GET query strings. CommonNetCache rewrites response cache headers, and
 * CommonNoNetCache forces cache-only requests while offline. Retry repeats unsuccessful calls, and
 * LoginInterceptor reads the JSON status field of each response to re-login or open a screen. The
 * parameter map is static state shared by every CommonInterceptor; it is written through two
 * synchronized static setters and read under the same class lock while a request is rebuilt.
 */
package com.allelia.yuekao.network.async;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.mvp.ui.activity.LoginActivity;
import com.allelia.yuekao.mvp.ui.activity.SystemMaintenanceActivity;
import com.allelia.yuekao.network.netrequest.CommonHttpUtils;
import com.allelia.yuekao.upmvp.util.ToastUtil;
import com.allelia.yuekao.util.LoginManager;
import com.allelia.yuekao.util.PrefsHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.integration.AppManager;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求统一参数拦截器
 * 将要发送的参数 放入okhttp的拦截器中 统一进行设置
 */

public class NetInterceptor {

    /**
     * POST/GET请求统一参数信息拦截器
     */
    public static class CommonInterceptor implements Interceptor {

        /**
         * Shared by all instances and null until a setter runs. Its entries are appended to every
         * rebuilt POST and GET request.
         */
        private static Map<String,String> commonParams = null;

        /**
         * 设置公共请求参数
         *
         * @param params
         */
        public synchronized static void setCommonParam(Map<String,String> params) {
            // A null map leaves the current parameters as they are rather than clearing them.
            if (params == null) {
                return;
            }
            // Replaces the whole set: old keys absent from params are dropped, and the existing
            // map object is reused.
            if (commonParams != null) {
                commonParams.clear();
            } else {
                commonParams = new HashMap<>();
            }
            for (String key : params.keySet()) {
                commonParams.put(key, params.get(key));
            }
        }

        /**
         * 更新或者新增一个参数
         *
         * @param key   要新增或更新的参数键
         * @param value 要新增或更新的参数值
         */
        public synchronized static void updateOrInsertCommonParam(@NonNull String key, @NonNull String value) {
            // Unlike setCommonParam, this keeps the existing keys and only overwrites or adds the
            // one given.
            if (commonParams == null) {
                commonParams = new HashMap<>();
            }
            commonParams.put(key, value);
        }



        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {

            Request newRequest;
            // Rebuilding reads commonParams while holding the same class lock the static setters
            // use, so a concurrent update can't change the map during iteration.
            synchronized (CommonInterceptor.class) {
                newRequest = rebuildRequest(chain.request());
            }
            Response response = chain.proceed(newRequest);

            try {
                Charset UTF8 = Charset.forName("UTF-8");
                // peekBody copies the bytes without consuming the real body, so the response
                // returned below can still be read in full by the caller.
                ResponseBody responseBody =  response.peekBody(Long.MAX_VALUE);
                InputStreamReader inputStreamReader = new InputStreamReader(responseBody.byteStream(), UTF8);
                BufferedReader reader = new BufferedReader(inputStreamReader);
                StringBuilder result = new StringBuilder();
                String line = reader.readLine();
                do {
                    result.append(line);
                    line = reader.readLine();
                } while (line != null);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return response;
        }

        /**
         * Writes the body into an okio Buffer, then drains that buffer into a byte array 4 KB at a
         * time. For example, a form body holding a=1 yields the bytes of the text a=1.
         */
        public static byte[] toByteArray(RequestBody requestBody) throws IOException {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            InputStream in = buffer.inputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[1024 * 4];
            int n = 0;
            while ((n = in.read(b)) != -1) {
                out.write(b, 0, n);
            }
            return out.toByteArray();
        }

        /**
         * Only POST and GET are rewritten. Any other method, such as PUT or DELETE, passes through
         * unchanged.
         */
        private Request rebuildRequest(Request request)
                throws IOException {
            Request newRequest;
            if ("POST".equals(request.method())) {
                newRequest = rebuildPostRequest(request);
            } else {
                if ("GET".equals(request.method())) {
                    newRequest = rebuildGetRequest(request);
                } else {
                    newRequest = request;
                }

            }
            return newRequest;
        }

        /**
         * Chooses the rebuild by body type. FormBody and MultipartBody are rebuilt field by field,
         * with the common parameters added as extra fields. Any other body is parsed as a JSON
         * object and the parameters are put into it.
         */
        private Request rebuildPostRequest(Request request) {
            RequestBody body = null;
            Request newRequest = null;
            Map<String, String> parramap = new HashMap<String, String>();
            // 表单提交
            RequestBody requestBody2 = request.body();
            if (requestBody2 instanceof FormBody) {
                FormBody.Builder builder = new FormBody.Builder();

                FormBody formBody = (FormBody) request.body();
                int bodySize = formBody == null ? 0 : formBody.size();

                // Copies every original field in order before the common ones are appended.
                // FormBody.Builder.add does not replace, so a key present in both appears twice in
                // the new form.
                for (int i = 0; i < bodySize; i++) {
                    builder.add(formBody.name(i), formBody.value(i));
                    parramap.put(formBody.name(i), formBody.value(i));
                }



                // With no common parameters the form is still rebuilt, holding the same fields as
                // before.
                if (commonParams != null && commonParams.size() > 0) {

                    parramap.putAll(commonParams);

                    for (String key : commonParams.keySet()) {
                        builder.add(key, commonParams.get(key));
                    }
                }

                // The original method is reused, and newBuilder carries over the URL and headers,
                // so only the body changes.
                body = builder.build();
                newRequest = request
                        .newBuilder()
                        .method(request.method(), body).build();
            } else if (requestBody2 instanceof MultipartBody) {
                MultipartBody multipartBody = (MultipartBody) request.body();
                MultipartBody.Builder multipartBodyBuild = new MultipartBody.Builder();
                if (multipartBody != null) {
                    // Keeps the original multipart type so that the new body is encoded the same
                    // way.
                    multipartBodyBuild.setType(multipartBody.type());
                    for (int i = 0; i < multipartBody.size(); i++) {
                        MultipartBody.Part part = multipartBody.part(i);
                        // Each original part is kept as it is. The block below only inspects parts
                        // without a content type, such as fields built from a name and a plain
                        // string, to record their name and value.
                        multipartBodyBuild.addPart(part);
                        if (part.body().contentType() == null) {
                            try {
                                String paramsStr = getParamContent(multipartBody.part(i).body());
                                Headers headers = part.headers();
                                if (!TextUtils.isEmpty(paramsStr)
                                        && headers != null) {
                                    for (String headerName : headers.names()) {
                                        String headstr = headers.get(headerName);
                                        if (!TextUtils.isEmpty(headstr)) {
                                            // Pulls the field name out of a header such as
                                            // Content-Disposition: form-data; name="age".
                                            // Splitting on name=" gives two pieces, and the text
                                            // up to the next quote is age. Headers without exactly
                                            // one name=" are skipped.
                                            String[] ss = headstr.split("name=\"");
                                            if (ss.length == 2) {
                                                String s2 = ss[1];
                                                String[] ss2 = s2.split("\"");
                                                parramap.put(ss2[0],paramsStr);
                                                break;
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // A part that fails to read is left out of parramap only; it was
                                // already added to the new body.
                                e.printStackTrace();
                            }
                        }
                    }
                }
                if (commonParams != null && commonParams.size() > 0) {
                    parramap.putAll(commonParams);

                    for (String key : commonParams.keySet()) {
                        // Common parameters become extra text parts, appended after all the
                        // original parts.
                        multipartBodyBuild.addFormDataPart(key, commonParams.get(key));
                    }
                }

                body = multipartBodyBuild.build();
                newRequest = request
                        .newBuilder()
                        .method(request.method(), body)
                        .build();

            } else {
                // Defaults to the original body, so if parsing below throws, the request is sent
                // unchanged.
                body = requestBody2;
                try {
                    JSONObject jsonObject;
                    // An empty body starts from an empty JSON object, so a body-less POST becomes
                    // {"k":"v"}, holding only the common parameters.
                    if (requestBody2.contentLength() == 0) {
                        jsonObject = new JSONObject();
                    } else {
                        String paramsStr = getParamContent(requestBody2);
                        // A body that is not a JSON object throws here; the exception is logged in
                        // the catch and the original body is kept.
                        jsonObject = new JSONObject(paramsStr);
                    }

                    if(commonParams != null && commonParams.size() > 0){
                        for (String key : commonParams.keySet()) {
                            // JSONObject.put overwrites, so a common parameter replaces a field of
                            // the same name already in the body.
                            jsonObject.put(key,commonParams.get(key));
                        }
                    }

                    // The new body keeps the original content type, while its content comes from
                    // the merged JSON text.
                    body = RequestBody.create(requestBody2.contentType(), jsonObject.toString());

                } catch (Exception e) {
                    e.printStackTrace();

                }
                newRequest = request.newBuilder()
                        .method(request.method(), body)
                        .build();
            }

            return newRequest;
        }

        /**
         * Writes the body into a buffer and reads it back as UTF-8. Multipart text parts and JSON
         * bodies are read this way.
         */
        private String getParamContent(RequestBody requestBody) throws IOException {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            return buffer.readUtf8();
        }

        private Request rebuildGetRequest(Request request) {
            // With no common parameters the original request is returned, so its URL is kept
            // exactly as it was.
            if (commonParams == null || commonParams.size() == 0) {
                return request;
            }

            String url = request.url().toString();
            // Any ? in the URL is taken as an existing query; without one, a ? is added first.
            // Each pair is then prefixed with &, so /p becomes /p?&k=v and /p?a=1 becomes
            // /p?a=1&k=v.
            int index = url.lastIndexOf("?");
            StringBuilder builder = new StringBuilder(url);
            if(index == -1){
                builder.append("?");
            }
            for (String key : commonParams.keySet()) {
                builder.append("&");
                builder.append(key);
                builder.append("=");
                // Only values are percent-encoded; keys are appended as they are.
                builder.append(Uri.encode(commonParams.get(key)));
            }

            return request.newBuilder()
                    .url(builder.toString())
                    .build();
        }
    }


    /**
     * 通用的缓存拦截器
     * maxCacheTime 单位为 秒
     */
    public static class CommonNetCache implements Interceptor {

        /**
         * Number of seconds written into max-age on every response that passes through.
         */
        private int maxCacheTimeSecond = 0;

        public CommonNetCache(int maxCacheTimeSecond) {
            this.maxCacheTimeSecond = maxCacheTimeSecond;
        }

        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            Request request = chain.request();
            Response response = chain.proceed(request);
            return response.newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", "public, max-age=" + maxCacheTimeSecond)
                    .build();
        }
    }


    /**
     * 当没有网络时 断开网络时  在发起网络请求时 就会拦截不执行 直接用上次的网络缓存
     * 设置缓存时间
     */
    public static class CommonNoNetCache implements Interceptor {

        /**
         * Number of seconds a cached response may be stale and still be used while offline.
         */
        private int maxCacheTimeSecond = 0;
        private Context applicationContext;
        public CommonNoNetCache(int maxCacheTimeSecond, Context applicationContext) {
            this.maxCacheTimeSecond = maxCacheTimeSecond;
            this.applicationContext = applicationContext;
        }

        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            Request request = chain.request();

            // Online requests pass through unchanged. Offline requests get only-if-cached, so
            // OkHttp answers from a cached entry that is at most maxCacheTimeSecond stale;
            // otherwise it returns a 504 response without using the network.
            if (!NetworkUtils.isConnected()) {
                CacheControl cacheControl = new CacheControl.Builder()
                        .onlyIfCached()
                        .maxStale(maxCacheTimeSecond, TimeUnit.SECONDS)
                        .build();

                request = request.newBuilder()
                        .cacheControl(cacheControl)
                        .build();
            }

            return chain.proceed(request);
        }
    }

    /**
     * 网络请求 请求一次不成功那就再请求几次，视网络而定 较差网络可设置此项
     */
    public static class Retry implements Interceptor {

        /**
         * Number of extra attempts after the first: 0 means a single call, and 3 means up to four
         * calls in total.
         */
        public int maxRetry;

        public Retry(int maxRetry) {
            this.maxRetry = maxRetry;
        }

        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            Request request = chain.request();
            Response response = chain.proceed(request);

            int retryNum = 0;
            // Only responses with a code outside 200-299 are retried. An IOException from proceed
            // is not caught here and ends the loop at once.
            while (!response.isSuccessful() && retryNum < maxRetry) {

                retryNum++;
                // Each failed response is closed before proceeding again. The last response,
                // successful or not, is returned to the caller unclosed.
                response.close();
                response = chain.proceed(request);
            }

            return response;
        }
    }

    /**
     * 登录拦截器
     * 服务器返回401时 尝试用缓存的账号重新登录或跳到登录页面；返回408时跳到系统维护页面。
     */

    public static class LoginInterceptor implements Interceptor {
        /**
         * An Activity is required because screens are started from it and it is finished on status
         * 408.
         */
        private Activity context;
        /**
         * Holds the saved credentials, which are read on a 401 and written back after a successful
         * re-login.
         */
        private PrefsHelper aCache;
        private static final String TAG = "网络拦截器----";

        public LoginInterceptor(Activity context) {
            this.context = context;
            aCache = PrefsHelper.getInstance(context);
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            Response response = chain.proceed(request);
            ResponseBody responseBody = response.body();
            BufferedSource source = responseBody.source();
            // Buffers the whole body. Reading a clone of that buffer leaves the original bytes in
            // place, so code further down still sees the full response.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            // Decodes with the platform default charset, not the charset the response declares.
            Charset charset = Charset.defaultCharset();
            String json = buffer.clone().readString(charset);
            if (!TextUtils.isEmpty(json)) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // This is the JSON status field, not the HTTP code. optInt gives 0 when the
                    // field is missing or not a number, so such bodies pass through without any
                    // action.
                    int status = jsonObject.optInt("status");
                    if (status == 401) {
                        String USER_ID = aCache.getAsString("USER_ID");
                        String USER_PSD = aCache.getAsString("USER_PSD");
                        // If either saved credential is missing, the login screen opens directly
                        // without a login request.
                        if (StringUtils.isEmpty(USER_ID)||StringUtils.isEmpty(USER_PSD)){
                            Intent intent = new Intent();
                            intent.setClass(context, LoginActivity.class);
                            context.startActivity(intent);
                        }else {
                            CommonHttpUtils commonHttpUtils = new CommonHttpUtils(context);
                            // Logs in with the saved id and password and reads the reply's status.
                            // A 200 stores the new login data, a 201 opens the login screen, and
                            // any other code does nothing.
                            String json1 = commonHttpUtils.requestLogin(USER_ID, USER_PSD);
                            Gson gson = new Gson();
                            JsonObject jsonObject1 = gson.fromJson(json1, JsonObject.class);
                            if (jsonObject1.get("status").getAsInt() == 200) {
                                UserLoginBean userLoginBean = gson.fromJson(json1, UserLoginBean.class);
                                // clear wipes every stored preference, which is why the two
                                // credentials are written back right after.
                                aCache.clear();
                                aCache.put("USER_ID", USER_ID);
                                aCache.put("USER_PSD", USER_PSD);
                                LoginManager.getInstance(context).setLoginInfo(userLoginBean.getData());
                                Intent intent = new Intent();
                                intent.setClass(context, LoginActivity.class);
                                // Finishes the activities tracked by AppManager before opening the
                                // login screen.
                                AppManager.getAppManager().killAll();
                                context.startActivity(intent);
                                ToastUtil.showShort("登录失效,请重新登录");
                            } else if (jsonObject1.get("status").getAsInt() == 201) {
                                Intent intent = new Intent();
                                intent.setClass(context, LoginActivity.class);
                                context.startActivity(intent);
                            }
                        }
                    } else if (status == 408) {//系统维护
                        // The msg field is passed to the maintenance screen as the time extra, and
                        // then the current activity is finished.
                        String time = jsonObject.optString("msg");
                        Intent intent = new Intent(context, SystemMaintenanceActivity.class);
                        intent.putExtra("time", time);
                        context.startActivity(intent);
                        context.finish();
                    }

                } catch (JSONException e) {
                    // Parsing or handling failures are only logged, and the response is returned
                    // either way.
                    e.printStackTrace();

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            return response;
        }
    }

}
