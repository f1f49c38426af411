// Tencent GDT ad SDK stand-in (see README).
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Calls back at once and fetches nothing, while the real SDK loads over the network and calls
     * back later.
     */
    public void loadAD() {
        if (TextUtils.isEmpty(posId)) {
            listener.onError(new AdError("no posId"));
        } else {
            listener.onADLoad();
        }
    }

    // No video plays: the reward is given, then the ad closes.
    public void showAD() {
        listener.onReward();
        listener.onADClose();
    }
}
