// Stand-in for TopOn's Pangle network manager (an ad service, not rebuilt): keeps the privacy controller and logs its answers.
package com.anythink.network.toutiao;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTCustomController;

public class TTATInitManager {
    private static final TTATInitManager INSTANCE = new TTATInitManager();

    private TTCustomController mController;

    public static TTATInitManager getInstance() {
        return INSTANCE;
    }

    public void setTtCustomController(TTCustomController controller) {
        mController = controller;
        Log.i("TTATInitManager", "setTtCustomController isCanUsePhoneState=" + controller.isCanUsePhoneState()
                + " alist=" + controller.alist());
    }
}
