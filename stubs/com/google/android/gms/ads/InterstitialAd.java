// Stand-in for the AdMob SDK's interstitial, as no ad network answers here. A loaded ad shows as a
// plain Dialog: a click on its content leaves for the advertiser, and dismissing it closes the ad.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener listener = new AdListener() {};
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // A null unit id only reports a failed load here, while the AdMob interstitial throws
        // IllegalStateException when loadAd runs before an id is set.
        request.load(adUnitId, listener, () -> loaded = true);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        TextView content = new TextView(context);
        content.setText(adUnitId);
        content.setTextColor(Color.WHITE);
        content.setBackgroundColor(Color.rgb(0, 90, 160));
        content.setOnClickListener(v -> listener.onAdLeftApplication());
        Dialog dialog = new Dialog(context);
        dialog.setContentView(content);
        dialog.setOnDismissListener(d -> listener.onAdClosed());
        dialog.show();
        listener.onAdOpened();
    }
}
