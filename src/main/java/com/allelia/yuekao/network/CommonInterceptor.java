/*
 * Groups four OkHttp interceptors as nested classes of one interface, each added to a client on
 * its own. LoginInterceptor reads every response body as JSON and, on a status field of 401 or
 * 408, opens the login or maintenance screen while still returning the response. addParam appends
 * the stored user's appID and guid as query parameters. MyCache forces cache use when offline and
 * rewrites Cache-Control on responses. Retry repeats a request whose response is not successful.
 */
package com.allelia.yuekao.network;

import androidx.annotation.NonNull;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.allelia.yuekao.app.MyApplication;
import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.mvp.ui.activity.LoginActivity;
import com.allelia.yuekao.mvp.ui.activity.SystemMaintenanceActivity;
import com.allelia.yuekao.util.CommonUtils;

import com.allelia.yuekao.util.AppManager;
import com.allelia.yuekao.util.AppInfoUtils;

import okio.Buffer;
import okio.BufferedSource;

import timber.log.Timber;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public interface CommonInterceptor {

    /**
     * 响应状态为 401 时跳转登录页, 为 408 时跳转系统维护页
     */
    class LoginInterceptor implements Interceptor {
        /**
         * Activity used to start the login or maintenance screen; it is held for the interceptor's
         * lifetime and is finished on a 408 status.
         */
        public Activity context;

        public LoginInterceptor(Activity context) {
            this.context = context;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Response proceed = chain.proceed(request);
            ResponseBody body = proceed.body();
            BufferedSource source = body.source();
            // Buffers the entire body and reads a clone of that buffer, so the bytes stay unread
            // in the original source and the caller can still consume the returned body.
            source.request(Long.MAX_VALUE);
            // Decoded with the platform default charset, not the charset named in the response's
            // Content-Type.
            String result = source.buffer().clone().readString(Charset.defaultCharset());
            if (!TextUtils.isEmpty(result)) {
                try {
                    // The status checked below is the "status" field of the JSON body, not the
                    // HTTP code; optInt gives 0 when it is missing, which matches neither branch.
                    // A body that is not a JSON object throws and is only logged, and the response
                    // is returned unchanged in every case.
                    JSONObject jsonObject = new JSONObject(result);
                    // 未登录时, 重新登录
                    if (jsonObject.optInt("status") == 401) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.putExtra("offline", true);
                        // With CLEAR_TOP plus SINGLE_TOP, an existing LoginActivity in the task
                        // has the activities above it removed and receives this intent instead of
                        // a new instance being created.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        // Stored user data is cleared before LoginActivity starts.
                        AppManager.getInstance().clearUserData();
                        context.startActivity(intent);
                    } else if (jsonObject.optInt("status") == 408) {
                        // The body's msg text travels as the "time" extra; a missing msg gives an
                        // empty string from optString.
                        String msg_update = jsonObject.optString("msg");
                        Intent intent = new Intent(context, SystemMaintenanceActivity.class);
                        intent.putExtra("time", msg_update);
                        context.startActivity(intent);
                        // The current activity is finished after the maintenance screen starts, so
                        // back navigation does not return to it.
                        context.finish();
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
            return proceed;
        }
    }

    /**
     * 添加公共参数
     */
    class addParam implements Interceptor {
        /**
         * Read once when the interceptor is built, so a later login or logout does not change what
         * this instance adds; if the info is null then, isValid rejects it and no parameters are
         * added.
         */
        public final UserLoginBean.UserLoginInfo mUserInfo = AppInfoUtils.getInstance(MyApplication.getAppContext()).getUserLoginInfo();

        @Override
        public Response intercept(Chain chain) throws IOException {
            //获取request
            Request request = chain.request();
            Request newRequest;
            //从request中获取原有的HttpUrl实例oldHttpUrl
            HttpUrl oldHttpUrl = request.url();
            //重建新的HttpUrl，需要重新设置的url部分
            HttpUrl.Builder httpBuilder = oldHttpUrl.newBuilder()
                    .scheme(oldHttpUrl.scheme())
                    .host(oldHttpUrl.host());

            // The builder copies the whole URL, query included, and setting scheme and host to
            // their current values leaves them unchanged. isValid rejects null, Strings of at most
            // four characters and empty Lists, so for example a guid of four characters or fewer
            // is left off. addQueryParameter appends, so a URL that already has appID or guid ends
            // up carrying both values.
            if (CommonUtils.isValid(mUserInfo)) {
                if (CommonUtils.isValid(mUserInfo.getAppID())) {
                    httpBuilder.addQueryParameter("appID", String.valueOf(mUserInfo.getAppID()));
                }
                if (CommonUtils.isValid(mUserInfo.getGuid())) {
                    httpBuilder.addQueryParameter("guid", mUserInfo.getGuid());
                }
            }
            //重建新的请求
            newRequest = request.newBuilder().method(request.method(), request.body()).url(httpBuilder.build()).build();
            if (newRequest != null) {
                return chain.proceed(newRequest);
            } else {
                return chain.proceed(request);
            }
        }

        private String bodyToString(final RequestBody request) {
            try {
                final Buffer buffer = new Buffer();
                if (request != null)
                    request.writeTo(buffer);
                return buffer.readUtf8();
            } catch (final IOException e) {
                return "";
            }
        }

    }

    class MyCache implements Interceptor {

        /**
         * 判断网络是否可用
         *
         * @return {@code true}: 可用<br>{@code false}: 不可用
         */
        public static boolean isNetworkConnected() {
            // Only the presence of an active NetworkInfo is tested; "connectivity" is the name
            // behind Context.CONNECTIVITY_SERVICE.
            ConnectivityManager cm = (ConnectivityManager) MyApplication.getAppContext().getApplicationContext().getSystemService("connectivity");
            NetworkInfo ni = cm.getActiveNetworkInfo();
            return ni != null;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // FORCE_CACHE makes OkHttp answer from its cache only, giving a 504 response when
            // nothing is stored.
            if (!isNetworkConnected()) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
            }
            Response originalResponse = chain.proceed(request);
            // Connectivity is checked again after the call. Online, max-age=0 makes a stored copy
            // stale at once; offline, only-if-cached with max-stale of 60 * 60 * 24 * 7 = 604800
            // seconds accepts copies up to seven days stale.
            if (isNetworkConnected()) {
                return originalResponse.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public ," + "max-age=" + 0)
                        .build();
            } else {
                return originalResponse.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 7)
                        .build();
            }
        }
    }

     class Retry implements Interceptor {
        /**
         * Extra attempts allowed after the first; 0 or a negative value disables retrying.
         */
        public int maxRetry;
        /**
         * intercept counts retries in its own local variable, so maxRetry limits the retries of
         * each request.
         */
        public int retryNum = 0;

        public Retry(int maxRetry) {
            this.maxRetry = maxRetry;
        }

        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            Request request = chain.request();
            // Only responses with a code outside 200–299 are retried; an IOException from proceed
            // propagates with no retry. With maxRetry 2, proceed runs at most three times.
            Response response = chain.proceed(request);
            int retryNum = 0;
            while (!response.isSuccessful() && retryNum < maxRetry) {
                retryNum++;
                // Closing releases the failed response's body and connection before the next
                // attempt.
                response.close();
                response = chain.proceed(request);
            }
            // The last response is returned even if it is still unsuccessful, so callers see the
            // final failure code.
            return response;
        }
    }
}
