package com.pelmedex.libdex;

import android.app.Activity;
import android.util.Log;

import com.a.a.b;
import com.google.android.gms.ads.AdListener;

/**
 * Listener for one interstitial load. fallbackToFb is the showImmediately flag that loadAdmobIntAd
 * was given.
 */
final class AdInstanceImpl$3 extends AdListener {
    private Activity activity;
    private boolean fallbackToFb;
    private AdInstanceImpl$AdCallback callback;
    AdInstanceImpl$3(Activity activity, boolean fallbackToFb, AdInstanceImpl$AdCallback callback) {
        this.activity = activity;
        this.fallbackToFb = fallbackToFb;
        this.callback = callback;
    }
    @Override
    public final void onAdClosed() {
        // Load the next interstitial.
        AdInstanceImpl.loadAdmobIntAd(activity, callback, false);
    }
    @Override
    public void onAdFailedToLoad(int i) {
        AdInstanceImpl.intFailed=true;
        Log.d("AdInstanceImpl","admob int onAdFailedToLoad :"+i);
        b.a(activity, "admobIntFailed");
        if (fallbackToFb)
        {
            AdInstanceImpl.showFBIntAd(activity,callback);
        }
        else
        {
            // With no show pending, the field is cleared so the next showAdmobuIntAd starts a
            // fresh load.
            AdInstanceImpl.interstitial =null;
        }
    }

    @Override
    public void onAdLeftApplication() {
        b.a(activity, "admobIntClick");
    }

    @Override
    public void onAdLoaded() {
        Log.d("AdInstanceImpl","admob int loaded :");
        if (AdInstanceImpl.intFailed)
        {
            b.a(activity, "admobIntFailedLoaded");
        }

        // Only on-demand loads show at once, and preloads wait. This reads the shared field, which
        // a newer load may already have replaced.
        if (fallbackToFb) {
            if (AdInstanceImpl.interstitial !=null) AdInstanceImpl.interstitial.show();

        }
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        Log.d("AdInstanceImpl","admob onAdOpened");
        b.a(activity, "admobIntShow");
    }
}
