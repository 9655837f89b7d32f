/*
 * Screen that shows the app's label and version name from Constant, under a title bar, with a back
 * button that closes it.
 */
package com.melladex.naming.ui.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melladex.naming.R;

import pro.video.com.naming.BaseActivity;
import pro.video.com.naming.Constant;

/**
 * 关于我们: the app's name and version.
 */
public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.tab_rl)
    RelativeLayout tabRl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.text)
    TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }

    @Override
    protected void initData() {
        setTabBar(tabRl, tvTitle, "关于我们");
        // BaseApp.onCreate fills both values into Constant. For a label X and version 1.2 the text
        // is two lines: X, then "版本 1.2".
        text.setText(Constant.AppName + "\n版本 " + Constant.VersionName);
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        closeSelf();
    }
}
