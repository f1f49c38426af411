// Tencent GDT ad SDK stand-in (see README).
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final String posId;
    private final SplashADListener listener;

    /**
     * The fetchDelay is ignored here; the real SDK uses it as the fetch timeout.
     */
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.posId = posId;
        this.listener = listener;
    }

    // Fills the container until the splash is clicked (skipped).
    public void fetchAndShowIn(ViewGroup container) {
        if (TextUtils.isEmpty(posId)) {
            listener.onNoAD(new AdError("no posId"));
            return;
        }
        TextView view = new TextView(container.getContext());
        view.setText(posId);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.BLACK);
        view.setOnClickListener(v -> {
            container.removeView(v);
            listener.onADDismissed();
        });
        container.addView(view, -1, -1);
    }
}
