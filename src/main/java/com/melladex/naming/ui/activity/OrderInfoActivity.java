/*
 * Shows one naming order: it reads the order number and flags from the launching Intent, asks
 * DataPresenter for the order detail, and onRequestSuccess uses the reply's status to show either
 * the info panel or the list of suggested names. Tapping a row's love control calls onChange,
 * which keeps that row in mSelected and sends a collect or uncollect request; the matching reply
 * flips the row's collect flag and shows the returned count. tv_right, shown when the "id" extra
 * is "0", requests a new batch of names and then locks itself behind a five-second countdown. The
 * pull-to-refresh callbacks only end their animations, while shauxin_btn repeats the detail
 * request.
 */
package com.melladex.naming.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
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
import com.melladex.naming.adapter.OrderListAdapter;
import com.melladex.naming.widget.PayOtherDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pro.video.com.naming.BaseActivity;
import pro.video.com.naming.entity.BuylistBean;
import pro.video.com.naming.entity.OrderInfoBean;
import pro.video.com.naming.entity.OrderReshNamelistBean;
import pro.video.com.naming.entity.ScBean;
import pro.video.com.naming.request.Url;
import pro.video.com.naming.request.presenter.DataPresenter;
import pro.video.com.naming.utils.JsonUtil;

/**
 * Acts as the listener for adapter rows, the love toggle, the refresh layout and the payment
 * dialog, so all of those callbacks arrive on this instance.
 */
