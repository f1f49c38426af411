// Tencent GDT ad SDK stand-in (see README).
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

/**
 * This has fewer callbacks than the real SDK listener.
 */
public interface RewardVideoADListener {
    void onADLoad();

    void onReward();

    void onADClose();

    void onError(AdError error);
}
