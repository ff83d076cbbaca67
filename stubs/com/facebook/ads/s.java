// Stand-in for the Facebook audience network SDK's interstitial, as no ad network answers here. A
// loaded ad shows as a plain Dialog.
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class s {
    private final Context context;
    private final String placementId;
    private AdListener listener;
    private boolean loaded;

    public s(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    public void a() {
        load(placementId, listener, () -> loaded = true);
    }

    /** Shows the loaded ad. */
    public void b() {
        if (!loaded) return;
        loaded = false;
        TextView content = new TextView(context);
        content.setText(placementId);
        content.setTextColor(Color.BLACK);
        content.setBackgroundColor(Color.rgb(255, 200, 0));
        // Unlike the Audience Network interstitial, which tells its listener when the ad is
        // displayed and when it is dismissed, this stub reports neither.
        Dialog dialog = new Dialog(context);
        dialog.setContentView(content);
        dialog.show();
    }

    /** Answers later on the main thread: a placement id of the form DIGITS_DIGITS fills, any other fails. */
    static void load(String placementId, AdListener listener, Runnable onFilled) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId != null && placementId.matches("\\d+_\\d+")) {
                onFilled.run();
                listener.onAdLoaded();
            } else {
                listener.onError("No fill for placement " + placementId);
            }
        });
    }
}
