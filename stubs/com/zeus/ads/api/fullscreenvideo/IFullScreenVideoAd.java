// Stand-in for the Zeus ads SDK's full screen video ad type (the plug-in's host, not served).
package com.zeus.ads.api.fullscreenvideo;

public interface IFullScreenVideoAd {
}
