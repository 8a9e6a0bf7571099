package log;

import android.content.Context;

/**
 * The game's log: the handlers that every log implementation takes.
 */
public interface LogBase {
    void init(Context context, String path);

    void onPause();

    void onResume();

    void onPayOK_java(Object data);

    void ads_revenue(String adType, double Revenue, String PlacementName);
}
