// Stand-in for the Facebook audience network SDK's banner view, as no ad network answers here. A
// filled banner shows its placement id on a solid background.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class f extends TextView {
    private final String placementId;
    private AdListener listener;

    /**
     * The size argument is ignored in this stub, while the Audience Network banner takes its
     * height from the size it is given.
     */
    public f(Context context, String placementId, e size) {
        super(context);
        this.placementId = placementId;
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    public void a() {
        s.load(placementId, listener, () -> {
            setText(placementId);
            setTextColor(Color.BLACK);
            setBackgroundColor(Color.rgb(255, 200, 0));
        });
    }
}