public class OrderInfoActivity extends BaseActivity implements OnItemChildClickListener,
        OnItemClickListener, OrderListAdapter.OnLoveChange, OnRefreshLoadMoreListener, PayOtherDialog.OnCenterItemClickListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tab_rl)
    RelativeLayout tabRl;
    @BindView(R.id.txinfo)
    TextView txinfo;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.namelist_layout)
    LinearLayout namelist_layout;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.vote_btn)
    Button vote_btn;
    @BindView(R.id.myvotenum_tx)
    TextView myvotenum_tx;
    @BindView(R.id.top_info_layout)
    LinearLayout top_info_layout;
    @BindView(R.id.dspaybtn)
    Button dspaybtn;
    @BindView(R.id.bottom_layout)
    LinearLayout bottom_layout;
    @BindView(R.id.shauxin_btn)
    Button shauxin_btn;
    @BindView(R.id.jiaji_btn)
    Button jiaji_btn;
    @BindView(R.id.jiaji_tx)
    TextView jiaji_tx;
    @BindView(R.id.jiaji_info_tx)
    TextView jiaji_info_tx;
    @BindView(R.id.jiaji_time_tx)
    TextView jiaji_time_tx;
    @BindView(R.id.pay_jiaji_lay)
    LinearLayout pay_jiaji_lay;
    private OrderListAdapter mAdapter;
    private DataPresenter mPresenter;
    /**
     * One request map reused by every call and only ever added to, so a key such as orderNo stays
     * in it once put.
     */
    private Map<String, String> mParams = new HashMap<>();
    private List<BuylistBean.NamesBean> mData1 = new ArrayList<>();
    /**
     * Holds the "id" extra; only the exact value "0" makes tv_right visible with the batch-swap
     * text.
     */
    private String costNumber;
    private String title;
    /**
     * Replaced by a new timer on each startTime call.
     */
    private CountDownTimer timer;
    private OrderInfoBean.DataBean myalldata;
    private String orderNo;
    private String surname;
    private String sex;
    /**
     * Raw "isUrgent" extra; "1" turns shauxin_btn into a reminder toast and switches the info
     * panel to its urgent texts.
     */
    private String isUrgent;
    private String costType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        isUrgent=getIntent().getStringExtra("isUrgent");
        costType=getIntent().getStringExtra("costType");
        mPresenter = new DataPresenter(this);
        mAdapter = new OrderListAdapter(R.layout.item_common);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        costNumber=getIntent().getStringExtra("id");
        title=getIntent().getStringExtra("title");
        setTabBar(tabRl, tvTitle, title);
        // A null or any other value leaves tv_right as the layout defines it.
        if("0".equals(costNumber)){
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText("换一批");
        }
        orderNo=getIntent().getStringExtra("orderNo");
        mPresenter = new DataPresenter(this);
        // getorderinfo needs only the order number; its reply arrives in onRequestSuccess under
        // Url.orderdetail().
        mParams.put("orderNo", orderNo);
        mPresenter.getorderinfo(this, mParams);
    }

    @Override
    protected void setListener() {
        super.setListener();
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnLoveListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * One handler for five views, dispatched by view id.
     */
    @OnClick({R.id.vote_btn,R.id.dspaybtn,R.id.tv_right,R.id.shauxin_btn,R.id.jiaji_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vote_btn:
                openActivity(VoteActivity.class);
                break;
            case R.id.dspaybtn:
                openActivity(PayActivity.class, new Bundle());
                break;
            case R.id.shauxin_btn:
                // With isUrgent "1" the button only shows a toast and sends nothing; otherwise it
                // repeats the first detail request with the same map.
                if("1".equals(isUrgent)){
                    Toast.makeText(OrderInfoActivity.this,"您的催单请求已收到,我们将尽快与您联系",Toast.LENGTH_LONG).show();
                }else {
                    mPresenter = new DataPresenter(this);
                    mParams.put("orderNo", orderNo);
                    mPresenter.getorderinfo(this, mParams);
                }
                break;
            case R.id.jiaji_btn:
                // The dialog is built with order type "4", and its pay button reports back through
                // OnCenterItemClick.
                PayOtherDialog payOtherDialog = new PayOtherDialog(OrderInfoActivity.this,"4");
                payOtherDialog.setOnCenterItemClickListener(this);
                payOtherDialog.init();
                payOtherDialog.show();
                break;
            case R.id.tv_right:
                // Matching on the current text means taps during the countdown, while the text
                // shows seconds, do nothing.
                if("换一批".equals(tv_right.getText())){
                    mPresenter = new DataPresenter(this);
                    // Adds orderId beside the orderNo already in mParams, so the refresh request
                    // carries both keys.
                    mParams.put("orderId", orderNo);
                    mPresenter.orderrefresh(this, mParams);
                    // The lock starts right after sending, so it lasts five seconds whatever the
                    // reply.
                    startTime();
                }
                break;
        }
    }

    @Override
    public void OnCenterItemClick(PayOtherDialog dialog,View view,String orderType,int position,String orderPrice,String orderInfo) {
        if (view.getId() == R.id.pay_btn) {
            Bundle bundle = new Bundle();
            bundle.putString("orderinfo", orderInfo);
            bundle.putString("orderprice", orderPrice);
            bundle.putString("orderType", orderType);
            bundle.putString("origOrderId", orderNo);
            openActivity(PayTypeActivity.class, bundle);
        }
    }

    public void startTime() {
        // Five seconds with a one-second tick; integer division turns a remaining 4999 ms into 4,
        // and onFinish restores the swap text so the tv_right branch works again.
        timer = new CountDownTimer(5 * 1000, 1000) {
            @Override
            public void onTick(long timenum) {
                tv_right.setText((timenum / 1000) + "秒后刷新");
                // Also copies the remaining milliseconds into the static MainActivity.timenum.
                MainActivity.timenum = timenum;
            }

            @Override
            public void onFinish() {
                tv_right.setText("换一批");
            }
        };
        timer.start();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Rows the adapter shows; replaced as a whole by detail and refresh replies and indexed by
     * position in onChange and onItemClick.
     */
    private List<OrderInfoBean.NameListBean> mData = new ArrayList<>();
    private int mPage = 1;
    /**
     * Row whose collect or uncollect reply is pending; set in onChange.
     */
    private OrderInfoBean.NameListBean mSelected;

    @Override
    public void onRequestSuccess(String url, String data) {
        super.onRequestSuccess(url, data);
        if (Url.orderdetail().equals(url)) {
            if (isSuccess(data)) {
                OrderInfoBean bean = JsonUtil.parse(data, OrderInfoBean.class);
                // Status "1" shows the info panel and hides the name list and tv_right; any other
                // status shows the list built from getLuckyName.
                if ("1".equals(bean.getData().getStatus())) {
                    top_info_layout.setVisibility(View.VISIBLE);
                    if("1".equals(isUrgent)){
                        pay_jiaji_lay.setVisibility(View.GONE);
                        shauxin_btn.setText("催单");
                        jiaji_tx.setText("已支付,订单已加急");
                        jiaji_info_tx.setText("加急订单我们将会在受理时间一小时内联系到您,若长时间没有联系请点击催单,或者在个人中心界面联系客服");
                        jiaji_time_tx.setText("加急受理时间为每天[8:00-23:59]");
                    }

                    namelist_layout.setVisibility(View.GONE);
                    tv_right.setVisibility(View.GONE);
                    // Resetting the text while hidden means a tv_right shown again later still
                    // matches the swap check in onViewClicked.
                    tv_right.setText("换一批");
                } else {
                    top_info_layout.setVisibility(View.GONE);
                    namelist_layout.setVisibility(View.VISIBLE);
                    // Cleared before refilling, so positions from onChange and onItemClick index
                    // the new batch.
                    mData.clear();
                    mData.addAll(bean.getData().getLuckyName());
                    mAdapter.setList(mData);
                    surname = bean.getData().getSurname();
                    // Only sex is read again, as the gender passed when a row is opened.
                    sex = bean.getData().getGender();
                    if("0".equals(costNumber)){
                        tv_right.setVisibility(View.VISIBLE);
                        tv_right.setText("换一批");

                    }
                }
            }
            //结束刷新页面
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else if (Url.editCollect().equals(url)) {
            if (isSuccess(data)) {
                ScBean bean = JsonUtil.parse(data, ScBean.class);
                if (bean.getCode() == 0) {
                    if (bean.getData() != null) {
                        // A collect reply may carry the new collection id, which is stored on the
                        // row so a later uncollect from onChange sends it.
                        mSelected.setId("" + bean.getData().getCollectionId());
                    }
                    // Applies to the row stored in onChange, i.e. the last row tapped before this
                    // reply arrived, even if the batch was replaced since. Flips 0 and 1.
                    mSelected.setCollect(mSelected.getCollect() == 1 ? 0 : 1);
                    mAdapter.notifyDataSetChanged();
                    Toast.makeText(OrderInfoActivity.this, "收藏成功,同时已加入投票列表", Toast.LENGTH_LONG).show();
                    if (bean.getData() != null) {
                        myvotenum_tx.setVisibility(View.VISIBLE);
                        // The collect count from the reply is shown in myvotenum_tx, which is made
                        // visible first.
                        int num = bean.getData().getCollectCount();
                        myvotenum_tx.setText("" + num);
                    }
                }
            }
        } else if (Url.cancelCollect().equals(url)) {
            if (isSuccess(data)) {
                ScBean bean = JsonUtil.parse(data, ScBean.class);
                if (bean.getCode() == 0) {
                    mSelected.setCollect(mSelected.getCollect() == 1 ? 0 : 1);
                    mAdapter.notifyDataSetChanged();
                    Toast.makeText(OrderInfoActivity.this, "取消收藏成功", Toast.LENGTH_LONG).show();
                    if (bean.getData() != null) {
                        myvotenum_tx.setVisibility(View.VISIBLE);
                        int num = bean.getData().getCollectCount();
                        myvotenum_tx.setText("" + num);
                    }
                }
            }
        }else if(Url.orderrefresh().equals(url)){
            if(isSuccess(data)){
                // Replaces the rows only; surname, sex and the panels stay as the last detail
                // reply set them.
                OrderReshNamelistBean bean = JsonUtil.parse(data, OrderReshNamelistBean.class);
                mData.clear();
                mData.addAll(bean.getData());
                mAdapter.setList(mData);
            }
        }
    }

    @Override
    public void onRequestError(String url) {
        super.onRequestError(url);
        //结束刷新页面
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        closeSelf();
    }

    @Override
    public void onChange(int position) {
        // Set before sending, because the reply handler updates whatever row this holds.
        mSelected=mData.get(position);
        //收藏\取消收藏操作
        if (mData.get(position).getCollect() == 0) {
            mPresenter.editCollect(this, mData.get(position).getName(), mData.get(position).getBirthday(), mData.get(position).getSurname(),mData.get(position).getGender());
        } else {
            mPresenter.cancelCollect(this, mData.get(position).getId());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("surname", mData.get(position).getSurname());
        bundle.putString("id", mData.get(position).getShortName());
        bundle.putString("data", mData.get(position).getBirthday());
        bundle.putString("gender", sex);
        openActivity(NameInfoNewActivity.class, bundle);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
    }
}
