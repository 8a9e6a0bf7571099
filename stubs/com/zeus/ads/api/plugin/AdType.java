// Stand-in for the Zeus ads SDK's ad types (the plug-in's host, not served).
package com.zeus.ads.api.plugin;

public enum AdType {
    SPLASH, BANNER, INTERSTITIAL, NATIVE_INTERSTITIAL, NATIVE, VIDEO, FULLSCREEN_VIDEO
}
