/*
 * Lets the user choose and price a naming package on two ViewPager pages, then passes the order to
 * PayTypeActivity. On the first page, three optional services (三才五格, 八字, 音律) combine with a
 * name-count option. gettotal adds up the base prices of the chosen services, multiplies the sum
 * by the ratio of the chosen count, and stores the order fields that pay_btn sends. Four preset
 * tiles call upview, which checks radio buttons; the radio-group listeners recompute the total,
 * keep at least one service chosen, and keep 音律 apart from the fourth count option. The second
 * page sells two fixed packages that getPrice looks up by order types "6" and "7", and it lists
 * reviews read from pj.json.
 */
package com.melladex.naming.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;
import com.melladex.naming.R;
import com.melladex.naming.adapter.MyPagerAdapter;
import com.melladex.naming.adapter.PayOtherAdapter;

import java.util.ArrayList;
import java.util.List;

import pro.video.com.naming.BaseActivity;
import pro.video.com.naming.Constant;
import pro.video.com.naming.entity.ActivityListBean;
import pro.video.com.naming.entity.PjListBean;
import pro.video.com.naming.entity.PriceItemBean;
import pro.video.com.naming.request.IBaseView;
import pro.video.com.naming.request.Url;
import pro.video.com.naming.utils.CommentUtil;
import pro.video.com.naming.utils.GetAssetsJsonUtil;
import pro.video.com.naming.utils.JsonUtil;

/**
 * 支付
 */
public class PayActivity extends BaseActivity implements IBaseView {
    /**
     * Views found in initData: taocan_layout holds the four preset tiles of the first page, and
     * the rest belong to the second page (view2).
     */
    private LinearLayout taocan_layout, taoa_layout, taob_layout, pj_layout, pay_btn1;
    private TextView tao_info_tx, vs_info, good_pj_tx, very_good_pj_tx, pay_price1, pay_tx1, ylts_tx, paytype, taoa_tx, taob_tx;
    private LayoutInflater mInflater;
    /**
     * Only the titles are set on these four entries, so each tile shows a name but no price; a
     * tile's index picks the preset in upview.
     */
    private List<PriceItemBean.DataBean> paydatas = new ArrayList<>();

    private List<String> mTitleList = new ArrayList<>();//页卡标题集合
    private List<View> mViewList = new ArrayList<>();//页卡视图集合
    private View view1, view2;

