/*
 * Shows the element, stroke and grid analysis of the result in the static
 * NameInfoNewActivity.dataBean, followed by one native express ad. setData fills three areas: a
 * row of colored element cells with their explanation, one stroke row per character, and grid
 * numbers plus one detail card per grid entry. onResume starts analytics page timing and, unless
 * Constant.isrestrict is set, requests an ad with this fragment as listener. onADLoaded replaces
 * the ad shown in container_ad with the first view returned.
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

public class NameInfo2 extends AdFragment implements IBaseView {

    @BindView(R.id.zgnum_tx)
    TextView zgnum_tx;
    @BindView(R.id.waige_tx)
    TextView waige_tx;
    @BindView(R.id.tgnum)
    TextView tgnum;
    @BindView(R.id.rgnum)
    TextView rgnum;
    @BindView(R.id.dgnum)
    TextView dgnum;
    /**
     * Released in onDestroyView, which sets the bound views to null.
     */
    Unbinder unbinder;
    private TimePickerView pvCustomLunar;
    private ArrayList<String> mTimeItems = new ArrayList<>();
    private String mSex = "1";
    private DataPresenter mPresenter;
    private String birthday = "";
    private CustomDatePicker mTimerPicker;
    @BindView(R.id.scinfo_layout)
    LinearLayout scinfo_layout;
    @BindView(R.id.scinfo_tx)
    TextView scinfo_tx;
    @BindView(R.id.wuge_addview_layout)
    LinearLayout wuge_addview_layout;
    @BindView(R.id.wugenum_layout)
    LinearLayout wugenum_layout;
    private TextView name_tx, bushou_tx, pinyin_tx, bihua_tx, wuxing_tx;
    @BindView(R.id.container_ad)
    FrameLayout container_ad;
    private NativeExpressAD mADManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_name_info2, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setData(View parentView) {
        super.setData(parentView);

        // With no result loaded, every section keeps its layout defaults.
        if (NameInfoNewActivity.dataBean != null) {
            List<String> list = new ArrayList<>();
            // Only the first three characters are used, each as one cell, and a string shorter
            // than three throws StringIndexOutOfBoundsException; "金木水" yields cells "金", "木" and
            // "水".
            String wuxing = NameInfoNewActivity.dataBean.getWuxing();
            list.add(wuxing.substring(0, 1));
            list.add(wuxing.substring(1, 2));
            list.add(wuxing.substring(2, 3));

            for (int i = 0; i < list.size(); i++) {
                View view1 = View.inflate(getContext(), R.layout.sc_text_view, null);
                // Width 0 with weight 1 makes the three cells share the row equally, a third each.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                TextView sc_tx = view1.findViewById(android.R.id.text1);
                sc_tx.setText(list.get(i));
                // The background color is chosen by character; any character outside the five
                // listed keeps the layout's default background.
                if ("金".equals(list.get(i))) {
                    sc_tx.setBackgroundColor(getResources().getColor(R.color.jing));
                } else if ("木".equals(list.get(i))) {
                    sc_tx.setBackgroundColor(getResources().getColor(R.color.mu));
                } else if ("水".equals(list.get(i))) {
                    sc_tx.setBackgroundColor(getResources().getColor(R.color.shui));
                } else if ("火".equals(list.get(i))) {
                    sc_tx.setBackgroundColor(getResources().getColor(R.color.huo));
                } else if ("土".equals(list.get(i))) {
                    sc_tx.setBackgroundColor(getResources().getColor(R.color.tu));
                }
                scinfo_layout.addView(view1, layoutParams);
            }
            scinfo_tx.setText(NameInfoNewActivity.dataBean.getSancaiExplain());

            // One row per strokes entry; height 0 with weight 1 splits wugenum_layout's height
            // equally among the rows.
            for (int i = 0; i < NameInfoNewActivity.dataBean.getStrokes().size(); i++) {
                View view1 = View.inflate(getContext(), R.layout.wg_text_view, null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
                TextView zi_tx = view1.findViewById(R.id.name_tx);
                TextView wugenum_tx = view1.findViewById(R.id.wugenum_tx);
                zi_tx.setText(NameInfoNewActivity.dataBean.getStrokes().get(i).getZi());
                wugenum_tx.setText(NameInfoNewActivity.dataBean.getStrokes().get(i).getBihua());
                wugenum_layout.addView(view1, layoutParams);
            }

            // Grid entries are read by fixed position: 0 to zgnum_tx, 1 to rgnum, 2 to tgnum, 3 to
            // dgnum and 4 to waige_tx, so fewer than five entries throws IndexOutOfBoundsException
            // here.
            waige_tx.setText("外格" + NameInfoNewActivity.dataBean.getWuge().get(4).getWuge());
            tgnum.setText(NameInfoNewActivity.dataBean.getWuge().get(2).getWuge());
            rgnum.setText(NameInfoNewActivity.dataBean.getWuge().get(1).getWuge());
            dgnum.setText(NameInfoNewActivity.dataBean.getWuge().get(3).getWuge());
            zgnum_tx.setText("总格:" + NameInfoNewActivity.dataBean.getWuge().get(0).getWuge());
            // Each grid entry also gets a card whose title is title plus jixiong in brackets;
            // title "A" with jixiong "B" shows "A[B]".
            for (int i = 0; i < NameInfoNewActivity.dataBean.getWuge().size(); i++) {
                View view1 = View.inflate(getContext(), R.layout.wg_text1_view, null);
                TextView title_tx = view1.findViewById(R.id.title_tx);
                TextView info_tx = view1.findViewById(R.id.info_tx);
                TextView sm_tx = view1.findViewById(R.id.sm_tx);
                title_tx.setText(NameInfoNewActivity.dataBean.getWuge().get(i).getTitle() + "[" + NameInfoNewActivity.dataBean.getWuge().get(i).getJixiong() + "]");
                info_tx.setText(NameInfoNewActivity.dataBean.getWuge().get(i).getDetailExplain());
                sm_tx.setText(NameInfoNewActivity.dataBean.getWuge().get(i).getShuoming());
                wuge_addview_layout.addView(view1);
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
        // A fresh ad manager is created and a request made on each resume while restriction is
        // off.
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
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT); // 消息流的模板样式大小设定
        // This fragment is passed as the listener, so the SDK reports results to onADLoaded and
        // onNoAD below.
        mADManager = new NativeExpressAD(getContext(), adSize, "YOUR_GDT_POS_ID_2",
                this);

        VideoOption.Builder b = new VideoOption.Builder();

        // 仅在wifi环境下自动播放
        b.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI);
        // Autoplay starts muted, while the detail page plays with sound.
        b.setAutoPlayMuted(true);
        b.setDetailPageMuted(false);


        VideoOption option = b.build();
        if (null != option) {
            mADManager.setVideoOption(option);
        }
        // Manual play off Wi-Fi keeps video from starting by itself on other networks.
        if (NetUtils.isWifi(getContext())) {
            mADManager.setVideoPlayPolicy(
                    VideoOption.VideoPlayPolicy.AUTO);
        } else {
            mADManager.setVideoPlayPolicy(
                    VideoOption.VideoPlayPolicy.MANUAL);
        }
        mADManager.loadAD(1); // 拉取广告，此处参数为广告个数
    }

    @Override
    public void onNoAD(AdError adError) {
        // Only logged; nothing on screen changes when no ad is returned.
        Log.e("NameInfoAd", String.format("onNoAD, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg()));
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        Log.e("NameInfoAd", "onADLoaded:-------- " + adList);
        // A null container means the views were unbound, so late callbacks are ignored.
        if (container_ad != null && adList != null && adList.size() > 0) {
            // Skips the swap when this exact view is already displayed.
            if (adList.get(0) == container_ad.getChildAt(0)) {
                return;
            }
            NativeExpressADView adView = adList.get(0);
            // Removing it from any former parent avoids the IllegalStateException Android throws
            // when adding a view that still has a parent.
            detachView(adView);
            NativeExpressADView tempView = null;
            if (container_ad != null && container_ad.getChildCount() > 0) {
                // The cast assumes that only ad views placed by this method are ever children of
                // the container.
                tempView = (NativeExpressADView) container_ad.getChildAt(0);
            }
            if (tempView != null) {
                container_ad.removeView(tempView);
            }
            container_ad.addView(adView); // 重新渲染到container_ad容器中
            // render is called after attaching, once the view is in the container.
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
