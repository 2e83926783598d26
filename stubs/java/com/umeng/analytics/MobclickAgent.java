// Stand-in for the Umeng analytics SDK (a service, not rebuilt): lets the app's calls run and does
// nothing; no data is collected or sent.
package com.umeng.analytics;

public final class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
