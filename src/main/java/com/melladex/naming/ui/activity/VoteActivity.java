/*
 * Shows the user's collected names in a paged, pull-to-refresh list, lets the user mark names, and
 * submits the marked ones to start a vote whose returned link can be shared to WeChat. initData
 * builds the adapter over the shared mData list and asks the presenter for page 1. Every server
 * reply arrives in onRequestSuccess, which branches on the request URL to fill or extend mData,
 * drop a cancelled item, or open the share sheet. mPage and mLoadedPage together track paging:
 * load-more advances mPage before its request, and an unsuccessful reply or a request error puts
 * it back. Selection lives in each item's isvote flag, written by the select buttons and by the
 * adapter's onChange callback and read when a vote is started.
 */
package com.melladex.naming.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melladex.naming.R;
import com.melladex.naming.adapter.VoteAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pro.video.com.naming.BaseActivity;
import pro.video.com.naming.Constant;
import pro.video.com.naming.entity.BaseBean;
import pro.video.com.naming.entity.CollectBean;
import pro.video.com.naming.entity.ScBean;
import pro.video.com.naming.request.Url;
import pro.video.com.naming.request.presenter.DataPresenter;
import pro.video.com.naming.utils.JsonUtil;

public class VoteActivity extends BaseActivity  implements OnItemClickListener,OnItemChildClickListener, OnRefreshLoadMoreListener, VoteAdapter.OnNameCheckedChange {

