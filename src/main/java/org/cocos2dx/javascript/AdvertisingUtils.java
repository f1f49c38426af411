/*
 * Shows and removes Pangle ads over the Cocos activity with the same public calls as the Tencent
 * wrapper. The four express kinds all go through showExpressAd and hideExpressAd, keyed by a kind
 * index into shownAds, and each call posts to the UI thread, where a new TTAdNative does the load.
 * A loaded ad replaces the one of its kind and is attached with layout params chosen by kind.
 * Reward videos are kept by code ID once loaded and taken out by showAd, which reports the reward
 * to the game on close.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 穿山甲广告: 调用来自 GL 线程, 在 UI 线程处理
public class AdvertisingUtils {
    /**
     * Kinds double as indexes into shownAds, so they must stay distinct and within 0 to 3.
     */
    private static final int BANNER = 0, INTERACTION = 1, DRAW_FEED = 2, VIEW_DRAW_FEED = 3;
    private static final int MATCH = FrameLayout.LayoutParams.MATCH_PARENT, WRAP = FrameLayout.LayoutParams.WRAP_CONTENT;
    // 正在展示的 Banner、插屏、信息流、View信息流
    private static final TTNativeExpressAd[] shownAds = new TTNativeExpressAd[4];
    // 按代码位保存已加载的激励视频
    private static final Map<String, TTRewardVideoAd> rewardVideoAds = new HashMap<>();

    public static void showBanner(String codeId) {
        showExpressAd(BANNER, codeId);
    }

    public static void hideBanner() {
        hideExpressAd(BANNER);
    }

    public static void showInteractionExpressAd(String codeId) {
        showExpressAd(INTERACTION, codeId);
    }

    public static void hideInteractionExpressAd() {
        hideExpressAd(INTERACTION);
    }

    public static void showDrawFeedAd(String codeId) {
        showExpressAd(DRAW_FEED, codeId);
    }

    public static void hideDrawFeedAd() {
        hideExpressAd(DRAW_FEED);
    }

    public static void showViewDrawFeedAd(String codeId) {
        showExpressAd(VIEW_DRAW_FEED, codeId);
    }

    public static void hideViewDrawFeedAd() {
        hideExpressAd(VIEW_DRAW_FEED);
    }

    /**
     * Both draw feed kinds load through loadExpressDrawFeedAd and differ only in layout. The old
     * ad of a kind is removed only once a new one loads, so a failed load keeps it on screen.
     */
    private static void showExpressAd(int kind, String codeId) {
        AppActivity activity = AppActivity.app;
        activity.runOnUiThread(() -> {
            AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).build();
            TTAdNative.NativeExpressAdListener listener = new TTAdNative.NativeExpressAdListener() {
                public void onError(int code, String message) {
                    // Code and message are joined with no separator: code -1 with "no code id"
                    // logs "穿山甲广告加载失败:-1no code id".
                    Log.v("ADVERTISINGUTILS", "穿山甲广告加载失败:" + code + message);
                }

                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // Must come before the assignment, which would otherwise drop the old ad
                    // without detaching or destroying it. Only the first ad is used. The view draw
                    // feed box is a third of the display height, e.g. 800 pixels on a 2400-pixel
                    // display.
                    removeExpressAd(kind);
                    shownAds[kind] = ads.get(0);
                    // Banner 在底部, 插屏居中, 信息流全屏, View信息流在底部三分之一
                    activity.addContentView(ads.get(0).getExpressAdView(), kind == BANNER ? new FrameLayout.LayoutParams(MATCH, WRAP, Gravity.BOTTOM)
                            : kind == INTERACTION ? new FrameLayout.LayoutParams(WRAP, WRAP, Gravity.CENTER)
                            : kind == DRAW_FEED ? new FrameLayout.LayoutParams(MATCH, MATCH)
                            : new FrameLayout.LayoutParams(MATCH, activity.getResources().getDisplayMetrics().heightPixels / 3, Gravity.BOTTOM));
                }
            };
            TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
            if (kind == BANNER) {
                adNative.loadBannerExpressAd(adSlot, listener);
            } else if (kind == INTERACTION) {
                adNative.loadInteractionExpressAd(adSlot, listener);
            } else {
                adNative.loadExpressDrawFeedAd(adSlot, listener);
            }
        });
    }

    private static void hideExpressAd(int kind) {
        AppActivity.app.runOnUiThread(() -> removeExpressAd(kind));
    }

    // 移除并销毁该类广告, 没有展示时什么也不做
    private static void removeExpressAd(int kind) {
        TTNativeExpressAd ad = shownAds[kind];
        if (ad != null) {
            shownAds[kind] = null;
            View view = ad.getExpressAdView();
            ((ViewGroup) view.getParent()).removeView(view);
            ad.destroy();
        }
    }

    /**
     * The splash is not tracked in shownAds: its view is attached only after a load succeeds and
     * detached only from onAdSkip. A failed load therefore leaves the screen untouched, and there
     * is no hide call for it. The 3000 is passed as loadSplashAd's timeout argument.
     */
    public static void loadSplashAd(String codeId) {
        AppActivity activity = AppActivity.app;
        activity.runOnUiThread(() -> {
            AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).build();
            TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                public void onError(int code, String message) {
                    Log.v("ADVERTISINGUTILS", "穿山甲开屏加载失败:" + code + message);
                }

                public void onSplashAdLoad(TTSplashAd ad) {
                    View view = ad.getSplashView();
                    ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        public void onAdSkip() {
                            Log.v("ADVERTISINGUTILS", "穿山甲开屏结束");
                            ((ViewGroup) view.getParent()).removeView(view);
                        }
                    });
                    activity.addContentView(view, new FrameLayout.LayoutParams(MATCH, MATCH));
                }
            }, 3000);
        });
    }

    // orientation: 1 为竖屏
    public static void loadRewardVideoAd(String codeId, int orientation) {
        // The ad is stored only when loading succeeds, so showAd before then only logs, and a
        // later load for the same codeId replaces an unshown one. orientation goes into the slot
        // unchanged.
        AppActivity activity = AppActivity.app;
        activity.runOnUiThread(() -> {
            AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setOrientation(orientation).build();
            TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                public void onError(int code, String message) {
                    Log.v("ADVERTISINGUTILS", "穿山甲激励视频加载失败:" + code + message);
                }

                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    rewardVideoAds.put(codeId, ad);
                }
            });
        });
    }

    public static void showAd(String codeId) {
        AppActivity activity = AppActivity.app;
        activity.runOnUiThread(() -> {
            // Removing the entry shows each loaded ad once; a repeat showAd without a new load
            // only logs.
            TTRewardVideoAd ad = rewardVideoAds.remove(codeId);
            if (ad == null) {
                Log.v("ADVERTISINGUTILS", "穿山甲激励视频未加载:" + codeId);
                return;
            }
            // Attached at show time, so each showing starts with reward false.
            ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                private boolean reward = false;

                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                    // Keeps the SDK's verdict rather than assuming true, so an unverified reward
                    // reports false on close.
                    reward = rewardVerify;
                }

                public void onAdClose() {
                    Map<String, Object> map = new HashMap<>();
                    map.put("type", "rewardVideo");
                    map.put("reward", reward);
                    GameUtils.sendEventToCocos(map);
                }
            });
            ad.showRewardVideoAd(activity);
        });
    }
}
