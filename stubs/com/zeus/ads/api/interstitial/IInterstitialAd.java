// Stand-in for the Zeus ads SDK's interstitial ad type (the plug-in's host, not served).
package com.zeus.ads.api.interstitial;

public interface IInterstitialAd {
}
