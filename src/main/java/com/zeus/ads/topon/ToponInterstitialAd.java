package com.zeus.ads.topon;

import android.app.Activity;

import com.zeus.ads.api.interstitial.IInterstitialAd;

/**
 * TopOn interstitial ad for one activity and placement id, as ToponAd hands it to the Zeus ads SDK.
 */
public class ToponInterstitialAd implements IInterstitialAd {

    private final Activity mActivity;
    private final String mAdId;

    public ToponInterstitialAd(Activity activity, String adId) {
        mActivity = activity;
        mAdId = adId;
    }

}
