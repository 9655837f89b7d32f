/*
 * Looks up characters by stroke count. The typed count is sent as fantiBihua through
 * DataPresenter.namewordquery. When a successful reply for that URL comes back, its words replace
 * the list behind the grid and the grid is refreshed. The SimpleAdapter is built once in initData
 * over data_list, so later replies must change that same list in place rather than assign a new
 * one.
 */
package com.melladex.naming.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.melladex.naming.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pro.video.com.naming.BaseActivity;
import pro.video.com.naming.entity.BHSBean;
import pro.video.com.naming.request.Url;
import pro.video.com.naming.request.presenter.DataPresenter;
import pro.video.com.naming.utils.JsonUtil;

/**
 * 笔画数: the characters of a (traditional, 康熙) stroke count.
 */
public class BHSActivity extends BaseActivity {
    @BindView(R.id.tab_rl)
    RelativeLayout tabRl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_bhs)
    EditText ed_bhs;
    @BindView(R.id.select_btn)
    Button select_btn;
    @BindView(R.id.gview)
    GridView gview;

    private SimpleAdapter sim_adapter;
    /**
     * The adapter keeps this exact list. Each entry is a map with one key, text, whose value shows
     * in R.id.text.
     */
    private List<Map<String, Object>> data_list = new ArrayList<>();
    private DataPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bhs);
    }

    @Override
    protected void initData() {
        setTabBar(tabRl, tvTitle, "笔画数查询汉字");
        sim_adapter = new SimpleAdapter(this, data_list, R.layout.activity_bjx_item, new String[]{"text"}, new int[]{R.id.text});
        gview.setAdapter(sim_adapter);
    }

    @OnClick(R.id.select_btn)
    public void onSelectClicked() {
        String bhs = ed_bhs.getText().toString().trim();
        // Only emptiness is checked after trimming, so any non-empty text is sent as typed.
        if (TextUtils.isEmpty(bhs)) {
            Toast.makeText(this, "请输入笔画数", Toast.LENGTH_LONG).show();
            return;
        }
        // A new presenter is made for each query.
        mPresenter = new DataPresenter(this);
        Map<String, String> params = new HashMap<>();
        params.put("fantiBihua", bhs);
        mPresenter.namewordquery(this, params);
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        closeSelf();
    }

    @Override
    public void onRequestSuccess(String url, String result) {
        // The base class sees every reply first, and this override acts only on a successful
        // namewordquery reply.
        super.onRequestSuccess(url, result);
        if (Url.namewordquery().equals(url) && isSuccess(result)) {
            BHSBean bhsBean = JsonUtil.parse(result, BHSBean.class);
            // Old results are cleared first, so a new query replaces the grid rather than adding
            // to it. An empty word list leaves the grid empty.
            data_list.clear();
            for (BHSBean.DataBean item : bhsBean.getData()) {
                Map<String, Object> map = new HashMap<>();
                map.put("text", item.getWord());
                data_list.add(map);
            }
            // The adapter must be told, because its list was changed in place behind it.
            sim_adapter.notifyDataSetChanged();
        }
    }
}
