/*
 * Stand-in for the RewardVideoAD of Tencent's ad SDK (com.qq.e), which no registry serves. It
 * serves no ad: loadAD and showAD answer onError on the main thread, and nothing counts as loaded
 * (never shown, expired at 0).
 */
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new AdError(1, "no ad: this build serves no ads"));
            }
        });
    }

    public void showAD() {
        loadAD();
    }

    public boolean hasShown() {
        return false;
    }

    public long getExpireTimestamp() {
        return 0;
    }
}
