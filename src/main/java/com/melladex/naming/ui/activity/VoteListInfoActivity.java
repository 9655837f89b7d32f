/*
 * Shows the names in one vote, fetched with the voteid and votecode extras from the intent, and
 * lets the user copy the vote's id and invite code or share its link to WeChat. initData builds
 * the list adapter and sends the first request, and setListener hooks up taps and pull gestures.
 * onRequestSuccess fills the rows, the two labels and the share link from the response. Tapping a
 * row opens NameInfoNewActivity with that name's details. The share icon opens a bottom sheet
 * whose two icons call setWX.
 */
package com.melladex.naming.ui.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melladex.naming.R;
import com.melladex.naming.adapter.VoteListInfoAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pro.video.com.naming.BaseActivity;
import pro.video.com.naming.Constant;
import pro.video.com.naming.entity.VoteListInfoBean;
import pro.video.com.naming.request.Url;
import pro.video.com.naming.request.presenter.DataPresenter;
import pro.video.com.naming.utils.JsonUtil;

public class VoteListInfoActivity extends BaseActivity implements OnRefreshLoadMoreListener,
        OnItemClickListener, OnItemChildClickListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tab_rl)
    RelativeLayout tabRl;
    @BindView(R.id.vote_id)
    TextView vote_id;
    @BindView(R.id.vote_code)
    TextView vote_code;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.copy_img_btn)
    TextView copy_img_btn;


    /**
     * Row list handed to the adapter. onRequestSuccess clears and refills it in place, and
     * onItemClick reads rows from it by adapter position, so it must match what the adapter shows.
     */
    private List<VoteListInfoBean.NameBean> mData = new ArrayList<>();
    private VoteListInfoAdapter mAdapter;
    private DataPresenter mPresenter;
    /**
     * Gates onLoadMore: while false, a pull-up only shows a toast and stops the load-more footer,
     * and no request is sent.
     */
    private boolean ishasnext;
    /**
     * Page counter: onLoadMore raises it and onRefresh resets it to 1.
     */
    private int mPage = 1;
    private int mSelectedPosition;
    private int size = 10;

    /**
     * Request body built once in initData from the intent extras; refresh and load-more resend
     * this same map.
     */
    private Map<String, String> params = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voteinfo);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        setTabBar(tabRl, tvTitle, "我的投票");
        mAdapter = new VoteListInfoAdapter(R.layout.item_voteinfo, mData);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        // getStringExtra returns null for a missing extra, and that null is what gets stored under
        // its key.
        String voteid = getIntent().getStringExtra("voteid");
        String votecode = getIntent().getStringExtra("votecode");

        mPresenter = new DataPresenter(this);
        params.put("voteId", voteid);
        params.put("inviteCode", votecode);
        // The result arrives later in onRequestSuccess, which matches it by the vote-list URL.
        mPresenter.votegetlistinfo(this, params);
        imgRight.setImageResource(R.mipmap.share_out);
    }


    @Override
    protected void setListener() {
        // Dereferences mAdapter, so it relies on initData having created the adapter before this
        // runs.
        super.setListener();
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }


    @Override
    public void onRequestSuccess(String url, String json) {
        super.onRequestSuccess(url, json);
        // Responses to other URLs and unsuccessful ones skip the update but still reach the two
        // finish calls below, so neither spinner is left running.
        if (Url.getvotelistinfo().equals(url) && isSuccess(json)) {
            VoteListInfoBean bean = JsonUtil.parse(json, VoteListInfoBean.class);
            // Rows are replaced, not appended, so each response, including one after load-more,
            // shows only the names it carries.
            mData.clear();
            mData.addAll(bean.getData().getVoteNames());
            mAdapter.setList(mData);
            vote_id.setText("投票ID:" + bean.getData().getVoteId());
            vote_code.setText("邀请码:" + bean.getData().getInviteCode());
            // Link used by the share icon; it stays null until a successful response sets it.
            shareurl = bean.getData().getUrl();
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @OnClick({R.id.img_back, R.id.img_right, R.id.copy_img_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                closeSelf();
                break;
            case R.id.copy_img_btn:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies both labels as they are shown, prefixes included, joined by '-': vote id
                // 12 and invite code ab become "投票ID:12-邀请码:ab".
                cmb.setPrimaryClip(ClipData.newPlainText("Label", vote_id.getText().toString().trim() + "-" + vote_code.getText().toString().trim()));
                Toast.makeText(this, "投票ID和邀请码已复制", Toast.LENGTH_LONG).show();
                break;
            case R.id.img_right:
                showdialog(shareurl);
                break;

        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (ishasnext) {
            mPage++;
            mPresenter.votegetlistinfo(this, params);
        } else {
            Toast.makeText(VoteListInfoActivity.this, "暂无更多数据", Toast.LENGTH_LONG).show();
            // No request is sent on this branch, so no response will arrive to stop the footer; it
            // has to be stopped here.
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Sends the same params again, and the success handler then replaces the rows and stops
        // the refresh spinner.
        mPage = 1;
        mPresenter.votegetlistinfo(this, params);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        Bundle bundle = new Bundle();
        bundle.putString("surname", mData.get(position).getSurname());
        // The given name is what remains after dropping as many leading characters as the surname
        // has: surname 王 with name 王小明 gives 小明. A name shorter than its surname makes substring
        // throw.
        bundle.putString("id", mData.get(position).getName().substring(mData.get(position).getSurname().length()));
        bundle.putString("data", mData.get(position).getBirthday());
        bundle.putString("gender", mData.get(position).getGender());
        // The extras go under the keys surname, id, data and gender, and the birthday is the one
        // stored under "data".
        openActivity(NameInfoNewActivity.class, bundle);

    }

    /**
     * Sends url to WeChat as a web-page card in the scene passed by showdialog. If the WeChat app
     * is missing, it shows a toast and sends nothing.
     */
    public void setWX(String url, int scene) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, Constant.getWechatAppid(), true);
        wxapi.registerApp(Constant.getWechatAppid());
        if (!wxapi.isWXAppInstalled()) {
            Toast.makeText(this, "您还未安装微信客户端", Toast.LENGTH_LONG).show();
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage mediaMsg = new WXMediaMessage(webpage);
        mediaMsg.title = "选名投票";
        mediaMsg.description = "我在给宝宝起名字,帮忙看看哪个更好呢。";
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode only fills outWidth and outHeight in options and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher, options);
        // Aims for a thumbnail about 128 px tall: an icon 512 px high gives inSampleSize 4. One
        // under 128 px gives 0, which the decoder treats as 1.
        options.inSampleSize = options.outHeight / 128;
        options.inJustDecodeBounds = false;
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher, options);
        mediaMsg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time gives each request its own transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = mediaMsg;
        req.scene = scene;
        wxapi.sendReq(req);
    }

    private String shareurl;

    /**
     * Builds a full-width sheet pinned 10 px above the bottom of the window. Each icon shares url
     * and then dismisses the sheet, and a touch outside the sheet also closes it.
     */
    public void showdialog(String url) {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_share_layout, null);
        ImageView wx1 = inflate.findViewById(R.id.wx_1);
        ImageView wx2 = inflate.findViewById(R.id.wx_2);
        wx1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WXSceneSession targets a single chat, while the second icon uses the timeline
                // scene.
                setWX(url, SendMessageToWX.Req.WXSceneSession);
                dialog.dismiss();
            }
        });
        wx2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setWX(url, SendMessageToWX.Req.WXSceneTimeline);
                dialog.dismiss();
            }
        });
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(true);
        //设置Dialog从窗体底部弹出
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度
        lp.y = 10;//设置Dialog距离底部的距离
        //将属性设置给窗体
        window.setAttributes(lp);
        dialog.show();//显示对话框
    }

}
