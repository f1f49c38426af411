// Tencent GDT ad SDK stand-in (see README).
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

/**
 * This has fewer callbacks than the real SDK listener.
 */
public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError error);
}
