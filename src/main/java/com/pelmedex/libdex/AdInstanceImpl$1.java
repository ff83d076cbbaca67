package com.pelmedex.libdex;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.a.a.b;
import com.facebook.ads.AdListener;
import com.facebook.ads.f;

/**
 * Listener for one Facebook banner request. It keeps the view so onAdLoaded can put it in the
 * container.
 */
final class AdInstanceImpl$1 implements AdListener {
    private Activity activity;
    private ViewGroup group;
    private f bannerView;

    AdInstanceImpl$1(Activity activity, ViewGroup group, f bannerView) {
        this.activity = activity;
        this.group = group;
        this.bannerView = bannerView;
    }

    @Override
    public void onAdLoaded() {
        Log.d("AdInstanceImpl", "FbBannerView show");
        b.a(activity, "FbBannerShow");

        // Clears the container so repeated loads leave a single full-width, wrap-height banner.
        group.removeAllViews();
        RelativeLayout.LayoutParams rl15=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        group.addView(bannerView,rl15);
    }

    @Override
    public void onError(String message) {
        Log.d("AdInstanceImpl", "FbBannerView failed:"+message);
        b.a(activity, "FbBannerFailed");
    }
}
