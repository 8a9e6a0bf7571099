// Stand-in for the Zeus SDK's consent callback (the plug-in's host, not served).
package com.zeus.core.impl.base;

public interface PrivatePolicyCallback {
    void onPrivacyPolicyAgree();
}
