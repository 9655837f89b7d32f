/*
 * Looks up a text for a term typed by the user and shows it below the input. The search button
 * sends the trimmed input as "title" through DataPresenter.zgjm. The response comes back through
 * onRequestSuccess, which fills txt_msg only for the zgjm URL and a response that passes
 * isSuccess.
 */
package com.melladex.naming.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melladex.naming.R;
import com.melladex.naming.adapter.BreakThreeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pro.video.com.naming.BaseActivity;
import pro.video.com.naming.entity.ZgjmBean;
import pro.video.com.naming.request.Url;
import pro.video.com.naming.request.presenter.DataPresenter;
import pro.video.com.naming.utils.JsonUtil;

public class ZGJMActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_rl)
    RelativeLayout tabRl;
    @BindView(R.id.ed_input)
    EditText ed_input;
    @BindView(R.id.txt_msg)
    TextView txt_msg;
    @BindView(R.id.serch_btn)
    TextView serch_btn;
    private BreakThreeAdapter mAdapter;
    private DataPresenter mPresenter;

    private List<List<String>> mData = new ArrayList<>();
    /**
     * Reused across searches; put overwrites the "title" key, so each request carries only the
     * latest term.
     */
    private Map<String, String> mParams = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zgjm);
        ButterKnife.bind(ZGJMActivity.this);
    }

    @Override
    protected void initData() {
        setTabBar(tabRl, tvTitle, "周公解梦");
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        closeSelf();
    }

    @OnClick(R.id.serch_btn)
    public void onSearchClicked() {
        // Empty or whitespace-only input does nothing: no request is sent and the previous message
        // stays on screen.
        if (TextUtils.isEmpty(ed_input.getText().toString().trim())) {
        } else {
            // A new presenter is created on every search click, bound to this activity as its
            // view.
            mPresenter = new DataPresenter(this);
            mParams.put("title", ed_input.getText().toString().trim());
            mPresenter.zgjm(this, mParams);
        }
    }


    @Override
    public void onRequestSuccess(String url, String response) {
        super.onRequestSuccess(url, response);
        // This callback receives the responses of every request made with this activity as view,
        // so the URL comparison keeps other responses from being parsed as ZgjmBean.
        if (Url.zgjm().equals(url)) {
            if (isSuccess(response)) {
                ZgjmBean zgjmBean = JsonUtil.parse(response, ZgjmBean.class);
                txt_msg.setText(zgjmBean.getData().getMessage());
            }
        }
    }

}
