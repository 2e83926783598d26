package com.allelia.yuekao.mvp.contract;

/**
 * 网页页面 MVP 契约接口
 */
public interface WebViewContract {

    /**
     * Marks the screen that shows agreements and guide pages in a WebView.
     */
    interface View {
    }
}
