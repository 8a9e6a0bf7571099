// Stand-in for Zeus analytics (the game's analytics service, not served): each call logs its event and arguments.
package com.zeus.analytics.api;

import android.util.Log;

import com.zeus.analytics.api.entity.PropsInfo;

import java.util.List;
import java.util.Map;

public class ZeusAnalytics {
    private static final String TAG = "ZeusAnalytics";
    private static final ZeusAnalytics INSTANCE = new ZeusAnalytics();

    public static ZeusAnalytics getInstance() {
        return INSTANCE;
    }

    public void customEvent(String event) {
        Log.i(TAG, "customEvent " + event);
    }

    public void customEvent(String event, Map<String, String> params) {
        Log.i(TAG, "customEvent " + event + " " + params);
    }

    public void onUserLv(int level) {
        Log.i(TAG, "onUserLv " + level);
    }

    public void onUnlockLevel(String level) {
        Log.i(TAG, "onUnlockLevel " + level);
    }

    public void startNewUserGuide(int step) {
        Log.i(TAG, "startNewUserGuide " + step);
    }

    public void endNewUserGuide(int step) {
        Log.i(TAG, "endNewUserGuide " + step);
    }

    public void propsGet(String code, String reason, List<PropsInfo> propsInfos) {
        Log.i(TAG, "propsGet " + code + " " + reason + " " + propsInfos);
    }

    public void onLevelStart(String level, String type) {
        Log.i(TAG, "onLevelStart " + level + " " + type);
    }

    public void onLevelFinish(String level) {
        Log.i(TAG, "onLevelFinish " + level);
    }

    public void startPlayingGame() {
        Log.i(TAG, "startPlayingGame");
    }
}
