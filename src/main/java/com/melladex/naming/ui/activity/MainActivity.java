/*
 * Hosts the app's five main tabs as fragments in one frame layout and, on each resume, sends a set
 * of network requests whose answers arrive in onRequestSuccess and are copied into static fields
 * of Constant and BaseApp. initData builds the fragments once, adds all five with only the first
 * shown, and keeps a per-day counter in shared preferences; tab clicks then hide the current
 * fragment and show the chosen one. Each request uses a fresh DataPresenter, and the URL handed
 * back picks the response branch. The notice branch uses ids and flags stored in preferences to
 * decide whether a notice dialog opens.
 */
package com.melladex.naming.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.barnettwong.dragfloatactionbuttonlibrary.view.DragFloatActionButton;
import com.melladex.naming.R;
import com.melladex.naming.base.BaseApp;
import com.melladex.naming.ui.fragment.MineFm;
import com.melladex.naming.ui.fragment.NameAutoFm;
import com.melladex.naming.ui.fragment.NameBreakFm;
import com.melladex.naming.ui.fragment.NameNormalFm;
import com.melladex.naming.ui.fragment.NameZDFm;
import com.melladex.naming.widget.CallDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pro.video.com.naming.BaseActivity;
import pro.video.com.naming.Constant;
import pro.video.com.naming.download.DownloadDialog;
import pro.video.com.naming.download.DownloadShow;
import pro.video.com.naming.entity.AppVersionBean;
import pro.video.com.naming.entity.CommonBean;
import pro.video.com.naming.entity.LoginBean;
import pro.video.com.naming.entity.NoticeBean;
import pro.video.com.naming.entity.PayinfoBean;
import pro.video.com.naming.entity.PriceItemBean;
import pro.video.com.naming.entity.UserNInfo;
import pro.video.com.naming.request.Url;
import pro.video.com.naming.request.presenter.DataPresenter;
import pro.video.com.naming.utils.InfoDialog;
import pro.video.com.naming.utils.JsonUtil;
import pro.video.com.naming.utils.SharedPreferencesUtils;

