// Tencent GDT ad SDK stand-in (see README).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativeExpressADView extends FrameLayout {
    private final String posId;

    NativeExpressADView(Context context, String posId) {
        super(context);
        this.posId = posId;
    }

    public void render() {
        // This shows only the posId text; the real SDK renders the loaded ad.
        TextView view = new TextView(getContext());
        view.setText(posId);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        addView(view, -1, -1);
    }

    public void destroy() {
        removeAllViews();
    }
}
