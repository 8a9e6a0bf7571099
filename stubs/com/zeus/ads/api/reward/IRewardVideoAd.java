// Stand-in for the Zeus ads SDK's reward video ad type (the plug-in's host, not served).
package com.zeus.ads.api.reward;

public interface IRewardVideoAd {
}
