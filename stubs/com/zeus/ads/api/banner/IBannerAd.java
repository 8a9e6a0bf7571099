// Stand-in for the Zeus ads SDK's banner ad type (the plug-in's host, not served).
package com.zeus.ads.api.banner;

public interface IBannerAd {
}
