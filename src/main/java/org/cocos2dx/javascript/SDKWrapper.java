package org.cocos2dx.javascript;

import android.util.Log;

/**
 * The game's bridge to the native SDKs: its log line.
 */
public class SDKWrapper {
    public static void n7jlog(String msg) {
        Log.d("SDKWrapper", msg);
    }
}