    /**
     * 1024*1024*2*3 works out to 6,291,456 bytes.
     */
    public static final int IMAGE_LENGTH_LIMIT = 1024*1024*2*3; //单位byte

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dspaybtn)
    Button dspaybtn;
    @BindView(R.id.myvote_btn)
    Button myvote_btn;
    @BindView(R.id.noall_btn)
    Button noall_btn;
    @BindView(R.id.all_btn)
    Button all_btn;
    @BindView(R.id.toplayout)
    AppBarLayout toplayout;
    @BindView(R.id.no_view)
    TextView no_view;

    /**
     * Page number sent with the next list request, starting at 1; page 1 means the reply replaces
     * the list, higher pages mean it is appended.
     */
    private int mPage = 1;
    /**
     * The last page that came; a failed request puts mPage back to it.
     */
    private int mLoadedPage = 1;
    private int size = 10; //分页加载，每页显示数量
    private VoteAdapter mAdapter;
    /**
     * The adapter is handed this same list, and positions from adapter callbacks index straight
     * into it, so adding or removing here without notifying the adapter would let rows and items
     * go out of step.
     */
    private List<CollectBean.ListBean> mData = new ArrayList<>();
    private DataPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote);
    }

    @Override
    protected void initData() {
        mAdapter = new VoteAdapter(R.layout.item_vote, mData);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnNameCheckListener(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);

        // The first page is requested once the presenter exists; its reply lands in
        // onRequestSuccess under the collect list URL.
        mPresenter = new DataPresenter(this);
        mPresenter.collectList(this, mPage, size);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    protected void setListener() {
        super.setListener();
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @OnClick({R.id.dspaybtn, R.id.myvote_btn,R.id.noall_btn,R.id.all_btn})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.myvote_btn:
                openActivity(MineSaveActivity.class);
                break;
            case R.id.noall_btn:
                // Inverts each item's mark rather than clearing it: items marked true, false, true
                // become false, true, false.
                for (int i = 0; i < mData.size(); i++) {
                    if (!mData.get(i).isIsvote()){
                        mData.get(i).setIsvote(true);
                    }else{
                        mData.get(i).setIsvote(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.all_btn:
                // Marks every loaded item; pages not yet loaded are not in mData and so stay
                // unmarked.
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setIsvote(true);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.dspaybtn:
                List<CollectBean.ListBean> checkedItems = new ArrayList<>();
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).isIsvote()){
                        checkedItems.add(mData.get(i));
                    }
                }
                // Marked items are gathered in list order; none marked gives a toast and no
                // request.
                if (checkedItems.size() > 0){
                    // More than 20 marked names stops here with a toast and sends nothing; exactly
                    // 20 goes through.
                    if (checkedItems.size() > 20){
                        Toast.makeText(this,"最多选择20个名字发起投票",Toast.LENGTH_LONG).show();
                        return;
                    }
                    List<CollectBean.VoteBean> voteBeans = new ArrayList<>();
                    for (CollectBean.ListBean bean : checkedItems){
                        CollectBean.VoteBean voteBean = CollectBean.VoteBean.from(bean);
                        voteBeans.add(voteBean);
                    }
                    // Marked items are turned into vote beans and sent as one JSON array string
                    // under the nameStr parameter; the reply comes back through onRequestSuccess
                    // under the putvote URL.
                    Gson gson = new Gson();
                    String s = gson.toJson(voteBeans);
                    Map<String, String> param = new HashMap<>();
                    param.put("nameStr", s);
                    // A fresh presenter replaces the field, so later list and cancel requests also
                    // go through this new one.
                    mPresenter = new DataPresenter(this);
                    mPresenter.putvote(this, param);
                }else{
                    Toast.makeText(this,"请先选择要参与发起投票的名字",Toast.LENGTH_LONG).show();
                }

                break;
        }
    }

    /**
     * Position of the last item whose child button was tapped; the delete dialog and the
     * cancel-success branch both read it, so the item acted on is whichever was tapped last.
     */
    private int mSelectedPosition = 0;
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        //RecyclerView点击指定item上按钮触发的监听回调
        mSelectedPosition = position;
        switch (view.getId()) {
            case R.id.remove_btn:
                deleteDialog(position);
                break;
        }
    }

    /**
     * Asks for confirmation; only the positive button sends the cancel request, carrying the
     * collection id of the item at mSelectedPosition. The list is left as is here and changes only
     * after a successful reply.
     */
    public void deleteDialog(final int position) {
        new AlertDialog.Builder(this)
                .setTitle("温馨提示:")
                .setMessage("确定要取消收藏吗？取消后将从列表删除无法还原。")
                .setIcon(R.mipmap.ic_launcher)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.cancelCollect(VoteActivity.this, mData.get(mSelectedPosition).getCollectionId());
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create().show();
    }

    /**
     * Every presenter request returns here; the URL picks the branch, and both refresh indicators
     * are finished afterwards whichever branch ran.
     */
    @Override
    public void onRequestSuccess(String url, String responseString) {
        super.onRequestSuccess(url, responseString);
        if (Url.collectList().equals(url)){
            if (isSuccess(responseString)) {
                CollectBean mBean = JsonUtil.parse(responseString, CollectBean.class);
                // hasNextPage is kept for onLoadMore, and mLoadedPage is raised to the page that
                // just came so that a later failure rolls back to it.
                ishasnext = mBean.getData().isHasNextPage();
                mLoadedPage = mPage;
                // Page 1, from the first load or a pull-to-refresh, replaces the list; an empty or
                // missing list hides the refresh layout and shows no_view in its place.
                if (mPage == 1) {
                    mData.clear();
                    if (mBean.getData().getList() != null) {
                        mData.addAll(mBean.getData().getList());
                    }
                    mAdapter.setList(mData);
                    if (mBean.getData().getList() == null || mBean.getData().getList().size() == 0){
                        no_view.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    }else{
                        no_view.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                } else if (mBean.getData().getList() != null) {
                    mData.addAll(mBean.getData().getList());
                    mAdapter.setList(mData);
                }
                mAdapter.notifyDataSetChanged();
            } else {
                // An unsuccessful list reply rolls the page back: going from page 2 to 3 and
                // failing leaves mPage at 2, so the next load-more asks for 3 again.
                mPage = mLoadedPage;
            }
        }else if (Url.cancelCollect().equals(url)) {
            // The item is removed only when the reply both passes isSuccess and parses to code 0.
            if (isSuccess(responseString) && JsonUtil.parse(responseString, ScBean.class).getCode() == 0){
                Toast.makeText(this, "取消收藏成功", Toast.LENGTH_LONG).show();
                mData.remove(mSelectedPosition);
                mAdapter.notifyDataSetChanged();
            }
        }else if (Url.putvote().equals(url) && isSuccess(responseString)) {
            // On code 0 the data field is taken as the share link and passed to the share sheet.
            BaseBean baseBean = JsonUtil.parse(responseString, BaseBean.class);
            if (baseBean.getCode() == 0){
                showdialog(baseBean.getData());
            }
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    /*
    * 调用微信的分享接口，以网页形式分享
    * */
    public void setWX(String url, int shareflag){
        //1.通过 appid 生成微信分享实例
        final IWXAPI mWeixinAPI = WXAPIFactory.createWXAPI(this, Constant.getWechatAppid(), true);
        mWeixinAPI.registerApp(Constant.getWechatAppid());
        //是否安装微信
        if (!mWeixinAPI.isWXAppInstalled()) {
            Toast.makeText(this, "您还未安装微信客户端", Toast.LENGTH_LONG).show();
            return;
        }
        //2.使用WebPage的方式进行分享
        WXWebpageObject web = new WXWebpageObject();
        web.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(web);
        message.title = "选名投票";
        message.description = "我在给宝宝起名字,帮忙看看哪个更好呢。";
        //按高度约128像素对缩略图采样
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode reads only the icon's size into options, without pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher, options);
        // Integer division: a 512-pixel-high icon gives 4 and decodes at 128 high; an icon under
        // 128 high gives 0, which BitmapFactory treats as 1.
        options.inSampleSize = options.outHeight/128;
        options.inJustDecodeBounds = false;
        message.setThumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher, options));
        //3.分享到微信好友或到朋友圈
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as this request's transaction tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = shareflag;//0：分享到微信好友  1：分享到微信朋友圈
        mWeixinAPI.sendReq(req);
    }

    /**
     * Builds a bottom sheet with two icons, one per WeChat scene; each click shares the same url
     * and then dismisses the sheet.
     */
    public void showdialog(final String url) {
        final Dialog bottomDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_share_layout, null);
        ImageView wx_1 = contentView.findViewById(R.id.wx_1);
        ImageView wx_2 = contentView.findViewById(R.id.wx_2);

        wx_1.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setWX(url, SendMessageToWX.Req.WXSceneSession);
                bottomDialog.dismiss();
            }
        });
        wx_2.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setWX(url, SendMessageToWX.Req.WXSceneTimeline);
                bottomDialog.dismiss();
            }
        });

        bottomDialog.setContentView(contentView);
        bottomDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = bottomDialog.getWindow();
        // Pinned to the bottom at full width, with a y offset of 10 from the bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  // 宽度
        lp.y = 10; // 新位置Y坐标
        dialogWindow.setAttributes(lp);
        bottomDialog.show();
    }

    @Override
    public void onRequestError(String error) {
        super.onRequestError(error);
        mPage = mLoadedPage;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
        Bundle bund = new Bundle();
        bund.putString("surname", mData.get(position).getCollectionSurname());
        // The value sent under the id key is the full name minus as many leading characters as the
        // surname has: a surname of length 1 and a name of length 3 leaves the last 2 characters.
        String strname = mData.get(position).getCollectionName().substring(mData.get(position).getCollectionSurname().length());
        bund.putString("id", strname);
        bund.putString("data", mData.get(position).getCollectionBirthday());
        bund.putString("gender", mData.get(position).getCollectionGender());
        openActivity(NameInfoNewActivity.class, bund);
    }

    /**
     * Whether the last successful list reply reported another page; false until the first reply
     * comes, so load-more does nothing before then.
     */
    private boolean ishasnext;

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (ishasnext) {
            // mPage is advanced before the request, so the success handler sees a page above 1 and
            // appends; a failure puts it back.
            mPage++;
            mPresenter.collectList(this, mPage, size);
        } else {
            Toast.makeText(this, "暂无更多数据", Toast.LENGTH_LONG).show();
            refreshLayout.finishLoadMore();
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 makes the success handler replace the list instead of appending.
        mPage = 1;
        mPresenter.collectList(this, mPage, size);
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        closeSelf();
    }

    @Override
    public void onChange(int position, boolean isvote) {
        // Only writes the flag on the item; the adapter is not notified here.
        mData.get(position).setIsvote(isvote);
    }
}
