/*
 * Shows a name interpretation across four fragment tabs and handles the pay, activity, rating and
 * collect actions on this screen. initData reads the name, birth date and gender from the intent,
 * asks DataPresenter for the name explanation, and builds the tabs and header. onStart asks for
 * the bazi data with the same fields. onRequestSuccess routes each response by comparing its URL
 * with the Url endpoints. Parsed results go into public static fields and Constant values so other
 * classes can read them. The fragments and pager are rebuilt whenever new data arrives.
 */
package com.melladex.naming.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melladex.naming.R;
import com.melladex.naming.adapter.NameInfoAdapter;
import com.melladex.naming.ui.fragment.NameInfo1;
import com.melladex.naming.ui.fragment.NameInfo2;
import com.melladex.naming.ui.fragment.NameInfo3;
import com.melladex.naming.ui.fragment.NameInfo4;
import com.melladex.naming.widget.CoordinatorTabLayout;
import com.melladex.naming.widget.IntroduceDialog;
import com.melladex.naming.widget.PayOtherDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pro.video.com.naming.BaseActivity;
import pro.video.com.naming.Constant;
import pro.video.com.naming.activity.AliPayWebActivity;
import pro.video.com.naming.entity.BaziInfo;
import pro.video.com.naming.entity.NameInfo;
import pro.video.com.naming.entity.PayAliBean;
import pro.video.com.naming.entity.ScBean;
import pro.video.com.naming.request.Url;
import pro.video.com.naming.request.presenter.DataPresenter;
import pro.video.com.naming.utils.HaopingDialog;
import pro.video.com.naming.utils.JsonUtil;
import pro.video.com.naming.utils.SharedPreferencesUtils;

