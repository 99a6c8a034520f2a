// Stand-in for the AppLovin ad SDK, which is not rebuilt here: only the members this app calls.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

/** A request answers on the main thread with a blank ad. */
public class AppLovinAdService {
    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        // Never fails, unlike the real networked load.
        new Handler(Looper.getMainLooper()).post(() -> listener.adReceived(new AppLovinAd() { }));
    }
}
