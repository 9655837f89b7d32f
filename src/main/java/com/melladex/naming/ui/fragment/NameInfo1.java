/*
 * Shows per-character details of the result held in the static NameInfoNewActivity.dataBean,
 * followed by one native express ad. setData builds one detail row in nameinfo_layout and one
 * explanation text in name_addview_layout for each interpret entry. onResume records the analytics
 * page start and, unless Constant.isrestrict is set, requests an ad with this fragment as
 * listener. The ad SDK then calls onADLoaded or onNoAD, and onADLoaded swaps the first returned
 * view into container_ad.
 */
package com.melladex.naming.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.view.TimePickerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;
import com.melladex.naming.R;
import com.melladex.naming.ui.activity.NameInfoNewActivity;
import com.melladex.naming.widget.CustomDatePicker;

import java.util.ArrayList;
import java.util.List;

import pro.video.com.naming.Constant;
import pro.video.com.naming.activity.AdFragment;
import pro.video.com.naming.request.IBaseView;
import pro.video.com.naming.request.presenter.DataPresenter;
import pro.video.com.naming.utils.NetUtils;

public class NameInfo1 extends AdFragment implements IBaseView {

    @BindView(R.id.nameinfo_layout)
    LinearLayout nameinfo_layout;
    /**
     * Released in onDestroyView, which nulls the bound layouts that the ad callback later checks.
     */
    Unbinder unbinder;
    private TimePickerView pvCustomLunar;
    private ArrayList<String> mTimeItems = new ArrayList<>();
    private String mSex = "1";
    private DataPresenter mPresenter;
    private String birthday = "";
    /**
     * Reassigned for every row in setData, so after the loop these point at the last row's views.
     */
    private TextView name_tx, bushou_tx, pinyin_tx, bihua_tx, wuxing_tx;
    private CustomDatePicker mTimerPicker;
    @BindView(R.id.name_addview_layout)
    LinearLayout name_addview_layout;
    @BindView(R.id.container_ad)
    FrameLayout container_ad;
    private NativeExpressAD mADManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_name_info1, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setData(View parentView) {
        super.setData(parentView);

        // With no result loaded, both lists stay empty.
        if (NameInfoNewActivity.dataBean != null) {
            // Clears rows left from an earlier call before rebuilding.
            nameinfo_layout.removeAllViews();
            for (int i = 0; i < NameInfoNewActivity.dataBean.getInterpret().size(); i++) {
                View view1 = View.inflate(getContext(), R.layout.fragment_name_info1_item, null);
                name_tx = view1.findViewById(R.id.name_tx);
                bushou_tx = view1.findViewById(R.id.bushou_tx);
                pinyin_tx = view1.findViewById(R.id.pinyin_tx);
                bihua_tx = view1.findViewById(R.id.bihua_tx);
                wuxing_tx = view1.findViewById(R.id.wuxing_tx);
                name_tx.setText(NameInfoNewActivity.dataBean.getInterpret().get(i).getZi());
                bushou_tx.setText(NameInfoNewActivity.dataBean.getInterpret().get(i).getBushou());
                // A pinyin value with several comma-separated readings shows only the first; "a,b"
                // displays "a".
                pinyin_tx.setText(NameInfoNewActivity.dataBean.getInterpret().get(i).getPinyin().split(",")[0]);
                bihua_tx.setText(NameInfoNewActivity.dataBean.getInterpret().get(i).getBihua());
                wuxing_tx.setText(NameInfoNewActivity.dataBean.getInterpret().get(i).getWuxing());
                nameinfo_layout.addView(view1);


                // The explanation layout uses android.R.id.text1 as its text view id.
                View view2 = View.inflate(getContext(), R.layout.name1_text_view, null);
                ((TextView) view2.findViewById(android.R.id.text1))
                        .setText(NameInfoNewActivity.dataBean.getInterpret().get(i).getJijie());
                name_addview_layout.addView(view2);
            }
        }
    }

    @Override
    public void onRequestError(String error) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("homefm");
        // A new NativeExpressAD is created and a request made on every resume while
        // Constant.isrestrict is false.
        if (!Constant.isrestrict) {
            initNativeExpressAD();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("homefm");
    }

    private void initNativeExpressAD() {
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        // Passing this fragment registers it as the listener that receives onADLoaded and onNoAD.
        mADManager = new NativeExpressAD(getContext(), adSize, "YOUR_GDT_POS_ID_1",
                this);

        VideoOption.Builder b = new VideoOption.Builder();

        // 仅在wifi环境下自动播放
        b.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI);
        b.setAutoPlayMuted(true);
        b.setDetailPageMuted(false);


        VideoOption option = b.build();
        if (null != option) {
            mADManager.setVideoOption(option);
        }
        // Play policy follows the network at request time: automatic on Wi-Fi, manual otherwise.
        if (NetUtils.isWifi(getContext())) {
            mADManager.setVideoPlayPolicy(
                    VideoOption.VideoPlayPolicy.AUTO);
        } else {
            mADManager.setVideoPlayPolicy(
                    VideoOption.VideoPlayPolicy.MANUAL);
        }
        mADManager.loadAD(1); // 拉取广告，参数为广告个数
    }

    @Override
    public void onNoAD(AdError adError) {
        // A failed request is only logged; the container keeps whatever it already shows.
        Log.e("NameInfoAd", String.format("onNoAD, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg()));
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        Log.e("NameInfoAd", "onADLoaded:-------- " + adList);
        // container_ad is null after unbind, so a callback arriving after onDestroyView does
        // nothing.
        if (container_ad != null && adList != null && adList.size() > 0) {
            // The same view is already on screen, so it is left as is instead of being re-added.
            if (adList.get(0) == container_ad.getChildAt(0)) {
                return;
            }
            NativeExpressADView adView = adList.get(0);
            // Android throws IllegalStateException when adding a child that still has a parent, so
            // the view is removed from any previous parent first.
            detachView(adView);
            NativeExpressADView tempView = null;
            if (container_ad != null && container_ad.getChildCount() > 0) {
                // The cast relies on the container holding only ad views placed by this method.
                tempView = (NativeExpressADView) container_ad.getChildAt(0);
            }
            if (tempView != null) {
                container_ad.removeView(tempView);
            }
            container_ad.addView(adView);
            // Rendering is started only after the view is attached to the container.
            adView.render();
        }
    }

    private void detachView(View adView) {
        if (adView != null && adView.getParent() != null) {
            ViewGroup parent = (ViewGroup) adView.getParent();
            parent.removeView(adView);
        }
    }
}
