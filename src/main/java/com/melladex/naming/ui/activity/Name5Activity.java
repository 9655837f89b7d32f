/*
 * Shows the wuge entries of a NameInfo that arrives as a JSON string in the "response" intent
 * extra. initData parses that string, copies the list under data.explain.wuge into mData, and
 * displays it through BreakFiveAdapter with a DataFactory.d16 item decoration. The screen makes no
 * network request of its own.
 */
package com.melladex.naming.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melladex.naming.R;
import com.melladex.naming.adapter.BreakFiveAdapter;
import com.melladex.naming.adapter.DataFactory;

import java.util.ArrayList;
import java.util.List;

import pro.video.com.naming.BaseActivity;
import pro.video.com.naming.entity.NameInfo;
import pro.video.com.naming.utils.JsonUtil;

public class Name5Activity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tab_rl)
    RelativeLayout tabRl;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backs the adapter and is filled only in initData.
     */
    private List<NameInfo.WugeBean> mData = new ArrayList<>();
    private BreakFiveAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_break_wuge);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        enableLoadAndRefresh(refreshLayout);
        setTabBar(tabRl, tvTitle, "五格解读");
        // The extra must hold a NameInfo JSON whose data and explain objects are present, because
        // the next lines dereference each level.
        NameInfo nameInfo = JsonUtil.parse(getIntent().getStringExtra("response"), NameInfo.class);
        // Clearing first keeps the list limited to this NameInfo's entries if initData runs again.
        mData.clear();
        mData.addAll(nameInfo.getData().getExplain().getWuge());
        mAdapter = new BreakFiveAdapter(R.layout.item_break_5, mData);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        rv.addItemDecoration(DataFactory.d16(this));
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        closeSelf();
    }
}
