// Stand-in for the Facebook Audience Network ad SDK, which is not rebuilt here: only the members this app calls.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** A grey placeholder of the banner's height that shows where the ad sits; a load fills it with a blank ad. */
public class AdView extends TextView {
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        setHeight(Math.round(size.height * context.getResources().getDisplayMetrics().density));
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    /**
     * Sets the text Ad at once; the real one fetches a banner.
     */
    public void loadAd() {
        setText("Ad");
    }

    public void destroy() {
        setText(null);
    }
}
