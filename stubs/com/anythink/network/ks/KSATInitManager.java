// Stand-in for TopOn's Kuaishou network manager (an ad service, not rebuilt): keeps the privacy controller and logs its answers.
package com.anythink.network.ks;

import android.util.Log;

public class KSATInitManager {
    private static final KSATInitManager INSTANCE = new KSATInitManager();

    private KSATCustomController mController;

    public static KSATInitManager getInstance() {
        return INSTANCE;
    }

    public void setKSATCustomController(KSATCustomController controller) {
        mController = controller;
        Log.i("KSATInitManager", "setKSATCustomController getCanReadNearbyWifiList=" + controller.getCanReadNearbyWifiList()
                + " getCanReadICCID=" + controller.getCanReadICCID()
                + " getCanReadMacAddress=" + controller.getCanReadMacAddress());
    }
}
