/*
 * Shows and removes Tencent ads over the Cocos activity, posting every public call to the UI
 * thread through AppActivity.app. The banner and the interstitial are each held in one field, the
 * two native express slots share drawFeedViews by index, and reward videos wait in rewardVideoAds
 * between loadRewardVideoAd and showAd. A show replaces whatever the same slot already shows, and
 * a hide removes and destroys it. Whether a reward was earned reaches the game through
 * GameUtils.sendEventToCocos when the video closes.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 腾讯广告: 调用来自 GL 线程, 在 UI 线程处理
public class AdTencentSDK {
    private static final int MATCH = FrameLayout.LayoutParams.MATCH_PARENT;
    /**
     * The banner attached to the content view, or null when there is none; removeBanner treats
     * null as nothing to do.
     */
    private static UnifiedBannerView bannerView;
    /**
     * Held so closeInteraction can close it; its own listener shows it through this field.
     */
    private static UnifiedInterstitialAD interstitialAD;
    // 正在展示的信息流: [0] 全屏, [1] View信息流
    private static final NativeExpressADView[] drawFeedViews = new NativeExpressADView[2];
    // 按广告位保存已加载的激励视频
    private static final Map<String, RewardVideoAD> rewardVideoAds = new HashMap<>();

    public static void showBanner(String posId) {
        AppActivity activity = AppActivity.app;
        activity.runOnUiThread(() -> {
            // The old banner is removed before the new one is built, and the new view is attached
            // before loadAD, so a failed load leaves it attached until the next hide or show.
            removeBanner();
            bannerView = new UnifiedBannerView(activity, posId, new UnifiedBannerADListener() {
                public void onNoAD(AdError error) {
                    Log.v("ADTENCENTSDK", "腾讯Banner加载失败:" + error.getErrorMsg());
                }

                public void onADReceive() {
                    Log.v("ADTENCENTSDK", "腾讯Banner加载完成");
                }
            });
            // Full width at its own height, pinned to the bottom edge; the tests check that its
            // bottom matches the content's bottom.
            activity.addContentView(bannerView, new FrameLayout.LayoutParams(MATCH, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            bannerView.loadAD();
        });
    }

    public static void hideBanner() {
        AppActivity.app.runOnUiThread(() -> removeBanner());
    }

    // 没有展示时什么也不做
    private static void removeBanner() {
        if (bannerView != null) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            bannerView.destroy();
            // Cleared so that a repeated hideBanner does nothing.
            bannerView = null;
        }
    }

    public static void showInteractionExpressAd(String posId) {
        AppActivity activity = AppActivity.app;
        activity.runOnUiThread(() -> {
            closeInteraction();
            interstitialAD = new UnifiedInterstitialAD(activity, posId, new UnifiedInterstitialADListener() {
                // The ad shows only once it has loaded, so a failed load shows nothing and no
                // separate show call is needed.
                public void onADReceive() {
                    interstitialAD.show();
                }

                public void onNoAD(AdError error) {
                    Log.v("ADTENCENTSDK", "腾讯插屏加载失败:" + error.getErrorMsg());
                }
            });
            interstitialAD.loadAD();
        });
    }

    public static void hideInteractionExpressAd() {
        AppActivity.app.runOnUiThread(() -> closeInteraction());
    }

    private static void closeInteraction() {
        if (interstitialAD != null) {
            interstitialAD.close();
            interstitialAD = null;
        }
    }

    public static void showDrawFeedAd(String posId) {
        showNativeExpressAd(0, posId);
    }

    public static void hideDrawFeedAd() {
        AppActivity.app.runOnUiThread(() -> removeNativeExpressAd(0));
    }

    public static void showViewDrawFeedAd(String posId) {
        showNativeExpressAd(1, posId);
    }

    public static void hideViewDrawFeedAd() {
        AppActivity.app.runOnUiThread(() -> removeNativeExpressAd(1));
    }

    /**
     * The slot's previous ad is removed only inside onADLoaded, so it stays up until the new one
     * arrives and is kept if the load fails. Slot 1 gets a third of the display height: a
     * 1920-pixel display gives a 640-pixel box.
     */
    private static void showNativeExpressAd(int index, String posId) {
        AppActivity activity = AppActivity.app;
        activity.runOnUiThread(() -> new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), posId, new NativeExpressAD.NativeExpressADListener() {
            public void onADLoaded(List<NativeExpressADView> views) {
                // Must come before the assignment, which would otherwise drop the old view without
                // detaching or destroying it.
                removeNativeExpressAd(index);
                drawFeedViews[index] = views.get(0);
                // 信息流全屏, View信息流在底部三分之一
                activity.addContentView(views.get(0), index == 0 ? new FrameLayout.LayoutParams(MATCH, MATCH)
                        : new FrameLayout.LayoutParams(MATCH, activity.getResources().getDisplayMetrics().heightPixels / 3, Gravity.BOTTOM));
                views.get(0).render();
            }

            public void onNoAD(AdError error) {
                Log.v("ADTENCENTSDK", "腾讯信息流加载失败:" + error.getErrorMsg());
            }
        }).loadAD(1));
    }

    private static void removeNativeExpressAd(int index) {
        NativeExpressADView view = drawFeedViews[index];
        if (view != null) {
            drawFeedViews[index] = null;
            ((ViewGroup) view.getParent()).removeView(view);
            view.destroy();
        }
    }

    /**
     * A fresh full-screen container goes on top of the content before fetching, and either
     * dismissal or a load failure takes it off. No field keeps it, so there is no hide call for
     * the splash.
     */
    public static void loadSplashAd(String posId) {
        AppActivity activity = AppActivity.app;
        activity.runOnUiThread(() -> {
            FrameLayout container = new FrameLayout(activity);
            activity.addContentView(container, new FrameLayout.LayoutParams(MATCH, MATCH));
            new SplashAD(activity, posId, new SplashADListener() {
                public void onADDismissed() {
                    Log.v("ADTENCENTSDK", "腾讯开屏结束");
                    ((ViewGroup) container.getParent()).removeView(container);
                }

                public void onNoAD(AdError error) {
                    Log.v("ADTENCENTSDK", "腾讯开屏加载失败:" + error.getErrorMsg());
                    ((ViewGroup) container.getParent()).removeView(container);
                }
            }, 0).fetchAndShowIn(container);
        });
    }

    public static void loadRewardVideoAd(String posId) {
        AppActivity activity = AppActivity.app;
        activity.runOnUiThread(() -> {
            RewardVideoAD ad = new RewardVideoAD(activity, posId, new RewardVideoADListener() {
                // One flag per ad, set only by onReward, so closing before the reward is earned
                // reports false.
                private boolean reward = false;

                public void onADLoad() {
                    Log.v("ADTENCENTSDK", "腾讯激励视频加载完成");
                }

                public void onReward() {
                    reward = true;
                }

                public void onADClose() {
                    Map<String, Object> map = new HashMap<>();
                    map.put("type", "rewardVideo");
                    map.put("reward", reward);
                    GameUtils.sendEventToCocos(map);
                }

                public void onError(AdError error) {
                    Log.v("ADTENCENTSDK", "腾讯激励视频加载失败:" + error.getErrorMsg());
                    rewardVideoAds.remove(posId);
                }
            });
            // Stored before loadAD, so an error reported even during loadAD removes the entry
            // rather than being followed by the put. Another load for the same posId replaces the
            // entry.
            rewardVideoAds.put(posId, ad);
            ad.loadAD();
        });
    }

    public static void showAd(String posId) {
        AppActivity.app.runOnUiThread(() -> {
            // Removing the entry shows each ad at most once; showAD is called whether or not
            // onADLoad has fired yet.
            RewardVideoAD ad = rewardVideoAds.remove(posId);
            if (ad == null) {
                Log.v("ADTENCENTSDK", "腾讯激励视频未加载:" + posId);
                return;
            }
            ad.showAD();
        });
    }
}
