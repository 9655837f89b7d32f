/*
 * Shows the twelve zodiac animals, from 鼠 to 猪, in a grid that uses the surname grid's one-text
 * cell layout. The data is fixed in code and no request is made.
 */
package com.melladex.naming.ui.activity;

import android.os.Bundle;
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

/**
 * 十二生肖: the twelve zodiac animals in their order.
 */
public class SXActivity extends BaseActivity {
    @BindView(R.id.tab_rl)
    RelativeLayout tabRl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.gview)
    GridView gview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sx);
    }

    @Override
    protected void initData() {
        setTabBar(tabRl, tvTitle, "十二生肖");
        // A local list is enough because the grid never changes after it is set.
        List<Map<String, Object>> data_list = new ArrayList<>();
        for (String animal : new String[]{"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"}) {
            Map<String, Object> map = new HashMap<>();
            map.put("text", animal);
            data_list.add(map);
        }
        // Each map's text value goes to R.id.text of its cell, in array order.
        gview.setAdapter(new SimpleAdapter(this, data_list, R.layout.activity_bjx_item, new String[]{"text"}, new int[]{R.id.text}));
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        closeSelf();
    }
}
