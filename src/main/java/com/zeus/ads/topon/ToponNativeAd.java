package com.zeus.ads.topon;

import android.app.Activity;

import com.zeus.ads.api.nativead.INativeAd;

/**
 * TopOn native ad for one activity and placement id, as ToponAd hands it to the Zeus ads SDK.
 */
public class ToponNativeAd implements INativeAd {

    private final Activity mActivity;
    private final String mAdId;

    public ToponNativeAd(Activity activity, String adId) {
        mActivity = activity;
        mAdId = adId;
    }

}
