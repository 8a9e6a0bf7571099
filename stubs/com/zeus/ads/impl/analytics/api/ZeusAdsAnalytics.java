// Stand-in for the Zeus ads SDK's ad analytics (the plug-in's host, not served): the shown-ad counts,
// 0 as on a fresh install, with plain setters that only the example and the tests call.
package com.zeus.ads.impl.analytics.api;

public class ZeusAdsAnalytics {
    private static int sShowAdCount;
    private static int sShowRewardAdCount;

    public static int getShowAdCount() {
        return sShowAdCount;
    }

    public static void setShowAdCount(int count) {
        sShowAdCount = count;
    }

    public static int getShowRewardAdCount() {
        return sShowRewardAdCount;
    }

    public static void setShowRewardAdCount(int count) {
        sShowRewardAdCount = count;
    }
}
