package pro.video.com.naming.activity;

import com.qq.e.ads.nativ.NativeExpressAD;

import pro.video.com.naming.BaseFragment;

/**
 * Base of the pages that show a native express ad: each page takes the ad itself in onADLoaded
 * and onNoAD.
 */
public abstract class AdFragment extends BaseFragment implements NativeExpressAD.NativeExpressADListener {
}
