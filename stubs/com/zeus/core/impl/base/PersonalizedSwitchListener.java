// Stand-in for the Zeus SDK's personalized-ads listener (the plug-in's host, not served).
package com.zeus.core.impl.base;

public interface PersonalizedSwitchListener {
    void personalizedSwitch(boolean enable);
}
