/*
 * Stand-in for the SplashADListener of Tencent's ad SDK (com.qq.e), which no registry serves: the
 * callbacks the project overrides.
 */
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError error);
}
