package com.pelmedex.libdex;

import android.app.Activity;
import android.util.Log;

import com.a.a.b;
import com.facebook.ads.AdListener;
import com.facebook.ads.s;

/**
 * Listener for the Facebook interstitial that replaces a failed AdMob one: it shows the ad as soon
 * as it arrives.
 */
final class AdInstanceImpl$4 implements AdListener {
    private Activity activity;
    private s interstitial;

    AdInstanceImpl$4(Activity activity, s interstitial) {
        this.activity = activity;
        this.interstitial = interstitial;
    }

    @Override
    public void onAdLoaded() {
        Log.d("AdInstanceImpl","fb int loaded :");
        b.a(activity, "fbIntShow");
        interstitial.b();
    }

    @Override
    public void onError(String message) {
        Log.d("AdInstanceImpl","fb int onError :"+message);
        b.a(activity, "fbIntFailed");
    }
}
