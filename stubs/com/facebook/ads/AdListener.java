// Stand-in for the Facebook audience network SDK, as no ad network answers here: what f and s
// report.
package com.facebook.ads;

public interface AdListener {
    void onAdLoaded();

    void onError(String message);
}
