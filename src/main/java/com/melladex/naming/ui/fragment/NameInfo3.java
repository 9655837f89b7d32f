/*
 * Fills one results page with the bazi breakdown stored in the static
 * NameInfoNewActivity.bazidataBean and, unless restricted, shows a native express ad below it.
 * onCreateView inflates and binds the views, setData copies the data into them, and onDestroyView
 * unbinds them. Constant.isopenbazi decides whether the details or the pay panel is shown. The pay
 * button opens a PayOtherDialog whose chosen item is passed on to PayTypeActivity, and each
 * onResume starts an ad load whose result replaces the ad in container_ad.
 */
package com.melladex.naming.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;
import com.melladex.naming.R;
import com.melladex.naming.ui.activity.NameInfoNewActivity;
import com.melladex.naming.ui.activity.PayTypeActivity;
import com.melladex.naming.widget.PayOtherDialog;

import java.util.List;

import pro.video.com.naming.Constant;
import pro.video.com.naming.activity.AdFragment;
import pro.video.com.naming.entity.BaziInfo;
import pro.video.com.naming.request.IBaseView;
import pro.video.com.naming.utils.NetUtils;

public class NameInfo3 extends AdFragment implements IBaseView, PayOtherDialog.OnCenterItemClickListener {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound fields
     * below are null outside that span.
     */
    Unbinder unbinder;
    /**
     * This panel and bazi_info_layout are shown one at a time, chosen in setData by
     * Constant.isopenbazi.
     */
    @BindView(R.id.bazi_pay_layout)
    LinearLayout bazi_pay_layout;
    @BindView(R.id.bazi_info_layout)
    NestedScrollView bazi_info_layout;
    /**
     * The four row groups n_, y_, r_ and s_ take entries 0 to 3 of the bazi list, with three
     * columns each: ganzhi, wuxing and nayin.
     */
    @BindView(R.id.n_1)
    TextView n_1;
    @BindView(R.id.n_2)
    TextView n_2;
    @BindView(R.id.n_3)
    TextView n_3;
    @BindView(R.id.y_1)
    TextView y_1;
    @BindView(R.id.y_2)
    TextView y_2;
    @BindView(R.id.y_3)
    TextView y_3;
    @BindView(R.id.r_1)
    TextView r_1;
    @BindView(R.id.r_2)
    TextView r_2;
    @BindView(R.id.r_3)
    TextView r_3;
    @BindView(R.id.s_1)
    TextView s_1;
    @BindView(R.id.s_2)
    TextView s_2;
    @BindView(R.id.s_3)
    TextView s_3;
    @BindView(R.id.wuxing)
    TextView wuxing;
    @BindView(R.id.wuxing1)
    TextView wuxing1;
    @BindView(R.id.wuxing2)
    TextView wuxing2;
    @BindView(R.id.wuxing3)
    TextView wuxing3;
    @BindView(R.id.wuxing4)
    TextView wuxing4;
    @BindView(R.id.wuxing5)
    TextView wuxing5;
    @BindView(R.id.wuxing6)
    TextView wuxing6;
    @BindView(R.id.wuxing_grade)
    TextView wuxing_grade;
    @BindView(R.id.wuxing_name)
    TextView wuxing_name;
    @BindView(R.id.wuxing7)
    TextView wuxing7;
    @BindView(R.id.bazi_pay_btn)
    Button bazi_pay_btn;

    @BindView(R.id.container_ad)
    FrameLayout container_ad;

    /**
     * These are the request callbacks of IBaseView, and this page takes no action on either one.
     */
    @Override
    public void onRequestSuccess(String url, String str) {

    }

