// Tencent GDT ad SDK stand-in (see README).
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private TextView view;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Reports at once, whereas the real ad answers only after a network load.
     */
    public void loadAD() {
        if (TextUtils.isEmpty(posId)) {
            listener.onNoAD(new AdError("no posId"));
        } else {
            listener.onADReceive();
        }
    }

    // Shown over the activity's content, in its middle.
    public void show() {
        view = new TextView(activity);
        view.setText(posId);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.RED);
        activity.addContentView(view, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
    }

    public void close() {
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
            view = null;
        }
    }
}
