/*
 * Fetches one name's analysis from the server and shows it, with links to further screens.
 * initData reads the surname, id, data and Hour extras and calls DataPresenter.nameInfo, passing
 * "0" as the last argument when is_break is set and "1" otherwise. onRequestSuccess keeps the raw
 * response and passes it to setDataToView, which fills the per-character, score and wuge views, or
 * shows placeholders and a pay button when the explain block is null. Click handlers reuse the
 * saved response for Name5Activity, open Name3Activity, PayActivity or ShareActivity, and copy the
 * name. On Android M and later, sharing first checks storage permission, and the request code
 * decides which share mode resumes after the permission dialog.
 */
package com.melladex.naming.ui.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.melladex.naming.R;
import com.melladex.naming.base.BaseActivity;
import com.melladex.naming.base.BaseApp;
import pro.video.com.naming.entity.NameInfo;
import com.melladex.naming.request.Url;
import com.melladex.naming.request.presenter.DataPresenter;
import com.melladex.naming.request.presenter.PayPresenter;
import com.melladex.naming.utils.JsonUtil;
import com.melladex.naming.widget.IntroduceDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NameInfoActivity extends BaseActivity {
    @BindView(R.id.share_btn)
    Button share_btn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_pre)
    TextView tvPre;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.root_5)
    LinearLayout root5;
    @BindView(R.id.tv_total_5)
    TextView tvTotal5;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des_5)
    TextView tvDes5;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_see_5)
    TextView tvSee5;
    @BindView(R.id.pay_btn)
    Button pay_btn;
    @BindView(R.id.nest_view)
    ScrollView nestView;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_see_3)
    Button tvSee3;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_nl_time)
    TextView tv_nl_time;
    @BindView(R.id.xing)
    TextView xing;
    @BindView(R.id.ming1)
    TextView ming1;
    @BindView(R.id.ming2)
    TextView ming2;
    @BindView(R.id.ming3)
    TextView ming3;
    @BindView(R.id.tv_name_break)
    TextView tvNameBreak;
    @BindView(R.id.tv_sx)
    TextView tv_sx;
    @BindView(R.id.tv_sx_xy)
    TextView tv_sx_xy;
    @BindView(R.id.tv_sx_jy)
    TextView tv_sx_jy;
    @BindView(R.id.tv_scpz)
    TextView tv_scpz;
    @BindView(R.id.tv_scjx)
    TextView tv_scjx;
    @BindView(R.id.tv_scjd)
    TextView tv_scjd;
    @BindView(R.id.tv_des_all)
    TextView tv_des_all;
    @BindView(R.id.btn_copy)
    ImageView btn_copy;



    private PopupWindow popupWindow1;
    /**
     * Set from the is_break extra, false when the extra is absent; it only decides whether
     * nameInfo gets "0" or "1" as its last argument.
     */
    public  boolean isBreak;
    private IntroduceDialog mDialog;
    private String mDialogContent = "";
    private DataPresenter mPresenter;
    /**
     * Stays empty until a successful nameInfo response arrives, so tapping tv_see_5 before that
     * passes an empty string to Name5Activity.
     */
    private String mResponse = "";
    private PayPresenter payPresenter;
    private String type, price, paytitle;
    private String surname = "";
    /**
     * name holds the "id" extra, and that value is what gets displayed, copied to the clipboard
     * and saved into myname.
     */
    private String name = "", info, data = "", thishour = "";
    /**
     * Null until setDataToView finds an explain block; gotoshare(1) checks it before copying
     * anything.
     */
    private NameInfo.NameDataBean dataBean;
    /**
     * Written only by gotoshare(1). Being static, these values outlive this activity and are
     * overwritten on each share; until then myname is "" and mydataBean is an empty bean.
     */
    public static String myname = "";
    public static NameInfo.NameDataBean mydataBean = new NameInfo.NameDataBean();
    @BindView(R.id.testimg)
    ImageView testimg;
    private int screenWidth, screenHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_break_name);
        // Binding must come after setContentView, because the annotated fields are looked up in
        // the inflated layout and would stay null otherwise.
        ButterKnife.bind(this);
    }

    /**
     * The codes link a permission result back to its button: 101 comes from tv_right and resumes
     * gotoshare(1), and 102 comes from share_btn and resumes gotoshare(2).
     */
    private int REQUEST_CODE_CONTACT1 = 101;
    private int REQUEST_CODE_CONTACT2 = 102;

    @Override
    protected void initData() {
        tvTitle.setText("解名");
        tvRight.setText("分享");
        tvRight.setVisibility(View.VISIBLE);
        mDialog = new IntroduceDialog(this);
        // A missing extra yields null, which is passed unchanged into nameInfo.
        surname = getIntent().getStringExtra("surname");
        name = getIntent().getStringExtra("id");
        data = getIntent().getStringExtra("data");
        thishour = getIntent().getStringExtra("Hour");
        isBreak = getIntent().getBooleanExtra("is_break", false);
        // Both branches build the same presenter and make the same call; only the final flag
        // argument differs.
        if (isBreak) {
            mPresenter = new DataPresenter(this);
            mPresenter.nameInfo(this, surname, name, data, thishour, "0");
        } else {
            mPresenter = new DataPresenter(this);
            mPresenter.nameInfo(this, surname, name, data, thishour, "1");
        }
        // The image is loaded only when qrcodecontent is non-empty; otherwise testimg keeps
        // whatever the layout gives it.
        if (!TextUtils.isEmpty(BaseApp.qrcodecontent)) {
            Picasso.get().load(BaseApp.qrcodecontent).into(testimg);
        }
    }

    @OnClick({R.id.img_back, R.id.tv_see_5, R.id.tv_see_3, R.id.share_btn, R.id.pay_btn, R.id.tv_right, R.id.btn_copy})
    public void onViewClicked(View view) {
        // This bundle is built on every click, but only the tv_see_5 case uses it.
        Bundle bundle = new Bundle();
        bundle.putString("response", mResponse);
        switch (view.getId()) {
            case R.id.img_back:
                closeSelf();
                break;
            case R.id.tv_see_5:
                openActivity(Name5Activity.class, bundle);
                break;
            case R.id.tv_see_3:
                // The name and BaseApp.BirthdayStr go to Name3Activity twice: as separate strings
                // and inside the JSON-encoded params map.
                Map<String, String> params = new HashMap<>();
                params.put("name", name);
                params.put("birthday", BaseApp.BirthdayStr);
                Bundle bundle1 = new Bundle();
                bundle1.putString("myname", name);
                bundle1.putString("mybirthday", BaseApp.BirthdayStr);
                bundle1.putString("params", JsonUtil.toJsonString(params));
                openActivity(Name3Activity.class, bundle1);
                break;
            case R.id.share_btn:
                // Runtime permission checks only exist from Android M, so older versions share at
                // once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] mPermissionList = new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    };
                    // gotoshare runs inside the loop after each passing check, so with one entry
                    // it runs once. The early return leaves the denied case to
                    // onRequestPermissionsResult.
                    for (String str : mPermissionList) {
                        if (this.checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(mPermissionList, REQUEST_CODE_CONTACT2);
                            return;
                        }
                        gotoshare(2);
                    }
                } else {
                    gotoshare(2);
                }
                break;
            case R.id.pay_btn:
                Bundle paybundle = new Bundle();
                paybundle.putInt("type", 2);
                openActivity(PayActivity.class, paybundle);
                // finish removes this screen, so backing out of PayActivity does not return here.
                finish();
                break;
            case R.id.tv_right:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] mPermissionList = new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    };
                    for (String str : mPermissionList) {
                        if (this.checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(mPermissionList, REQUEST_CODE_CONTACT1);
                            return;
                        }
                        gotoshare(1);
                    }
                } else {
                    gotoshare(1);
                }
                break;
            case R.id.btn_copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies name, the "id" extra, and not the surname.
                ClipData clipData = ClipData.newPlainText("Label", name);
                cm.setPrimaryClip(clipData);
                Toast.makeText(this, "姓名已复制", Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int
                                                   requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // gotoshare is called whatever grantResults holds, so the share screen opens even when the
        // permission was refused; any other request code is ignored.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_CONTACT1) {
            gotoshare(1);
        } else if (requestCode == REQUEST_CODE_CONTACT2) {
            gotoshare(2);
        }
    }

    /**
     * num 1 snapshots the result into the static fields before opening ShareActivity, once a
     * successful response has set a non-null explain block; before that it shares without the
     * snapshot. num 2 passes only the number.
     */
    public void gotoshare(int num) {
        // When dataBean is still null, any snapshot left in the static fields by an earlier share
        // stays as it was. As an example, a grade of 90 is stored as "综合评分:90分". The wuge list is
        // assigned, not rebuilt.
        if (num == 1 && dataBean != null) {
            mydataBean.setGrade("综合评分:" + dataBean.getGrade() + "分");
            mydataBean.setWuxing("三才配置:" + dataBean.getWuxing());
            mydataBean.setJixiong("吉凶分析:" + dataBean.getJixiong());
            mydataBean.setWuge(dataBean.getWuge());
            myname = name;
        }
        Bundle sharebundle = new Bundle();
        sharebundle.putInt("num", num);
        // Every share started from this screen sends the same activityid, "3", along with the mode
        // number.
        sharebundle.putString("activityid", "3");
        openActivity(ShareActivity.class, sharebundle);
    }

    /**
     * 去支付
     */
    private void go() {

        payPresenter = new PayPresenter(this);
        Map<String, String> masterParams = new HashMap<>();
        masterParams.put("type", type);
        masterParams.put("surname", BaseApp.surname);
        masterParams.put("birthday", BaseApp.BirthdayStr);
        payPresenter.pay(this, masterParams, "1");
    }

    private void setDataToView(String response) {
        // The code assumes getData() is non-null. A null explain block is handled as the case with
        // no explained result.
        NameInfo nameInfo = JsonUtil.parse(response, NameInfo.class);
        dataBean = nameInfo.getData().getExplain();
        if (dataBean != null) {
            root.setVisibility(View.VISIBLE);

            tv_name.setText(name);
            tvScore.setText(dataBean.getGrade() + "分");
            tv_nl_time.setText("农历:" + dataBean.getLunarBirthday());
            // Only list sizes 2, 3 and 4 are handled, filling xing, ming1, ming2 and ming3 from
            // entries 0 to 3 in order. Each text has three lines: the character with its pinyin,
            // its wuxing, and its meaning. An empty list, a single entry or more than four entries
            // leave these views as they were laid out.
            if (dataBean.getInterpret() != null && dataBean.getInterpret().size() > 0) {
                // This case hides ming2 but leaves ming3 as it is, and the size 3 case does not
                // touch ming3 either.
                if (dataBean.getInterpret().size() == 2) {
                    ming2.setVisibility(View.GONE);
                    NameInfo.explainBean myexbean = dataBean.getInterpret().get(0);
                    xing.setText(myexbean.getZi() + ": 拼音[" + myexbean.getPinyin() + "]\n五行:" + myexbean.getWuxing() + "\n字义:" + myexbean.getJijie());
                    NameInfo.explainBean myexbean1 = dataBean.getInterpret().get(1);
                    ming1.setText(myexbean1.getZi() + ": 拼音[" + myexbean1.getPinyin() + "]\n五行:" + myexbean1.getWuxing() + "\n字义:" + myexbean1.getJijie());
                }else if (dataBean.getInterpret().size() == 3) {
                    ming2.setVisibility(View.VISIBLE);
                    NameInfo.explainBean myexbean = dataBean.getInterpret().get(0);
                    xing.setText(myexbean.getZi() + ": 拼音[" + myexbean.getPinyin() + "]\n五行:" + myexbean.getWuxing() + "\n字义:" + myexbean.getJijie());
                    NameInfo.explainBean myexbean1 = dataBean.getInterpret().get(1);
                    ming1.setText(myexbean1.getZi() + ": 拼音[" + myexbean1.getPinyin() + "]\n五行:" + myexbean1.getWuxing() + "\n字义:" + myexbean1.getJijie());
                    NameInfo.explainBean myexbean2 = dataBean.getInterpret().get(2);
                    ming2.setText(myexbean2.getZi() + ": 拼音[" + myexbean2.getPinyin() + "]\n五行:" + myexbean2.getWuxing() + "\n字义:" + myexbean2.getJijie());
                } else if (dataBean.getInterpret().size() == 4) {
                    ming2.setVisibility(View.VISIBLE);
                    ming3.setVisibility(View.VISIBLE);
                    NameInfo.explainBean myexbean = dataBean.getInterpret().get(0);
                    xing.setText(myexbean.getZi() + ": 拼音[" + myexbean.getPinyin() + "]\n五行:" + myexbean.getWuxing() + "\n字义:" + myexbean.getJijie());
                    NameInfo.explainBean myexbean1 = dataBean.getInterpret().get(1);
                    ming1.setText(myexbean1.getZi() + ": 拼音[" + myexbean1.getPinyin() + "]\n五行:" + myexbean1.getWuxing() + "\n字义:" + myexbean1.getJijie());
                    NameInfo.explainBean myexbean2 = dataBean.getInterpret().get(2);
                    ming2.setText(myexbean2.getZi() + ": 拼音[" + myexbean2.getPinyin() + "]\n五行:" + myexbean2.getWuxing() + "\n字义:" + myexbean2.getJijie());
                    NameInfo.explainBean myexbean3 = dataBean.getInterpret().get(3);
                    ming3.setText(myexbean3.getZi() + ": 拼音[" + myexbean3.getPinyin() + "]\n五行:" + myexbean3.getWuxing() + "\n字义:" + myexbean3.getJijie());
                }
            }
            // The same getExplain text also appears below in tv_scjd, there with the 命运简批 prefix.
            tvNameBreak.setText(dataBean.getExplain());
            tv_sx.setText("生肖：" + dataBean.getZodiac());
            tv_sx_xy.setText(dataBean.getXiyong());
            tv_sx_jy.setText(dataBean.getJiyong());
            tv_scpz.setText("三才配置:" + dataBean.getWuxing());
            tv_scjx.setText("吉凶分析:" + dataBean.getJixiong());
            tv_scjd.setText("命运简批:" + dataBean.getExplain());
            // Only the first wuge entry is shown, so the list needs at least one entry or get(0)
            // throws.
            List<NameInfo.WugeBean> total5 = dataBean.getWuge();
            title.setText(total5.get(0).getTitle());
            tvTotal5.setText(total5.get(0).getWuge());
            tvPre.setText(total5.get(0).getJixiong());
            // tvDes5 is hidden, and the detailed text goes into tv_des_all instead.
            tvDes5.setVisibility(View.GONE);
            tv_des_all.setText(total5.get(0).getDetailExplain());

        } else {
            // Without an explain block, the scroll area is hidden, the pay button is shown, and
            // the score and lunar date show "??" placeholders next to the name.
            nestView.setVisibility(View.GONE);
            pay_btn.setVisibility(View.VISIBLE);
            tv_name.setText(name);
            tvScore.setText("??分");
            tv_nl_time.setText("农历:??");
        }

    }

    @Override
    public void onRequestSuccess(String url, String response) {
        super.onRequestSuccess(url, response);
        // Responses for other URLs get only the base handling. A failed nameInfo response leaves
        // mResponse and all views unchanged.
        if (Url.nameInfo().equals(url)) {
            if (isSuccess(response)) {
                mResponse = response;
                setDataToView(response);
            }
        }
    }

}
