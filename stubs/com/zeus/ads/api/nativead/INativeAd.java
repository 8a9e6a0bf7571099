// Stand-in for the Zeus ads SDK's native ad type (the plug-in's host, not served).
package com.zeus.ads.api.nativead;

public interface INativeAd {
}
