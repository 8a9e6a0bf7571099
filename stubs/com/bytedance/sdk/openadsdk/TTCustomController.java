// Stand-in for Pangle's privacy controller (an ad service, not rebuilt): what the app lets the network read.
package com.bytedance.sdk.openadsdk;

public interface TTCustomController {
    boolean isCanUsePhoneState();

    boolean alist();
}
