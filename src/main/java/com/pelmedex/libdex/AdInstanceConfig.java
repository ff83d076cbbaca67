/*
 * Holds the default app and ad unit IDs for each network and ad format, which AdInstanceImpl uses
 * when the matching key in the "config" preferences is empty.
 */
package com.pelmedex.libdex;

public class AdInstanceConfig {
    public static final String DEFAULT_BAIDU_APP_ID="YOUR_BAIDU_APP_ID";
    public static final String DEFAULT_BAIDU_BANNER_ID="YOUR_BAIDU_BANNER_ID";
    public static final String DEFAULT_BAIDU_INI_ID="YOUR_BAIDU_INT_ID";
    public static final String DEFAULT_BAIDU_SPLASH_ID="YOUR_BAIDU_SPLASH_ID";

    public static final String DEFAULT_QQ_APP_ID="YOUR_QQ_APP_ID";
    public static final String DEFAULT_QQ_BANNER_ID="YOUR_QQ_BANNER_ID";
    public static final String DEFAULT_QQ_INT_ID="YOUR_QQ_INT_ID";
    public static final String DEFAULT_QQ_SPLASH_ID="YOUR_QQ_SPLASH_ID";


    /**
     * AdInstanceImpl reads the AdMob and Facebook values: the banner IDs when building banners,
     * and the interstitial IDs in loadAdmobIntAd and showFBIntAd.
     */
    public static final String DEFAULT_ADMOB_BANNER_ID="YOUR_ADMOB_BANNER_ID";
    public static final String DEFAULT_ADMOB_INT_ID="YOUR_ADMOB_INT_ID";

    public static final String DEFAULT_FB_BANNER_ID="YOUR_FB_BANNER_ID";
    public static final String DEFAULT_FB_INT_ID="YOUR_FB_INT_ID";



}
