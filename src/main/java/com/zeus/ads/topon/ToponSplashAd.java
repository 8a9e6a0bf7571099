package com.zeus.ads.topon;

import com.zeus.ads.api.splash.ISplashAd;

/**
 * TopOn splash ad for one placement id, with the title and description it shows.
 */
public class ToponSplashAd implements ISplashAd {

    private final String mAdId;
    private final String mTitle;
    private final String mDesc;

    public ToponSplashAd(String adId, String title, String desc) {
        mAdId = adId;
        mTitle = title;
        mDesc = desc;
    }

}
