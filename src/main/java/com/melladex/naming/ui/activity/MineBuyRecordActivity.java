/*
 * Shows a paged list of purchase orders fetched through DataPresenter.buyList, and a tap on a row
 * opens the next screen for that order. onResume and the refresh button reset mPage to 1 and
 * request size rows; onLoadMore asks for the following page until a response sets the last-page
 * flag. onRequestSuccess is the shared callback for responses: it replaces mData on page 1,
 * appends on later pages, and then pushes mData to BuyListAdapter. When the intent's "id" extra is
 * "1", the back button shows a CallDialog instead of closing, and that dialog's submit click
 * closes the screen.
 */
package com.melladex.naming.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melladex.naming.R;
import com.melladex.naming.adapter.BuyListAdapter;
import com.melladex.naming.widget.CallDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pro.video.com.naming.BaseActivity;
import pro.video.com.naming.Constant;
import pro.video.com.naming.entity.OrderListBean;
import pro.video.com.naming.request.Url;
import pro.video.com.naming.request.presenter.DataPresenter;
import pro.video.com.naming.utils.JsonUtil;

public class MineBuyRecordActivity extends BaseActivity implements OnRefreshLoadMoreListener, View.OnClickListener, OnItemClickListener, OnItemChildClickListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_rl)
    RelativeLayout tabRl;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * mPage is the page most recently requested; every first-page load resets it to 1, and
     * load-more increments it before sending the request.
     */
    private int mPage = 1;
    private int size = 10;
    private BuyListAdapter mAdapter;
    private CallDialog mDialog;
    /**
     * mData is the same list handed to the adapter, so the positions in click callbacks index
     * straight into it.
     */
    private List<OrderListBean.ItemBean> mData = new ArrayList<>();
    private DataPresenter mPresenter;
    /**
     * Set from each successful response and false until the first one arrives, so a load-more
     * before then still requests page 2.
     */
    private boolean isLastPage;
    /**
     * True only when the launching intent passes "id" equal to "1"; it decides what the back
     * button does.
     */
    private boolean fromPayEnd = false;
    private Map<String, String> mParams = new HashMap<>();
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_right)
    TextView tv_right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        setTabBar(tabRl, tvTitle, "我的购买");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("刷新");
        // A missing extra gives null, and "1".equals(null) is false, so fromPayEnd stays false.
        if ("1".equals(getIntent().getStringExtra("id"))) {
            fromPayEnd = true;
        }
        mAdapter = new BuyListAdapter(R.layout.item_buylist, mData);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        // Pull-down refresh is turned off, so first-page reloads come from onResume and the
        // refresh button rather than from a pull gesture.
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is requested again from page 1 on every resume, including returns from the
        // payment and detail screens opened in onItemClick.
        mPage = 1;
        // mPresenter is created here, so load-more, onRefresh and the refresh button rely on
        // onResume having run at least once.
        mPresenter = new DataPresenter(this);
        mPresenter.buyList(this, mPage, size, "1");
    }

    @Override
    protected void setListener() {
        super.setListener();
        // mAdapter is built in initData, so this must run after it.
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onRequestSuccess(String url, String json) {
        super.onRequestSuccess(url, json);
        // Responses for other URLs skip the list update but still reach the finish calls below.
        if (Url.buylist().equals(url)) {
            if (isSuccess(json)) {
                OrderListBean bean = JsonUtil.parse(json, OrderListBean.class);
                isLastPage = bean.getData().isLastPage();
                // A null or empty list leaves mData and the adapter unchanged, even for page 1.
                // Example: page 1 gives 10 rows, and then page 2 gives 3, so mData holds 13; a
                // later page 1 with 4 rows clears it down to 4.
                if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                    if (mPage == 1) {
                        mData.clear();
                        mData.addAll(bean.getData().getList());
                        mAdapter.setList(mData);
                    } else {
                        mData.addAll(bean.getData().getList());
                        mAdapter.setList(mData);
                    }
                }
            }

        }
        // Both finish calls run whatever the URL or result, so the indicator of whichever action
        // started the request is stopped.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @OnClick({R.id.img_back})
    public void onViewClicked() {
        if (fromPayEnd) {
            // The dialog takes this activity as its click listener, so its button clicks arrive in
            // onClick.
            mDialog = new CallDialog(MineBuyRecordActivity.this);
            mDialog.init().setListener(MineBuyRecordActivity.this).show();
        } else {
            closeSelf();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // isLastPage holds the "last page" flag of the response
        if (!isLastPage) {
            // Example: after page 2 loads with the last-page flag false, this requests page 3 with
            // 10 rows.
            mPage++;
            mPresenter.buyList(this, mPage, size, "1");
        } else {
            Toast.makeText(this, "暂无更多数据", Toast.LENGTH_LONG).show();
            // No request is sent here, so the load-more indicator has to be stopped directly.
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 1;
        mPresenter.buyList(this, mPage, size, "1");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (mData != null && mData.size() > 0 && position <= mData.size()) {
            // Routing: payStatus "1" with status "3" stores the order in Constant and opens a
            // result screen. payStatus "1" with any other status opens OrderInfoActivity for order
            // types "0", "6" or "7", and shows a toast for any other type. Any other payStatus
            // opens PayTypeActivity with the order's fields.
            if ("1".equals(mData.get(position).getPayStatus())) {
                if ("3".equals(mData.get(position).getStatus())) {
                    // The order number and isfromjm go into static fields of Constant; the screens
                    // opened next get no Bundle extras.
                    Constant.payorderno = mData.get(position).getOrderNo();
                    Constant.isfromjm = "0";
                    // Example: orderType "7" opens PayExpertsEndActivity, while "2" opens
                    // PayEndActivity.
                    if ("6".equals(mData.get(position).getOrderType()) || "7".equals(mData.get(position).getOrderType())) {
                        openActivity(PayExpertsEndActivity.class);
                    } else {
                        openActivity(PayEndActivity.class);
                    }
                } else {
                    if ("0".equals(mData.get(position).getOrderType()) || "6".equals(mData.get(position).getOrderType()) || "7".equals(mData.get(position).getOrderType())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mData.get(position).getCostNumber());
                        bundle.putString("title", "订单详情");
                        bundle.putString("costType", mData.get(position).getCostType());
                        bundle.putString("orderNo", mData.get(position).getOrderNo());
                        // isUrgent is added only for urgent orders; for all others the key is
                        // absent from the Bundle.
                        if (mData.get(position).isUrgent()) {
                            bundle.putString("isUrgent", "1");
                        }
                        openActivity(OrderInfoActivity.class, bundle);
                    } else {
                        Toast.makeText(this, "功能已解锁,请前往使用", Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                // Unpaid rows go to PayTypeActivity carrying the row's title, price, order type,
                // cost number, cost type and order number.
                Bundle bundle = new Bundle();
                bundle.putString("orderinfo", mData.get(position).getTitle());
                bundle.putString("orderprice", mData.get(position).getOrderPrice());
                bundle.putString("orderType", mData.get(position).getOrderType());
                bundle.putString("costNumber", mData.get(position).getCostNumber());
                bundle.putString("costType", mData.get(position).getCostType());
                bundle.putString("orderNo", mData.get(position).getOrderNo());
                openActivity(PayTypeActivity.class, bundle);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Clicks on other views are ignored; mDialog exists only after the back button has opened
        // it with fromPayEnd set.
        if (v.getId() == R.id.btn_submit) {
            mDialog.dismiss();
            closeSelf();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @OnClick(R.id.btn_refresh)
    public void onbtnRefresh() {
        // Does the same first-page reload as onRefresh, which matters because pull-down refresh is
        // disabled on this screen.
        mPage = 1;
        mPresenter.buyList(this, mPage, size, "1");
    }


}
