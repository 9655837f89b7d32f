/*
 * Shows the surnames in a grid and, for a tapped one, its description text. initData requests the
 * list through DataPresenter.bjx with no parameters. onRequestSuccess tells the two kinds of reply
 * apart by URL: it fills data_list for the list reply and puts the info reply's data into txt_msg.
 * The tap handler reuses the presenter made in initData.
 */
package com.melladex.naming.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melladex.naming.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pro.video.com.naming.BaseActivity;
import pro.video.com.naming.entity.BJXBean;
import pro.video.com.naming.entity.BaseBean;
import pro.video.com.naming.request.Url;
import pro.video.com.naming.request.presenter.DataPresenter;
import pro.video.com.naming.utils.JsonUtil;

/**
 * 百家姓: the surnames; a tapped one shows its origin.
 */
public class BJXActivity extends BaseActivity {
    @BindView(R.id.tab_rl)
    RelativeLayout tabRl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.txt_msg)
    TextView txt_msg;
    @BindView(R.id.gview)
    GridView gview;

    private SimpleAdapter sim_adapter;
    private List<Map<String, Object>> data_list = new ArrayList<>();
    private DataPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bjx);
    }

    @Override
    protected void initData() {
        setTabBar(tabRl, tvTitle, "百家姓");
        sim_adapter = new SimpleAdapter(this, data_list, R.layout.activity_bjx_item, new String[]{"text"}, new int[]{R.id.text});
        gview.setAdapter(sim_adapter);
        mPresenter = new DataPresenter(this);
        mPresenter.bjx(this, new HashMap<>());
    }

    @Override
    protected void setListener() {
        gview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Map<String, String> params = new HashMap<>();
                // The grid's adapter is built over data_list in the same order, so the tapped
                // position indexes it directly.
                params.put("surname", (String) data_list.get(position).get("text"));
                mPresenter.getnameinfo(BJXActivity.this, params);
            }
        });
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        closeSelf();
    }

    @Override
    public void onRequestSuccess(String url, String result) {
        super.onRequestSuccess(url, result);
        if (Url.bjx().equals(url) && isSuccess(result)) {
            // Cleared first, so a repeated reply does not duplicate the surnames.
            data_list.clear();
            for (String surname : JsonUtil.parse(result, BJXBean.class).getData()) {
                Map<String, Object> map = new HashMap<>();
                map.put("text", surname);
                data_list.add(map);
            }
            // The adapter holds data_list itself, so it only needs to be told that the list
            // changed.
            sim_adapter.notifyDataSetChanged();
        } else if (Url.getnameinfo().equals(url) && isSuccess(result)) {
            // Each tap's reply replaces the previous text. When replies arrive out of order, the
            // one that arrives last stays shown.
            txt_msg.setText(JsonUtil.parse(result, BaseBean.class).getData());
        }
    }
}
