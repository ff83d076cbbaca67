// Stand-in for the Facebook audience network SDK, as no ad network answers here: a banner size.
package com.facebook.ads;

public class e {
    /** The standard banner size. */
    public static final e b = new e();
}
