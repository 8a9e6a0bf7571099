/*
 * Connects the TopOn ad SDK to the plugin's ad interfaces. init stores the context and the raw
 * "AppId|AppKey" string. The SDK starts only after the privacy policy is agreed: inside init if
 * that has already happened, or later through onPrivacyPolicyAgree. Startup sends TopOn a
 * user-segment map (channel, age, gender, install day, payment and ad-view history), sets privacy
 * options for several bundled ad networks, then calls init and start and sets mInit. Every ad
 * getter and personalizedSwitch checks mInit, and each successful getter call returns a new
 * wrapper for the requested placement.
 */
package com.zeus.ads.topon;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.anythink.core.api.ATSDK;
import com.anythink.network.ks.KSATCustomController;
import com.anythink.network.ks.KSATInitManager;
import com.anythink.network.toutiao.TTATInitManager;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.zeus.ads.api.banner.IBannerAd;
import com.zeus.ads.api.fullscreenvideo.IFullScreenVideoAd;
import com.zeus.ads.api.interstitial.IInterstitialAd;
import com.zeus.ads.api.nativead.INativeAd;
import com.zeus.ads.api.plugin.AdPlatform;
import com.zeus.ads.api.plugin.AdType;
import com.zeus.ads.api.plugin.IAdPluginAdapter;
import com.zeus.ads.api.reward.IRewardVideoAd;
import com.zeus.ads.api.splash.ISplashAd;
import com.zeus.ads.impl.analytics.api.ZeusAdsAnalytics;
import com.zeus.core.impl.ZeusSDK;
import com.zeus.core.impl.base.PersonalizedSwitchListener;
import com.zeus.core.impl.base.PrivatePolicyCallback;
import com.zeus.core.impl.utils.AppUtils;
import com.zeus.core.impl.utils.DateUtils;
import com.zeus.log.api.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class ToponAd extends IAdPluginAdapter implements PrivatePolicyCallback, PersonalizedSwitchListener {

    private static final String TAG = ToponAd.class.getName();

    /**
     * Set only at the very end of a complete startup. Any early return leaves it false, so a later
     * privacy-agree callback can try again, and the ad getters keep returning null.
     */
    private boolean mInit;
    /**
     * Raw value of the "adAppId" init parameter, expected as "AppId|AppKey". It is kept so startup
     * can run later, from the privacy callback.
     */
    private String mInitParams;
    private Context mContext;

    @Override
    public AdPlatform getAdPlatform() {
        return AdPlatform.TOPON_AD;
    }

    @Override
    public void init(Context context, Map<String, String> params) {
        LogUtils.i(TAG, "[topon ad plugin init] version=v4.0.0");
        LogUtils.i(TAG, "[topon ad sdk init] version=" + ATSDK.getSDKVersionName());
        mContext = context;
        // The context and params must be stored before the privacy check below, because
        // onPrivacyPolicyAgree reads both fields rather than taking arguments.
        mInitParams = params.get("adAppId");
        if (ZeusSDK.getInstance().isAgreePrivacyPolicy()) {
            onPrivacyPolicyAgree();
        }
    }

    @Override
    public void onPrivacyPolicyAgree() {
        initTopOnAdSdk(mContext, mInitParams);
    }

    /**
     * Idempotent once it succeeds. On empty or malformed params it only logs an error, and mInit
     * stays false.
     */
    private void initTopOnAdSdk(Context context, String initParams) {
        if (mInit) {
            return;
        }
        if (TextUtils.isEmpty(initParams)) {
            LogUtils.e(TAG, "[topon params error] AppId字段为空");
            return;
        }
        // Splits on a literal pipe. For example, "abc|xyz" gives ["abc","xyz"]. "abc|" loses its
        // trailing empty piece, so it gives length 1 and reaches the format error. "|xyz" gives
        // ["","xyz"] and is rejected at the empty-field check. Pieces after the second are
        // ignored.
        String[] split = initParams.split("\\|");
        if (split.length > 1) {
            String appId = split[0];
            String appKey = split[1];
            LogUtils.i(TAG, "[topon params] AppId=" + appId);
            // 设置渠道
            String channelName = ZeusSDK.getInstance().getChannelName();
            String channelNameTag = ZeusSDK.getInstance().getChannelNameTag();
            // The segment map and channel are sent only when both the channel and the sub-channel
            // are non-empty. They are sent before appId and appKey are checked, so they reach
            // ATSDK even when startup then stops at the empty-field check.
            if (!TextUtils.isEmpty(channelNameTag) && !TextUtils.isEmpty(channelName)) {
                LogUtils.d(TAG, "[topon init] channel=" + channelName + ", subChannel=" + channelNameTag);
                Map<String, Object> customMap = new HashMap<>();
                customMap.put("segmentChannel", channelNameTag);
                boolean autonymVerify = ZeusSDK.getInstance().isRealNameCertification();
                if (autonymVerify) {
                    customMap.put("age", ZeusSDK.getInstance().getPlayerAge());
                    String sex = "unknown";
                    int gender = ZeusSDK.getInstance().getPlayerGender();
                    // Gender codes other than 1 and 2 stay "unknown". Users without real-name
                    // certification always report age 0 and gender "unknown".
                    if (gender == 1) {
                        sex = "male";
                    } else if (gender == 2) {
                        sex = "female";
                    }
                    customMap.put("gender", sex);
                } else {
                    customMap.put("age", 0);
                    customMap.put("gender", "unknown");
                }
                long launchTime = ZeusSDK.getInstance().getFirstLaunchedTime();
                int launchDate = DateUtils.getDateOfYearMonthDay(launchTime);
                long currentDate = DateUtils.getDateOfYearMonthDay(System.currentTimeMillis());
                // Negative day differences are clamped to 0. new_user is 1 only when the first
                // launch falls on today's date.
                customMap.put("same_group_day", Math.max(DateUtils.getSameGroupDay(launchTime, currentDate), 0));
                customMap.put("new_user", launchDate == currentDate ? 1 : 0);
                // Integer division truncates, so a value of 99 becomes 0, and the user is reported
                // as not paying. A value of 250 becomes 2.
                int payAmount = ZeusSDK.getInstance().getPayAmount() / 100;
                customMap.put("pay_user", payAmount > 0 ? 1 : 0);
                customMap.put("pay_amount", payAmount);
                customMap.put("ad_user", ZeusAdsAnalytics.getShowAdCount() > 0 ? 1 : 0);
                customMap.put("reward_ad_user", ZeusAdsAnalytics.getShowRewardAdCount() > 0 ? 1 : 0);
                LogUtils.i(TAG, "[initCustomMap] " + customMap);
                ATSDK.initCustomMap(customMap);
                ATSDK.setChannel(channelName);
                ATSDK.setSubChannel(channelNameTag);
            }
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
                LogUtils.e(TAG, "[topon params error] AppId字段格式错误，AppId或者AppKey为空");
                return;
            }
            //webview data dir
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = AppUtils.getProcessName(context);
                // On Android 9 and later, WebView data cannot be shared between processes, so
                // every non-default process gets its own directory suffix. This runs before the
                // SDK starts, so it takes effect before any WebView is created.
                if (!context.getPackageName().equals(processName)) {//判断不等于默认进程名称
                    WebView.setDataDirectorySuffix(processName);
                }
            }
            // 日志打印
            ATSDK.setNetworkLogDebug(ZeusSDK.getInstance().isDebugMode());
            // Privacy switches for the bundled networks are applied before ATSDK.init, so they are
            // in place when the networks initialise.
            GlobalSetting.setAgreePrivacyStrategy(true);
            Map<String, Boolean> readPrivacyInfoMap = new HashMap<>();
            readPrivacyInfoMap.put("ssid", false);
            readPrivacyInfoMap.put("bssid", false);
            GlobalSetting.setAgreeReadPrivacyInfo(readPrivacyInfoMap);
            Map<String, Boolean> convOptimizeInfoMap = new HashMap<>();
            convOptimizeInfoMap.put("soate", false);
            GlobalSetting.setConvOptimizeInfo(convOptimizeInfoMap);
            //穿山甲的隐私设置
            TTATInitManager.getInstance().setTtCustomController(new TTCustomController() {
                @Override
                public boolean isCanUsePhoneState() {
                    return false;
                }

                @Override
                public boolean alist() {
                    return false;
                }

            });
            //快手的隐私设置
            KSATInitManager.getInstance().setKSATCustomController(new KSATCustomController() {

                @Override
                public boolean getCanReadNearbyWifiList() {
                    return false;
                }

                @Override
                public boolean getCanReadICCID() {
                    return false;
                }

                @Override
                public boolean getCanReadMacAddress() {
                    return false;
                }

            });
            // 初始化
            ATSDK.init(context, appId, appKey);
            // 开始初始化 start，在 init 接口之后
            ATSDK.start();
            // Reached only after init and start have both been called.
            mInit = true;
        } else {
            // Reached when the string has no pipe, or has only an empty piece after it.
            LogUtils.e(TAG, "[topon params error] AppId字段格式错误，AppId字段格式为： 'AppId|AppKey'");
        }
    }

    @Override
    public boolean isSupport(AdType adType) {
        // Any ad type not listed here is reported as unsupported.
        return adType == AdType.SPLASH || adType == AdType.BANNER || adType == AdType.INTERSTITIAL
                || adType == AdType.NATIVE_INTERSTITIAL || adType == AdType.NATIVE || adType == AdType.VIDEO
                || adType == AdType.FULLSCREEN_VIDEO;
    }

    @Override
    public IBannerAd getBannerAd(Activity activity, String adId) {
        LogUtils.d(TAG, "[getBannerAd] activity=" + activity + ",posId=" + adId);
        // Each getter follows the same order: it returns null before startup completes, then
        // returns null for a null activity or an empty placement id, and otherwise builds a new
        // wrapper.
        if (!mInit) {
            LogUtils.e(TAG, "[topon ad is not init] ");
            return null;
        }
        if (activity == null || TextUtils.isEmpty(adId)) {
            return null;
        }
        return new ToponBannerAd(activity, adId);
    }

    @Override
    public ISplashAd getSplashAd(Activity activity, String adId, String title, String desc, String reserved) {
        LogUtils.d(TAG, "[getSplashAd] activity=" + activity + ",posId=" + adId + ",title=" + title + ",desc=" + desc + ",scene=" + reserved);
        if (!mInit) {
            LogUtils.e(TAG, "[topon ad is not init] ");
            return null;
        }
        if (activity == null || TextUtils.isEmpty(adId)) {
            return null;
        }
        // The activity is checked but not passed to the splash ad. The reserved value is only
        // logged.
        return new ToponSplashAd(adId, title, desc);
    }

    @Override
    public IInterstitialAd getInterstitialAd(Activity activity, String adId) {
        LogUtils.d(TAG, "[getInterstitialAd] activity = " + activity + ",posId = " + adId);
        if (!mInit) {
            LogUtils.e(TAG, "[topon ad is not init] ");
            return null;
        }
        if (activity == null || TextUtils.isEmpty(adId)) {
            return null;
        }
        return new ToponInterstitialAd(activity, adId);
    }

    @Override
    public IRewardVideoAd getRewardVideoAd(Activity activity, String adId) {
        LogUtils.d(TAG, "[getRewardVideoAd] activity = " + activity + ",posId = " + adId);
        if (!mInit) {
            LogUtils.e(TAG, "[topon ad is not init] ");
            return null;
        }
        if (activity == null || TextUtils.isEmpty(adId)) {
            return null;
        }
        return new ToponRewardVideoAd(activity, adId);
    }

    @Override
    public IFullScreenVideoAd getFullScreenVideoAd(Activity activity, String adId) {
        LogUtils.d(TAG, "[getFullScreenVideoAd] activity = " + activity + ",posId = " + adId);
        if (!mInit) {
            LogUtils.e(TAG, "[topon ad is not init] ");
            return null;
        }
        if (activity == null || TextUtils.isEmpty(adId)) {
            return null;
        }
        return new ToponFullscreenVideoAd(activity, adId);
    }

    @Override
    public INativeAd getNativeAd(Activity activity, String adId) {
        LogUtils.d(TAG, "[getNativeAd] activity = " + activity + ",posId = " + adId);
        if (!mInit) {
            LogUtils.e(TAG, "[topon ad is not init] ");
            return null;
        }
        if (activity == null || TextUtils.isEmpty(adId)) {
            return null;
        }
        return new ToponNativeAd(activity, adId);
    }

    @Override
    public IInterstitialAd getNativeInterstitialAd(Activity activity, String adId) {
        LogUtils.d(TAG, "[getNativeInterstitialAd] activity = " + activity + ",posId = " + adId);
        if (!mInit) {
            LogUtils.e(TAG, "[topon ad is not init] ");
            return null;
        }
        if (activity == null || TextUtils.isEmpty(adId)) {
            return null;
        }
        return new ToponNativeInterstitialAd(activity, adId);
    }

    @Override
    public void personalizedSwitch(boolean enable) {
        if (mInit) {
            // Passes 1 when enabled and 2 when disabled. A switch received before startup is
            // dropped, not stored for later.
            ATSDK.setPersonalizedAdStatus(enable ? 1 : 2);
        }
    }

    @Override
    public void destroy() {

    }

}
