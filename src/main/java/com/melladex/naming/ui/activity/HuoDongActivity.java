/*
 * Lists activity tasks fetched from the server and acts on the one the user taps. A tap stores the
 * item's id in activityid and switches on the item's type: a toast, the register screen, the share
 * screen, the app-market page, or a rewarded video ad. Loading the ad leads to onADLoad and
 * showAD, and the ad's reward callback reports the stored activityid to the server. The same
 * activityid goes to the share screen, and a successful share-data response toasts the matching
 * item's title.
 */
package com.melladex.naming.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.squareup.picasso.Picasso;
import com.melladex.naming.R;
import com.melladex.naming.adapter.DataFactory;
import com.melladex.naming.adapter.PayOtherAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pro.video.com.naming.Constant;
import pro.video.com.naming.activity.AdActivity;
import pro.video.com.naming.entity.ActivityListBean;
import pro.video.com.naming.request.IBaseView;
import pro.video.com.naming.request.Url;
import pro.video.com.naming.request.presenter.DataPresenter;
import pro.video.com.naming.utils.JsonUtil;

public class HuoDongActivity extends AdActivity implements IBaseView {
    @BindView(R.id.testimg)
    ImageView testimg;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * The same list instance backs the adapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<ActivityListBean.DataBean> mData = new ArrayList<>();
    private PayOtherAdapter mAdapter;
    private DataPresenter mPresenter;
    /**
     * Any permission result carrying this request code opens the share screen, whatever
     * grantResults holds.
     */
    private int REQUEST_CODE_CONTACT=101;
    /**
     * Holds the last tapped item's id, which the share screen and the reward report both read;
     * until a tap it keeps this initial value.
     */
    private String activityid="1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huodong);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The list request is sent with no parameters; the list fills in later in
        // onRequestSuccess.
        mPresenter = new DataPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        mPresenter.getactivitylist(this,params);

        mAdapter = new PayOtherAdapter(R.layout.item_pay_other, mData);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        rv.addItemDecoration(DataFactory.d16(this));
        // The position indexes mData directly, which holds as long as the adapter shows that same
        // list.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                activityid = mData.get(position).getId();
                activitymethod(mData.get(position).getType());
            }
        });

        // The image is loaded only when Constant.qrcodecontent is non-empty.
        if (!TextUtils.isEmpty(Constant.qrcodecontent)) {
            Picasso.get().load(Constant.qrcodecontent).into(testimg);
        }
        // Created once, with this activity as its listener; activitymethod's loadAD leads to
        // onADLoad and then showAD.
        rewardVideoAD = new RewardVideoAD(this, "YOUR_REWARD_VIDEO_POS_ID", this);
    }

    /**
     * Types outside 1 to 5 do nothing, while a null type throws NullPointerException because
     * Java's switch on a String does not accept null.
     */
    public void activitymethod(String type){
        switch (type){
            case "1"://一次性任务
                Toast.makeText(this,"今日任务已完成",Toast.LENGTH_LONG).show();
                break;
            case "2"://注册登录
                openActivity(RegisterActivity.class);
                break;
            case "3"://分享
                gotoshare(2);
                break;
            case "4"://评价好评
                appraise();
                break;
            case "5"://广告
                rewardVideoAD.loadAD();
                break;
        }
    }
    public void appraise(){
        try {
            // When no app handles the market URI, startActivity throws, and the catch shows a
            // toast instead.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this,"您的手机没有安装Android应用市场",Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == REQUEST_CODE_CONTACT){
            gotoshare(2);
        }
    }
    public void gotoshare(int num) {
        Bundle bundle = new Bundle();
        bundle.putInt("num", num);
        bundle.putString("activityid", activityid);
        openActivity(ShareActivity.class, bundle);
    }
    @OnClick({R.id.tv_back})
    public void close(View v) {
        closeSelf();
    }

    @Override
    public void onRequestSuccess(String url, String response) {
        // Responses are matched by URL; any other URL is ignored.
        if (Url.getactivitylist().equals(url)) {
            if (isSuccess(response)) {
                ActivityListBean bean = JsonUtil.parse(response, ActivityListBean.class);
                mData.clear();
                mData.addAll(bean.getData());
                mAdapter.notifyDataSetChanged();
            }
        }else if (Url.upsharedata().equals(url)) {
            if (isSuccess(response)) {
                // Every item whose id equals activityid gets its own toast, so duplicate ids
                // produce repeated messages.
                for (int i=0;i<mData.size();i++) {
                    if (activityid.equals(mData.get(i).getId())){
                        Toast.makeText(this, mData.get(i).getTitle()+",已解锁可前往使用",Toast.LENGTH_LONG).show();
                    }
                }
            }

        }
    }
    /**
     * Request errors are not shown to the user.
     */
    @Override
    public void onRequestError(String msg) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
    }


    /**
     * Assigned in initData; onADLoad and showAD rely on that having run.
     */
    private RewardVideoAD rewardVideoAD;
    @Override
    public void onADLoad() {
        showAD();
    }
    public void showAD() {
        // An ad is shown at most once per load; a shown ad needs a new loadAD.
        if (!rewardVideoAD.hasShown()) {
            long delta = 1000;//给广告过期时间加个buffer,单位ms
            // Shows the ad only if it is more than 1000 ms from expiring: with an expiry of
            // 500,000 ms and a clock of 499,200 ms, 499,200 < 499,000 fails and the expired toast
            // appears.
            if (SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - delta)) {
                rewardVideoAD.showAD();
            } else {
                Toast.makeText(this,"视频已过期，请再次请求后进行展示！",Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this,"视频已经展示过，请再次请求后进行展示！",Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Each reward sends activityid as evenId through a new presenter.
     */
    @Override
    public void onReward() {
        DataPresenter mPresenter = new DataPresenter(this);
        Map<String,String> params = new HashMap<>();
        params.put("evenId",activityid);
        mPresenter.upactivitydata(this,params);
    }
}
