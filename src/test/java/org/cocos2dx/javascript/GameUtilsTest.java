/*
 * Robolectric tests of GameUtils seen from outside: where a banner goes, what script an event
 * becomes, which device IDs end up hashed in its logs, and that each hide undoes its show. The
 * helpers adView, logs and lastScript are shared with AdWrappersTest and read the content view and
 * ShadowLog.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameUtilsTest {
    private ViewGroup content;

    @Before
    public void start() {
        content = Robolectric.buildActivity(AppActivity.class).setup().get().findViewById(android.R.id.content);
    }

    // The view showing exactly this ID once the layout has run, or null.
    static View adView(ViewGroup content, String id) {
        // Runs posted UI work and layout, so views are attached and sized before the search.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> views = new ArrayList<>();
        // Matches any text containing the ID, ignoring case: "D" also finds "PANGLE_BANNER_ID_1",
        // so the next line keeps only exact matches.
        content.findViewsWithText(views, id, View.FIND_VIEWS_WITH_TEXT);
        views.removeIf(v -> !((TextView) v).getText().toString().equals(id));
        return views.isEmpty() ? null : views.get(0);
    }

    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).toList();
    }

    static String lastScript() {
        // The last bridge message, or null when none was logged since the last ShadowLog.clear.
        return logs("Cocos2dxJavascriptJavaBridge").stream().reduce((a, b) -> b).orElse(null);
    }

    @Test
    public void startLeavesDefaultRatiosSoTheBannerGoesToPangle() throws Exception {
        GameUtils.showBanner();
        assertNotNull(adView(content, "PANGLE_BANNER_ID_1"));
        GameUtils.hideBanner();
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void sendEventToCocosEvaluatesPushEvent() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("type", "test");
        map.put("count", 2);
        GameUtils.sendEventToCocos(map);
        // LinkedHashMap keeps insertion order, so the expected JSON lists type before count.
        assertEquals("cc.AndroidSDK.pushEvent({\"type\":\"test\",\"count\":2})", lastScript());
    }

    @Test
    public void getPhoneInfoHashesOnlyReadableIds() throws Exception {
        Application app = AppActivity.app.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        // getIMEI2 catches the SecurityException from the denied permission and returns the empty
        // string, so no imeimd5 line may appear.
        GameUtils.getPhoneInfo();
        assertEquals("imeiover", logs("GAMEUTILS").get(1));
        assertFalse(logs("GAMEUTILS").stream().anyMatch(m -> m.startsWith("imeimd5")));

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("abc");
        // Both IDs are "abc", so both lines carry the same digest.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "abc");
        GameUtils.getPhoneInfo();
        assertTrue(logs("GAMEUTILS").contains("imeimd5: 900150983cd24fb0d6963f7d28e17f72"));
        assertTrue(logs("GAMEUTILS").contains("androididmd5: 900150983cd24fb0d6963f7d28e17f72"));
    }

    @Test
    public void hidesFollowTheSideThatShowed() throws Exception {
        // Every round must end with no children, so a hide that misses its show's view fails the
        // test.
        for (int i = 0; i < 20; i++) {
            GameUtils.showInteractionExpressAd();
            GameUtils.hideInteractionExpressAd();
            GameUtils.showDrawFeedAd();
            GameUtils.hideDrawFeedAd();
            GameUtils.showViewDrawFeedAd();
            GameUtils.hideViewDrawFeedAd();
            assertEquals(0, content.getChildCount());
        }
    }
}