    @Override
    public void onRequestError(String msg) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_name_info3, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setData(View view) {
        super.setData(view);
        //----------是否开启八字
        if (Constant.isopenbazi) {
            // When enabled, the details show and the pay panel hides; otherwise it is the reverse,
            // so the pay button can only be reached while the details are hidden.
            bazi_info_layout.setVisibility(View.VISIBLE);
            bazi_pay_layout.setVisibility(View.GONE);
        } else {
            bazi_info_layout.setVisibility(View.GONE);
            bazi_pay_layout.setVisibility(View.VISIBLE);
        }
        //-------八字
        if (NameInfoNewActivity.bazidataBean != null) {
            // Reached only when the activity holds data; otherwise every text view keeps its
            // layout default.
            BaziInfo.DataBean dataBean = NameInfoNewActivity.bazidataBean;
            // Each index maps to a row: 0 to n_, 1 to y_, 2 to r_ and 3 to s_. A list of three
            // entries leaves the s_ row unchanged, and any entry past index 3 is ignored.
            for (int i = 0; i < dataBean.getBazi().size(); i++) {

                if (i == 0) {
                    n_1.setText(dataBean.getBazi().get(i).getGanzhi());
                    n_2.setText(dataBean.getBazi().get(i).getWuxing());
                    n_3.setText(dataBean.getBazi().get(i).getNayin());
                } else if (i == 1) {
                    y_1.setText(dataBean.getBazi().get(i).getGanzhi());
                    y_2.setText(dataBean.getBazi().get(i).getWuxing());
                    y_3.setText(dataBean.getBazi().get(i).getNayin());
                } else if (i == 2) {
                    r_1.setText(dataBean.getBazi().get(i).getGanzhi());
                    r_2.setText(dataBean.getBazi().get(i).getWuxing());
                    r_3.setText(dataBean.getBazi().get(i).getNayin());
                } else if (i == 3) {
                    s_1.setText(dataBean.getBazi().get(i).getGanzhi());
                    s_2.setText(dataBean.getBazi().get(i).getWuxing());
                    s_3.setText(dataBean.getBazi().get(i).getNayin());
                }
            }

            wuxing.setText(dataBean.getCount());
            wuxing1.setText("同类五行:" + dataBean.getZhuStrenth() + "," + dataBean.getTongStrenth());
            wuxing2.setText("异类五行:" + dataBean.getYileiWuxing());
            // %.3f rounds to three decimals, so a factor of 1.23456 shows as 1.235; the decimal
            // mark follows the device's default locale.
            wuxing3.setText("同类总分:" + String.format("%.3f", dataBean.getTongFactor()));
            wuxing4.setText("异类总分:" + String.format("%.3f", dataBean.getYiFactor()));
            wuxing5.setText("综合旺衰得分:" + String.format("%.3f", dataBean.getCompScore()));

            //-----------是否启用华为审核
            String str;
            // With Constant.ishuawei set, every occurrence of 八字 in the analysis is replaced by
            // 生辰五行; text without it is shown as it is, the same as in the other branch.
            if (Constant.ishuawei){
                if (dataBean.getCompreAnals().contains("八字")){
                    str=dataBean.getCompreAnals().replaceAll("八字","生辰五行");
                }else{
                    str=dataBean.getCompreAnals();
                }
            }else{
                str=dataBean.getCompreAnals();
            }
            wuxing6.setText(str);
            wuxing6.setTextColor(getResources().getColor(R.color.colorAccent));

            wuxing7.setText("详细分析:\n" + dataBean.getDetailAnals());

            wuxing_name.setText("名字五行:" + dataBean.getName() + "[" + dataBean.getNameWuxing() + "]");
            wuxing_name.setTextColor(getResources().getColor(R.color.colorAccent));

            // The grade comes from the static Constant.bazigrade rather than from dataBean, and is
            // appended to the str12 string resource.
            wuxing_grade.setText(getResources().getString(R.string.str12)+ Constant.bazigrade);
            wuxing_grade.setTextColor(getResources().getColor(R.color.colorAccent));

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field. A second call throws, so this relies on exactly one unbind per
        // onCreateView.
        unbinder.unbind();
    }

    @OnClick(R.id.bazi_pay_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bazi_pay_btn:
                // The fragment registers itself as listener before init and show, so the chosen
                // item comes back through OnCenterItemClick.
                PayOtherDialog typepaydialog=new PayOtherDialog(getContext(),"3");
                typepaydialog.setOnCenterItemClickListener(this);
                typepaydialog.init();
                typepaydialog.show();
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("homefm");
        // While Constant.isrestrict is false, every resume, not only the first, builds a fresh
        // NativeExpressAD that replaces mADManager and requests an ad.
        if (!Constant.isrestrict){
            initNativeExpressAD();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("homefm");
    }

    @Override
    public void OnCenterItemClick(PayOtherDialog dialog, View view, String text, int position, String orderprice, String orderinfo) {
        Bundle bundle=new Bundle();
        bundle.putString("orderinfo",orderinfo);
        bundle.putString("orderprice",orderprice);
        bundle.putString("orderType",text);
        openActivity(PayTypeActivity.class,bundle);
    }
//---------------------------------------------------广告-------------------------------------------------------------------------

    private NativeExpressAD mADManager;
    /**
     * Requests one full-width, auto-height ad with this fragment as listener, so the result
     * arrives in onADLoaded or onNoAD.
     */
    private void initNativeExpressAD() {
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT); // 消息流中用AUTO_HEIGHT
        mADManager = new NativeExpressAD(getContext(), adSize, "YOUR_NATIVE_EXPRESS_POS_ID_3", this);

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
     * The container_ad null check skips ads that arrive after onDestroyView has unbound the views,
     * and only the first element of the list is used. If that ad is already the container's first
     * child, nothing changes. Otherwise it is detached from any earlier parent, the old ad is
     * removed, and the new one is added and rendered.
     */
    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        Log.e("NameInfoAd", "onADLoaded:-------- " + list);
        if (container_ad != null && list != null && list.size() > 0) {
            if (list.get(0) == container_ad.getChildAt(0)) { // 如果没有更新广告数据，则无需进行渲染

            } else {
                NativeExpressADView adView = list.get(0);
                // addView throws if the child already has a parent, so the ad is detached first.
                detachView(adView);
                NativeExpressADView lastAdView = null;
                if (container_ad != null && container_ad.getChildCount() > 0) { // 如果原来有广告
                    lastAdView = (NativeExpressADView) container_ad.getChildAt(0);
                }
                if (lastAdView != null) {
                    container_ad.removeView(lastAdView);
                }
                container_ad.addView(adView);
                adView.render();
            }
        }
    }
    /**
     * Removes the view from its current parent, if it has one; that parent is assumed to be a
     * ViewGroup.
     */
    private void detachView(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) (view.getParent())).removeView(view);
        }
    }
    /**
     * Only logs the error code and message, and the container keeps whatever ad it already held.
     */
    @Override
    public void onNoAD(AdError adError) {
        Log.e("NameInfoAd", String.format("onNoAD, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg()));
    }
}
