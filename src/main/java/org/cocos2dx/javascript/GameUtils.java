/*
 * Routes each ad request from the game to one of two ad back ends, AdvertisingUtils or
 * AdTencentSDK, by comparing Math.random() with a per-format ratio held on the singleton. Callers
 * must run getInstance, then init, then optionally initConfig, which overwrites the ratios from
 * UMRemoteConfig keys; the static show and hide methods read the singleton's fields directly. Show
 * methods record in a per-format flag which back end they used, so the matching hide method
 * targets the same one. Ad unit IDs come from paired 20-entry arrays indexed by channelID, and
 * sendEventToCocos pushes JSON events into the JavaScript side on the GL thread.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.umeng.cconfig.RemoteConfigSettings;
import com.umeng.cconfig.UMRemoteConfig;

import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class GameUtils {
    private static GameUtils mInstance = null;// 这是用于定义单利的工具类
    /**
     * Each ratio is the probability that the AdvertisingUtils back end is chosen over
     * AdTencentSDK: the show methods take that branch when Math.random(), which returns a value in
     * [0, 1), is below it. At 1 that branch is always taken, and at 0 it never is.
     */
    private double randomInteraction = 0.5;// 插屏
    private double randomSplash = 1;// 开屏
    /**
     * This ratio only decides which back end shows the video; loadRewardVideoAd loads from both
     * regardless.
     */
    private double randomRewardVideo = 0.5;// 激励视频 穿山甲和腾讯
    private double randomBanner = 1;// Banner

    /**
     * Shared by showDrawFeedAd and showViewDrawFeedAd, though each of them keeps its own last-used
     * flag.
     */
    private double randomFreeDraw = 0.5;//信息流广告

    /**
     * true means AdvertisingUtils was used last and false means AdTencentSDK; because the flags
     * start true, a hide called before any show goes to AdvertisingUtils.
     */
    private boolean lastInteraction = true;// 最后展示的插屏类型
    private boolean lastBanner = true;// 最后展示的Banner类型
    private boolean lastFreeDraw = true;//最后展示的信息流广告类型
    private boolean lastViewFreeDraw = true;//最后展示的View信息流广告类型
    /**
     * Ad unit IDs for AdTencentSDK, one per channel. Every T and C array has 20 entries and is
     * indexed by channelID, so channelID must stay in 0 to 19 or the show and load methods throw
     * ArrayIndexOutOfBoundsException.
     */
    private static String[] bannerT = new String[]{
            "TENCENT_BANNER_ID_1",
            "TENCENT_BANNER_ID_2",
            "TENCENT_BANNER_ID_3",
            "TENCENT_BANNER_ID_4",
            "TENCENT_BANNER_ID_5",
            "TENCENT_BANNER_ID_6",
            "TENCENT_BANNER_ID_7",
            "TENCENT_BANNER_ID_8",
            "TENCENT_BANNER_ID_9",
            "TENCENT_BANNER_ID_10",
            "TENCENT_BANNER_ID_11",
            "TENCENT_BANNER_ID_12",
            "TENCENT_BANNER_ID_13",
            "TENCENT_BANNER_ID_14",
            "TENCENT_BANNER_ID_15",
            "TENCENT_BANNER_ID_16",
            "TENCENT_BANNER_ID_17",
            "TENCENT_BANNER_ID_18",
            "TENCENT_BANNER_ID_19",
            "TENCENT_BANNER_ID_20"
    };

    private static String[] splashAdT = new String[]{
            "TENCENT_SPLASH_ID_1",
            "TENCENT_SPLASH_ID_2",
            "TENCENT_SPLASH_ID_3",
            "TENCENT_SPLASH_ID_4",
            "TENCENT_SPLASH_ID_5",
            "TENCENT_SPLASH_ID_6",
            "TENCENT_SPLASH_ID_7",
            "TENCENT_SPLASH_ID_8",
            "TENCENT_SPLASH_ID_9",
            "TENCENT_SPLASH_ID_10",
            "TENCENT_SPLASH_ID_11",
            "TENCENT_SPLASH_ID_12",
            "TENCENT_SPLASH_ID_13",
            "TENCENT_SPLASH_ID_14",
            "TENCENT_SPLASH_ID_15",
            "TENCENT_SPLASH_ID_16",
            "TENCENT_SPLASH_ID_17",
            "TENCENT_SPLASH_ID_18",
            "TENCENT_SPLASH_ID_19",
            "TENCENT_SPLASH_ID_20"
    };

    private static String[] drawFreeT = new String[]{
            "TENCENT_DRAW_FEED_ID_1",
            "TENCENT_DRAW_FEED_ID_2",
            "TENCENT_DRAW_FEED_ID_3",
            "TENCENT_DRAW_FEED_ID_4",
            "TENCENT_DRAW_FEED_ID_5",
            "TENCENT_DRAW_FEED_ID_6",
            "TENCENT_DRAW_FEED_ID_7",
            "TENCENT_DRAW_FEED_ID_8",
            "TENCENT_DRAW_FEED_ID_9",
            "TENCENT_DRAW_FEED_ID_10",
            "TENCENT_DRAW_FEED_ID_11",
            "TENCENT_DRAW_FEED_ID_12",
            "TENCENT_DRAW_FEED_ID_13",
            "TENCENT_DRAW_FEED_ID_14",
            "TENCENT_DRAW_FEED_ID_15",
            "TENCENT_DRAW_FEED_ID_16",
            "TENCENT_DRAW_FEED_ID_17",
            "TENCENT_DRAW_FEED_ID_18",
            "TENCENT_DRAW_FEED_ID_19",
            "TENCENT_DRAW_FEED_ID_20"
    };
    private static String[] interactionT = new String[]{
            "TENCENT_INTERACTION_ID_1",
            "TENCENT_INTERACTION_ID_2",
            "TENCENT_INTERACTION_ID_3",
            "TENCENT_INTERACTION_ID_4",
            "TENCENT_INTERACTION_ID_5",
            "TENCENT_INTERACTION_ID_6",
            "TENCENT_INTERACTION_ID_7",
            "TENCENT_INTERACTION_ID_8",
            "TENCENT_INTERACTION_ID_9",
            "TENCENT_INTERACTION_ID_10",
            "TENCENT_INTERACTION_ID_11",
            "TENCENT_INTERACTION_ID_12",
            "TENCENT_INTERACTION_ID_13",
            "TENCENT_INTERACTION_ID_14",
            "TENCENT_INTERACTION_ID_15",
            "TENCENT_INTERACTION_ID_16",
            "TENCENT_INTERACTION_ID_17",
            "TENCENT_INTERACTION_ID_18",
            "TENCENT_INTERACTION_ID_19",
            "TENCENT_INTERACTION_ID_20"
    };

    private static String[] rewardT = new String[]{
            "TENCENT_REWARD_ID_1",
            "TENCENT_REWARD_ID_2",
            "TENCENT_REWARD_ID_3",
            "TENCENT_REWARD_ID_4",
            "TENCENT_REWARD_ID_5",
            "TENCENT_REWARD_ID_6",
            "TENCENT_REWARD_ID_7",
            "TENCENT_REWARD_ID_8",
            "TENCENT_REWARD_ID_9",
            "TENCENT_REWARD_ID_10",
            "TENCENT_REWARD_ID_11",
            "TENCENT_REWARD_ID_12",
            "TENCENT_REWARD_ID_13",
            "TENCENT_REWARD_ID_14",
            "TENCENT_REWARD_ID_15",
            "TENCENT_REWARD_ID_16",
            "TENCENT_REWARD_ID_17",
            "TENCENT_REWARD_ID_18",
            "TENCENT_REWARD_ID_19",
            "TENCENT_REWARD_ID_20"
    };

    /**
     * Counterpart IDs for AdvertisingUtils; entry i here pairs with entry i of the matching T
     * array.
     */
    private static String[] bannerC = new String[]{
            "PANGLE_BANNER_ID_1",
            "PANGLE_BANNER_ID_2",
            "PANGLE_BANNER_ID_3",
            "PANGLE_BANNER_ID_4",
            "PANGLE_BANNER_ID_5",
            "PANGLE_BANNER_ID_6",
            "PANGLE_BANNER_ID_7",
            "PANGLE_BANNER_ID_8",
            "PANGLE_BANNER_ID_9",
            "PANGLE_BANNER_ID_10",
            "PANGLE_BANNER_ID_11",
            "PANGLE_BANNER_ID_12",
            "PANGLE_BANNER_ID_13",
            "PANGLE_BANNER_ID_14",
            "PANGLE_BANNER_ID_15",
            "PANGLE_BANNER_ID_16",
            "PANGLE_BANNER_ID_17",
            "PANGLE_BANNER_ID_18",
            "PANGLE_BANNER_ID_19",
            "PANGLE_BANNER_ID_20"
    };
    private static String[] splashAdC = new String[]{
            "PANGLE_SPLASH_ID_1",
            "PANGLE_SPLASH_ID_2",
            "PANGLE_SPLASH_ID_3",
            "PANGLE_SPLASH_ID_4",
            "PANGLE_SPLASH_ID_5",
            "PANGLE_SPLASH_ID_6",
            "PANGLE_SPLASH_ID_7",
            "PANGLE_SPLASH_ID_8",
            "PANGLE_SPLASH_ID_9",
            "PANGLE_SPLASH_ID_10",
            "PANGLE_SPLASH_ID_11",
            "PANGLE_SPLASH_ID_12",
            "PANGLE_SPLASH_ID_13",
            "PANGLE_SPLASH_ID_14",
            "PANGLE_SPLASH_ID_15",
            "PANGLE_SPLASH_ID_16",
            "PANGLE_SPLASH_ID_17",
            "PANGLE_SPLASH_ID_18",
            "PANGLE_SPLASH_ID_19",
            "PANGLE_SPLASH_ID_20"
    };
    private static String[] drawFreeC = new String[]{
            "PANGLE_DRAW_FEED_ID_1",
            "PANGLE_DRAW_FEED_ID_2",
            "PANGLE_DRAW_FEED_ID_3",
            "PANGLE_DRAW_FEED_ID_4",
            "PANGLE_DRAW_FEED_ID_5",
            "PANGLE_DRAW_FEED_ID_6",
            "PANGLE_DRAW_FEED_ID_7",
            "PANGLE_DRAW_FEED_ID_8",
            "PANGLE_DRAW_FEED_ID_9",
            "PANGLE_DRAW_FEED_ID_10",
            "PANGLE_DRAW_FEED_ID_11",
            "PANGLE_DRAW_FEED_ID_12",
            "PANGLE_DRAW_FEED_ID_13",
            "PANGLE_DRAW_FEED_ID_14",
            "PANGLE_DRAW_FEED_ID_15",
            "PANGLE_DRAW_FEED_ID_16",
            "PANGLE_DRAW_FEED_ID_17",
            "PANGLE_DRAW_FEED_ID_18",
            "PANGLE_DRAW_FEED_ID_19",
            "PANGLE_DRAW_FEED_ID_20"
    };
    private static String[] interactionC = new String[]{
            "PANGLE_INTERACTION_ID_1",
            "PANGLE_INTERACTION_ID_2",
            "PANGLE_INTERACTION_ID_3",
            "PANGLE_INTERACTION_ID_4",
            "PANGLE_INTERACTION_ID_5",
            "PANGLE_INTERACTION_ID_6",
            "PANGLE_INTERACTION_ID_7",
            "PANGLE_INTERACTION_ID_8",
            "PANGLE_INTERACTION_ID_9",
            "PANGLE_INTERACTION_ID_10",
            "PANGLE_INTERACTION_ID_11",
            "PANGLE_INTERACTION_ID_12",
            "PANGLE_INTERACTION_ID_13",
            "PANGLE_INTERACTION_ID_14",
            "PANGLE_INTERACTION_ID_15",
            "PANGLE_INTERACTION_ID_16",
            "PANGLE_INTERACTION_ID_17",
            "PANGLE_INTERACTION_ID_18",
            "PANGLE_INTERACTION_ID_19",
            "PANGLE_INTERACTION_ID_20"
    };

    private static String[] rewardC = new String[]{
            "PANGLE_REWARD_ID_1",
            "PANGLE_REWARD_ID_2",
            "PANGLE_REWARD_ID_3",
            "PANGLE_REWARD_ID_4",
            "PANGLE_REWARD_ID_5",
            "PANGLE_REWARD_ID_6",
            "PANGLE_REWARD_ID_7",
            "PANGLE_REWARD_ID_8",
            "PANGLE_REWARD_ID_9",
            "PANGLE_REWARD_ID_10",
            "PANGLE_REWARD_ID_11",
            "PANGLE_REWARD_ID_12",
            "PANGLE_REWARD_ID_13",
            "PANGLE_REWARD_ID_14",
            "PANGLE_REWARD_ID_15",
            "PANGLE_REWARD_ID_16",
            "PANGLE_REWARD_ID_17",
            "PANGLE_REWARD_ID_18",
            "PANGLE_REWARD_ID_19",
            "PANGLE_REWARD_ID_20"
    };

    /**
     * Set by init; sendEventToCocos needs it to reach the GL thread.
     */
    private static AppActivity mAppActivity;
    /**
     * Set by init and read by initConfig, so calling initConfig before init throws
     * NullPointerException.
     */
    private static UMRemoteConfig umRemoteConfig;
    /**
     * Selects the entry in every ID array; as a static int it starts at 0, the first channel.
     */
    private static int channelID;

    /**
     * Creates the instance lazily, without locking. The static ad methods read mInstance directly,
     * so this must run before any of them, or they throw NullPointerException.
     */
    public static GameUtils getInstance() {
        // 单例模式
        if (mInstance == null) {
            mInstance = new GameUtils();
        }
        return mInstance;
    }


    /**
     * Stores the activity and turns on automatic updates of remote config values. It changes no
     * instance state, but the static fields it sets are needed by sendEventToCocos and initConfig.
     */
    public void init(AppActivity activity) {
        mAppActivity = activity;
        //RemoteSettings初始化
        umRemoteConfig = UMRemoteConfig.getInstance();
        RemoteConfigSettings configSettings = new RemoteConfigSettings.Builder()
                .setAutoUpdateModeEnabled(true)
                .build();
        umRemoteConfig.setConfigSettings(configSettings);
    }

    // 初始化获取远程接口数据
    public void initConfig() {
        // Only the "Interaction" key is checked; a missing or non-numeric value keeps that ratio.
        if (umRemoteConfig.getConfigValue("Interaction") != null) {
            // Values are not clamped: a ratio at or above 1 always picks AdvertisingUtils, and one
            // at or below 0 always picks AdTencentSDK.
            randomInteraction = parseRatio(umRemoteConfig.getConfigValue("Interaction"), randomInteraction);
            randomSplash = parseRatio(umRemoteConfig.getConfigValue("Splash"), randomSplash);
            randomRewardVideo = parseRatio(umRemoteConfig.getConfigValue("RewardVideo"), randomRewardVideo);
            randomBanner = parseRatio(umRemoteConfig.getConfigValue("Banner"), randomBanner);
            randomFreeDraw = parseRatio(umRemoteConfig.getConfigValue("freeDraw"), randomFreeDraw);
            // The five values are concatenated with no separator, so 0.5, 1.0, 0.5, 1.0, 0.5 logs
            // as 0.51.00.51.00.5.
            Log.v("GAMEUTILS", "初始化config:" + randomInteraction + randomSplash + randomRewardVideo + randomBanner + randomFreeDraw);
        }
    }

    /**
     * Falls back to the previous value when the remote string is null (Double.parseDouble throws
     * NullPointerException) or is not a number; for example "0.3" gives 0.3, while "abc" returns
     * old unchanged.
     */
    private static double parseRatio(String value, double old) {
        try {
            return Double.parseDouble(value);
        } catch (NullPointerException | NumberFormatException e) {
            return old;
        }
    }


    public static void sendEventToCocos(Map map) {
        // Turns the map into a JSON object literal, so a map {type=reward} produces the script
        // cc.AndroidSDK.pushEvent({"type":"reward"}).
        JSONObject jsonObject = new JSONObject(map);
        final String jsCode = "cc.AndroidSDK.pushEvent(" + jsonObject + ")";
        // The script is queued to run on the GL thread, where the Cocos JavaScript engine runs,
        // rather than on the caller's thread; this method returns before the script executes.
        mAppActivity.runOnGLThread(new Runnable() {

            @Override
            public void run() {
                Log.v("GAMEUTILS", "数据传送:" + jsCode);
                Cocos2dxJavascriptJavaBridge.evalString(jsCode);
            }
        });

    }

    /**
     * 获取设备信息
     */
    public static void getPhoneInfo() throws NoSuchAlgorithmException {
        Log.v("GAMEUTILS", "获取设备信息");
        // Each identifier is logged raw and then as an MD5 hex digest; the method returns nothing
        // and only writes to the log.
        String imei = AppActivity.getIMEI2();
        Log.v("GAMEUTILS", "imei" + imei + "over");
        if (imei != "") {
            Log.v("GAMEUTILS", "imeimd5: " + getMD5(imei));
        }
        String mac = getNewMac();
        Log.v("GAMEUTILS", "mac" + mac);
        if (mac != "") {
            // Colons are removed before hashing, so 0A:1B:... is hashed as 0A1B..., still in the
            // uppercase form getNewMac builds.
            mac = mac.replace(":", "");
            Log.v("GAMEUTILS", "mac" + mac);
            Log.v("GAMEUTILS", "macmd5 : " + getMD5(mac));
        }
        String androidid = AppActivity.getAndroidId2();
        Log.v("GAMEUTILS", "androidid" + androidid + "over");
        if (androidid != "") {
            Log.v("GAMEUTILS", "androididmd5: " + getMD5(androidid));
        }
    }


    /**
     * 显示 Banner  根据几率显示
     */
    public static void showBanner() throws JSONException {
        // With randomBanner at 0.7, for example, a draw of 0.42 shows the AdvertisingUtils banner
        // and a draw of 0.85 shows the AdTencentSDK one.
        if (Math.random() < mInstance.randomBanner) {
            Log.v("GAMEUTILS", "显示穿山甲Banner广告");
            AdvertisingUtils.showBanner(bannerC[channelID]);
            // Records the back end so hideBanner hides the same one; a second showBanner before a
            // hide overwrites the flag.
            mInstance.lastBanner = true;
        } else {
            Log.v("GAMEUTILS", "显示腾讯Banner广告");
            AdTencentSDK.showBanner(bannerT[channelID]);
            mInstance.lastBanner = false;
        }
    }

    /**
     * 隐藏 Banner
     */
    public static void hideBanner() throws JSONException {
        // Follows the back end of the most recent showBanner, not a new random draw.
        if (mInstance.lastBanner) {
            Log.v("GAMEUTILS", "隐藏穿山甲Banner广告");
            AdvertisingUtils.hideBanner();
        } else {
            Log.v("GAMEUTILS", "隐藏腾讯Banner广告");
            AdTencentSDK.hideBanner();
        }
    }


    /**
     * 加载激励视频
     */
    public static void loadRewardVideoAd() throws JSONException {
        Log.v("GAMEUTILS", "加载腾讯激励视频");
        // Both back ends load ads for the same channel, so either one can serve the later
        // showRewardVideoAd; the second argument, 1, is passed to AdvertisingUtils as is.
        AdTencentSDK.loadRewardVideoAd(rewardT[channelID]);

        Log.v("GAMEUTILS", "加载穿山甲激励视频");
        AdvertisingUtils.loadRewardVideoAd(rewardC[channelID], 1);
    }

    /**
     * 显示激励视频  两版本均加载一次 在根据概率分配显示哪一个
     */
    public static void showRewardVideoAd() throws JSONException {
        // No flag is recorded here, since reward video has no matching hide method.
        if (Math.random() < mInstance.randomRewardVideo) {
            Log.v("GAMEUTILS", "显示穿山甲激励视频");
            AdvertisingUtils.showAd(rewardC[channelID]);
        } else {
            Log.v("GAMEUTILS", "显示腾讯激励视频");
            AdTencentSDK.showAd(rewardT[channelID]);
        }
    }


    /**
     * 显示开屏视频 广告 根据概率分配加载哪一个
     */
    public static void showSplashAd() throws JSONException {
        // This branch only loads the splash ad; no last-used flag is kept and there is no splash
        // hide method.
        if (Math.random() < mInstance.randomSplash) {
            Log.v("GAMEUTILS", "显示穿山甲开屏视频");
            AdvertisingUtils.loadSplashAd(splashAdC[channelID]);
        } else {
            Log.v("GAMEUTILS", "显示腾讯开屏视频");
            AdTencentSDK.loadSplashAd(splashAdT[channelID]);
        }
    }

    /**
     * 展示插屏广告
     */
    public static void showInteractionExpressAd() throws JSONException {
        // lastInteraction is set only after the show call returns, so if that call throws
        // JSONException the flag still refers to the previous ad.
        if (Math.random() < mInstance.randomInteraction) {
            Log.v("GAMEUTILS", "显示穿山甲插屏");
            AdvertisingUtils.showInteractionExpressAd(interactionC[channelID]);
            mInstance.lastInteraction = true;
        } else {
            Log.v("GAMEUTILS", "显示腾讯插屏");
            AdTencentSDK.showInteractionExpressAd(interactionT[channelID]);
            mInstance.lastInteraction = false;
        }
    }

    /**
     * 隐藏插屏广告
     */
    public static void hideInteractionExpressAd() throws JSONException {
        // Hides based on lastInteraction rather than the current ratio, so a config change between
        // show and hide still sends the hide to the back end that showed the ad.
        if (mInstance.lastInteraction) {
            Log.v("GAMEUTILS", "隐藏穿山甲插屏");
            AdvertisingUtils.hideInteractionExpressAd();
        } else {
            Log.v("GAMEUTILS", "隐藏腾讯插屏");
            AdTencentSDK.hideInteractionExpressAd();
        }
    }

    /**
     * 展示信息流广告
     */
    public static void showDrawFeedAd() throws JSONException {
        // Uses randomFreeDraw as showViewDrawFeedAd does but writes only lastFreeDraw, so the two
        // feed styles can be on different back ends at once.
        if (Math.random() < mInstance.randomFreeDraw) {
            Log.v("GAMEUTILS", "显示穿山甲信息流广告");
            AdvertisingUtils.showDrawFeedAd(drawFreeC[channelID]);
            mInstance.lastFreeDraw = true;
        } else {
            Log.v("GAMEUTILS", "显示腾讯信息流广告");
            AdTencentSDK.showDrawFeedAd(drawFreeT[channelID]);
            mInstance.lastFreeDraw = false;
        }
    }

    /**
     * 展示信息流广告
     */
    public static void showViewDrawFeedAd() throws JSONException {
        if (Math.random() < mInstance.randomFreeDraw) {
            Log.v("GAMEUTILS", "显示穿山甲信息流广告");
            AdvertisingUtils.showViewDrawFeedAd(drawFreeC[channelID]);
            mInstance.lastViewFreeDraw = true;
        } else {
            Log.v("GAMEUTILS", "显示腾讯信息流广告");
            AdTencentSDK.showViewDrawFeedAd(drawFreeT[channelID]);
            mInstance.lastViewFreeDraw = false;
        }
    }

    /**
     * 隐藏信息流广告
     */
    public static void hideDrawFeedAd() throws JSONException {
        if (mInstance.lastFreeDraw) {
            Log.v("GAMEUTILS", "隐藏穿山甲信息流广告");
            AdvertisingUtils.hideDrawFeedAd();
        } else {
            Log.v("GAMEUTILS", "隐藏腾讯信息流广告");
            AdTencentSDK.hideDrawFeedAd();
        }
    }


    /**
     * 隐藏信息流广告
     */
    public static void hideViewDrawFeedAd() throws JSONException {
        // Reads lastViewFreeDraw, which is kept apart from lastFreeDraw, so this hide does not
        // depend on the other feed's choice.
        if (mInstance.lastViewFreeDraw) {
            Log.v("GAMEUTILS", "隐藏穿山甲信息流广告");
            AdvertisingUtils.hideViewDrawFeedAd();
        } else {
            Log.v("GAMEUTILS", "隐藏腾讯信息流广告");
            AdTencentSDK.hideViewDrawFeedAd();
        }
    }


    /**
     * Hashes the string's bytes in the platform default charset and returns 32 lowercase hex
     * characters; a null content throws NullPointerException.
     */
    public static String getMD5(String content) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(content.getBytes());
        return bytesToHex(digest.digest());
    }

    /**
     * Java bytes are signed, so negatives get 256 added: byte -1 becomes 255 and prints ff. Values
     * under 16 get a leading zero, so 10 prints 0a instead of a, keeping two characters per byte.
     */
    private static String bytesToHex(byte[] bs) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bs.length; i++) {
            int v = bs[i];
            if (v < 0) {
                v += 256;
            }
            if (v < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(v));
        }
        return sb.toString();
    }

    /**
     * 获取MAC
     */
    private static String getNewMac() {
        try {
            // Collections.list copies the enumeration into a list; any exception from this lookup
            // is caught below and yields an empty string.
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only the interface named wlan0, compared case-insensitively, is used; the first
                // match returns, and every other interface is skipped.
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] macBytes = nif.getHardwareAddress();
                // A null hardware address ends the search with an empty string instead of checking
                // further interfaces.
                if (macBytes == null) {
                    return "";
                }
                StringBuilder res = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two uppercase hex digits plus a colon, so bytes 0x0A and
                    // 0xFF give 0A:FF: before the trailing colon is removed.
                    res.append(String.format("%02X:", b));
                }
                // Guards against an empty address array, which leaves no trailing colon to delete.
                if (res.length() > 0) {
                    res.deleteCharAt(res.length() - 1);
                }
                return res.toString();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached when no wlan0 interface exists or when the lookup threw.
        return "";
    }
}
