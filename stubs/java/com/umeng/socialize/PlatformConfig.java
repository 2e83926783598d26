// Stand-in for the Umeng share SDK's platform keys (a service, not rebuilt): accepts and ignores them.
package com.umeng.socialize;

public final class PlatformConfig {
    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
