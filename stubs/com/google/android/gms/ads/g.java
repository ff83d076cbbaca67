// Stand-in for the AdMob SDK's banner view, as no ad network answers here. A filled banner shows
// its unit id on a solid background; a click on it opens the ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class g extends TextView {
    private String adUnitId;
    private AdListener listener = new AdListener() {};

    public g(Context context) {
        super(context);
    }

    /**
     * The size is dropped in this stub, while the AdMob banner keeps it and throws on load when no
     * size was set.
     */
    public void a(AdSize size) {}

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    public void a(AdRequest request) {
        request.load(adUnitId, listener, () -> {
            setText(adUnitId);
            setTextColor(Color.WHITE);
            setBackgroundColor(Color.rgb(0, 90, 160));
            setOnClickListener(v -> listener.onAdOpened());
        });
    }
}
