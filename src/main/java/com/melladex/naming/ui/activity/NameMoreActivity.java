/*
 * Shows a list of generated names, lets the user fetch another batch, collect or uncollect a name,
 * and open a name's details. The "id" extra picks the mode: "1" starts from names passed in as
 * parcelables, "3" requests custom-made names, and any other value requests stock lists. Every
 * onResume fetches user info, and that response decides which list request follows, for VIP and
 * ordinary users alike. The counters hiscorenum, namingnum and customnum, taken from responses,
 * gate the refresh button, the high-score switch and the free-mode countdown. The countdown and
 * the last list are shared through MainActivity's static timenum and mData, so a reopened list can
 * restore its names and resume the wait.
 */
package com.melladex.naming.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.suke.widget.SwitchButton;
import com.melladex.naming.R;
import com.melladex.naming.adapter.NameAdapter;
import com.melladex.naming.base.BaseActivity;
import com.melladex.naming.base.BaseApp;
import pro.video.com.naming.entity.BaseBean;
import pro.video.com.naming.entity.BuylistBean;
import pro.video.com.naming.entity.CommonBean;
import pro.video.com.naming.entity.UserNInfo;
import com.melladex.naming.request.Url;
import com.melladex.naming.request.presenter.DataPresenter;
import com.melladex.naming.request.presenter.PayPresenter;
import com.melladex.naming.utils.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 起名列表
 */
