/*
 * Stand-in for the RewardVideoADListener of Tencent's ad SDK (com.qq.e), which no registry serves:
 * the callbacks the project overrides.
 */
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

public interface RewardVideoADListener {
    void onADLoad();

    void onVideoCached();

    void onADShow();

    void onADExpose();

    void onReward();

    void onADClick();

    void onVideoComplete();

    void onADClose();

    void onError(AdError error);
}
