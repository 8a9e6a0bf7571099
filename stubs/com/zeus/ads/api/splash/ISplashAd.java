// Stand-in for the Zeus ads SDK's splash ad type (the plug-in's host, not served).
package com.zeus.ads.api.splash;

public interface ISplashAd {
}
