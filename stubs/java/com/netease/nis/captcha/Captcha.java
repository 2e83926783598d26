// Stand-in for the NetEase Yidun captcha SDK (a service, not rebuilt): shows nothing and contacts no
// server; validate() reports a passed validation with a locally made token so the app's SMS flow
// can go on (the app's server decides whether it accepts that token).
package com.netease.nis.captcha;

import java.util.UUID;

public final class Captcha {
    private static final Captcha INSTANCE = new Captcha();

    private CaptchaConfiguration configuration;

    private Captcha() {
    }

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void validate() {
        CaptchaListener listener = configuration == null ? null : configuration.listener;
        if (listener != null) {
            listener.onValidate("true", "local-" + UUID.randomUUID(), "no captcha shown (stand-in)");
        }
    }
}
