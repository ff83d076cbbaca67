/*
 * Robolectric tests that drive ExampleActivity against the ad SDK stubs. start() stores the ad ids
 * in the library's preferences, builds the activity, and then idles the main looper so the stubs'
 * posted fill or fail answers arrive. An id in the stub's format fills and an empty one fails, so
 * each test picks its fill or fallback path through those ids. The tests read the results from the
 * view tree, the static AdInstanceImpl.interstitial, ShadowDialog, stored ints and the event names
 * that the analytics stub logs under tag "b". setUp clears the static interstitial so that no test
 * starts with another test's preload.
 */
package com.pelmedex.libdex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;

import com.facebook.ads.f;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.g;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AdInstanceImplTest {
    /**
     * Fits the AdMob stub's ca-app-pub-DIGITS/DIGITS form, so any request made with it fills.
     */
    private static final String ADMOB_ID = "ca-app-pub-1234/5678";
    /**
     * Fits the Facebook stub's DIGITS_DIGITS form, so any load made with it fills.
     */
    private static final String FB_ID = "1234_5678";

    private SharedPreferences config;

    @Before
    public void setUp() {
        config = RuntimeEnvironment.getApplication()
                .getSharedPreferences(AdInstanceImpl.CONFIG_FILE, Context.MODE_PRIVATE);
        AdInstanceImpl.interstitial = null;
    }

    private ExampleActivity start(String admobBanner, String admobInt, String fbBanner, String fbInt) {
        // The ids must be stored before buildActivity, because onCreate asks for the banner at
        // once.
        config.edit().putString(AdInstanceImpl.ADMOB_BANNER_ID, admobBanner)
                .putString(AdInstanceImpl.ADMOB_INT_ID, admobInt)
                .putString(AdInstanceImpl.FB_BANNER_ID, fbBanner)
                .putString(AdInstanceImpl.FB_INT_ID, fbInt).commit();
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        // idle() runs only the tasks due now, which covers the immediate load answers but not a
        // delayed fallback. Tests that need the fallback use idleFor instead.
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> events() {
        // The analytics stub logs each event under tag "b", so this gives the event names in the
        // order they were logged.
        return ShadowLog.getLogsForTag("b").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void admobBannerFillsContainerAndRecordsClick() {
        ExampleActivity activity = start(ADMOB_ID, ADMOB_ID, FB_ID, FB_ID);

        assertEquals(1, activity.container.getChildCount());
        assertTrue(activity.container.getChildAt(0) instanceof g);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, activity.container.getChildAt(0).getLayoutParams().width);
        // The default of 0 is used when the key is absent, so reading 3 proves the library wrote
        // the key.
        assertEquals(3, config.getInt("last_banner_type", 0));
        assertTrue(events().contains("AdmobShow"));

        // The AdMob banner stub calls onAdOpened on click, and the test expects the library to log
        // that as AdmobClick.
        activity.container.getChildAt(0).performClick();
        assertTrue(events().contains("AdmobClick"));
    }

    @Test
    public void buttonShowsPreloadedInterstitialAndDismissLoadsNext() {
        ExampleActivity activity = start(ADMOB_ID, ADMOB_ID, FB_ID, FB_ID);
        // start() has already filled this, because the activity's first banner request also starts
        // the interstitial preload.
        InterstitialAd preloaded = AdInstanceImpl.interstitial;
        assertTrue(preloaded.isLoaded());

        activity.showAd.performClick();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // Showing the ad must use the preloaded instance, not build a new one.
        assertSame(preloaded, AdInstanceImpl.interstitial);
        assertEquals(3, config.getInt("last_int_type", 0));
        assertTrue(events().contains("admobIntShow"));

        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(events().contains("admobIntClick"));

        // Dismissing the dialog fires onAdClosed. The idle then delivers the next ad's load, so
        // the static ends up holding a new instance that is loaded.
        ad.dismiss();
        idle();
        assertNotSame(preloaded, AdInstanceImpl.interstitial);
        assertTrue(AdInstanceImpl.interstitial.isLoaded());
    }

    @Test
    public void secondBannerFromSameActivityStartsNoPreload() {
        ExampleActivity activity = start(ADMOB_ID, ADMOB_ID, FB_ID, FB_ID);
        InterstitialAd preloaded = AdInstanceImpl.interstitial;

        AdInstanceImpl.addBannerView(activity, activity.container, activity.callback);
        idle();

        // The same instance shows that the second addBannerView call started no second preload.
        assertSame(preloaded, AdInstanceImpl.interstitial);
        assertEquals(1, activity.container.getChildCount());
    }

    @Test
    public void failedAdmobBannerFallsBackToFacebookAfterThreeSeconds() {
        // The empty AdMob banner id fails in the stub. Until the delayed fallback runs, the
        // container stays empty.
        ExampleActivity activity = start("", ADMOB_ID, FB_ID, FB_ID);
        assertTrue(events().contains("AdmobFailed"));
        assertEquals(0, activity.container.getChildCount());

        // This runs every task due within 3000 ms, including the Facebook load that the fallback
        // posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));

        assertEquals(1, activity.container.getChildCount());
        assertTrue(activity.container.getChildAt(0) instanceof f);
        assertTrue(events().contains("FbBannerShow"));
    }

    @Test
    public void refusedFacebookBannerLeavesContainerEmpty() {
        // Both banner ids are empty, so AdMob fails first and Facebook fails after the fallback.
        ExampleActivity activity = start("", ADMOB_ID, "", FB_ID);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));

        assertEquals(0, activity.container.getChildCount());
        assertTrue(events().contains("FbBannerFailed"));
    }

    @Test
    public void failedPreloadOpensNothingAndButtonFallsBackToFacebook() {
        // With an empty interstitial id, the library logs under its own tag and keeps no
        // interstitial.
        ExampleActivity activity = start(ADMOB_ID, "", FB_ID, FB_ID);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(AdInstanceImpl.interstitial);
        assertTrue(ShadowLog.getLogsForTag("AdInstanceImpl").stream()
                .anyMatch(item -> item.msg.equals("addAdmobIntAd key not set")));

        // With no preload, the click creates a new AdMob interstitial whose load answer is still
        // queued.
        activity.showAd.performClick();
        assertFalse(AdInstanceImpl.interstitial.isLoaded());
        idle();

        // The idle delivers the AdMob failure and then the Facebook load, so the latest dialog is
        // the Facebook one.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The events are counted rather than checked with contains, so one failure event too many
        // or too few fails the test.
        assertEquals(2, events().stream().filter("admobIntFailed"::equals).count());
        assertTrue(events().contains("fbIntShow"));
    }
}
