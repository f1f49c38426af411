/*
 * Robolectric tests that drive both ad wrappers against the stub SDKs, whose ad views are
 * TextViews showing the ID they were loaded with. They check placement, removal, load-error
 * logging, reward events and splash dismissal through the activity's content view.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.GameUtilsTest.adView;
import static org.cocos2dx.javascript.GameUtilsTest.lastScript;
import static org.cocos2dx.javascript.GameUtilsTest.logs;
import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// Each test runs the Pangle wrapper, then the Tencent one.
@RunWith(RobolectricTestRunner.class)
public class AdWrappersTest {
    private ViewGroup content;

    @Before
    public void start() {
        // setup() runs onCreate, which sets AppActivity.app before any wrapper is called.
        content = Robolectric.buildActivity(AppActivity.class).setup().get().findViewById(android.R.id.content);
    }

    /**
     * The top y in window coordinates plus the height, so views ending on the same pixel compare
     * equal whatever their heights.
     */
    private int bottom(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location[1] + view.getHeight();
    }

    // The banner at the bottom, the interstitial in the middle, the draw feed full, the view draw feed in a box at the bottom.
    private void viewAdsStand(String bannerId) {
        // The banner ID is passed in because the Pangle banner comes from GameUtils.showBanner,
        // not from an ID given here.
        assertEquals(bottom(content), bottom(adView(content, bannerId)));
        // Being narrower than the content shows the interstitial kept its wrapped width.
        assertTrue(adView(content, "I").getWidth() < content.getWidth());
        assertEquals(content.getHeight(), adView(content, "D").getHeight());
        View viewDrawFeed = adView(content, "V");
        assertTrue(viewDrawFeed.getHeight() < content.getHeight() && bottom(viewDrawFeed) == bottom(content));
    }

    private void onlyViewDrawFeedLeft() {
        assertNull(adView(content, "D"));
        assertNotNull(adView(content, "V"));
    }

    @Test
    public void viewAdsStandUntilHidden() throws Exception {
        GameUtils.showBanner();
        AdvertisingUtils.showInteractionExpressAd("I");
        AdvertisingUtils.showDrawFeedAd("D");
        AdvertisingUtils.showViewDrawFeedAd("V");
        viewAdsStand("PANGLE_BANNER_ID_1");
        AdvertisingUtils.hideDrawFeedAd();
        onlyViewDrawFeedLeft();
        GameUtils.hideBanner();
        AdvertisingUtils.hideInteractionExpressAd();
        AdvertisingUtils.hideViewDrawFeedAd();
        // No children left proves that every hide detached its view.
        assertEquals(0, content.getChildCount());

        AdTencentSDK.showBanner("B");
        AdTencentSDK.showInteractionExpressAd("I");
        AdTencentSDK.showDrawFeedAd("D");
        AdTencentSDK.showViewDrawFeedAd("V");
        viewAdsStand("B");
        AdTencentSDK.hideDrawFeedAd();
        onlyViewDrawFeedLeft();
        AdTencentSDK.hideBanner();
        AdTencentSDK.hideInteractionExpressAd();
        AdTencentSDK.hideViewDrawFeedAd();
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void loadErrorsAreLogged() {
        AdvertisingUtils.showBanner("");
        AdTencentSDK.showBanner("");
        // An empty ID makes each stub fail at load, and the log joins the wrapper's prefix with
        // the error text.
        assertTrue(logs("ADVERTISINGUTILS").contains("穿山甲广告加载失败:-1no code id"));
        assertTrue(logs("ADTENCENTSDK").contains("腾讯Banner加载失败:no posId"));
    }

    @Test
    public void rewardVideoIsSentOnceLoaded() {
        String reward = "cc.AndroidSDK.pushEvent({\"reward\":true,\"type\":\"rewardVideo\"})";
        AdvertisingUtils.loadRewardVideoAd("R", 1);
        AdvertisingUtils.showAd("R");
        // The Pangle stub verifies and closes inside showRewardVideoAd, so the script is already
        // logged.
        assertEquals(reward, lastScript());
        AdTencentSDK.loadRewardVideoAd("R");
        AdTencentSDK.showAd("R");
        // Two identical scripts are expected, one per wrapper.
        assertEquals(2, logs("Cocos2dxJavascriptJavaBridge").stream().filter(reward::equals).count());

        ShadowLog.clear();
        // Both wrappers removed their ad when showing it, so these calls only log and no script
        // follows the clear.
        AdvertisingUtils.showAd("R");
        AdTencentSDK.showAd("R");
        assertNull(lastScript());
    }

    @Test
    public void splashFillsTheScreenUntilSkipped() throws Exception {
        GameUtils.showSplashAd();
        AdTencentSDK.loadSplashAd("S");
        for (String id : new String[]{"PANGLE_SPLASH_ID_1", "S"}) {
            View splash = adView(content, id);
            assertEquals(content.getHeight(), splash.getHeight());
            // For the Pangle splash, the click reaches onAdSkip through the listener TTSplashAd
            // put on its view.
            splash.performClick();
            assertNull(adView(content, id));
        }
        assertEquals(0, content.getChildCount());
    }
}
