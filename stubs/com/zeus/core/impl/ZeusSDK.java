// Stand-in for the Zeus SDK's core (the plug-in's host, not served): the host state that ToponAd reads,
// as on a fresh install, with plain setters that only the example and the tests call.
package com.zeus.core.impl;

/**
 * Keeps one shared set of host values in plain fields on a single static instance; each getter
 * returns what its setter last stored, or the Java default, except the first-launch time, which
 * starts at class load.
 */
public class ZeusSDK {
    private static final ZeusSDK INSTANCE = new ZeusSDK();

    private boolean mAgreePrivacyPolicy;
    private String mChannelName;
    private String mChannelNameTag;
    private boolean mRealNameCertification;
    private int mPlayerAge;
    private int mPlayerGender;
    private long mFirstLaunchedTime = System.currentTimeMillis();
    private int mPayAmount;
    private boolean mDebugMode;

    public static ZeusSDK getInstance() {
        return INSTANCE;
    }

    public boolean isAgreePrivacyPolicy() {
        return mAgreePrivacyPolicy;
    }

    public void setAgreePrivacyPolicy(boolean agree) {
        mAgreePrivacyPolicy = agree;
    }

    public String getChannelName() {
        return mChannelName;
    }

    public void setChannelName(String channelName) {
        mChannelName = channelName;
    }

    public String getChannelNameTag() {
        return mChannelNameTag;
    }

    public void setChannelNameTag(String channelNameTag) {
        mChannelNameTag = channelNameTag;
    }

    public boolean isRealNameCertification() {
        return mRealNameCertification;
    }

    public void setRealNameCertification(boolean certified) {
        mRealNameCertification = certified;
    }

    public int getPlayerAge() {
        return mPlayerAge;
    }

    public void setPlayerAge(int age) {
        mPlayerAge = age;
    }

    public int getPlayerGender() {
        return mPlayerGender;
    }

    public void setPlayerGender(int gender) {
        mPlayerGender = gender;
    }

    public long getFirstLaunchedTime() {
        return mFirstLaunchedTime;
    }

    public void setFirstLaunchedTime(long millis) {
        mFirstLaunchedTime = millis;
    }

    public int getPayAmount() {
        return mPayAmount;
    }

    public void setPayAmount(int payAmount) {
        mPayAmount = payAmount;
    }

    public boolean isDebugMode() {
        return mDebugMode;
    }

    public void setDebugMode(boolean debugMode) {
        mDebugMode = debugMode;
    }
}
