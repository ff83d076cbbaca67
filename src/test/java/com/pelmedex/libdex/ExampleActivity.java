/*
 * A test host activity that builds a button and a banner container in code and hands both to
 * AdInstanceImpl; the tests inspect them through its package-private fields.
 */
package com.pelmedex.libdex;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * The example host app: a banner container that the library fills, and a button that shows an
 * interstitial.
 */
public class ExampleActivity extends Activity {
    final AdInstanceImpl.AdCallback callback = new AdInstanceImpl.AdCallback() {};
    RelativeLayout container;
    Button showAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        showAd = new Button(this);
        showAd.setText("Show ad");
        showAd.setOnClickListener(v -> AdInstanceImpl.showInterstitialAd(this, callback));
        container = new RelativeLayout(this);
        root.addView(showAd);
        root.addView(container);
        setContentView(root);
        // The banner is requested in onCreate, so building the activity with setup() already
        // starts the banner load and, as the tests show, the interstitial preload.
        AdInstanceImpl.addBannerView(this, container, callback);
    }
}
