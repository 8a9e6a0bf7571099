package com.dordevo.decormerge;

import android.app.Activity;
import android.content.Context;

import com.zeus.ads.topon.ToponAd;
import com.zeus.core.impl.ZeusSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

import log.YBLog;

/**
 * The start: does the hosts' part, the Zeus ads SDK's for ToponAd and the game's for YBLog, and prints
 * what they and the stand-ins log. Run it with
 * mvn -q test -Dtest=Example -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();

        // The Zeus ads SDK: loads the plug-in, which waits for the player's consent.
        ZeusSDK.getInstance().setChannelName("official");
        ZeusSDK.getInstance().setChannelNameTag("organic");
        ToponAd toponAd = new ToponAd();
        toponAd.init(context, Collections.singletonMap("adAppId", "a62b013be01931|c3d0d2a9a9d451b07e62b509659fcbbc"));
        ZeusSDK.getInstance().setAgreePrivacyPolicy(true);
        toponAd.onPrivacyPolicyAgree();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        System.out.println("banner ad: " + toponAd.getBannerAd(activity, "b62b0272f8762f"));
        System.out.println("reward video ad: " + toponAd.getRewardVideoAd(activity, "b62b028f4ebc5c"));
        toponAd.personalizedSwitch(false);

        // The game: its log calls, through the engine's bridge.
        YBLog ybLog = YBLog.instance(context);
        ybLog.onLogin(new String[]{});
        ybLog.onLevelUp("4");
        ybLog.onEvent(new String[]{"guideg3_1"});
        ybLog.onEvent(new String[]{"TaskGupBegin", "{\"gup\":\"12\"}"});
        ybLog.onChargeSuccess(new String[]{"permit_gold"});
        ybLog.onMissionCompleted(new String[]{"12g3"});
    }
}
