// Stands in for the Cocos2d-x engine's Java-to-JavaScript bridge: there is no JS engine here, so the script is logged.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static int evalString(String value) {
        Log.v("Cocos2dxJavascriptJavaBridge", value);
        return 0;
    }
}
