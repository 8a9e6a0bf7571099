package com.zeus.ads.topon;

import android.app.Activity;

import com.zeus.ads.api.banner.IBannerAd;

/**
 * TopOn banner ad for one activity and placement id, as ToponAd hands it to the Zeus ads SDK.
 */
public class ToponBannerAd implements IBannerAd {

    private final Activity mActivity;
    private final String mAdId;

    public ToponBannerAd(Activity activity, String adId) {
        mActivity = activity;
        mAdId = adId;
    }

}
