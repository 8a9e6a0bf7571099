package com.zeus.ads.topon;

import android.app.Activity;

import com.zeus.ads.api.interstitial.IInterstitialAd;

/**
 * TopOn native interstitial ad for one activity and placement id, as ToponAd hands it to the Zeus ads SDK.
 */
public class ToponNativeInterstitialAd implements IInterstitialAd {

    private final Activity mActivity;
    private final String mAdId;

    public ToponNativeInterstitialAd(Activity activity, String adId) {
        mActivity = activity;
        mAdId = adId;
    }

}
