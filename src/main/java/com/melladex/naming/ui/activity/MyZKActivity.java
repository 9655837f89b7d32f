/*
 * Shows a titled screen with a text field and a button, and each time the activity starts it
 * creates a fresh DataPresenter and requests user info with empty parameters.
 */
package com.melladex.naming.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melladex.naming.R;

import java.util.HashMap;
import java.util.Map;

import pro.video.com.naming.BaseActivity;
import pro.video.com.naming.request.presenter.DataPresenter;

public class MyZKActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_rl)
    RelativeLayout tabRl;
    @BindView(R.id.auto_tx)
    EditText auto_tx;
    @BindView(R.id.auto_btn)
    Button auto_btn;
    private Map<String, String> params = new HashMap();
    private DataPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_my_zk);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible, so a new presenter is made and the
        // request repeats every time.
        mPresenter = new DataPresenter(this);
        mPresenter.getuserinfo(this, new HashMap<>());
    }

    @Override
    protected void initData() {
        setTabBar(tabRl, tvTitle, "我的字库");
    }

    @OnClick(R.id.auto_btn)
    public void onViewClicked(View view) {
        view.getId();
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        closeSelf();
    }

    /**
     * This is empty and makes no super call, so user-info responses are dropped and the base
     * class's handling does not run.
     */
    @Override
    public void onRequestSuccess(String url, String json) {

    }

    /**
     * Errors are dropped in the same way, without calling the base class.
     */
    @Override
    public void onRequestError(String error) {

    }

}
