package com.allelia.yuekao.app;

import android.app.Application;
import android.content.Context;

import com.alivc.player.AliVcMediaPlayer;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.socialize.PlatformConfig;

import com.allelia.yuekao.util.SettingsManager;
import com.allelia.yuekao.util.StartupUtils;

import timber.log.Timber;

public class MyApplication extends Application {


    /**
     * Set once in onCreate; any read made before the application is created returns null.
     */
    public static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the init steps below so anything they call can already read
        // getAppContext().
        appContext = this;
        initHooks();
        // Umeng setup runs before initServices, so the player and settings start after analytics
        // and push are configured.
        initUmeng();
        // 初始化工具和服务
        initServices();
    }

    private void initHooks() {
    }

    /**
     * 初始化工具和服务
     */
    private void initServices() {
        // 1. 启动相关服务
        StartupUtils.init();

        // 2.视频播放器
        AliVcMediaPlayer.init(getApplicationContext());

        // 3. 设置相关服务
        SettingsManager.getInstance().init();

    }

    private void initUmeng() {
        //配置appkey和Id
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", null, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

        //友盟设置
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        PushAgent mPushAgent = PushAgent.getInstance(this);
        // Registration reports back through this callback; both outcomes are only logged, and
        // nothing is retried or stored.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Timber.e("注册成功：deviceToken：-------->%s", deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Timber.e("注册失败：-------->" + "s:" + s + "," + "s1:" + s1);
            }
        });
        // 关闭调试日志
        UMConfigure.setLogEnabled(false);
    }
}
