// Stand-in for Umeng Share's platform keys (com.umeng.socialize.PlatformConfig), which no registry
// serves: the keys are ignored, as nothing in this build shares to a social platform.
package com.umeng.socialize;

public class PlatformConfig {
    private PlatformConfig() {
    }

    public static void setSinaWeibo(String key, String secret, String redirectUrl) {
    }

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
