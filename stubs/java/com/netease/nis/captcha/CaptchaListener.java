// Stand-in for the NetEase Yidun captcha SDK's listener (a service, not rebuilt).
package com.netease.nis.captcha;

public interface CaptchaListener {
    void onReady();

    /** {@code validate} is the token to send to the server; empty when validation failed. */
    void onValidate(String result, String validate, String message);

    void onError(String message);

    void onCancel();
}
