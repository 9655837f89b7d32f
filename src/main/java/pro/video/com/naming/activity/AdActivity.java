package pro.video.com.naming.activity;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.List;

import pro.video.com.naming.BaseActivity;

/**
 * Base of the screens that show ads (splash, reward video, native express): it takes every ad
 * callback and does nothing with it, so a screen overrides only the callbacks it uses.
 */
public abstract class AdActivity extends BaseActivity implements SplashADListener, RewardVideoADListener,
        NativeExpressAD.NativeExpressADListener {

    @Override
    public void onADDismissed() {
    }

    @Override
    public void onNoAD(AdError error) {
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
    }

    @Override
    public void onADLoad() {
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onADShow() {
    }

    @Override
    public void onADExpose() {
    }

    @Override
    public void onReward() {
    }

    @Override
    public void onADClick() {
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onADClose() {
    }

    @Override
    public void onError(AdError error) {
    }
}