public class NameInfoNewActivity extends BaseActivity implements PayOtherDialog.OnCenterItemClickListener {
    @BindView(R.id.backimg)
    ImageView backimg;
    private IntroduceDialog mDialog;
    private ArrayList<Fragment> mFragments;
    private int[] mImageArray;
    private int[] mColorArray;
    private CoordinatorTabLayout mCoordinatorTabLayout;
    /**
     * Set only by a successful nameInfo response; stays null until then.
     */
    public static NameInfo.NameDataBean dataBean;
    /**
     * Filled by gotoshare(1) with labelled copies of dataBean's score fields.
     */
    public static NameInfo.NameDataBean mydataBean = new NameInfo.NameDataBean();
    public static String myname = "";
    public static BaziInfo.DataBean bazidataBean;
    private String info;
    private String type;
    private int screenWidth;
    private int screenHeight;
    public boolean isBreak;
    private PopupWindow popupWindow1;
    private DataPresenter mPresenter;
    private String mDialogContent = "";
    private String mResponse = "";
    private String surname = "", name = "", data = "", gender = "", thishour = "";
    private String price;

    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_break_name);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        //查询八字信息
        mPresenter = new DataPresenter(this);
        // The shared params map is reused on every onStart; put replaces the same two keys, so
        // values never pile up.
        params.put("name", surname + name);
        params.put("birthday", data);
        mPresenter.getbaziinfo(this, params);
    }

    @Override
    protected void initData() {
        surname = getIntent().getStringExtra("surname");
        // The given name comes from the extra keyed "id".
        name = getIntent().getStringExtra("id");
        data = getIntent().getStringExtra("data");
        gender = getIntent().getStringExtra("gender");
        isBreak = getIntent().getBooleanExtra("is_break", false);
        // The last argument to nameInfo is "0" when is_break is true and "1" otherwise; the extra
        // defaults to false, giving "1".
        if (isBreak) {
            mPresenter = new DataPresenter(this);
            mPresenter.nameInfo(this, surname, name, data, "0");
        } else {
            mPresenter = new DataPresenter(this);
            mPresenter.nameInfo(this, surname, name, data, "1");
        }
        // Builds the tabs before any data arrives; onRequestSuccess rebuilds them with new
        // fragments and a new adapter once the responses land.
        initFragments();
        initViewPager();

        // One color per tab, matching the four fragments and four titles.
        mColorArray = new int[]{
                R.color.btn_red_color,
                R.color.btn_red_color,
                R.color.btn_red_color,
                R.color.btn_red_color};

        mCoordinatorTabLayout = findViewById(R.id.coordinatortablayout);

        // setupWithViewPager needs mViewPager, so initViewPager must run before this chain.
        mCoordinatorTabLayout.setTranslucentStatusBar(this)
                .setTitle("解名")
                .setBackEnable(true)
                .setContentScrimColorArray(mColorArray)
                .setupWithViewPager(mViewPager);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant results are never checked: either request code goes to sharing whether or not
        // the permission was granted.
        if (requestCode == REQUEST_CODE_CONTACT1) {
            gotoshare(1);
        } else if (requestCode == REQUEST_CODE_CONTACT2) {
            gotoshare(2);
        }
    }

    public void gotoshare(int num) {
        // Only num == 1 copies the score fields, adding a Chinese label to each. Other values send
        // just the number to ShareActivity.
        if (num == 1) {
            mydataBean.setGrade("综合评分:" + dataBean.getGrade() + "分");
            mydataBean.setWuxing("三才配置:" + dataBean.getWuxing());
            mydataBean.setJixiong("吉凶分析:" + dataBean.getJixiong());
            mydataBean.setWuge(dataBean.getWuge());
            myname = name;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("num", num);
        // Every share from this screen carries the fixed activityid "3".
        bundle.putString("activityid", "3");
        openActivity(ShareActivity.class, bundle);
    }


    @Override
    public void onRequestSuccess(String url, String response) {
        super.onRequestSuccess(url, response);
        if (Url.alipay().equals(url)) {
            if (isSuccess(response)) {
                PayAliBean payAliBean = JsonUtil.parse(response, PayAliBean.class);
                Intent intent = new Intent(NameInfoNewActivity.this, AliPayWebActivity.class);
                intent.putExtra("url", payAliBean.getData().getPayUrl());
                // The payment page opens with request code 1000, and the order number is kept in
                // Constant.payorderno for later use.
                startActivityForResult(intent, 1000);
                Constant.payorderno = payAliBean.getData().getOrderNo();
            }
        }
        else if (Url.nameInfo().equals(url)) {
            if (isSuccess(response)) {
                NameInfo nameInfo = JsonUtil.parse(response, NameInfo.class);
                // A missing explanation hides the whole tab layout instead of filling the header.
                dataBean = nameInfo.getData().getExplain();
                if (dataBean != null) {
                    Constant.wugegrade = dataBean.getGrade();
                    mCoordinatorTabLayout.setTopData(dataBean.getInterpret(), dataBean.getBirthday(), dataBean.getLunarBirthday(), gender, dataBean.getZodiac());
                    initFragments();
                    initViewPager();
                    // The remaining count is shown only for is_break requests: 0 or less says the
                    // uses are gone, 1 to 99 shows the count (for example 5 gives "剩余5次"), and 100
                    // or more shows nothing.
                    if (isBreak) {
                        int explainnum = nameInfo.getData().getExplainnum();
                        if (explainnum <= 0) {
                            Toast.makeText(NameInfoNewActivity.this, "您的解名次数已用完", Toast.LENGTH_SHORT).show();
                        } else if (explainnum < 100) {
                            Toast.makeText(NameInfoNewActivity.this, "您的解名次数剩余" + explainnum + "次", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    mCoordinatorTabLayout.setVisibility(View.GONE);
                }
            }
        } else if (Url.getbaziinfo().equals(url)) {
            if (isSuccess(response)) {
                bazidataBean = JsonUtil.parse(response, BaziInfo.class).getData();
                Constant.bazigrade = bazidataBean.getBaziGrade();
                // Rebuilds the tabs only when the flag goes from false to true, so later successes
                // just update bazidataBean and Constant.bazigrade.
                if (!Constant.isopenbazi) {
                    Constant.isopenbazi = true;
                    initFragments();
                    initViewPager();
                }
            } else if ("请先解锁".equals(JsonUtil.parse(response, BaziInfo.class).getMsg())) {
                Constant.isopenbazi = false;
            }
        } else if (Url.editCollect().equals(url)) {
            if (isSuccess(response)) {
                ScBean scBean = JsonUtil.parse(response, ScBean.class);
                // Success also needs response code 0 before the collect state changes.
                if (scBean.getCode() == 0) {
                    // The id is kept as a string for the later cancelCollect call.
                    collectid = scBean.getData().getCollectionId() + "";
                    iscollect = true;
                    Toast.makeText(NameInfoNewActivity.this, "收藏成功",
                            Toast.LENGTH_LONG).show();
                }
            }

        } else if (Url.cancelCollect().equals(url)) {
            if (isSuccess(response)) {
                ScBean scBean = JsonUtil.parse(response, ScBean.class);
                if (scBean.getCode() == 0) {
                    // collectid keeps its old value; only iscollect decides which call tv_right
                    // makes next.
                    iscollect = false;
                    Toast.makeText(NameInfoNewActivity.this, "收藏已取消",
                            Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    //初始化Fragments
    private void initFragments() {
        // Each call makes a fresh list of four fragments, in the same order as the titles in
        // initViewPager.
        mFragments = new ArrayList<>();
        mFragments.add(new NameInfo1());
        mFragments.add(new NameInfo2());
        mFragments.add(new NameInfo3());
        mFragments.add(new NameInfo4());
    }

    //绑定ViewPaper
    private void initViewPager() {
        // The third title comes from a string resource; the other three are fixed text.
        String[] titles = {"姓名解读", "三才五格", getResources().getString(R.string.str27), "生肖喜忌"};

        mViewPager = findViewById(R.id.vp);

        // A limit of 4 is more than the three neighbour pages, so all four pages stay alive while
        // swiping.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(new NameInfoAdapter(getSupportFragmentManager(), mFragments, titles));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen here, so the switch below adds nothing.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        switch (item.getItemId()) {
            case android.R.id.home:

                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void OnCenterItemClick(PayOtherDialog dialog, View view, String stype, int pos, String price, String info) {
        switch (view.getId()) {
            // Only the pay button is handled: the order details go to PayTypeActivity and this
            // screen closes.
            case R.id.pay_btn:
                Bundle mBundle = new Bundle();
                mBundle.putString("orderinfo", info);
                mBundle.putString("orderprice", price);
                mBundle.putString("orderType", stype);
                openActivity(PayTypeActivity.class, mBundle);
                finish();
                break;
        }
    }

    /**
     * Request codes 101 and 102 map to share num 1 and 2 in onRequestPermissionsResult.
     */
    private int REQUEST_CODE_CONTACT1 = 101;
    private int REQUEST_CODE_CONTACT2 = 102;


    @OnClick({R.id.backimg, R.id.pay_btn, R.id.share_btn, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backimg:
                finish();
                break;
            case R.id.pay_btn:
                // The dialog calls back into OnCenterItemClick because this activity is set as its
                // listener.
                PayOtherDialog changeTypeDialog = new PayOtherDialog(NameInfoNewActivity.this, "2");
                changeTypeDialog.setOnCenterItemClickListener(NameInfoNewActivity.this);
                changeTypeDialog.init();
                changeTypeDialog.show();
                break;
            case R.id.share_btn:
                // The activity page opens only when Constant.ad4 is 1, and this screen then closes
                // itself.
                if (Constant.ad4 == 1) {
                    openActivity(HuoDongActivity.class);
                    closeSelf();
                } else {
                    Toast.makeText(NameInfoNewActivity.this, "暂无活动", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.tv_right:
                // The rating prompt shows on the first tap. After that it shows only once more
                // than timenum ms have passed since the last showing. For example, timenum
                // 86400000 and a tap two hours later gives 7200000 < 86400000, so no dialog. If a
                // show time exists but timenum was never saved, it stays hidden.
                if (!TextUtils.isEmpty(SharedPreferencesUtils.get(this, "haopinshowtime", ""))) {
                    if (!TextUtils.isEmpty(SharedPreferencesUtils.get(this, "timenum", ""))) {
                        long haopingTime = Long.parseLong(SharedPreferencesUtils.get(this, "haopinshowtime", ""));

                        long dangqianshijian = System.currentTimeMillis();
                        if (dangqianshijian - haopingTime > Long.parseLong(SharedPreferencesUtils.get(this, "timenum", ""))) {
                            haopingDialog("应用反馈", "亲,软件用的怎么样？给个好评吧!");
                        }
                    }
                } else {
                    haopingDialog("应用反馈", "亲,软件用的怎么样？给个好评吧!");
                }
                // The same tap also toggles the collection, whether or not the prompt appeared.
                if (!iscollect){
                    mPresenter.editCollect(this, surname + name, data, surname, gender);
                }else {
                    mPresenter.cancelCollect(this, collectid);
                }
                break;
        }
    }

    public void haopingDialog(String title, String message) {
        // The show time is saved before any button is pressed, so closing the dialog still counts
        // as a showing.
        SharedPreferencesUtils.put(NameInfoNewActivity.this, "haopinshowtime", System.currentTimeMillis() + "");
        new HaopingDialog.Builder(NameInfoNewActivity.this)
                .setTitle(title)
                .setMessage(message)
                .setButton1(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The store button sets a 604800000 ms (7 day) wait; the other two buttons
                        // set 86400000 ms (1 day).
                        SharedPreferencesUtils.put(NameInfoNewActivity.this, "timenum", 604800000 + "");
                        Uri uri = Uri.parse("market://details?id=" + getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Starting the view intent throws when no app can open a market link; the
                        // exception is caught and reported with a toast.
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(NameInfoNewActivity.this, "您的手机没有安装Android应用市场", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                    }
                })
                .setButton2(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openActivity(QuestionFeedBackActivity.class);
                        SharedPreferencesUtils.put(NameInfoNewActivity.this, "timenum", 86400000 + "");
                    }
                })
                .setButton3(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SharedPreferencesUtils.put(NameInfoNewActivity.this, "timenum", 86400000 + "");
                    }
                }).create().show();
    }

    /**
     * Holds the bazi query fields; filled and sent in onStart.
     */
    private Map<String, String> params = new HashMap<>();

    /**
     * Decides whether tv_right adds or removes the collection; starts false on each new instance.
     */
    private boolean iscollect = false;

    /**
     * Stays "0" until an editCollect success stores the real id.
     */
    private String collectid = "0";

}
