// Stand-in for the AppLovin ad SDK, which is not rebuilt here: only the members this app calls.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
