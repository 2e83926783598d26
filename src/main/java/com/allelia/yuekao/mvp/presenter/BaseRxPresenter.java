package com.allelia.yuekao.mvp.presenter;

import com.allelia.yuekao.mvp.contract.ActivityContract;
import com.allelia.yuekao.network.ApiException;
import com.allelia.yuekao.network.CommonHttpUtils;
import com.allelia.yuekao.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the V3 page presenters (base.BaseActivity / base.BaseMvpFragment): sends a
 * network.CommonHttpUtils call off the main thread and hands the reply's data to the page's
 * onResult (or handleMessage) under the request code; a reply whose status is not 200 shows the
 * server's msg and goes to failed (the page's onError), as does a failed call.
 */
public class BaseRxPresenter<V extends ActivityContract.ActivityView> implements ActivityContract.ActivityPresenter {

    public final V view;
    public final CommonHttpUtils api = new CommonHttpUtils();
    public final Gson gson = new Gson();
    private final CompositeDisposable requests = new CompositeDisposable();

    public BaseRxPresenter(V view) {
        this.view = view;
    }

    /** A fresh parameter map from the caller's (which may be null); keys without a value are not sent. */
    public Map<String, Object> params(Map<String, Object> given) {
        Map<String, Object> params = given == null ? new HashMap<>() : new HashMap<>(given);
        params.values().removeIf(java.util.Objects::isNull);
        return params;
    }

    /** Sends the call; the reply's data, read by parser, goes to onReply. */
    public <T> void send(int code, Observable<String> call, DataParser<T> parser, Reply<T> onReply) {
        requests.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    JsonObject reply = gson.fromJson(body, JsonObject.class);
                    int status = reply.has("status") ? reply.get("status").getAsInt() : 0;
                    if (status != 200) {
                        String msg = reply.has("msg") && !reply.get("msg").isJsonNull() ? reply.get("msg").getAsString() : "请求失败";
                        ToastUtils.show(msg);
                        failed(code, new ApiException(status, msg));
                        return;
                    }
                    onReply.accept(parser.parse(reply.get("data")));
                }, e -> {
                    ToastUtils.show("网络好像不太给力啊~~~");
                    failed(code, e);
                }));
    }

    /** A failed call or a refused reply: the page's onError. */
    public void failed(int code, Throwable e) {
        view.onError(code, e);
    }

    /** Sends the call and hands the parsed data to the page's onResult under code. */
    public <T> void send(int code, Observable<String> call, DataParser<T> parser) {
        send(code, call, parser, data -> view.onResult(code, data));
    }

    /** Sends the call and hands the reply's status itself (an int) to the page's onResult. */
    public void sendForStatus(int code, Observable<String> call) {
        requests.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> view.onResult(code, gson.fromJson(body, JsonObject.class).get("status").getAsInt()),
                        e -> failed(code, e)));
    }

    public <T> DataParser<T> as(Class<T> type) {
        return data -> data == null || data.isJsonNull() ? null : gson.fromJson(data, type);
    }

    public <T> DataParser<T> as(java.lang.reflect.Type type) {
        return data -> data == null || data.isJsonNull() ? null : gson.fromJson(data, type);
    }

    @Override
    public void onDestroy() {
        requests.clear();
    }

    public interface DataParser<T> {
        T parse(JsonElement data);
    }

    public interface Reply<T> {
        void accept(T data) throws Exception;
    }
}
