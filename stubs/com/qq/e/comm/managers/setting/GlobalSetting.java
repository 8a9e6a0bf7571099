// Stand-in for the GDT ad SDK's global settings (an ad service, not rebuilt): each call logs what it was given.
package com.qq.e.comm.managers.setting;

import android.util.Log;

import java.util.Map;

public class GlobalSetting {
    private static final String TAG = "GlobalSetting";

    public static void setAgreePrivacyStrategy(boolean agree) {
        Log.i(TAG, "setAgreePrivacyStrategy " + agree);
    }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
        Log.i(TAG, "setAgreeReadPrivacyInfo " + info);
    }

    public static void setConvOptimizeInfo(Map<String, Boolean> info) {
        Log.i(TAG, "setConvOptimizeInfo " + info);
    }
}
