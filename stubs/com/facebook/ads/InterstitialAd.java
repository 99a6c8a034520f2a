// Stand-in for the Facebook Audience Network ad SDK, which is not rebuilt here: only the members this app calls.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A load answers on the main thread with a blank ad unless destroyed first; showing it only reports it displayed. */
public class InterstitialAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> listener.onAdLoaded(this));
    }

    /** Drops a load that has not answered yet. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Only reports displayed; unlike the real SDK, no ad screen opens and onInterstitialDismissed
     * never follows.
     */
    public void show() {
        listener.onInterstitialDisplayed(this);
    }
}
