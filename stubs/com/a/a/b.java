// Stand-in for the analytics SDK, which can't be had here: it records each event as one log line.
package com.a.a;

import android.content.Context;
import android.util.Log;

public class b {
    public static void a(Context context, String event) {
        Log.i("b", event);
    }
}
