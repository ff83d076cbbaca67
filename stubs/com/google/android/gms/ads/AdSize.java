// Stand-in for the AdMob SDK, as no ad network answers here.
package com.google.android.gms.ads;

public class AdSize {
    /** The standard banner size. */
    public static final AdSize g = new AdSize();
}
