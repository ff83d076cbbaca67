/*
 * Places banner and interstitial ads, trying AdMob first and switching to Facebook when an AdMob
 * request fails. addBannerView preloads an AdMob interstitial once per activity, then requests an
 * AdMob banner. AdmobBannerListener attaches that banner on load, or on failure posts
 * FbBannerFallback, which requests a Facebook banner for the same container 3000 ms later.
 * showInterstitialAd shows the cached interstitial or loads one to show at once. AdmobIntListener
 * turns a failed on-demand load into a Facebook interstitial and reloads after each close. Static
 * fields hold the shared banner and interstitial state.
 */
package com.pelmedex.libdex;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.a.a.b;
import com.facebook.ads.s;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.g;

public class AdInstanceImpl {
    /**
     * Network codes written under "last_banner_type" and "last_int_type" and compared with the
     * values under ADTYPE and ADTYPE_1 when an AdMob banner fails; the writes here only ever store
     * ADMOB_ADTYPE.
     */
    public static final int QQ_ADTYPE=1;
    public static final int BAIDU_ADTYPE=2;
    public static final int ADMOB_ADTYPE=3;
    public static final int FB_ADTYPE=4;

    /**
     * Values expected under the ADMODE_* keys; the banner failure path reads ADMODE_BANNER with
     * AD_MODE_ONLY as its default.
     */
    public static final int AD_MODE_ONLY = 1;
    public static final int AD_MODE_SWITCH = 2;

    /**
     * Name of the private SharedPreferences file that every method here reads and writes; a
     * non-empty ID under one of the *_ID keys overrides the matching AdInstanceConfig default.
     */
    public static final String CONFIG_FILE= "config";

    public static final String BAIDU_APP_KEY="bd_app_key";
    public static final String BAIDU_BANNER_ID="bd_banner_id";
    public static final String BAIDU_INT_ID="bd_int_id";
    public static final String BAIDU_SPLASH_ID="bd_splash_id";

    public static final String FB_BANNER_ID="fb_banner_id";
    public static final String FB_INT_ID="fb_int_id";

    /**
     * Reset by each addAdmobBannerView and set true on either failure or load, so onAdLoaded can
     * tell whether an earlier callback came first; being static, it is shared by all AdMob
     * banners.
     */
    static boolean bannerLoaded = false;
    /**
     * Activity that last got an interstitial preload, compared by reference, so a new activity
     * instance triggers a new preload.
     */
    private static Activity preloadActivity =null;


    public static final String QQ_APP_KEY="qq_app_key";
    public static final String QQ_BANNER_ID="qq_banner_id";
    public static final String QQ_INT_ID="qq_int_id";
    public static final String QQ_SPLASH_ID="qq_splash_id";
    public static final String EXTRA_AD_SHRO= "show_extra_ad";

    public static final String  ADTYPE_INT= "ad_type_int";
    public static final String  ADTYPE_INT_1 = "ad_type_int_1";

    public static final String  ADTYPE= "ad_type";
    public static final String  ADTYPE_1 = "ad_type_1";

    public static final String  ADTYPE_SPLASH= "ad_type_splash";
    public static final String  ADTYPE_SPLASH_1 = "ad_type_splash_1";


    public static final String ADMOB_BANNER_ID="admob_banner_id";
    public static final String ADMOB_INT_ID="admob_int_id";

    public static final String NO_ACTION_DELAY="no_action_delay";


    public static final String ADMODE_SPLASH = "ad_mode_splash";
    public static final String ADMODE_BANNER = "ad_mode_banner";
    public static final String ADMODE_INT="ad_mode_int";

    /**
     * For example, two addBannerView calls from the same activity preload once. preloadActivity is
     * recorded as soon as the load starts, not when it succeeds.
     */
    public static void checkToPreloadAdmobInt(Activity activity, AdCallback callback) {
        if (preloadActivity != activity) {
            loadAdmobIntAd(activity, callback, false);
            preloadActivity = activity;
        }
    }

    public static void addSplashAd(Activity activity, ViewGroup splashContainer, final AdCallback callback) {
        //TODO to be implemented!
    }

