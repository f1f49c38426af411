/*
 * Cocos activity that publishes itself in the static app field on create and then initialises
 * GameUtils; the ad wrappers and the static ID getters all read that field.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    // 供静态调用及广告工具类使用
    static AppActivity app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Until this line runs, app is null, so calling any wrapper or getter earlier fails with a
        // NullPointerException.
        app = this;
        GameUtils.getInstance().init(this);
        GameUtils.getInstance().initConfig();
    }

    /**
     * GameUtils compares the result with != "", so a value that can't be read is the literal "".
     */
    public static String getIMEI2() {
        try {
            TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            return imei == null || imei.isEmpty() ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getAndroidId2() {
        String id = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null || id.isEmpty() ? "" : id;
    }
}
