// Pangle ad SDK stand-in (see README).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onAdClose();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    // No video plays: the reward is verified, then the ad closes.
    public void showRewardVideoAd(Activity activity) {
        listener.onRewardVerify(true, 0, "");
        listener.onAdClose();
    }
}