    /**
     * The view is returned before any ad arrives; FbBannerListener adds it to viewGroup only in
     * onAdLoaded, and on error nothing is added.
     */
    public static View addFbBannerView(Activity activity, ViewGroup viewGroup, AdCallback callback)
    {
        SharedPreferences config=activity.getSharedPreferences(CONFIG_FILE,Context.MODE_PRIVATE);
        // A missing key yields "", so both a missing and an empty entry select the
        // AdInstanceConfig default.
        String FBBannerIdKey=config.getString(FB_BANNER_ID,"");
        if (FBBannerIdKey.isEmpty())
        {
            FBBannerIdKey=AdInstanceConfig.DEFAULT_FB_BANNER_ID;
            Log.d("AdInstanceImpl","addfBBannerView key not set");
        }
        com.facebook.ads.f bv=new com.facebook.ads.f(activity, FBBannerIdKey, com.facebook.ads.e.b);
        bv.a(new FbBannerListener(activity, viewGroup, bv));

        bv.a();

        return bv;
    }

    /**
     * Count of AdMob banner failures kept for the whole process; nothing here resets it, and once
     * it passes 4 the failure handler sets its computed type to -1.
     */
    static int failureCount=0;
    /**
     * Cleared at the start of every loadAdmobIntAd and set by any interstitial failure; because it
     * is shared, a failure of an older load that arrives after a newer load started also counts.
     */
    static boolean intFailed=false;

