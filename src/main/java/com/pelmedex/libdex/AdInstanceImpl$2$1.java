package com.pelmedex.libdex;

/**
 * Runs 3000 ms after an AdMob banner fails: a Facebook banner takes the same container.
 */
final class AdInstanceImpl$2$1 implements Runnable {
    private final AdInstanceImpl$2 listener;

    AdInstanceImpl$2$1(AdInstanceImpl$2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        AdInstanceImpl.addFbBannerView(listener.activity, listener.group, listener.callback);
    }
}
