// Stand-in for the Zeus SDK's app utilities (the plug-in's host, not served).
package com.zeus.core.impl.utils;

import android.app.Application;
import android.content.Context;

public class AppUtils {
    /** The current process's name (API 28+, where ToponAd asks for it). */
    public static String getProcessName(Context context) {
        return Application.getProcessName();
    }
}