    public static View addAdmobBannerView(Activity activity, ViewGroup viewGroup, AdCallback callback) {
        Log.d("AdInstanceImpl","addAdmobBannerView");
        SharedPreferences config=activity.getSharedPreferences(CONFIG_FILE,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=config.edit();
        // commit() writes synchronously, so the failure handler that reads "last_banner_type" sees
        // ADMOB_ADTYPE for this request.
        editor.putInt("last_banner_type",ADMOB_ADTYPE ).commit();
        String admobKey=config.getString(ADMOB_BANNER_ID,"");
        if (admobKey.isEmpty())
        {
            admobKey=AdInstanceConfig.DEFAULT_ADMOB_BANNER_ID;
            Log.d("AdInstanceImpl","addAdmobBannerView key not set");
        }

        // Cleared so that the first load of this banner counts as having no earlier callback.
        bannerLoaded=false;
        final g bannerView=new g(activity);
        bannerView.a(AdSize.g);
        bannerView.a(admobKey);
        bannerView.a(new AdmobBannerListener(activity, viewGroup, callback, bannerView));

        AdRequest adRequest = new AdRequest.Builder().build();
        bannerView.a(adRequest);
        // The returned view is not yet in viewGroup; AdmobBannerListener attaches it on load.
        return bannerView;
    }

    public static void addBannerView(Activity activity,ViewGroup viewGroup,AdCallback callback)
    {
        // The preload goes first so the interstitial request starts along with the banner; it is
        // skipped for an activity already seen.
        checkToPreloadAdmobInt(activity,callback);
        addAdmobBannerView(activity,viewGroup,callback);
    }

    /**
     * Every call replaces the static interstitial, even while an earlier one is still loading.
     * With showImmediately true, the listener shows the ad on load and falls back to Facebook on
     * failure. With false, the ad is only kept for showAdmobuIntAd.
     */
    public static void loadAdmobIntAd(final Activity activity, final AdCallback callback, final boolean showImmediately)
    {
        Log.d("AdInstanceImpl","loadAdmobIntAd");
        // Cleared before the request, so only failures reported after this point set off the extra
        // event in onAdLoaded.
        intFailed=false;

        SharedPreferences config=activity.getSharedPreferences(CONFIG_FILE,Context.MODE_PRIVATE);
        String admobIntKey=config.getString(ADMOB_INT_ID,"");
        if (admobIntKey.isEmpty())
        {
            admobIntKey=AdInstanceConfig.DEFAULT_ADMOB_INT_ID;
            Log.d("AdInstanceImpl","addAdmobIntAd key not set");
        }
        else
        {
            Log.d("AdInstanceImpl","addAdmobIntAd key set "+admobIntKey);
        }



        // Example: preload A is still pending when showAdmobuIntAd runs, so B is made with
        // showImmediately true and the field now holds B; A's listener keeps its own reference, so
        // A can still load and sit unshown while B is shown.
        interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(admobIntKey);
        interstitial.setAdListener(new AdmobIntListener(activity, showImmediately, callback, interstitial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);

    }



    /**
     * Latest interstitial from loadAdmobIntAd; null before the first load, and null again when a
     * preload fails while it is still the current one.
     */
    static InterstitialAd interstitial=null;

    /**
     * Fallback for a failed on-demand AdMob interstitial; each call builds a new s object with its
     * own FbIntListener, and nothing is cached between calls.
     */
    public static void showFBIntAd(final Activity activity, final AdCallback callback)
    {
        SharedPreferences config=activity.getSharedPreferences(CONFIG_FILE,Context.MODE_PRIVATE);
        String FBIntIdKey=config.getString(FB_INT_ID,"");
        if (FBIntIdKey.isEmpty())
        {
            FBIntIdKey=AdInstanceConfig.DEFAULT_FB_INT_ID;
            Log.d("AdInstanceImpl","FB INT key not set");
        }

        s ia=new s(activity, FBIntIdKey);
        ia.a(new FbIntListener(activity, ia));
        ia.a();
    }

    public static void showAdmobuIntAd(Activity activity, AdCallback callback)
    {
        Log.d("AdInstanceImpl","showAdmobuIntAd");
        SharedPreferences config=activity.getSharedPreferences(CONFIG_FILE,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=config.edit();
        // Records AdMob as the last interstitial type on every call, whether or not an ad is then
        // shown.
        editor.putInt("last_int_type",ADMOB_ADTYPE ).commit();

        // isLoaded is false both while a load is pending and after a failed one, so either case
        // starts a new on-demand load.
        if (interstitial!=null && interstitial.isLoaded())
        {
            interstitial.show();
        }
        else
        {
            loadAdmobIntAd(activity, callback, true);
        }


    }

    /**
     * Public entry point for interstitials: AdMob is tried first, and Facebook is reached only
     * through the AdMob failure path.
     */
    public static void showInterstitialAd(Activity activity, AdCallback callback) {
        showAdmobuIntAd(activity, callback);
    }

    /**
     * The callback that every public call of AdInstanceImpl takes. No job calls a member of it yet.
     */
    public interface AdCallback {
    }

    /**
     * Listener for one Facebook banner request. It keeps the view so onAdLoaded can put it in the
     * container.
     */
    static final class FbBannerListener implements com.facebook.ads.AdListener {
        private Activity activity;
        private ViewGroup group;
        private com.facebook.ads.f bannerView;

        FbBannerListener(Activity activity, ViewGroup group, com.facebook.ads.f bannerView) {
            this.activity = activity;
            this.group = group;
            this.bannerView = bannerView;
        }

        @Override
        public void onAdLoaded() {
            Log.d("AdInstanceImpl", "FbBannerView show");
            b.a(activity, "FbBannerShow");

            // Replaces whatever the container holds, such as an AdMob banner that loaded earlier.
            group.removeAllViews();
            group.addView(bannerView,new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void onError(String message) {
            // Nothing is added on error and no other network is requested, so the container keeps
            // what it showed before.
            Log.d("AdInstanceImpl", "FbBannerView failed:"+message);
            b.a(activity, "FbBannerFailed");
        }
    }

    /**
     * Listener for one AdMob banner request; it keeps the container, callback and view, so it can
     * attach the view on load or pass the same container to a Facebook banner on failure.
     */
    static final class AdmobBannerListener extends AdListener {
        private g bannerView;
        final Activity activity;
        final ViewGroup group;
        final AdCallback callback;

        AdmobBannerListener(Activity activity, ViewGroup group, AdCallback callback,final g bannerView) {
            this.activity = activity;
            this.group = group;
            this.callback = callback;
            this.bannerView = bannerView;
        }
        @Override
        public void onAdFailedToLoad(int i) {
            Log.d("AdInstanceImpl", "AdmobBannerView failed:"+i);
            b.a(activity, "AdmobFailed");

            SharedPreferences config=activity.getSharedPreferences(AdInstanceImpl.CONFIG_FILE,Context.MODE_PRIVATE);

            // Counts the failure and works out the fallback banner type; the result is not used
            AdInstanceImpl.failureCount++;
            // addAdmobBannerView writes ADMOB_ADTYPE before each request, so lastType is normally
            // 3; the FB_ADTYPE default applies only when the key is absent.
            int lastType=config.getInt("last_banner_type",AdInstanceImpl.FB_ADTYPE);

            int bannerMode=config.getInt(AdInstanceImpl.ADMODE_BANNER, AdInstanceImpl.AD_MODE_ONLY);

            int adtype=config.getInt(AdInstanceImpl.ADTYPE, AdInstanceImpl.ADMOB_ADTYPE);
            // Example: with ADTYPE unset, adtype is 3 and equals lastType 3, so adtype becomes the
            // ADTYPE_1 value, or 4 by default.
            if (lastType == adtype)
            {
                adtype=config.getInt(AdInstanceImpl.ADTYPE_1, AdInstanceImpl.FB_ADTYPE);
            }

            if (AdInstanceImpl.failureCount > 4)
            {
                adtype=-1;
            }

            // Posted on the decor view, so FbBannerFallback runs on the UI thread 3000 ms later
            // and requests a Facebook banner for the same container, whatever adtype came to.
            activity.getWindow().getDecorView().postDelayed(new FbBannerFallback(this),3000L);
            // Marks that this banner has had a callback, so a later successful load of the same
            // view takes the failed-then-shown branch.
            AdInstanceImpl.bannerLoaded=true;
        }

        @Override
        public void onAdLoaded() {
            Log.d("AdInstanceImpl", "AdmobBannerView show");
            b.a(activity, "AdmobShow");
            // True when a failure or an earlier load has come since the latest addAdmobBannerView
            // call; e.g. a failure followed by a later load of the same view sends the extra
            // event.
            if (AdInstanceImpl.bannerLoaded)
            {
                b.a(activity, "AdmobFailedShow");
            }
            AdInstanceImpl.bannerLoaded = true;

            // Clearing the group first keeps a single banner in it, so this also replaces a
            // Facebook fallback banner already shown there.
            group.removeAllViews();
            group.addView(bannerView,new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }


        @Override
        public void onAdOpened() {
            b.a(activity, "AdmobClick");
        }

        /**
         * Runs 3000 ms after an AdMob banner fails: a Facebook banner takes the same container.
         */
        static final class FbBannerFallback implements Runnable {
            /**
             * Holds the listener rather than copies of its fields; activity, group and callback
             * are read from it when run fires.
             */
            private final AdmobBannerListener listener;

            FbBannerFallback(AdmobBannerListener listener) {
                this.listener = listener;
            }

            @Override
            public void run() {
                AdInstanceImpl.addFbBannerView(listener.activity, listener.group, listener.callback);
            }
        }
    }

    /**
     * Listener for one interstitial load, ad. showImmediately is the flag that loadAdmobIntAd
     * was given.
     */
    static final class AdmobIntListener extends AdListener {
        private Activity activity;
        private boolean showImmediately;
        private AdCallback callback;
        private InterstitialAd ad;
        AdmobIntListener(Activity activity, boolean showImmediately, AdCallback callback, InterstitialAd ad) {
            this.activity = activity;
            this.showImmediately = showImmediately;
            this.callback = callback;
            this.ad = ad;
        }
        /**
         * The reload leaves preloadActivity unchanged, so a later checkToPreloadAdmobInt for
         * another activity still starts its own load.
         */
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
            // On this branch the failed ad stays in interstitial; because it is not loaded, the
            // next showAdmobuIntAd starts another load.
            if (showImmediately)
            {
                AdInstanceImpl.showFBIntAd(activity,callback);
            }
            else
            {
                // With no show pending, the field is cleared so the next showAdmobuIntAd starts a
                // fresh load.
                // A newer load's ad stays in it.
                if (AdInstanceImpl.interstitial == ad)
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

            // Only on-demand loads show at once, and preloads wait. It shows ad, not the field, which
            // a newer load may already have replaced.
            if (showImmediately) {
                ad.show();

            }
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            Log.d("AdInstanceImpl","admob onAdOpened");
            b.a(activity, "admobIntShow");
        }
    }

    /**
     * Listener for the Facebook interstitial that replaces a failed AdMob one: it shows the ad as soon
     * as it arrives.
     */
    static final class FbIntListener implements com.facebook.ads.AdListener {
        private Activity activity;
        private s interstitial;

        FbIntListener(Activity activity, s interstitial) {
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
            // No further network is tried after a Facebook interstitial error, so the show request
            // ends here.
            Log.d("AdInstanceImpl","fb int onError :"+message);
            b.a(activity, "fbIntFailed");
        }
    }
}
