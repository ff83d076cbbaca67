// Stand-in for the AdMob SDK, as no ad network answers here.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    /** The answer to a request with a malformed ad unit id. */
    private static final int ERROR_CODE_INVALID_REQUEST = 1;

    /** Answers later on the main thread: a unit id of the form ca-app-pub-DIGITS/DIGITS fills, any other fails. */
    void load(String adUnitId, AdListener listener, Runnable onFilled) {
        // No network is used, and a well-formed id always fills, unlike AdMob, which can also fail
        // for lack of fill or a network error.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && adUnitId.matches("ca-app-pub-\\d+/\\d+")) {
                onFilled.run();
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
            }
        });
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
