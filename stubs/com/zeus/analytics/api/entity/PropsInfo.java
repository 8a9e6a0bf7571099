// Stand-in for Zeus analytics' props record (the game's analytics service, not served).
package com.zeus.analytics.api.entity;

public class PropsInfo {
    private String mPropsId;
    private int mPropsNum;
    private int mBeforeNum;
    private int mAfterNum;

    public void setPropsId(String propsId) {
        mPropsId = propsId;
    }

    public void setPropsNum(int propsNum) {
        mPropsNum = propsNum;
    }

    public void setBeforeNum(int beforeNum) {
        mBeforeNum = beforeNum;
    }

    public void setAfterNum(int afterNum) {
        mAfterNum = afterNum;
    }

    @Override
    public String toString() {
        return "PropsInfo{propsId=" + mPropsId + ", propsNum=" + mPropsNum + ", beforeNum=" + mBeforeNum
                + ", afterNum=" + mAfterNum + "}";
    }
}
