package pro.video.com.naming.activity;

import android.widget.Toast;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.List;

import pro.video.com.naming.BaseActivity;

/**
 * Base of the screens that show ads (splash, reward video, native express): it takes every ad
 * callback and does nothing with it but say that no reward video came, so a screen overrides only
 * the callbacks it uses.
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

    /** A reward video that was asked for and got none: the user is told. */
    @Override
    public void onError(AdError error) {
        Toast.makeText(this, "暂无视频,请稍后再试", Toast.LENGTH_LONG).show();
    }
}