    /**
     * Container for the guide overlay that showGuide fills and closeGuide hides.
     */
    @BindView(R.id.guidelayout)
    LinearLayout guidelayout;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.vp_view)
    ViewPager vp_view;
    /**
     * Shows the image at Constant.qrcodecontent, loaded only when that string is non-empty.
     */
    @BindView(R.id.testimg)
    ImageView testimg;

    private Button pay_btn;
    private TextView pay_price, payinfo_tx;
    private LinearLayout zj_btn;
    private RadioGroup rg_sancai, rg_bazi, rg_yinlv, rg_tiaoshu;
    private RadioButton rb_scbtn1, rb_scbtn2, rb_bzbtn1, rb_bzbtn2, rb_ylbtn1, rb_ylbtn2, rb_tsbtn1, rb_tsbtn2, rb_tsbtn3, rb_tsbtn4;
    /**
     * tsname1–4 and tsnum1–4 are the number label and the price ratio of the four count options.
     * initData reads them from the 三才五格 price entry, and gettotal picks one pair through
     * rb_tsbtn1–4.
     */
    private String tsname1, tsname2, tsname3, tsname4;
    private float tsnum1, tsnum2, tsnum3, tsnum4;
    private ImageView ylwh_img;
    private List<ActivityListBean.DataBean> mData = new ArrayList<>();
    private RecyclerView rv;
    private PayOtherAdapter mAdapter;
    private DisplayMetrics dm = null;
    private int num = 1;
    /**
     * A permission result with this request code always leads to the share screen.
     */
    private int REQUEST_CODE_CONTACT = 101;
    /**
     * Read from the launching intent; 10 opens with preset 3, and any other value opens with
     * preset 0.
     */
    private int isgoto = 0;
    /**
     * Passed to ShareActivity by gotoshare.
     */
    private String activityid = "1";
    /**
     * Filled by getPrice for the second page's packages and sent by pay_btn1.
     */
    private String orderinfo, orderprice;
    /**
     * allprice, buyinfo, costNumber and costType hold the first page's order as the latest
     * gettotal left them; pay_btn sends them unchanged.
     */
    private String allprice;
    private String ordertype, buyinfo, costNumber;
    /**
     * Each base price stays 0.0 when no price entry has the matching title, and then that service
     * adds nothing to the total.
     */
    private double scprice = 0.0, bzprice = 0.0, ylprice = 0.0;
    private String sctype;//三才五格
    private String bztype;//八字
    private String yltype;//音律
    /**
     * gettotal resets it to "" and then joins the cost types of the chosen services in the order
     * 三才五格, 八字, 音律.
     */
    private String costType = "";//接口需要识别如三才五格+八字 多类型传参
    private List<PjListBean.DataBean> pjlist = new ArrayList<>();
    /**
     * pjlist holds every review parsed from pj.json; pjshowlist is the list CommentUtil.getComment
     * returns from it, and only that list is drawn.
     */
    private List<PjListBean.DataBean> pjshowlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Binding must follow setContentView, because ButterKnife finds the @BindView ids in the
        // inflated layout; initData uses tabs, vp_view and testimg, and showGuide uses
        // guidelayout.
        ButterKnife.bind(this);
    }

    /**
     * Click handler shared by the four tiles. The view id of each tile is its index 0–3, so that
     * id chooses the upview preset.
     */
    private class OnClickListenerImpl implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // upview runs first because its radio changes can reach gettotal, which clears the
            // selection on every tile; the highlight is set only afterwards so it survives.
            upview(v.getId());
            for (int i = 0; i < 4; i++) {
                taocan_layout.getChildAt(i).setSelected(false);
            }
            v.setSelected(true);
        }
    }


    @Override
    protected void initData() {
        dm = getResources().getDisplayMetrics();
        // getExtras() is used without a check, so the launching intent must carry extras; if the
        // "isgoto" key is missing, the value is 0.
        isgoto = getIntent().getExtras().getInt("isgoto");
        mInflater = LayoutInflater.from(this);
        // Inflated without a parent; view1 and view2 become the two pager pages through mViewList.
        view1 = mInflater.inflate(R.layout.activity_pay_tabone, null);
        // The titles have a fixed order, and a tile's position is the preset index that upview
        // reads.
        for (int i = 0; i < 4; i++) {
            PriceItemBean.DataBean bean = new PriceItemBean.DataBean();
            if (i == 0) {
                bean.setTitle("高分好名");
            } else if (i == 1) {
                bean.setTitle("小吉名");
            } else if (i == 2) {
                bean.setTitle("大吉名");
            } else if (i == 3) {
                bean.setTitle("天降吉名");
            }
            paydatas.add(bean);
        }
        // When the price list is null or empty, every service keeps price 0.0 and a null cost
        // type.
        if (Constant.getPriceData() != null) {
            if (Constant.getPriceData().size() > 0) {
                for (int i = 0; i < Constant.getPriceData().size(); i++) {
                    // Entries are matched by title text, so a service whose title differs keeps
                    // price 0.0 and a null type. Only the 三才五格 entry supplies count ratios, and it
                    // needs four of them, one a count option. Each ratio multiplies the summed price of all
                    // chosen services.
                    if (Constant.getPriceData().get(i).getTitle().equals("三才五格")) {
                        scprice = Constant.getPriceData().get(i).getBasePrice();
                        sctype = Constant.getPriceData().get(i).getCostType();
                        tsnum1 = Constant.getPriceData().get(i).getPriceRatioList().get(0).getRatio();
                        tsnum2 = Constant.getPriceData().get(i).getPriceRatioList().get(1).getRatio();
                        tsnum3 = Constant.getPriceData().get(i).getPriceRatioList().get(2).getRatio();
                        tsname1 = Constant.getPriceData().get(i).getPriceRatioList().get(0).getNumber();
                        tsname2 = Constant.getPriceData().get(i).getPriceRatioList().get(1).getNumber();
                        tsname3 = Constant.getPriceData().get(i).getPriceRatioList().get(2).getNumber();
                        tsnum4 = Constant.getPriceData().get(i).getPriceRatioList().get(3).getRatio();
                        tsname4 = Constant.getPriceData().get(i).getPriceRatioList().get(3).getNumber();

                    } else if (Constant.getPriceData().get(i).getTitle().equals("匹配八字")) {
                        bzprice = Constant.getPriceData().get(i).getBasePrice();
                        bztype = Constant.getPriceData().get(i).getCostType();
                    } else if (Constant.getPriceData().get(i).getTitle().equals("过滤音律")) {
                        ylprice = Constant.getPriceData().get(i).getBasePrice();
                        yltype = Constant.getPriceData().get(i).getCostType();
                    }
                }
            }
        }
        payinfo_tx = view1.findViewById(R.id.payinfo_tx);
        pay_btn = view1.findViewById(R.id.pay_btn);
        pay_price = view1.findViewById(R.id.pay_price);
        rg_sancai = view1.findViewById(R.id.rg_sancai);
        rg_bazi = view1.findViewById(R.id.rg_bazi);
        rg_yinlv = view1.findViewById(R.id.rg_yinlv);
        rg_tiaoshu = view1.findViewById(R.id.rg_tiaoshu);
        rb_scbtn1 = view1.findViewById(R.id.rb_scbtn1);
        rb_scbtn2 = view1.findViewById(R.id.rb_scbtn2);
        rb_bzbtn1 = view1.findViewById(R.id.rb_bzbtn1);
        rb_bzbtn2 = view1.findViewById(R.id.rb_bzbtn2);
        rb_ylbtn1 = view1.findViewById(R.id.rb_ylbtn1);
        rb_ylbtn2 = view1.findViewById(R.id.rb_ylbtn2);
        rb_tsbtn1 = view1.findViewById(R.id.rb_tsbtn1);
        rb_tsbtn2 = view1.findViewById(R.id.rb_tsbtn2);
        rb_tsbtn3 = view1.findViewById(R.id.rb_tsbtn3);
        rb_tsbtn4 = view1.findViewById(R.id.rb_tsbtn4);
        ylts_tx = view1.findViewById(R.id.ylts_tx);
        ylwh_img = view1.findViewById(R.id.ylwh_img);
        // The hint icon explains why 音律 rules out the unlimited count option.
        ylwh_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGuide("音律字义是通过专业人员为您亲自精心挑选音律优美,无歧义的好名字!\n" +
                        "过滤音律字义无法人工智能快速筛选,所以在选择音律字义后无法选择无限返回名字个数");
            }
        });
        taocan_layout = view1.findViewById(R.id.taocan_layout);
        // Sends the first page's order with orderType "0", using the values from the most recent
        // gettotal.
        pay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("orderinfo", buyinfo);
                bundle.putString("orderprice", allprice);
                bundle.putString("orderType", "0");
                bundle.putString("costNumber", costNumber);
                bundle.putString("costType", costType);
                openActivity(PayTypeActivity.class, bundle);
            }
        });
        for (int i = 0; i < paydatas.size(); i++) {
            View mView = View.inflate(PayActivity.this, R.layout.activity_pay_item, null);
            // Width 0 with weight 1 gives each of the four tiles an equal share of the row; the
            // margins are in pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            params.rightMargin = 8;
            params.leftMargin = 8;
            TextView pay_title = mView.findViewById(R.id.pay_title);
            TextView pay_tag_tx = mView.findViewById(R.id.pay_tag_tx);
            // Only the last tile, 天降吉名, shows its tag view.
            if (i == paydatas.size() - 1) {
                pay_tag_tx.setVisibility(View.VISIBLE);
            }
            pay_title.setText(paydatas.get(i).getTitle());
            // The id is the tile's index, which OnClickListenerImpl passes to upview.
            mView.setId(i);
            mView.setOnClickListener(new OnClickListenerImpl());
            // Inserted at index i, so the tiles are children 0–3, the children that the selection
            // loops walk.
            taocan_layout.addView(mView, i, params);
        }
        view2 = mInflater.inflate(R.layout.fragment_rengong_name, null);
        //界面
        taoa_layout = view2.findViewById(R.id.taoa_layout);
        taob_layout = view2.findViewById(R.id.taob_layout);
        pj_layout = view2.findViewById(R.id.pj_layout);
        pay_btn1 = view2.findViewById(R.id.pay_btn1);
        taoa_tx = view2.findViewById(R.id.taoa_tx);
        taob_tx = view2.findViewById(R.id.taob_tx);
        tao_info_tx = view2.findViewById(R.id.tao_info_tx);
        vs_info = view2.findViewById(R.id.vs_info);
        good_pj_tx = view2.findViewById(R.id.good_pj_tx);
        very_good_pj_tx = view2.findViewById(R.id.very_good_pj_tx);
        pay_price1 = view2.findViewById(R.id.pay_price1);
        pay_tx1 = view2.findViewById(R.id.pay_tx1);
        //数据
        taoa_layout.setBackground(getResources().getDrawable(R.drawable.pay_btn_bg1));
        taob_layout.setBackground(getResources().getDrawable(R.drawable.pay_btn_bg2));
        getPrice("6");
        pay_price1.setText("购买内容:" + orderinfo);
        pay_tx1.setText("支付(￥" + orderprice + ")");
        // Each package button swaps the two backgrounds to mark itself chosen, then reloads the
        // fields through getPrice before it refreshes the labels.
        taoa_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taoa_layout.setBackground(getResources().getDrawable(R.drawable.pay_btn_bg1));
                taob_layout.setBackground(getResources().getDrawable(R.drawable.pay_btn_bg2));
                tao_info_tx.setText(getBaseContext().getString(R.string.str22));
                getPrice("6");
                pay_price1.setText("购买内容:" + orderinfo);
                pay_tx1.setText("支付(￥" + orderprice + ")");
            }
        });
        taob_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taoa_layout.setBackground(getResources().getDrawable(R.drawable.pay_btn_bg2));
                taob_layout.setBackground(getResources().getDrawable(R.drawable.pay_btn_bg1));
                tao_info_tx.setText(getBaseContext().getString(R.string.str23));
                getPrice("7");
                pay_price1.setText("购买内容:" + orderinfo);
                pay_tx1.setText("支付(￥" + orderprice + ")");
            }
        });
        // Sends the package order with a fixed costNumber of "100" and with no costType entry.
        pay_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("orderinfo", orderinfo);
                bundle.putString("orderprice", orderprice);
                bundle.putString("orderType", ordertype);
                bundle.putString("costNumber", "100");
                openActivity(PayTypeActivity.class, bundle);
            }
        });

        //评价列表
        pjlist = JsonUtil.toArray(GetAssetsJsonUtil.getAssetsJson("pj.json", this), PjListBean.DataBean.class);
        pjshowlist = CommentUtil.getComment(pjlist);
        pj_layout.removeAllViews();
        for (int i = 0; i < pjshowlist.size(); i++) {
            View mView = View.inflate(PayActivity.this, R.layout.pay_rengong_nameitem, null);
            TextView name_tx = mView.findViewById(R.id.name_tx);
            ImageView pj_xx_img = mView.findViewById(R.id.pj_xx_img);
            TextView time = mView.findViewById(R.id.time);
            TextView name_pj_tx = mView.findViewById(R.id.name_pj_tx);
            name_tx.setText(pjshowlist.get(i).getName());
            // A rating other than 4 or 5 keeps the layout's default star image.
            if (pjshowlist.get(i).getXing() == 4) {
                pj_xx_img.setImageDrawable(getResources().getDrawable(R.mipmap.pj_xx4));
            } else if (pjshowlist.get(i).getXing() == 5) {
                pj_xx_img.setImageDrawable(getResources().getDrawable(R.mipmap.pj_xx5));
            }
            time.setText(pjshowlist.get(i).getTime());
            name_pj_tx.setText(pjshowlist.get(i).getDesc());
            pj_layout.addView(mView);
            // The margins are read back after addView: an item inflated without a parent has no
            // LayoutParams, and LinearLayout.addView supplies default LinearLayout.LayoutParams,
            // which the cast needs.
            LinearLayout.LayoutParams sparam = (LinearLayout.LayoutParams) mView.getLayoutParams();
            sparam.topMargin = 15;
            sparam.bottomMargin = 15;
        }
        //填充页卡视图集合
        mViewList.add(view1);
        mViewList.add(view2);
        //填充页卡标题集合
        mTitleList.add("精选套餐");
        mTitleList.add("专家套餐");
        // setupWithViewPager builds the tabs again from the adapter and keeps tab selection and
        // paging in step.
        tabs.addTab(tabs.newTab().setText(mTitleList.get(0)), true);
        tabs.addTab(tabs.newTab().setText(mTitleList.get(1)));
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(mViewList, mTitleList);
        vp_view.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(vp_view);//必须写
        tabs.setTabsFromPagerAdapter(pagerAdapter);

        if (!TextUtils.isEmpty(Constant.qrcodecontent)) {
            Picasso.get().load(Constant.qrcodecontent).into(testimg);
        }
        // Opens on preset 3 with the last tile highlighted. The tiles are marked after gettotal
        // because gettotal clears them; the other branch leaves no tile marked.
        if (isgoto == 10) {
            upview(3);
            gettotal();
            for (int i = 0; i < 4; i++) {
                if (i == 3) {
                    taocan_layout.getChildAt(i).setSelected(true);
                } else {
                    taocan_layout.getChildAt(i).setSelected(false);
                }
            }
        } else {
            upview(0);
            gettotal();
        }
    }

    /**
     * Runs the action for an activity id string; an id other than "1" to "4" does nothing, and "3"
     * opens sharing with num 2.
     */
    public void activitymethod(String id) {
        switch (id) {
            case "1"://每日签到
                Toast.makeText(this, "今日任务已完成", Toast.LENGTH_LONG).show();
                break;
            case "2"://完善信息
                openActivity(RegisterActivity.class);
                break;
            case "3"://分享
            {
                gotoshare(2);
            }
            break;
            case "4"://给个好评
            {
                appraise();
            }
            break;
        }
    }

    public void appraise() {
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
     * Scans the price list for entries whose order type equals type, so the last match wins. It
     * fills orderinfo, orderprice and ordertype as side effects and always returns null. If
     * nothing matches, the fields keep their earlier values. The list must not be null.
     */
    public String getPrice(String type) {
        List<PriceItemBean.DataBean> list = Constant.getPriceData();
        for (int i = 0; i < list.size(); i++) {
            if (type.equals(list.get(i).getOrderType())) {
                orderinfo = list.get(i).getTitle();
                orderprice = list.get(i).getBasePrice() + "";
                ordertype = type;
            }
        }
        return null;
    }

    /**
     * 权限回调方法
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 权限结果集
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The share screen opens whatever grantResults contain.
        if (requestCode == REQUEST_CODE_CONTACT) {
            gotoshare(2);
        }
    }

    /**
     * Opens ShareActivity with the given number and the current activityid.
     */
    public void gotoshare(int zd_num) {
        Bundle bundle = new Bundle();
        bundle.putInt("num", zd_num);
        bundle.putString("activityid", activityid);
        openActivity(ShareActivity.class, bundle);
    }

    /**
     * Adds up the base prices of the chosen services and multiplies the sum by the chosen count's
     * ratio. Example: 三才五格 10.0 and 八字 20.0 chosen, rb_tsbtn2 with ratio 1.5 and label "10" gives
     * 30.0 × 1.5 = 45.0, so allprice is "45.00", costType is sctype+bztype, and buyinfo ends in
     * "(10条)".
     */
    public void gettotal() {
        double total = 0;
        double tempallp = 0;
        costType = "";
        buyinfo = "";
        // A service counts as chosen when the second button of its group is checked; the 八字 label
        // comes from string resource str24.
        if (rb_scbtn2.isChecked()) {
            tempallp = tempallp + scprice;
            costType = costType + sctype;
            buyinfo = buyinfo + "[三才五格]";
        }
        if (rb_bzbtn2.isChecked()) {
            tempallp = tempallp + bzprice;
            costType = costType + bztype;
            buyinfo = buyinfo + getBaseContext().getString(R.string.str24);
        }
        // The ylts_tx hint is shown only while 音律 is not chosen.
        if (rb_ylbtn2.isChecked()) {
            tempallp = tempallp + ylprice;
            costType = costType + yltype;
            buyinfo = buyinfo + "[音律字义]";
            ylts_tx.setVisibility(View.GONE);
        } else {
            ylts_tx.setVisibility(View.VISIBLE);
        }
        // If no count button is checked, total stays 0 and costNumber keeps its previous value,
        // which is null on the first call.
        if (rb_tsbtn1.isChecked()) {
            total = tempallp * tsnum1;
            costNumber = tsname1;
        } else if (rb_tsbtn2.isChecked()) {
            total = tempallp * tsnum2;
            costNumber = tsname2;
        } else if (rb_tsbtn3.isChecked()) {
            total = tempallp * tsnum3;
            costNumber = tsname3;
        } else if (rb_tsbtn4.isChecked()) {
            total = tempallp * tsnum4;
            costNumber = tsname4;
        }
        // Any change to the radio groups removes the tile highlight; a tile click sets it again
        // afterwards.
        for (int i = 0; i < 4; i++) {
            taocan_layout.getChildAt(i).setSelected(false);
        }
        // allprice and the shown amount use the same two-decimal formatting, so the price sent to
        // payment matches the price on screen.
        allprice = String.format("%.2f", total);
        buyinfo = buyinfo + "(" + costNumber + "条)";
        pay_price.setText("支付金额：￥" + String.format("%.2f", total));
    }

    /**
     * Lint is silenced because setDuration receives a raw 4000 ms value instead of a LENGTH_
     * constant, so the snackbar disappears after four seconds. Its action opens the guide with
     * guidetx.
     */
    @SuppressLint("WrongConstant")
    private void showSnackbar(String msg, String guidetx) {
        Snackbar.make(taocan_layout, msg, Snackbar.LENGTH_INDEFINITE)
                .setDuration(4000)  // 设置显示时间
                .setAction("查看详情", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showGuide(guidetx);
                    }
                })
                .setActionTextColor(getResources().getColor(R.color.btn_red_color))  // 设置按钮字体颜色
                .show();
    }

    @Override
    protected void setListener() {
        super.setListener();
        //radiogroup进行监听
        rg_sancai.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Choosing rb_scbtn1 drops 三才五格. This is allowed only while another service is
                // chosen; otherwise a warning appears and rb_scbtn2 is checked again, which
                // re-enters this listener and runs gettotal.
                switch (checkedId) {
                    case R.id.rb_scbtn1:
                        if (rb_bzbtn2.isChecked() || rb_ylbtn2.isChecked()) {
                            gettotal();
                        } else {
                            showSnackbar("请至少选择一项筛选服务", getResources().getString(R.string.str31));
                            rb_scbtn2.setChecked(true);
                        }
                        break;
                    case R.id.rb_scbtn2:
                        gettotal();
                        break;
                    default:
                        break;
                }
            }
        });
        rg_bazi.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // The same at-least-one-service rule as for 三才五格, applied to 八字.
                    case R.id.rb_bzbtn1:
                        if (rb_scbtn2.isChecked() || rb_ylbtn2.isChecked()) {
                            gettotal();
                        } else {
                            showSnackbar("请至少选择一项筛选服务", getResources().getString(R.string.str31));
                            rb_bzbtn2.setChecked(true);
                        }
                        break;
                    case R.id.rb_bzbtn2:
                        gettotal();
                        break;
                    default:
                        break;
                }
            }
        });
        rg_yinlv.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // The same at-least-one-service rule, applied to 音律.
                    case R.id.rb_ylbtn1:
                        if (rb_scbtn2.isChecked() || rb_bzbtn2.isChecked()) {
                            gettotal();
                        } else {
                            showSnackbar("请至少选择一项筛选服务", getResources().getString(R.string.str31));
                            rb_ylbtn2.setChecked(true);
                        }
                        break;
                    case R.id.rb_ylbtn2:
                        // 选了音律字义后不可选无限个数
                        if (rb_tsbtn4.isChecked()) {
                            // Checking rb_tsbtn3 fires the rg_tiaoshu listener, so the total is
                            // computed there and once more below.
                            rb_tsbtn3.setChecked(true);
                        }
                        gettotal();
                        break;
                    default:
                        break;
                }
            }
        });
        rg_tiaoshu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_tsbtn1:
                        gettotal();
                        break;
                    case R.id.rb_tsbtn2:
                        gettotal();
                        break;
                    case R.id.rb_tsbtn3:
                        gettotal();
                        break;
                    case R.id.rb_tsbtn4:
                        // The reverse of the rule in rg_yinlv: option 4 is refused while 音律 is
                        // chosen, and the fallback to option 3 re-enters this listener, which
                        // recomputes.
                        if (rb_ylbtn2.isChecked()) {
                            showSnackbar("已筛选音律字义,不可选择无限个数", "由于过滤音律字义是通过专业人员精心筛选,所以在选择音律字义后无法选择无限返回名字个数");
                            rb_tsbtn3.setChecked(true);
                        } else {
                            gettotal();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Applies a preset for tiles 0–3. rb_scbtn2 is checked first in every preset so that
     * unchoosing 八字 or 音律 passes the at-least-one-service check. Each preset sets 音律 before the
     * count, so option 4 never stays checked together with 音律. Any other index changes nothing.
     */
    private void upview(int index) {
        if (index == 0) {
            rb_scbtn2.setChecked(true);
            rb_bzbtn1.setChecked(true);
            rb_ylbtn1.setChecked(true);
            rb_tsbtn2.setChecked(true);
        } else if (index == 1) {
            rb_scbtn2.setChecked(true);
            rb_bzbtn2.setChecked(true);
            rb_ylbtn1.setChecked(true);
            rb_tsbtn2.setChecked(true);
        } else if (index == 2) {
            rb_scbtn2.setChecked(true);
            rb_bzbtn1.setChecked(true);
            rb_ylbtn2.setChecked(true);
            rb_tsbtn2.setChecked(true);
        } else if (index == 3) {
            rb_scbtn2.setChecked(true);
            rb_bzbtn2.setChecked(true);
            rb_ylbtn2.setChecked(true);
            rb_tsbtn3.setChecked(true);
        }
    }

    /**
     * ButterKnife binds this method to the close_btn click.
     */
    @OnClick(R.id.close_btn)
    public void close(View v) {
        closeSelf();
    }

    @Override
    public void onRequestError(String json) {

    }

    @Override
    public void onRequestSuccess(String url, String json) {
        // Only a successful activity-list response is handled: mData is cleared and refilled, then
        // mAdapter is told to redraw; other URLs are ignored.
        if (Url.getactivitylist().equals(url)) {
            if (isSuccess(json)) {
                ActivityListBean bean = JsonUtil.parse(json, ActivityListBean.class);
                mData.clear();
                mData.addAll(bean.getData());
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //--------------------------------------引导浮层start------------------------------------------
    private void showGuide(String text) {
        // Does nothing while the activity is finishing; removing the old views first means only
        // one guide overlay is shown at a time.
        if (guidelayout != null && !isFinishing()) {
            guidelayout.removeAllViews();
            CameraLunboManager manager = new CameraLunboManager(this, text);
            guidelayout.addView(manager.getLunboView());
            guidelayout.setVisibility(View.VISIBLE);
        }
    }

    //关闭引导层
    public void closeGuide() {
        // Hides the overlay without removing its view; the next showGuide replaces it.
        if (guidelayout != null) {
            guidelayout.setVisibility(View.GONE);
        }
    }
//--------------------------------------引导浮层end------------------------------------------

}
