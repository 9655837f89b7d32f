/*
 * Shows a result screen for a name: it reads a JSON map of request parameters and a name from the
 * launching Intent, asks DataPresenter for bazi info, and puts the name into the header text. When
 * the matching request returns, onRequestSuccess either fills every result view through initdata
 * and hides cover_layout, or, on a failed response, shows cover_layout only for one specific
 * server message. The pay button opens PayActivity with type 3 and closes this screen.
 */
package com.melladex.naming.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melladex.naming.R;
import com.melladex.naming.base.BaseActivity;
import pro.video.com.naming.entity.BaziInfo;
import com.melladex.naming.request.Url;
import com.melladex.naming.request.presenter.DataPresenter;
import com.melladex.naming.utils.JsonUtil;
import com.melladex.naming.widget.MyTextView;

import java.util.HashMap;
import java.util.Map;

public class Name3Activity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tab_rl)
    RelativeLayout tabRl;
    @BindView(R.id.tv_name)
    MyTextView tv_name;
    @BindView(R.id.tv_namewx)
    MyTextView tv_namewx;
    TextView tv_wx3;
    @BindView(R.id.bazi_tx)
    TextView bazi_tx;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.oldbirthday)
    TextView oldbirthday;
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
    @BindView(R.id.wuxing7)
    TextView wuxing7;
    @BindView(R.id.pay_btn)
    Button pay_btn;
    @BindView(R.id.cover_layout)
    LinearLayout cover_layout;

    private DataPresenter mPresenter;
    /**
     * Starts as an empty map but is replaced in initData by the parsed extra; Gson returns null
     * for a null string, so a missing "params" extra leaves this null when it is passed to the
     * presenter.
     */
    private Map<String, String> params = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_break_bazi);
        // Binding must follow setContentView, because the view lookups need the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        setTabBar(tabRl, tvTitle, "八字匹配");
        String paramsJson = getIntent().getStringExtra("params");
        // The anonymous TypeToken subclass keeps the generic Map<String, String> type, which Gson
        // needs to build a typed map rather than a raw one.
        params = new Gson().fromJson(paramsJson, new TypeToken<Map<String, String>>() {
        }.getType());
        mPresenter = new DataPresenter(this);
        mPresenter.getbaziinfo(this, params);

        String myname = getIntent().getStringExtra("myname");
        // Spacing is set before the text in both header views.
        tv_name.setSpacing(15);
        tv_name.setText(myname);

        tv_namewx.setSpacing(15);
        // This placeholder stays until a successful response calls initdata with the real value.
        tv_namewx.setText("[?][?][?]");

    }

    @Override
    public void onRequestSuccess(String url, String response) {
        super.onRequestSuccess(url, response);
        // Responses for any other URL go only to the base class handling.
        if (Url.getbaziinfo().equals(url)) {
            if (isSuccess(response)) {

                // The body is parsed with the same BaziInfo type on both branches; only the
                // success branch reads getData.
                BaziInfo cb = JsonUtil.parse(response, BaziInfo.class);
                initdata(cb.getData());
                cover_layout.setVisibility(View.GONE);


            }else {
                BaziInfo cb = JsonUtil.parse(response, BaziInfo.class);
                // The overlay is shown only when the message equals this exact string; every other
                // failure message hides it.
                if ("请先解锁".equals(cb.getMsg())) {
                    cover_layout.setVisibility(View.VISIBLE);
                } else {
                    cover_layout.setVisibility(View.GONE);
                }
            }
        }
    }


    @OnClick({R.id.pay_btn, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                closeSelf();
                break;

            case R.id.pay_btn:
                Bundle paybundle = new Bundle();
                paybundle.putInt("type", 3);
                // finish right after opening PayActivity removes this screen from the back stack.
                openActivity(PayActivity.class, paybundle);
                finish();
                break;
        }
    }

    public void initdata(BaziInfo.DataBean mydata) {

        tv_namewx.setText(mydata.getNameWuxing());
        bazi_tx.setText("八字匹配:" + mydata.getBaziGrade());
        birthday.setText("公历:" + mydata.getBirthday());
        oldbirthday.setText("农历:" + mydata.getLunarBirthday());

        // Entries 0 to 3 fill the n, y, r and s rows in order; for example, a three-entry list
        // fills n, y and r and leaves the s row as it was, and entries past index 3 are ignored.
        for (int i = 0; i < mydata.getBazi().size(); i++) {
            if (i == 0) {
                n_1.setText(mydata.getBazi().get(i).getGanzhi());
                n_2.setText(mydata.getBazi().get(i).getWuxing());
                n_3.setText(mydata.getBazi().get(i).getNayin());
            } else if (i == 1) {
                y_1.setText(mydata.getBazi().get(i).getGanzhi());
                y_2.setText(mydata.getBazi().get(i).getWuxing());
                y_3.setText(mydata.getBazi().get(i).getNayin());
            } else if (i == 2) {
                r_1.setText(mydata.getBazi().get(i).getGanzhi());
                r_2.setText(mydata.getBazi().get(i).getWuxing());
                r_3.setText(mydata.getBazi().get(i).getNayin());
            } else if (i == 3) {
                s_1.setText(mydata.getBazi().get(i).getGanzhi());
                s_2.setText(mydata.getBazi().get(i).getWuxing());
                s_3.setText(mydata.getBazi().get(i).getNayin());
            }
        }
        wuxing.setText(mydata.getCount());
        wuxing1.setText("同类五行:" + mydata.getZhuStrenth() + "," + mydata.getTongStrenth());
        wuxing2.setText("异类五行:" + mydata.getYileiWuxing());
        // Three-decimal format in the default locale, so 1.23456 shows as 1.235, with the locale's
        // decimal separator.
        wuxing3.setText("同类总分:" + String.format("%.3f", mydata.getTongFactor()));
        wuxing4.setText("异类总分:" + String.format("%.3f", mydata.getYiFactor()));
        wuxing5.setText("综合旺衰得分:" + String.format("%.3f", mydata.getCompScore()));
        wuxing6.setText(mydata.getCompreAnals());
        wuxing6.setTextColor(getResources().getColor(R.color.colorAccent));
        wuxing7.setText("详细分析:\n"+mydata.getDetailAnals());


    }

}
