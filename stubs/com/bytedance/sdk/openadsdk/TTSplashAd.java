// Pangle ad SDK stand-in (see README).
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTSplashAd {
    private final View view;

    TTSplashAd(View view) {
        this.view = view;
    }

    public interface AdInteractionListener {
        void onAdSkip();
    }

    public View getSplashView() {
        return view;
    }

    // A click on the stand-in's splash skips it.
    public void setSplashInteractionListener(AdInteractionListener listener) {
        view.setOnClickListener(v -> listener.onAdSkip());
    }
}
