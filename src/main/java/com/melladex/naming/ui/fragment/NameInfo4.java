/*
 * Shows the xiyong and jiyong texts of the static NameInfoNewActivity.dataBean on one results
 * page, with a native express ad below them unless Constant.isrestrict is set. Fields are bound in
 * onCreateView and released in onDestroyView, and setData fills the two texts only when dataBean
 * is present. Each onResume creates a new ad request whose single result replaces any ad already
 * in container_ad.
 */
package com.melladex.naming.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;
import com.melladex.naming.R;
import com.melladex.naming.ui.activity.NameInfoNewActivity;

import java.util.List;

import pro.video.com.naming.Constant;
import pro.video.com.naming.activity.AdFragment;
import pro.video.com.naming.request.IBaseView;
import pro.video.com.naming.utils.NetUtils;

public class NameInfo4 extends AdFragment implements IBaseView {


    /**
     * Holds the binding from onCreateView until onDestroyView unbinds it; the fields below are
     * null outside that span.
     */
    Unbinder unbinder;
    @BindView(R.id.xiyong_tx)
    TextView xiyong_tx;
    @BindView(R.id.jiyong_tx)
    TextView jiyong_tx;
    @BindView(R.id.container_ad)
    FrameLayout container_ad;
    /**
     * Request errors are ignored on this page.
     */
    @Override
    public void onRequestError(String msg) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_name_info4, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setData(View view) {
        super.setData(view);
        // With no dataBean, both texts keep their layout defaults.
        if (NameInfoNewActivity.dataBean!=null){
            xiyong_tx.setText(NameInfoNewActivity.dataBean.getXiyong());
            jiyong_tx.setText(NameInfoNewActivity.dataBean.getJiyong());
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must run exactly once after each onCreateView, because a second unbind throws.
        unbinder.unbind();
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("homefm");
        // Replaces mADManager with a new request on every resume, not only the first.
        if (!Constant.isrestrict){
            initNativeExpressAD();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("homefm");
    }


    private NativeExpressAD mADManager;
    /**
     * Requests one full-width, auto-height ad with this fragment as listener. Video autoplays
     * muted, and the play policy is AUTO on Wi-Fi and MANUAL otherwise.
     */
    private void initNativeExpressAD() {
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT); // 消息流中用AUTO_HEIGHT
        mADManager = new NativeExpressAD(getContext(), adSize, "YOUR_NATIVE_EXPRESS_POS_ID_4", this);

        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI);// 设置什么网络环境下可以自动播放视频
        builder.setAutoPlayMuted(true); // 设置自动播放视频时是否静音
        builder.setDetailPageMuted(false); // 设置点击视频播放后的详情页面是否静音
        VideoOption videoOption = builder.build();

        if (videoOption != null) {
            mADManager.setVideoOption(videoOption);
        }

        // WIFI环境与其他网络使用不同的视频播放策略
        if (NetUtils.isWifi(getContext())) {
            mADManager.setVideoPlayPolicy(VideoOption.VideoPlayPolicy.AUTO);
        } else {
            mADManager.setVideoPlayPolicy(VideoOption.VideoPlayPolicy.MANUAL);
        }
        mADManager.loadAD(1);
    }
    /**
     * Ignores results that arrive after onDestroyView, when container_ad is null. It leaves the
     * container alone if its first child is already this ad; otherwise it swaps the old ad for the
     * new one and renders it.
     */
    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        Log.e("NameInfoAd", "onADLoaded:-------- " + list);
        if (container_ad != null && list != null && list.size() > 0) {
            if (list.get(0) == container_ad.getChildAt(0)) { // 如果没有更新广告数据，则无需进行渲染

            } else {
                NativeExpressADView adView = list.get(0);
                // Detaching first avoids the exception addView raises for a child that already has
                // a parent.
                detachView(adView);
                NativeExpressADView lastAdView = null;
                if (container_ad != null && container_ad.getChildCount() > 0) { // 如果原来有广告
                    lastAdView = (NativeExpressADView) container_ad.getChildAt(0);
                }
                if (lastAdView != null) {
                    container_ad.removeView(lastAdView);
                }
                if (adView != null && adView != null) {
                    container_ad.addView(adView);
                    adView.render();
                }
            }
        }
    }
    /**
     * Removes the view from any parent it has, which is assumed to be a ViewGroup.
     */
    private void detachView(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) (view.getParent())).removeView(view);
        }
    }
    @Override
    public void onNoAD(AdError adError) {
        // Only logs the error, and any ad shown earlier stays in place.
        Log.e("NameInfoAd", String.format("onNoAD, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg()));
    }
}
