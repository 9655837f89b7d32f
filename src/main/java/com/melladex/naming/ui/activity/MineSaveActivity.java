/*
 * Shows a paged list of votes from DataPresenter.votegetlist, and each row opens
 * VoteListInfoActivity with that vote's id and invite code. initData fetches page 1, pull-down
 * refresh fetches page 1 again, and load-more fetches the next page while the last response
 * reported one. onRequestSuccess replaces mData on page 1 and appends otherwise. mPage and
 * mLoadedPage together let a failed response roll the page counter back, so the same page is
 * requested again next time. The header button opens GetVoteActivity.
 */
package com.melladex.naming.ui.activity;

import android.os.Bundle;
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
import com.melladex.naming.adapter.VoteListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pro.video.com.naming.BaseActivity;
import pro.video.com.naming.entity.VoteListBean;
import pro.video.com.naming.request.Url;
import pro.video.com.naming.request.presenter.DataPresenter;
import pro.video.com.naming.utils.JsonUtil;

public class MineSaveActivity extends BaseActivity implements OnRefreshLoadMoreListener, OnItemClickListener, OnItemChildClickListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_rl)
    RelativeLayout tabRl;
    @BindView(R.id.getvoteinfo_btn)
    Button getvoteinfo_btn;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private List<VoteListBean.DataBean> mData = new ArrayList<>();
    private VoteListAdapter mAdapter;
    private DataPresenter mPresenter;
    /**
     * The page being requested; load-more moves it forward before each request.
     */
    private int mPage = 1;
    /** The last page that came; a failed request puts mPage back to it. */
    private int mLoadedPage = 1;
    private int size = 10;
    /**
     * Has-next flag from the latest successful response; it is false until one arrives, so
     * load-more only shows the toast before the first page comes.
     */
    private boolean ishasnext;
    /**
     * Used only for the first request in initData; refresh and load-more each build their own
     * local map.
     */
    private Map<String, String> params = new HashMap<>();
    private int mSelectedPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_save);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        setTabBar(tabRl, tvTitle, "我的投票");
        mPresenter = new DataPresenter(this);
        params.put("pageSize", "" + size);
        params.put("pageNum", "" + mPage);
        // The adapter is built after this request, over the same mData list that the response
        // fills.
        mPresenter.votegetlist(this,params);
        mAdapter = new VoteListAdapter(R.layout.item_votelist,mData);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Relies on the mAdapter that initData creates.
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onRequestSuccess(String url, String json) {
        super.onRequestSuccess(url, json);
        if (Url.getvotelist().equals(url)) {
            if (isSuccess(json)) {
                VoteListBean bean = JsonUtil.parse(json, VoteListBean.class);
                ishasnext = bean.getData().isHasNextPage();
                // Recorded only after isSuccess passes, so a failed response leaves mLoadedPage at
                // the last good page.
                mLoadedPage = mPage;
                if (mPage == 1) {
                    mData.clear();
                    mData.addAll(bean.getData().getVoteList());
                    mAdapter.setList(mData);
                } else {
                    mData.addAll(bean.getData().getVoteList());
                    mAdapter.setList(mData);
                }
            } else {
                // Example: page 2 is loaded and load-more sets mPage to 3; the server reports
                // failure, so mPage returns to 2, and the next load-more asks for page 3 again.
                mPage = mLoadedPage;
            }
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRequestError(String error) {
        super.onRequestError(error);
        // Network-level errors roll the page back the same way before both indicators are stopped.
        mPage = mLoadedPage;
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @OnClick({R.id.getvoteinfo_btn, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                closeSelf();
                break;
            case R.id.getvoteinfo_btn:
                openActivity(GetVoteActivity.class);
                break;
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        if (ishasnext) {
            mPage++;
            Map<String, String> params = new HashMap<>();
            params.put("pageSize", "" + size);
            // The page number and size go to the server as decimal strings under pageNum and
            // pageSize.
            params.put("pageNum", "" + mPage);
            mPresenter.votegetlist(this, params);
        } else {
            Toast.makeText(this, "暂无更多数据", Toast.LENGTH_LONG).show();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // Resetting to 1 makes onRequestSuccess clear mData instead of appending to it.
        mPage = 1;
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", "" + size);
        params.put("pageNum", "" + mPage);
        mPresenter.votegetlist(this, params);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes mData directly, because mData is the list that backs the adapter.
        bundle.putString("voteid",mData.get(position).getVoteId());
        bundle.putString("votecode",mData.get(position).getInviteCode());
        openActivity(VoteListInfoActivity.class,bundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
