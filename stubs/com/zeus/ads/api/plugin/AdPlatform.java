// Stand-in for the Zeus ads SDK's ad platforms (the plug-in's host, not served).
package com.zeus.ads.api.plugin;

public enum AdPlatform {
    TOPON_AD
}
