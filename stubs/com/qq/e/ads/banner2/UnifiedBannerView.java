// Tencent GDT ad SDK stand-in (see README).
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Fills and reports synchronously, whereas the real view loads over the network and reports
     * later.
     */
    public void loadAD() {
        if (TextUtils.isEmpty(posId)) {
            listener.onNoAD(new AdError("no posId"));
            return;
        }
        TextView view = new TextView(getContext());
        view.setText(posId);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.BLUE);
        addView(view);
        listener.onADReceive();
    }

    public void destroy() {
        removeAllViews();
    }
}
