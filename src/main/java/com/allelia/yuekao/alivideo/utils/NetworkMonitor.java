/*
 * Registers a broadcast receiver for connectivity changes when constructed and unregisters it in
 * stop.
 */
package com.allelia.yuekao.alivideo.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * 网络变化监听: 创建时注册网络变化广播, stop 时注销
 */
public class NetworkMonitor {

    private Context context;
    private BroadcastReceiver receiver;

    /**
     * @param receiver 网络连接变化时收到 CONNECTIVITY_ACTION 广播
     */
    public NetworkMonitor(Context context, BroadcastReceiver receiver) {
        // The application context is kept so the registration is not tied to a short-lived caller
        // context such as an Activity.
        this.context = context.getApplicationContext();
        this.receiver = receiver;
        this.context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * 停止监听; 再次调用不做处理
     */
    public void stop() {
        // receiver is cleared after unregistering, so a second stop never reaches
        // unregisterReceiver, which throws for a receiver that is not registered.
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
            context = null;
        }
    }
}
