package com.pelmedex.libdex;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.a.a.b;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.g;

/**
 * Listener for one AdMob banner request. It keeps the view so onAdLoaded can put it in the
 * container.
 */
final class AdInstanceImpl$2 extends AdListener {
    private g bannerView;
    final Activity activity;
    final ViewGroup group;
    final AdInstanceImpl$AdCallback callback;

    AdInstanceImpl$2(Activity activity, ViewGroup group, AdInstanceImpl$AdCallback callback,final g bannerView) {
        this.activity = activity;
        this.group = group;
        this.callback = callback;
        this.bannerView = bannerView;
    }
    @Override
    public void onAdFailedToLoad(int i) {
        Log.d("AdInstanceImpl", "AdmobBannerView failed:"+i);
        b.a(activity, "AdmobFailed");

        SharedPreferences config=activity.getSharedPreferences("config",Context.MODE_PRIVATE);

        // Counts the failure and works out the fallback banner type; the result is not used
        AdInstanceImpl.failureCount++;
        // addAdmobBannerView writes 3 before every request. Example: with ad_type unset, adtype is
        // 3 and equals lastType, so ad_type_1 is read, which defaults to 4.
        int lastType=config.getInt("last_banner_type",AdInstanceImpl.FB_ADTYPE);

        int bannerMode=config.getInt(AdInstanceImpl.ADMODE_BANNER, AdInstanceImpl.AD_MODE_ONLY);

        int adtype=config.getInt(AdInstanceImpl.ADTYPE, AdInstanceImpl.ADMOB_ADTYPE);
        if (lastType == adtype)
        {
            adtype=config.getInt(AdInstanceImpl.ADTYPE_1, AdInstanceImpl.FB_ADTYPE);
        }

        if (AdInstanceImpl.failureCount > 4)
        {
            adtype=-1;
        }

        // Posting to the decor view runs the follow-up task on the main thread 3000 ms after the
        // failure.
        activity.getWindow().getDecorView().postDelayed(new AdInstanceImpl$2$1(this),3000L);
        AdInstanceImpl.bannerLoaded=true;
    }

    @Override
    public void onAdLoaded() {
        AdInstanceImpl.bannerLoaded = true;
        Log.d("AdInstanceImpl", "AdmobBannerView show");
        b.a(activity, "AdmobShow");
        if (AdInstanceImpl.bannerLoaded)
        {
            b.a(activity, "AdmobFailedShow");
        }

        // Clears the container so repeated loads leave a single full-width, wrap-height banner.
        group.removeAllViews();
        RelativeLayout.LayoutParams rl15=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        group.addView(bannerView,rl15);
    }


    @Override
    public void onAdOpened() {
        b.a(activity, "AdmobClick");
    }
}
