package com.zeus.ads.topon;

import android.app.Activity;

import com.zeus.ads.api.fullscreenvideo.IFullScreenVideoAd;

/**
 * TopOn full screen video ad for one activity and placement id, as ToponAd hands it to the Zeus ads SDK.
 */
public class ToponFullscreenVideoAd implements IFullScreenVideoAd {

    private final Activity mActivity;
    private final String mAdId;

    public ToponFullscreenVideoAd(Activity activity, String adId) {
        mActivity = activity;
        mAdId = adId;
    }

}