public class MainActivity extends BaseActivity {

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
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.tv_name_normal)
    TextView tvNameNormal;
    @BindView(R.id.tv_name_break)
    TextView tvNameBreak;
    @BindView(R.id.tv_name_special)
    TextView tvNameSpecial;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.tv_center)
    TextView tv_center;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.circle_button)
    DragFloatActionButton circle_button;

    /**
     * Indexed 0 to 4 in the same order as mTabs, so one index picks both a fragment and its tab
     * label; index 2 is the center tab and holds nameAutoFm.
     */
    private Fragment[] mFragments;
    private TextView[] mTabs;
    /**
     * Starts at 0, which matches the fragment that initData shows first.
     */
    private int mCurrentTabIndex;
    private int mIndex;
    /**
     * Public and static, so this and the fields below belong to the process rather than to one
     * activity instance, and other classes can read and change them.
     */
    public static List<CommonBean.DataBean> mData = new ArrayList<>();
    private NameNormalFm mNormalFm;
    private NameBreakFm mBreakFm;
    private NameZDFm namezdfm;
    private NameAutoFm nameAutoFm;
    private MineFm mMineFm;
    public static String myname = "";
    public static String zodiac = "";
    public static String thisbirthday = "";
    public static String gender = "";
    public static String auto_min_str = "";
    public static String auto_min_num = "";
    public static String auto_bz_str = "";
    /**
     * Set by initData: loaded from the namingnum preference on a later start the same day, reset
     * to 0 on the first start of a new day.
     */
    public static int auto_bz_num;
    public static int getnum;
    private CallDialog mDialog;

    private DataPresenter mPresenter;
    /**
     * Filled only for the login request; getuserinfo in onResume gets a separate, empty local map
     * of the same name.
     */
    private Map<String, String> params = new HashMap<>();
    private String phone = "";
    private String password = "";
    private String noticetype = "0";
    public static long timenum = 20000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Until this call every @BindView field is null and no @OnClick method is wired.
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the notice dialog rules in onRequestSuccess are checked again
        // each time the activity returns to the foreground.
        getnoticelist();
        // Login is sent only while no user id is stored; its success branch saves the id, so later
        // resumes skip it.
        if (TextUtils.isEmpty(Constant.getUserId())) {
            mPresenter = new DataPresenter(this);

            params.put("deviceId", Constant.UUID);
            params.put("channelNumber", Constant.ParamId);
            params.put("mainId", Constant.MainId);
            params.put("versionNumber", Constant.VersionName);
            params.put("pack", Constant.PackName);
            params.put("prod", Constant.AppName);
            mPresenter.login(this, params);

        }
        // Constant.isupdate is set to "1" right after the request, so the version check runs on
        // the first resume only.
        if (!"1".equals(Constant.isupdate)) {
            mPresenter = new DataPresenter(this);
            mPresenter.getappinfo(this);
            Constant.isupdate = "1";
        }
        // Prices and user info are requested on every resume, whatever the login state.
        mPresenter = new DataPresenter(this);
        mPresenter.getprice(this);
        mPresenter = new DataPresenter(this);
        Map<String, String> params = new HashMap<>();
        mPresenter.getuserinfo(this, params);
    }

    /**
     * 判断给定的登录时间是否与当前时间在同一天
     *
     * @param loginTime 登录时间，格式 yyyy-MM-dd  HH:mm:ss
     * @return 同一天返回true，否则或解析失败返回false
     */
    public boolean isToday(String loginTime) {

        // Formats the current time and parses it back with the same pattern, which drops the
        // milliseconds. The pattern has two spaces between date and time, so a loginTime written
        // with one space fails to parse and the method returns false.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        try {
            Calendar curCalendar = Calendar.getInstance();
            Calendar loginCal = Calendar.getInstance();
            SimpleDateFormat curFormte = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            SimpleDateFormat logFormte = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            Date dc1 = curFormte.parse(str);
            Date dc2 = logFormte.parse(loginTime);
            curCalendar.setTime(dc1);//当前时间时间
            loginCal.setTime(dc2);   //登陆时间
            return isSameDay(curCalendar, loginCal);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Compares era, year and day of year, so two times a few minutes apart across midnight differ,
     * while 00:00 and 23:59 of one day match; null on either side gives false.
     */
    public boolean isSameDay(Calendar calDateA, Calendar calDateB) {
        return calDateA != null && calDateB != null
                && calDateA.get(Calendar.ERA) == calDateB.get(Calendar.ERA)
                && calDateA.get(Calendar.YEAR) == calDateB.get(Calendar.YEAR)
                && calDateA.get(Calendar.DAY_OF_YEAR) == calDateB
                .get(Calendar.DAY_OF_YEAR);
    }

    @Override
    protected void initData() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        // Written with the same two-space pattern that isToday parses, so a stored LoginTime can
        // be read back.
        String str = formatter.format(curDate);
        String ct = SharedPreferencesUtils.get(this, "LoginTime", "");
        String num;
        // No stored time: save now and leave getnum as it is. Stored time is today: load the
        // count. Stored time on an earlier day: reset the count to 0 and move LoginTime to now.
        // LoginTime changes only when the day changes, so it holds the first start of each day.
        if (!TextUtils.isEmpty(ct)) {
            boolean mark = isToday(ct);//判断上次登录时间是否为今天
            if (mark) {
                num = SharedPreferencesUtils.get(this, "namingnum", "");
                if (!TextUtils.isEmpty(num)) {
                    // parseInt throws NumberFormatException if the preference holds non-numeric
                    // text; an empty value leaves getnum unchanged.
                    getnum = Integer.parseInt(num);
                }
            } else {
                SharedPreferencesUtils.put(this, "namingnum", "0");//今天第一次进入app时重置次数
                getnum = 0;
                SharedPreferencesUtils.put(this, "LoginTime", str);
            }
        } else {
            SharedPreferencesUtils.put(this, "LoginTime", str);
        }
        Constant.BirthdayStr = SharedPreferencesUtils.get(this, "BirthdayStr", "");
        Constant.surname = SharedPreferencesUtils.get(this, "surname", "");
        BaseApp.surname = Constant.surname;
        BaseApp.BirthdayStr = Constant.BirthdayStr;
        mNormalFm = new NameNormalFm();
        mBreakFm = new NameBreakFm();
        namezdfm = new NameZDFm();
        nameAutoFm = new NameAutoFm();
        mMineFm = new MineFm();

        // The order here must match mTabs below, since onViewClicked uses one index for both
        // arrays.
        mFragments = new Fragment[]{mNormalFm, mBreakFm, nameAutoFm, namezdfm, mMineFm};

        mTabs = new TextView[5];
        mTabs[0] = tvNameNormal;
        mTabs[1] = tvNameBreak;
        mTabs[2] = tv_center;
        mTabs[3] = tvNameSpecial;
        mTabs[4] = tvMine;
        // All five fragments are added at once and every one but the first is hidden, so switching
        // tabs only toggles visibility and each fragment keeps its state; the isAdded check in
        // onViewClicked normally finds them already added.
        getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, mNormalFm).add(R.id.frame_layout, mBreakFm)
                .hide(mBreakFm).add(R.id.frame_layout, nameAutoFm).hide(nameAutoFm)
                .add(R.id.frame_layout, namezdfm).hide(namezdfm)
                .add(R.id.frame_layout, mMineFm).hide(mMineFm).show(mNormalFm).commit();
        setTabBarRightGone(tabRl, tvTitle, "宝宝起名", tvRight, false);
        mTabs[0].setSelected(true);
        // When SplashActivity.first is set, the login screen opens and the pay-info request is
        // skipped for this run of initData.
        if (SplashActivity.first) {
            openActivity(LoginActivity.class);
        } else {
            mPresenter = new DataPresenter(this);
            mPresenter.getpayinfo(this);
        }
    }

    @OnClick({R.id.tv_name_normal, R.id.tv_name_break, R.id.tv_center, R.id.tv_name_special, R.id.tv_mine,
            R.id.circle_button})
    public void onViewClicked(View view) {
        // The circle_button case leaves mIndex unchanged, so the code after the switch re-selects
        // the current tab and changes nothing.
        switch (view.getId()) {
            case R.id.circle_button:
                openActivity(KeFuActivity.class);
                break;
            case R.id.tv_name_normal:
                mIndex = 0;
                setTabBarRightGone(tabRl, tvTitle, "起名", tvRight, false);
                circle_button.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_name_break:
                mIndex = 1;
                setTabBarRightGone(tabRl, tvTitle, "解名", tvRight, false);
                circle_button.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_center:
                mIndex = 2;
                setTabBarRightGone(tabRl, tvTitle, "自助", tvRight, false);
                // The floating button is hidden only on the center tab; choosing any other tab
                // shows it again.
                circle_button.setVisibility(View.GONE);
                break;
            case R.id.tv_name_special:
                mIndex = 3;
                setTabBarRightGone(tabRl, tvTitle, "字典", tvRight, false);
                circle_button.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_mine:
                mIndex = 4;
                setTabBarRightGone(tabRl, tvTitle, "我的", tvRight, false);
                circle_button.setVisibility(View.VISIBLE);
                break;
        }
        // A click on the tab already shown skips the transaction. For example, on tab 1 pressing
        // tab 3 hides mFragments[1], shows mFragments[3], then moves the selected state from
        // mTabs[1] to mTabs[3].
        if (mCurrentTabIndex != mIndex) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(mFragments[mCurrentTabIndex]);
            if (!mFragments[mIndex].isAdded()) {
                trx.add(R.id.frame_layout, mFragments[mIndex]);
            }
            trx.show(mFragments[mIndex]).commit();
        }
        mTabs[mCurrentTabIndex].setSelected(false);
        mTabs[mIndex].setSelected(true);
        mCurrentTabIndex = mIndex;
    }

    @Override
    public void onRequestSuccess(String url, String result) {
        // Dispatches on the URL the presenter hands back. Each branch parses the body only when
        // isSuccess accepts it, except login, which also parses a failed result to show the server
        // message.
        if (Url.getappinfo().equals(url)) {
            if (isSuccess(result)) {
                AppVersionBean bean = JsonUtil.parse(result, AppVersionBean.class);
                Constant.qrcodecontent = bean.getData().getQrCodeContent();
                BaseApp.qrcodecontent = Constant.qrcodecontent;
                Constant.kefustr = bean.getData().getWechat();
                //判断app版本是否更新
                String appversionname = Constant.VersionName.replace(".", "");
                String newversionname = bean.getData().getVersionName().replace(".", "");
                Constant.freetype = bean.getData().getExtra("freeType", "0");
                if (Integer.parseInt(appversionname) < Integer.parseInt(newversionname)) {

                    // The server's update status is passed on as the dialog's force flag.
                    updateDialog("版本更新",
                            bean.getData().getModifyContent(),
                            bean.getData().getUpdateStatus(),
                            bean.getData().getDownloadUrl());
                }
            }
        } else if (Url.getpayinfo().equals(url)) {
            if (isSuccess(result)) {
                PayinfoBean bean = JsonUtil.parse(result, PayinfoBean.class);
                Constant.setOnline(bean.getData().getOnlineStatus());
            }
        } else if (Url.getPrice().equals(url)) {
            if (isSuccess(result)) {
                PriceItemBean bean = JsonUtil.parse(result, PriceItemBean.class);
                // Prices are replaced only when the list is non-empty, so an empty answer keeps
                // the earlier prices.
                if (bean.getData() != null && bean.getData().size() > 0) {
                    Constant.setPriceData(bean.getData());
                }
            }
        } else if (Url.getuserinfo().equals(url)) {
            if (isSuccess(result)) {
                UserNInfo bean = JsonUtil.parse(result, UserNInfo.class);
                Constant.isrestrict = bean.getData().isRestrict();
            }
        } else if (Url.login().equals(url)) {
            if (isSuccess(result)) {
                LoginBean bean = JsonUtil.parse(result, LoginBean.class);
                // The stored id is rewritten only when it differs from the server's; it is also
                // saved under userId in preferences below.
                if (!Constant.getUserId().equals(bean.getData().getUserId())) {
                    Constant.setUserId(bean.getData().getUserId());
                }
                Constant.phone = bean.getData().getUserPhone();
                // An empty app id from the server keeps the one set before.
                if (!TextUtils.isEmpty(bean.getData().getWechatAppid())) {
                    Constant.setWechatAppid(bean.getData().getWechatAppid());
                }
                Constant.agreeurl = bean.getData().getAgree();
                SharedPreferencesUtils.put(this, "userId", bean.getData().getUserId());
            } else {
                LoginBean bean = JsonUtil.parse(result, LoginBean.class);
                Toast.makeText(this, "登录失效,请重新启动app," + bean.getMsg(), Toast.LENGTH_LONG).show();
            }

        } else if (Url.notice().equals(url)) {
            if (isSuccess(result)) {
                NoticeBean bean = JsonUtil.parse(result, NoticeBean.class);
                if (bean.getData() != null && bean.getData().size() > 0) {
                    // Notices of type "1" are tracked with noticeId1 and isnext1, all others with
                    // noticeId and isnext. A notice is skipped only when its flag is "yes" and its
                    // id equals the stored one; the id is stored after each check, shown or not.
                    String shownNoticeId = SharedPreferencesUtils.get(this, "noticeId", "");
                    String shownNoticeId1 = SharedPreferencesUtils.get(this, "noticeId1", "");
                    String isnext = SharedPreferencesUtils.get(this, "isnext", "");
                    String isnext1 = SharedPreferencesUtils.get(this, "isnext1", "");
                    // With one notice, say type "1" and id 7, while isnext1 is "yes" and noticeId1
                    // is "7", no dialog opens and 7 is stored again.
                    if (bean.getData().size() == 1) {
                        String id = "" + bean.getData().get(0).getId();
                        if ("1".equals(bean.getData().get(0).getType())) {

                            if (isnext1.equals("yes")) {
                                if (!shownNoticeId1.equals(id)) {
                                    showDialog(bean.getData().get(0).getTitle(),
                                            bean.getData().get(0).getContent(), bean.getData().get(0).getType());
                                }
                            } else {
                                showDialog(bean.getData().get(0).getTitle(),
                                        bean.getData().get(0).getContent(), bean.getData().get(0).getType());
                            }
                            SharedPreferencesUtils.put(this, "noticeId1", bean.getData().get(0).getId());

                        } else {
                            if (isnext.equals("yes")) {
                                if (!shownNoticeId.equals(id)) {
                                    showDialog(bean.getData().get(0).getTitle(),
                                            bean.getData().get(0).getContent(), bean.getData().get(0).getType());
                                }
                            } else {
                                showDialog(bean.getData().get(0).getTitle(),
                                        bean.getData().get(0).getContent(), bean.getData().get(0).getType());
                            }
                            SharedPreferencesUtils.put(this, "noticeId", bean.getData().get(0).getId());
                        }

                    } else if (bean.getData().size() == 2) {
                        // The loop sorts the two notices by type; if both share a type, the later
                        // one fills its slot and the other slot stays null.
                        NoticeBean.DataBean bean1 = null, bean2 = null;
                        for (int i = 0; i < bean.getData().size(); i++) {
                            if ("1".equals(bean.getData().get(i).getType())) {
                                bean1 = bean.getData().get(i);
                            } else {
                                bean2 = bean.getData().get(i);
                            }
                        }
                        // The type "1" notice goes first, and the other is looked at only when the
                        // first is skipped as already seen, so at most one dialog opens per
                        // response.
                        if (bean1 != null) {
                            if (isnext1.equals("yes")) {
                                if (!shownNoticeId1.equals(bean1.getId())) {
                                    showDialog(bean1.getTitle(), bean1.getContent(), bean1.getType());
                                } else {
                                    if (bean2 != null) {
                                        if (isnext.equals("yes")) {
                                            if (!shownNoticeId.equals(bean2.getId())) {
                                                showDialog(bean2.getTitle(), bean2.getContent(), bean2.getType());
                                            }
                                        } else {
                                            showDialog(bean2.getTitle(), bean2.getContent(), bean2.getType());
                                        }
                                        SharedPreferencesUtils.put(this, "noticeId",
                                                bean2.getId());
                                    }
                                }
                            } else {
                                showDialog(bean1.getTitle(), bean1.getContent(), bean1.getType());
                            }
                            // bean1's id is stored whether or not its dialog opened.
                            SharedPreferencesUtils.put(this, "noticeId1",
                                    bean1.getId());
                        } else {
                            if (bean2 != null) {
                                if (isnext.equals("yes")) {
                                    if (!shownNoticeId.equals(bean2.getId())) {
                                        showDialog(bean2.getTitle(), bean2.getContent(), bean2.getType());
                                    }
                                } else {
                                    showDialog(bean2.getTitle(), bean2.getContent(), bean2.getType());
                                }
                                SharedPreferencesUtils.put(this, "noticeId", bean2.getId());
                            }
                        }
                    }


                }
            }
        }
    }

    /**
     * This no-argument overload is bound only to the right title icon; ButterKnife keeps it apart
     * from the tab handler by its parameter list.
     */
    @OnClick(R.id.img_right)
    public void onViewClicked() {

        Bundle b = new Bundle();
        b.putString("id", "0");
        openActivity(WebViewActivity.class, b);
    }

    /**
     * Sends empty parameters on a fresh presenter; the answer is handled in the Url.notice branch
     * of onRequestSuccess.
     */
    public void getnoticelist() {
        mPresenter = new DataPresenter(this);
        Map<String, String> params = new HashMap<>();
        mPresenter.notice(this, params);
    }

    public void showDialog(String title, String str, String type) {
        new InfoDialog.Builder(this)
                .setTitle(title)
                .setMessage(str)
                .setButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type "0" writes Constant.isnext under isnext, every other type under
                        // isnext1; the flag is saved only when the button is pressed, not when the
                        // dialog opens.
                        if ("0".equals(type)) {
                            SharedPreferencesUtils.put(MainActivity.this, "isnext", Constant.isnext);
                        } else {
                            SharedPreferencesUtils.put(MainActivity.this, "isnext1", Constant.isnext);
                        }
                    }
                }).create().show();
    }

    /**
     * mark goes to setIsForce, and the download starts only when the upgrade button is pressed.
     */
    public void updateDialog(String title, String str, int mark, String downloadurl) {
        new DownloadDialog.Builder(this)
                .setTitle(title)
                .setMessage(str)
                .setIsForce(mark)
                .setOkButton("立即升级", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DownloadShow.downloadApk(MainActivity.this, downloadurl);
                    }
                }).create().show();
    }

    @Override
    public void onRequestError(String code) {
        super.onRequestError(code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10086 starts installing demo.apk from the download folder; other
        // results get no handling here beyond the base class.
        if (requestCode == 10086) {
            // 安装apk
            DownloadShow.installApkO(MainActivity.this, new File(DownloadShow.getDownloadPath(getBaseContext()), "demo.apk"));
        }
    }

}
