// Pangle ad SDK stand-in (see README).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    private static final String NO_CODE_ID = "no code id";
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAd(adSlot, listener, Color.BLUE);
    }

    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAd(adSlot, listener, Color.RED);
    }

    public void loadExpressDrawFeedAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAd(adSlot, listener, Color.DKGRAY);
    }

    /**
     * Calls the listener on the calling thread before returning, whereas the real SDK loads over
     * the network and answers later.
     */
    private void loadExpressAd(AdSlot adSlot, NativeExpressAdListener listener, int color) {
        if (TextUtils.isEmpty(adSlot.codeId)) {
            listener.onError(-1, NO_CODE_ID);
        } else {
            listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(view(adSlot, color))));
        }
    }

    /**
     * The timeout is ignored here.
     */
    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        if (TextUtils.isEmpty(adSlot.codeId)) {
            listener.onError(-1, NO_CODE_ID);
        } else {
            listener.onSplashAdLoad(new TTSplashAd(view(adSlot, Color.BLACK)));
        }
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        if (TextUtils.isEmpty(adSlot.codeId)) {
            listener.onError(-1, NO_CODE_ID);
        } else {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd());
        }
    }

    private View view(AdSlot adSlot, int color) {
        TextView view = new TextView(context);
        view.setText(adSlot.codeId);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        return view;
    }
}
