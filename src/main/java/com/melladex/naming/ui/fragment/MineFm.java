/*
 * Builds the profile tab: a list of menu rows, four shortcut buttons, and a user ID label that
 * doubles as a login trigger. setData fills the rows from DataFactory.getMyitem(true) and builds
 * classname, a parallel list of activities. setListener maps row taps to those activities by
 * position, except for the first, last and second-to-last rows. onRequestSuccess handles two
 * responses: the app-info response, which may show an update dialog, and the login response, which
 * stores the user data in Constant and SharedPreferences. onResume and onPause report page timing
 * to the analytics SDK.
 */
package com.melladex.naming.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.melladex.naming.R;
import com.melladex.naming.adapter.DataFactory;
import com.melladex.naming.adapter.NameSpAdapter;
import com.melladex.naming.ui.activity.AboutUsActivity;
import com.melladex.naming.ui.activity.BJXActivity;
import com.melladex.naming.ui.activity.GetVoteActivity;
import com.melladex.naming.ui.activity.HuoDongActivity;
import com.melladex.naming.ui.activity.MineBuyRecordActivity;
import com.melladex.naming.ui.activity.MineSaveActivity;
import com.melladex.naming.ui.activity.PayActivity;
import com.melladex.naming.ui.activity.QuestionFeedBackActivity;
import com.melladex.naming.ui.activity.RegisterActivity;
import com.melladex.naming.ui.activity.VoteActivity;
import com.melladex.naming.ui.activity.ZGJMActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pro.video.com.naming.BaseFragment;
import pro.video.com.naming.Constant;
import pro.video.com.naming.download.DownloadDialog;
import pro.video.com.naming.download.DownloadShow;
import pro.video.com.naming.entity.AppVersionBean;
import pro.video.com.naming.entity.LoginBean;
import pro.video.com.naming.entity.NameSp;
import pro.video.com.naming.request.IBaseView;
import pro.video.com.naming.request.Url;
import pro.video.com.naming.request.presenter.DataPresenter;
import pro.video.com.naming.utils.JsonUtil;
import pro.video.com.naming.utils.SharedPreferencesUtils;

public class MineFm extends BaseFragment implements View.OnClickListener, IBaseView {

    /**
     * Set in onCreateView and released in onDestroyView so the bound views are not held after the
     * view is gone.
     */
    Unbinder unbinder;
    @BindView(R.id.rv)
    RecyclerView rv;

    private NameSpAdapter mAdapter;
    @BindView(R.id.my_uid_tx)
    TextView my_uid_tx;
    @BindView(R.id.zgjm_btn)
    LinearLayout zgjm_btn;
    @BindView(R.id.zd_btn)
    LinearLayout zd_btn;
    @BindView(R.id.bjx_btn)
    LinearLayout bjx_btn;
    @BindView(R.id.djm_btn)
    LinearLayout djm_btn;
    private DataPresenter mPresenter;

    private List<NameSp> mData = new ArrayList<>();
    /**
     * Indexed by adapter position, so its order must match the row order returned by
     * DataFactory.getMyitem(true); the last two rows are handled before this list is consulted.
     */
    private List<Class> classname;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_fm, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected void setData(View view) {
        super.setData(view);
        // The zgjm shortcut is hidden whenever Constant.ishuawei is set.
        if (Constant.ishuawei)
            zgjm_btn.setVisibility(View.GONE);
        else
            zgjm_btn.setVisibility(View.VISIBLE);
        // mAdapter is created in this method and used by setListener, so setData must run before
        // setListener.
        classname = new ArrayList<>();
        classname.add(MineBuyRecordActivity.class);
        classname.add(VoteActivity.class);
        classname.add(MineSaveActivity.class);
        classname.add(GetVoteActivity.class);
        classname.add(RegisterActivity.class);
        classname.add(QuestionFeedBackActivity.class);
        classname.add(AboutUsActivity.class);
        // Clearing first keeps a repeated setData call from doubling the rows.
        mData.clear();
        mData.addAll(DataFactory.getMyitem(true));
        mAdapter = new NameSpAdapter(R.layout.item_mine_layout);
        mAdapter.setList(mData);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(mAdapter);
        rv.addItemDecoration(DataFactory.d16(getContext()));

    }

    @OnClick({R.id.zgjm_btn, R.id.zd_btn, R.id.bjx_btn, R.id.djm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zgjm_btn:
                openActivity(ZGJMActivity.class);
                break;
            case R.id.zd_btn:
                openActivity(HuoDongActivity.class);
                break;
            case R.id.bjx_btn:
                openActivity(BJXActivity.class);
                break;
            case R.id.djm_btn:
                Bundle bundle = new Bundle();
                bundle.putInt("isgoto", 10);
                openActivity(PayActivity.class, bundle);

                break;
        }
    }


