package com.zeus.ads.topon;

import android.app.Activity;

import com.zeus.ads.api.reward.IRewardVideoAd;

/**
 * TopOn reward video ad for one activity and placement id, as ToponAd hands it to the Zeus ads SDK.
 */
public class ToponRewardVideoAd implements IRewardVideoAd {

    private final Activity mActivity;
    private final String mAdId;

    public ToponRewardVideoAd(Activity activity, String adId) {
        mActivity = activity;
        mAdId = adId;
    }

}