public class NameMoreActivity extends BaseActivity implements OnItemChildClickListener, OnItemClickListener, OnRefreshLoadMoreListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_rl)
    RelativeLayout tabRl;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Switch for high-score mode; its checked state is read when choosing between gfstockList and
     * stockList.
     */
    @BindView(R.id.gfbtn)
    SwitchButton gfbtn;
    @BindView(R.id.txinfo)
    TextView txinfo;
    @BindView(R.id.bottom_layout)
    LinearLayout bottom_layout;
    /**
     * Backing list for the adapter; each successful list response replaces it as a whole, and
     * onStop copies it into MainActivity.mData.
     */
    private List<CommonBean.DataBean> mData = new ArrayList<CommonBean.DataBean>();;
    private NameAdapter mAdapter;
    private int mPage = 1;
    private DataPresenter mPresenter;
    /**
     * Row whose collect request is in flight; the editCollect and cancelCollect handlers flip its
     * collect flag.
     */
    private CommonBean.DataBean mSelected;
    /**
     * Request parameters decoded from the "params" extra; stock requests add or overwrite the
     * "isFree" key before sending.
     */
    private Map<String, String> mParams = new HashMap<>();
    /**
     * Mode taken from the "id" extra: "1" shows the passed names, "3" is the custom-make mode, and
     * anything else is the stock-list mode.
     */
    private String isfrom ="0";
    private List<BuylistBean.NamesBean> mBoughtNames = new ArrayList<>();
    private CountDownTimer timer;
    /**
     * Remaining counts from the server: hiscorenum for high-score requests (above 1000 shown as
     * unlimited), namingnum for stock requests (0 means free mode with the countdown), customnum
     * for custom-make requests.
     */
    private int hiscorenum =0,namingnum=0,customnum=0;
    /**
     * isvip is set only when the user-info response reports userType 1, and it bypasses the switch
     * and the count checks.
     */
    private boolean checkbtn = false,isvip = false;
    private PayPresenter payPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_more);
    }
    @Override
    protected void initData() {
        // When BaseApp.online is "0", the bottom layout stays hidden in every mode.
        if ("0".equals(BaseApp.online)){
            bottom_layout.setVisibility(View.GONE);
        }else {
            bottom_layout.setVisibility(View.VISIBLE);
        }
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(getResources().getColor(R.color.text_all_btn_color));
        tvRight.setPadding(30,10,30,10);
        tvRight.setText("换一批");
        mPresenter = new DataPresenter(this);
        mAdapter = new NameAdapter(R.layout.item_common);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        // The mode must be read before the branches below, because each branch sets a different
        // title and parameter source.
        isfrom = getIntent().getStringExtra("id");
        if ("1".equals(isfrom)){
            setTabBar(tabRl, tvTitle, "助运好名");
            // Converts each passed name into a DataBean with collect set to 0, so that every
            // converted row starts as not collected.
            mBoughtNames = getIntent().getExtras().getParcelableArrayList("gates");
            for (int i = 0; i < mBoughtNames.size(); i++) {
                CommonBean.DataBean dataBean = new CommonBean.DataBean();
                dataBean.setName(mBoughtNames.get(i).getName());
                dataBean.setGrade(mBoughtNames.get(i).getGrade());
                dataBean.setCollect(0);
                dataBean.setExplain(mBoughtNames.get(i).getExplain());
                dataBean.setWuxing(mBoughtNames.get(i).getWuxing());
                dataBean.setJixiong(mBoughtNames.get(i).getJixiong());
                dataBean.setBirthday(mBoughtNames.get(i).getBirthday());
                mData.add(dataBean);
                bottom_layout.setVisibility(View.GONE);
            }
            mAdapter.setRealDatas(mData);
        }else if ("3".equals(isfrom)){
            setTabBar(tabRl, tvTitle, "自助起名列表");
            String paramsJson = getIntent().getStringExtra("params");
            // Decodes the JSON string extra into a String map with Gson; mode "3" does the same
            // but also hides the bottom layout.
            mParams = new Gson().fromJson(paramsJson, new TypeToken<Map<String, String>>() {
            }.getType());
            bottom_layout.setVisibility(View.GONE);
        }else {
            setTabBar(tabRl, tvTitle, "起名列表");
            String paramsJson = getIntent().getStringExtra("params");
            mParams = new Gson().fromJson(paramsJson, new TypeToken<Map<String, String>>() {
            }.getType());
        }
        // Pull-to-refresh and load-more are turned off; onRefresh and onLoadMore below only close
        // their indicators.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // Turning the switch on with no high-score uses opens PayActivity with type 0 and leaves
        // the switch checked. With uses left, it cancels any countdown and resets the shared
        // state, so the next "换一批" tap goes to gfstockList.
        gfbtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                String csstr = "";
                // Example: hiscorenum 1500 shows "无限制", while 5 shows "5次".
                if (hiscorenum>1000){
                    csstr = "无限制";
                }else {
                    csstr = hiscorenum+"次";
                }
                if (isChecked) {
                    if (hiscorenum==0){
                        Bundle paybundle = new Bundle();
                        paybundle.putInt("type",0);
                        openActivity(PayActivity.class,paybundle);
                    }else {
                        txinfo.setText("高分模式剩余次数:"+csstr+"\n右侧开关启动高分模式");
                        if (timer!=null) {
                            timer.cancel();
                            tvRight.setText("换一批");
                            MainActivity.timenum = 30000L;
                            // Clearing the shared list keeps a later user-info response from
                            // restoring names from the countdown batch.
                            MainActivity.mData.clear();
                        }
                        Toast.makeText(NameMoreActivity.this, "已开启高分模式,点击右上角<换一批>", Toast.LENGTH_LONG).show();
                    }
                } else {
                    if (hiscorenum>0) {
                            txinfo.setText("高分模式剩余次数:" + csstr+"\n右侧开关启动高分模式");
                    }
                }
            }
        });
    }
    /**
     * Sends mParams unchanged to the custom-make request; the customMake branch of
     * onRequestSuccess handles the reply.
     */
    public void getcustomlist(){
        mPresenter = new DataPresenter(this);
        mPresenter.getcustomMake(this,mParams);
    }
    /**
     * isFree is "1" while MainActivity.myname differs from BaseApp.surname. A successful stockList
     * response copies the surname into myname, so later calls with the same surname send "0".
     */
    public void getstocklist(){
        if (!MainActivity.myname.equals(BaseApp.surname)) {//新姓
            mPresenter = new DataPresenter(this);
            mParams.put("isFree", "1");
            mPresenter.stockList(this,mParams);
        }else {
            mPresenter = new DataPresenter(this);
            mParams.put("isFree", "0");
            mPresenter.stockList(this,mParams);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // This local map shadows the field, so user info is requested with empty parameters and
        // mParams is left untouched.
        Map<String, String> mParams = new HashMap<>();
        mPresenter = new DataPresenter(this);
        mPresenter.getuserInfo(this,mParams);
    }
    @Override
    protected void setListener() {
        super.setListener();
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }
    @Override
    protected void onStop() {
        super.onStop();
        MainActivity.mData.clear();
        MainActivity.mData.addAll(mData);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown stops with the list; the next one resumes it from MainActivity.timenum.
        if (timer!=null) {
            timer.cancel();
        }
    }

    /**
     * Opens the market page for this package; if no app can handle the market URI, startActivity
     * throws and a toast is shown instead.
     */
    public void appraise(){
        try {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "您的手机没有安装Android应用市场", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * In mode "3", a tap asks for custom names only for VIP users or while customnum is non-zero;
     * otherwise it offers to unlock more. In other modes it acts only while the label reads "换一批",
     * so taps during a countdown (label "N秒后刷新") do nothing.
     */
    @OnClick(R.id.tv_right)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                if ("3".equals(isfrom)){
                    if (isvip || customnum != 0){
                        mPresenter = new DataPresenter(this);
                        mPresenter.getcustomMake(this,mParams);
                    }else {
                        autoFinishDialog();
                    }
                }else if ("换一批".equals(tvRight.getText().toString().trim())){
                    if (isvip){
                        mPresenter = new DataPresenter(this);
                        mPresenter.gfstockList(this,mParams);
                    } else if (gfbtn.isChecked()){//高分模式
                        mPresenter = new DataPresenter(this);
                        mPresenter.gfstockList(this,mParams);
                    }else if (namingnum==0){//启用倒计时
                        mPresenter = new DataPresenter(this);
                        mParams.put("isFree", "1");
                        mPresenter.stockList(this,mParams);
                    } else {
                        mPresenter = new DataPresenter(this);
                        mParams.put("isFree", "0");
                        mPresenter.stockList(this,mParams);
                    }
                }
                break;
        }
    }
    /**
     * Counts down from MainActivity.timenum rather than a fixed length, and writes each tick back,
     * so a countdown cut short by leaving the screen resumes where it stopped.
     */
    public void startTime(){
        // Cancelling first keeps two timers from writing to the same label.
        if (timer!=null) {
            timer.cancel();
        }
        timer = new CountDownTimer(MainActivity.timenum,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: timenum 30000 gives a label of about "30秒后刷新", then one second less on
                // each tick until onFinish.
                tvRight.setText(millisUntilFinished/1000 + "秒后刷新");
                MainActivity.timenum = millisUntilFinished;
            }
            @Override
            public void onFinish() {
                // On finish, the shared timer is reset to 30000 and the shared list is cleared, so
                // the next reopen fetches a fresh batch instead of restoring.
                tvRight.setText("换一批");
                MainActivity.timenum=30000L;
                MainActivity.mData.clear();
            }
        }.start();
    }
    /**
     * Rating prompt; the positive button calls appraise and the negative button only dismisses.
     */
    public void initDFDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("提示:")
                .setMessage("亲！去应用市场给个好评支持下吧！")
                .setIcon(R.mipmap.ic_launcher)
                .setPositiveButton("去评价", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        appraise();
                    }
                })
                .setNegativeButton("再看看", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                }).create();
        alertDialog.show();
    }
    /**
     * Upsell prompt; the positive button opens PayActivity with type 2 and closes this list.
     */
    public void initPayDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("提示:")
                .setMessage("名字不满意？可以尝试选择更多精选好名哦！")
                .setIcon(R.mipmap.ic_launcher)
                .setPositiveButton("精选好名", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Bundle paybundle = new Bundle();
                        paybundle.putInt("type",2);//精选好名
                        openActivity(PayActivity.class,paybundle);
                        finish();
                    }
                })
                .setNegativeButton("再看看", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                }).create();
        alertDialog.show();
    }
    /**
     * Shown when custom-make uses run out; it opens PayActivity with type 5 and closes this list.
     */
    public void autoFinishDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("提示:")
                .setMessage("您的自助起名次数已用完,请解锁更多次数。")
                .setIcon(R.mipmap.ic_launcher)
                .setPositiveButton("去解锁", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Bundle paybundle = new Bundle();
                        paybundle.putInt("type",5);
                        openActivity(PayActivity.class,paybundle);
                        finish();
                    }
                })
                .setNegativeButton("再看看", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                }).create();
        alertDialog.show();
    }

    @Override
    public void onRequestSuccess(String url, String response) {
        super.onRequestSuccess(url, response);
        if (Url.stockList().equals(url)) {
            if (isSuccess(response)) {
                CommonBean cb = JsonUtil.parse(response, CommonBean.class);
                // namingnum is updated even when the batch is empty; a value of 0 starts the
                // countdown unless high-score mode is on.
                namingnum = cb.getData().getNamingnum();
                if (namingnum==0){
                    if (!gfbtn.isChecked()) {
                        startTime();
                    }
                }
                // A null or empty name list leaves the current rows on screen, and the shared copy
                // is updated only when rows are replaced.
                if (cb.getData().getNames()!=null && cb.getData().getNames().size() > 0) {
                    mData.clear();
                    mData.addAll(cb.getData().getNames());
                    mAdapter.setRealDatas(mData);
                    MainActivity.mData.clear();
                    MainActivity.mData.addAll(mData);
                }
                MainActivity.myname=BaseApp.surname;
            }
            // Indicators are closed whether or not isSuccess passed, so a rejected response does
            // not leave them spinning.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else if (Url.gfstockList().equals(url)) {
            if (isSuccess(response)) {
                CommonBean cb = JsonUtil.parse(response, CommonBean.class);
                // For VIP users the list is replaced even when the response has no names, so null
                // becomes an empty list and the screen clears.
                if (isvip){
                    mData.clear();
                    mData.addAll(cb.getData().getNames()!=null ? cb.getData().getNames() : new ArrayList<CommonBean.DataBean>());
                    mAdapter.setRealDatas(mData);
                }else {
                    if (cb.getData().getNames()!=null && cb.getData().getNames().size() > 0) {
                        mData.clear();
                        mData.addAll(cb.getData().getNames());
                        mAdapter.setRealDatas(mData);
                        Toast.makeText(NameMoreActivity.this,"提示:已消耗一次高分起名次数",Toast.LENGTH_LONG).show();
                    }
                    // Non-VIP path: hiscorenum is refreshed from each high-score reply, and
                    // reaching 0 unchecks the switch so the next tap goes back to stockList.
                    hiscorenum = cb.getData().getHiscorenum();
                    String csstr = "";
                    if (hiscorenum == 0) {
                        gfbtn.setChecked(false);
                        txinfo.setText("分数过低?点击右侧按钮开启高分模式");
                    } else {
                        if (hiscorenum>1000){
                            csstr = "无限制";
                        }else {
                            csstr = hiscorenum+"次";
                        }
                        txinfo.setText("高分模式剩余次数:"+csstr+"\n右侧开关停止高分模式");
                    }
                }
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else if (Url.customMake().equals(url)) {
            if (isSuccess(response)) {
                CommonBean cb = JsonUtil.parse(response, CommonBean.class);
                // Same replacement rule as the high-score branch: VIP users always get the new
                // list, others only a non-empty one.
                if (isvip){
                    mData.clear();
                    mData.addAll(cb.getData().getNames()!=null ? cb.getData().getNames() : new ArrayList<CommonBean.DataBean>());
                    mAdapter.setRealDatas(mData);
                }else {
                    if (cb.getData().getNames()!=null && cb.getData().getNames().size() > 0) {
                        mData.clear();
                        mData.addAll(cb.getData().getNames());
                        mAdapter.setRealDatas(mData);
                        Toast.makeText(NameMoreActivity.this,"提示:已消耗一次自助起名次数",Toast.LENGTH_LONG).show();
                    }
                    customnum = cb.getData().getCustomnum();
                    // Non-VIP custom replies show the bottom layout with the remaining custom
                    // count and hide the high-score switch.
                    bottom_layout.setVisibility(View.VISIBLE);
                    gfbtn.setVisibility(View.GONE);
                    txinfo.setText("自助起名剩余次数:"+cb.getData().getCustomnum()+"次");
                }
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else if (Url.editCollect().equals(url)) {
            if (isSuccess(response)) {
                BaseBean result = JsonUtil.parse(response, BaseBean.class);
                if (result.getCode() == 0) {
                    if (!TextUtils.isEmpty(result.getData())) {
                        // Keeps the id returned by the server, because cancelCollect later removes
                        // the entry by getId().
                        mSelected.setId(result.getData());
                    }
                    // Flips 0 to 1 and any other value to 0; for an add this normally turns an
                    // uncollected row into a collected one.
                    mSelected.setCollect(mSelected.getCollect() != 1 ? 1 : 0);
                    mAdapter.notifyDataSetChanged();
                    Toast.makeText(NameMoreActivity.this,"收藏成功,个人中心点击可查看",Toast.LENGTH_LONG).show();
                }
            }
        } else if (Url.cancelCollect().equals(url)) {
            if (isSuccess(response)) {
                BaseBean result = JsonUtil.parse(response, BaseBean.class);
                if (result.getCode() == 0) {
                    // The same flip as for an add, so a removed name shows as not collected again.
                    mSelected.setCollect(mSelected.getCollect() != 1 ? 1 : 0);
                    mAdapter.notifyDataSetChanged();
                    Toast.makeText(NameMoreActivity.this,"取消收藏成功",Toast.LENGTH_LONG).show();
                }
            }
        } else if (Url.userinfo().equals(url)) {
            if (isSuccess(response)) {
                UserNInfo result = JsonUtil.parse(response, UserNInfo.class);
                if (result.getCode() == 0) {
                    // VIP users get permanent high-score mode: the switch is hidden, any countdown
                    // is reset, and the list is loaded from customMake or gfstockList.
                    if (result.getData().getUserType()==1){//vip
                        txinfo.setText("尊敬的超级会员,已为您开启永久高分模式");
                        gfbtn.setVisibility(View.GONE);
                        isvip = true;
                        if (timer!=null) {//有计时器
                            timer.cancel();
                            tvRight.setText("换一批");
                            MainActivity.timenum = 30000L;
                            MainActivity.mData.clear();
                        }
                        if ("3".equals(isfrom)) {
                            getcustomlist();
                        }else {
                            mPresenter = new DataPresenter(this);
                            mPresenter.gfstockList(this,mParams);
                        }
                    }else {//普通用户

                        // Ordinary users: both counts are refreshed first, because the text, the
                        // switch and the list request below all read them.
                        hiscorenum = result.getData().getHiscorenum();
                        namingnum = result.getData().getNamingnum();
                        if (hiscorenum == 0){
                            txinfo.setText("分数过低?点击右侧按钮开启高分模式");
                            gfbtn.setChecked(false);
                        }else {
                            String csstr1 = "";
                            if (hiscorenum>1000){
                                csstr1 = "无限制";
                            }else {
                                csstr1 = hiscorenum+"次";
                            }
                            // If the switch is already on and uses remain, any running countdown
                            // is cancelled and reset, as when the switch is turned on.
                            if (gfbtn.isChecked()){//满足高分
                                txinfo.setText("高分模式剩余次数:"+csstr1+"\n右侧开关停止高分模式");
                                if (timer != null) {//有计时器
                                    timer.cancel();
                                    tvRight.setText("换一批");
                                    MainActivity.timenum = 30000L;
                                    MainActivity.mData.clear();
                                }
                            }else {
                                txinfo.setText("高分模式剩余次数:"+csstr1+"\n右侧开关启动高分模式");
                            }
                        }
                        if ("3".equals(isfrom)) {
                            getcustomlist();
                        }else {
                            // Free mode: if MainActivity still holds names, they are shown again;
                            // timenum below 30000 means a countdown was interrupted, so it resumes
                            // instead of fetching. Example: leaving at 12 seconds stores 12000,
                            // and returning restores the names and counts on from 12.
                            if (namingnum==0){//启用倒计时
                                if (MainActivity.mData.size()>0){
                                    mData.clear();
                                    mData.addAll(MainActivity.mData);
                                    mAdapter.setRealDatas(mData);
                                    if (MainActivity.timenum!=30000L){
                                        startTime();
                                    }else {
                                        mPresenter = new DataPresenter(this);
                                        mParams.put("isFree", "1");
                                        mPresenter.stockList(this,mParams);
                                    }
                                } else if (mData.size()==0){
                                    mPresenter = new DataPresenter(this);
                                    mParams.put("isFree", "1");
                                    mPresenter.stockList(this,mParams);
                                }
                            }else {
                                // Paid stock mode: getstocklist decides isFree from whether the
                                // surname changed.
                                getstocklist();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onRequestError(String error) {
        super.onRequestError(error);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        closeSelf();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The response handlers act on the name last tapped, even if the list was replaced since.
        mSelected = mData.get(position);
        // A collect value of 0 means the name is not yet collected, so an add request is sent with
        // name, birthday and surname; other values send a removal by id.
        if (mData.get(position).getCollect() == 0) {
            mPresenter.editCollect(this, mData.get(position).getName(), mData.get(position).getBirthday(), mData.get(position).getSurname());
        } else {
            mPresenter.cancelCollect(this, mData.get(position).getId());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("surname", mData.get(position).getSurname());
        bundle.putString("id", mData.get(position).getName());
        bundle.putString("data", mData.get(position).getBirthday());
        openActivity(NameInfoActivity.class, bundle);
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
