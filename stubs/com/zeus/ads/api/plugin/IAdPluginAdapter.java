// Stand-in for the Zeus ads SDK's plug-in type (the plug-in's host, not served): the calls it makes on an ad plug-in.
package com.zeus.ads.api.plugin;

import android.app.Activity;
import android.content.Context;

import com.zeus.ads.api.banner.IBannerAd;
import com.zeus.ads.api.fullscreenvideo.IFullScreenVideoAd;
import com.zeus.ads.api.interstitial.IInterstitialAd;
import com.zeus.ads.api.nativead.INativeAd;
import com.zeus.ads.api.reward.IRewardVideoAd;
import com.zeus.ads.api.splash.ISplashAd;

import java.util.Map;

public abstract class IAdPluginAdapter {
    public abstract AdPlatform getAdPlatform();

    public abstract void init(Context context, Map<String, String> params);

    public abstract boolean isSupport(AdType adType);

    public abstract IBannerAd getBannerAd(Activity activity, String adId);

    public abstract ISplashAd getSplashAd(Activity activity, String adId, String title, String desc, String reserved);

    public abstract IInterstitialAd getInterstitialAd(Activity activity, String adId);

    public abstract IRewardVideoAd getRewardVideoAd(Activity activity, String adId);

    public abstract IFullScreenVideoAd getFullScreenVideoAd(Activity activity, String adId);

    public abstract INativeAd getNativeAd(Activity activity, String adId);

    public abstract IInterstitialAd getNativeInterstitialAd(Activity activity, String adId);

    public abstract void destroy();
}
