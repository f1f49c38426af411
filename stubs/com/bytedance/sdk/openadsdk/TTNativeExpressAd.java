// Pangle ad SDK stand-in (see README).
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTNativeExpressAd {
    private final View view;

    TTNativeExpressAd(View view) {
        this.view = view;
    }

    public View getExpressAdView() {
        return view;
    }

    public void destroy() {
        // The stand-in holds nothing beyond its view, which the caller removes.
    }
}
