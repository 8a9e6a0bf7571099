/*
 * Drives ToponAd under Robolectric and checks what it passes to the ad SDK classes, read back from
 * the log lines those classes write under the ATSDK, GlobalSetting, TTATInitManager and
 * KSATInitManager tags. Before each test, hostState resets the ZeusSDK singleton and the
 * ZeusAdsAnalytics counters to a fixed baseline and empties the log. A test then calls init with
 * an adAppId and compares calls() against an ordered list of expected lines. The tests cover the
 * consent-gated start, the custom map built from host state, bad ids, the ad getters, the
 * personalized switch and the WebView data folder.
 */
package com.zeus.ads.topon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Log;

import com.zeus.ads.api.plugin.AdPlatform;
import com.zeus.ads.api.plugin.AdType;
import com.zeus.ads.impl.analytics.api.ZeusAdsAnalytics;
import com.zeus.core.impl.ZeusSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToponAdTest {

    /**
     * Only lines under these tags count as calls; ToponAd's own lines, tagged with its class name,
     * are skipped by calls().
     */
    private static final List<String> STAND_INS = Arrays.asList("ATSDK", "GlobalSetting", "TTATInitManager", "KSATInitManager");

    /**
     * ZeusSDK is a process-wide singleton and ZeusAdsAnalytics keeps static counts, so without
     * this reset one test's values would leak into the next. The baseline is consent given, no
     * channel values, no real-name check, no payment and a first launch of now, which the custom
     * map expects as same_group_day=0 and new_user=1.
     */
    @Before
    public void hostState() {
        ZeusSDK sdk = ZeusSDK.getInstance();
        sdk.setAgreePrivacyPolicy(true);
        sdk.setChannelName(null);
        sdk.setChannelNameTag(null);
        sdk.setRealNameCertification(false);
        sdk.setPlayerAge(0);
        sdk.setPlayerGender(0);
        sdk.setFirstLaunchedTime(System.currentTimeMillis());
        sdk.setPayAmount(0);
        sdk.setDebugMode(false);
        ZeusAdsAnalytics.setShowAdCount(0);
        ZeusAdsAnalytics.setShowRewardAdCount(0);
        // Emptied last, so calls() and lastError() see only lines from the test body.
        ShadowLog.clear();
    }

    /**
     * Wraps the one parameter read here into a map, so callers can pass a null or malformed id; it
     * returns the same instance so a test can reuse it for a second init.
     */
    private static ToponAd init(ToponAd toponAd, String adAppId) {
        toponAd.init(RuntimeEnvironment.getApplication(), Collections.singletonMap("adAppId", adAppId));
        return toponAd;
    }

    /** What reached the ad SDKs' stand-ins, in order, as "tag message". */
    private static List<String> calls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Filtering keeps the logged order across all four tags, so an expected list checks
            // the order of calls as well as their presence.
            if (STAND_INS.contains(item.tag)) {
                calls.add(item.tag + " " + item.msg);
            }
        }
        return calls;
    }

    private static boolean started() {
        return calls().contains("ATSDK start");
    }

    /**
     * Fails unless ToponAd's newest line is an error; with no line at all, logs.size() - 1 is -1
     * and get throws, which also fails the test.
     */
    private static String lastError() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(ToponAd.class.getName());
        ShadowLog.LogItem last = logs.get(logs.size() - 1);
        assertEquals(Log.ERROR, last.type);
        return last.msg;
    }

    /**
     * With debug on and no channel values, the expected order is: log debugging, the privacy
     * settings for each network, then init with the two halves of app1|key1, then start. No custom
     * map line appears.
     */
    @Test
    public void initWithConsentAppliesPrivacySettingsThenStartsTopOn() {
        ZeusSDK.getInstance().setDebugMode(true);
        init(new ToponAd(), "app1|key1");
        assertEquals(Arrays.asList(
                "ATSDK setNetworkLogDebug true",
                "GlobalSetting setAgreePrivacyStrategy true",
                "GlobalSetting setAgreeReadPrivacyInfo {bssid=false, ssid=false}",
                "GlobalSetting setConvOptimizeInfo {soate=false}",
                "TTATInitManager setTtCustomController isCanUsePhoneState=false alist=false",
                "KSATInitManager setKSATCustomController getCanReadNearbyWifiList=false getCanReadICCID=false getCanReadMacAddress=false",
                "ATSDK init appId=app1 appKey=key1",
                "ATSDK start"), calls());
    }

    @Test
    public void channelDataIsSentOnlyWithBothChannelValues() {
        ZeusSDK.getInstance().setChannelNameTag("organic");
        init(new ToponAd(), "app1|key1");
        // No line contains "Channel", so neither setChannel nor a custom map carrying
        // segmentChannel was sent, yet TopOn still started with only the tag set.
        assertFalse(calls().toString().contains("Channel"));
        assertTrue(started());

        ShadowLog.clear();
        ZeusSDK.getInstance().setChannelName("official");
        init(new ToponAd(), "app1|key1");
        List<String> calls = calls();
        assertTrue(calls.get(0).startsWith("ATSDK initCustomMap {"));
        // subList(1, 3) holds the second and third lines: the channel follows the custom map, and
        // the tag goes to the sub channel.
        assertEquals(Arrays.asList("ATSDK setChannel official", "ATSDK setSubChannel organic"), calls.subList(1, 3));
        assertCustomMap(calls.get(0), "segmentChannel=organic", "age=0", "gender=unknown", "same_group_day=0",
                "new_user=1", "pay_user=0", "pay_amount=0", "ad_user=0", "reward_ad_user=0");
    }

    /**
     * Each entry must follow "{" or a space and precede "," or "}", so "age=3" misses "age=30" and
     * "day=0" misses "same_group_day=0". The entry is used as a regex as it stands.
     */
    private static void assertCustomMap(String call, String... entries) {
        for (String entry : entries) {
            assertTrue(call + " lacks " + entry, call.matches(".*[{ ]" + entry + "[,}].*"));
        }
    }

    /**
     * Needs both channel values set, so that the first captured line is the initCustomMap built
     * from the current host state.
     */
    private static String customMap() {
        ShadowLog.clear();
        init(new ToponAd(), "app1|key1");
        return calls().get(0);
    }

    @Test
    public void customMapRules() {
        ZeusSDK sdk = ZeusSDK.getInstance();
        sdk.setChannelName("official");
        sdk.setChannelNameTag("organic");
        sdk.setPlayerAge(30);
        sdk.setPlayerGender(1);
        // Age 30 and gender 1 stay hidden as 0 and unknown until real-name certification is on.
        // After that, 1 reads as male, 2 as female and 3 as unknown.
        assertCustomMap(customMap(), "age=0", "gender=unknown");
        sdk.setRealNameCertification(true);
        assertCustomMap(customMap(), "age=30", "gender=male");
        sdk.setPlayerGender(2);
        assertCustomMap(customMap(), "gender=female");
        sdk.setPlayerGender(3);
        assertCustomMap(customMap(), "gender=unknown");

        long day = 24L * 60 * 60 * 1000;
        // A first launch 3 days ago gives same_group_day=3 and new_user=0. A first launch 2 days
        // ahead gives 0 days, not -2.
        sdk.setFirstLaunchedTime(System.currentTimeMillis() - 3 * day);
        assertCustomMap(customMap(), "same_group_day=3", "new_user=0");
        sdk.setFirstLaunchedTime(System.currentTimeMillis() + 2 * day);
        assertCustomMap(customMap(), "same_group_day=0", "new_user=0");

        // 650 is expected as pay_user=1 and pay_amount=6, and 99 as 0 and 0; both fit whole-number
        // division by 100.
        sdk.setPayAmount(650);
        assertCustomMap(customMap(), "pay_user=1", "pay_amount=6");
        sdk.setPayAmount(99);
        assertCustomMap(customMap(), "pay_user=0", "pay_amount=0");

        ZeusAdsAnalytics.setShowAdCount(1);
        ZeusAdsAnalytics.setShowRewardAdCount(1);
        assertCustomMap(customMap(), "ad_user=1", "reward_ad_user=1");
    }

    /**
     * Without consent, init logs nothing. A later agree starts TopOn, and after that neither a
     * second agree nor a second init on the same instance may log again.
     */
    @Test
    public void consentLaterStartsTopOnOnce() {
        ZeusSDK.getInstance().setAgreePrivacyPolicy(false);
        ToponAd toponAd = init(new ToponAd(), "app1|key1");
        assertTrue(calls().isEmpty());

        ZeusSDK.getInstance().setAgreePrivacyPolicy(true);
        toponAd.onPrivacyPolicyAgree();
        assertTrue(started());
        ShadowLog.clear();
        toponAd.onPrivacyPolicyAgree();
        init(toponAd, "app1|key1");
        assertTrue(calls().isEmpty());
    }

    @Test
    public void badAdAppIdLogsItsErrorAndLeavesTopOnUnstarted() {
        String empty = "AppId字段为空";
        String format = "AppId字段格式为： 'AppId|AppKey'";
        // null and "" expect the empty-field message, "app1" and "app1|" the format message, and
        // "|key1" the empty id-or-key message, all on one reused instance.
        String[][] cases = {{null, empty}, {"", empty}, {"app1", format}, {"app1|", format},
                {"|key1", "AppId或者AppKey为空"}};
        ToponAd toponAd = new ToponAd();
        for (String[] c : cases) {
            init(toponAd, c[0]);
            assertTrue(c[0] + ": " + lastError(), lastError().contains(c[1]));
            assertFalse(started());
        }
        // A valid id after the failures still starts TopOn.
        init(toponAd, "app1|key1");
        assertTrue(started());
    }

    @Test
    public void platformAndAdTypes() {
        ToponAd toponAd = new ToponAd();
        assertEquals(AdPlatform.TOPON_AD, toponAd.getAdPlatform());
        for (AdType type : AdType.values()) {
            assertTrue(type.name(), toponAd.isSupport(type));
        }
    }

    /**
     * Calls the seven getters in this fixed order; the splash getter also takes a title, a
     * description and one more string.
     */
    private static List<Object> ads(ToponAd toponAd, Activity activity, String adId) {
        return Arrays.asList(toponAd.getBannerAd(activity, adId), toponAd.getSplashAd(activity, adId, "t", "d", "s"),
                toponAd.getInterstitialAd(activity, adId), toponAd.getRewardVideoAd(activity, adId),
                toponAd.getFullScreenVideoAd(activity, adId), toponAd.getNativeAd(activity, adId),
                toponAd.getNativeInterstitialAd(activity, adId));
    }

    @Test
    public void adsOnceStartedForAnActivityAndId() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> none = Collections.nCopies(7, null);
        ZeusSDK.getInstance().setAgreePrivacyPolicy(false);
        ToponAd toponAd = init(new ToponAd(), "app1|key1");
        assertEquals(none, ads(toponAd, activity, "p1"));

        ZeusSDK.getInstance().setAgreePrivacyPolicy(true);
        toponAd.onPrivacyPolicyAgree();
        List<Class<?>> types = new ArrayList<>();
        // getClass() would throw on a null, so this loop also requires every getter to return an
        // ad once TopOn has started.
        for (Object ad : ads(toponAd, activity, "p1")) {
            types.add(ad.getClass());
        }
        assertEquals(Arrays.asList(ToponBannerAd.class, ToponSplashAd.class, ToponInterstitialAd.class,
                ToponRewardVideoAd.class, ToponFullscreenVideoAd.class, ToponNativeAd.class,
                ToponNativeInterstitialAd.class), types);
        // A null activity or an empty id gives null from all seven getters even after start.
        assertEquals(none, ads(toponAd, null, "p1"));
        assertEquals(none, ads(toponAd, activity, ""));
    }

    @Test
    public void personalizedSwitchOnceStarted() {
        ZeusSDK.getInstance().setAgreePrivacyPolicy(false);
        ToponAd toponAd = init(new ToponAd(), "app1|key1");
        toponAd.personalizedSwitch(true);
        assertTrue(calls().isEmpty());

        toponAd.onPrivacyPolicyAgree();
        ShadowLog.clear();
        // Once started, true is expected as status 1 and false as status 2.
        toponAd.personalizedSwitch(true);
        toponAd.personalizedSwitch(false);
        assertEquals(Arrays.asList("ATSDK setPersonalizedAdStatus 1", "ATSDK setPersonalizedAdStatus 2"), calls());
    }

    private static String webViewSuffix() {
        return ReflectionHelpers.callStaticMethod(ToponAd.class.getClassLoader(), "android.webkit.WebViewFactory",
                "getDataDirectorySuffix");
    }

    @Test
    public void webViewDataFolderForAnotherProcess() {
        // The suffix is recorded first, because it is process-wide; the main process name must
        // leave it unchanged.
        String before = webViewSuffix();
        ShadowApplication.setProcessName("com.dordevo.decormerge");
        init(new ToponAd(), "app1|key1");
        assertEquals(before, webViewSuffix());

        // A process name with ":ads" is expected to become the suffix in full.
        ShadowApplication.setProcessName("com.dordevo.decormerge:ads");
        init(new ToponAd(), "app1|key1");
        assertEquals("com.dordevo.decormerge:ads", webViewSuffix());
    }
}
