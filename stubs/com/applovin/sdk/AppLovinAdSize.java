// Stand-in for the AppLovin ad SDK, which is not rebuilt here: only the members this app calls.
package com.applovin.sdk;

public class AppLovinAdSize {
    public static final AppLovinAdSize INTERSTITIAL = new AppLovinAdSize();

    private AppLovinAdSize() {
    }
}
