// Stand-in for TopOn's Kuaishou privacy controller (an ad service, not rebuilt): what the app lets the network read.
package com.anythink.network.ks;

public interface KSATCustomController {
    boolean getCanReadNearbyWifiList();

    boolean getCanReadICCID();

    boolean getCanReadMacAddress();
}