    @Override
    public void onStart() {
        super.onStart();


        // With no stored user ID, the label reads as a login prompt and tapping it sends the login
        // request; the result arrives in onRequestSuccess under Url.login().
        if (TextUtils.isEmpty(Constant.getUserId())) {
            my_uid_tx.setText("点击登录");
            my_uid_tx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    login();
                }
            });

        } else {
            // The prefix is joined as a string, not added as a number: user ID "25" shows as
            // "用户ID:600025".
            my_uid_tx.setText("用户ID:6000" + Constant.getUserId());
        }

        // The adapter is refreshed only when a phone number is known, and the null check covers
        // the case where setData has not yet created the adapter.
        if (!TextUtils.isEmpty(Constant.phone)) {
            if (mAdapter != null)
                mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * All parameters come from Constant statics, so they must be populated before the user taps
     * the label.
     */
    public void login() {
        Map<String, String> mparm = new HashMap<>();
        mPresenter = new DataPresenter(getContext());
        mparm.put("deviceId", Constant.UUID);
        mparm.put("channelNumber", Constant.ParamId);
        mparm.put("mainId", Constant.MainId);
        mparm.put("versionNumber", Constant.VersionName);
        mparm.put("pack", Constant.PackName);
        mparm.put("prod", Constant.AppName);
        mPresenter.login(this, mparm);
    }

    @Override
    protected void setListener(View view) {
        super.setListener(view);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 is checked first; it opens classname.get(0) with an "id" of "0" in
                // its extras instead of using openActivity.
                if(position==0){
                    Bundle bundle=new Bundle();
                    bundle.putString("id","0");
                        Intent intent = new Intent(getContext(), classname.get(position));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else if (position == mData.size() - 1) {
                    getupdateinfo();
                }else if (position == mData.size() - 2) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("注销账号")
                            .setMessage("账户注销会注销您的所有数据,请谨慎使用。如需使用,请联系我们的客服人员:support@mail.example")
                            .setIcon(R.mipmap.ic_launcher)
                            .setPositiveButton("复制", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The positive button copies the support address shown in the
                                    // message to the clipboard and confirms with a toast; the
                                    // negative button only closes the dialog.
                                    ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData mClipData = ClipData.newPlainText("Label", "support@mail.example");
                                    cmb.setPrimaryClip(mClipData);
                                    Toast.makeText(getContext(), "邮箱已复制", Toast.LENGTH_LONG).show();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .create().show();
                } else {
                    openActivity(classname.get(position));
                }
            }
        });

    }

    /**
     * A fresh presenter sends the app-info request; its response is handled in onRequestSuccess
     * under Url.getappinfo().
     */
    public void getupdateinfo() {
        mPresenter = new DataPresenter(getContext());
        mPresenter.getappinfo(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onRequestSuccess(String url, String response) {
        if (Url.getappinfo().equals(url)) {
            if (isSuccess(response)) {
                AppVersionBean bean = JsonUtil.parse(response, AppVersionBean.class);
                // Versions are compared by removing the dots and parsing the rest as an integer:
                // "1.2.3" becomes 123 and "1.3.0" becomes 130, so 123 < 130 opens the update
                // dialog. Both strings must be all digits once the dots are removed, or parseInt
                // throws NumberFormatException.
                String version = Constant.VersionName.replace(".", "");
                String versionName = bean.getData().getVersionName().replace(".", "");
                if (Integer.parseInt(version) < Integer.parseInt(versionName)) {
                    // The server's update status is passed unchanged as the dialog's force flag.
                    updateDialog("版本更新", bean.getData().getModifyContent(), bean.getData().getUpdateStatus(), bean.getData().getDownloadUrl());
                } else {
                    Toast.makeText(getActivity(), "已经是最新版本", Toast.LENGTH_LONG).show();
                }
            }
        } else if (Url.login().equals(url)) {
            if (isSuccess(response)) {
                LoginBean bean = JsonUtil.parse(response, LoginBean.class);
                // The user ID is replaced only when the server returns a different one, while the
                // phone, WeChat app id and agreement URL are always overwritten; the ID is also
                // saved under "userId" in SharedPreferences.
                if (!Constant.getUserId().equals(bean.getData().getUserId())) {
                    Constant.setUserId(bean.getData().getUserId());
                }
                Constant.phone = bean.getData().getUserPhone();
                Constant.setWechatAppid(bean.getData().getWechatAppid());
                Constant.agreeurl = bean.getData().getAgree();
                SharedPreferencesUtils.put(getContext(), "userId", bean.getData().getUserId());
                Toast.makeText(getContext(), "登录成功", Toast.LENGTH_LONG).show();
                my_uid_tx.setText("用户ID:6000" + Constant.getUserId());
            } else {
                // A failed login is still parsed as LoginBean so the server's message can be shown
                // in the toast.
                LoginBean bean = JsonUtil.parse(response, LoginBean.class);
                Toast.makeText(getContext(), "登录失败," + bean.getMsg(), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * The OK button starts the APK download from downloadurl through DownloadShow; isforceupdata
     * goes to the builder unchanged.
     */
    public void updateDialog(String title, String msg, int isforceupdata, String downloadurl) {

        new DownloadDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(msg)
                .setIsForce(isforceupdata)
                .setOkButton("立即升级", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DownloadShow.downloadApk(getActivity(), downloadurl);
                    }
                })
                .create().show();
    }


    @Override
    public void onRequestError(String why) {
        super.onRequestError(why);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * The page start here and the page end in onPause use the same name, "homefm", so the
     * analytics SDK can pair them into one visit.
     */
    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart("homefm");
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPageEnd("homefm");
    }
}
