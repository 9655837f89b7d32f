/*
 * Lets the user pick one entry from DataFactory.getwuxinChose() in a picker, optionally type a
 * stroke count, and send both through DataPresenter.namewordquery. The response is parsed into
 * BHSBean, and each item becomes a one-key map shown in a grid by a SimpleAdapter. The radio group
 * sets fjnum, which decides whether a cell shows getFanti or getWord. fjnum is read when the
 * response arrives, not when the request is sent.
 */
package com.melladex.naming.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.melladex.naming.R;
import com.melladex.naming.adapter.DataFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pro.video.com.naming.BaseActivity;
import pro.video.com.naming.entity.BHSBean;
import pro.video.com.naming.request.Url;
import pro.video.com.naming.request.presenter.DataPresenter;
import pro.video.com.naming.utils.JsonUtil;

public class WXCXActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_rl)
    RelativeLayout tabRl;
    @BindView(R.id.rb_f)
    RadioButton rb_f;
    @BindView(R.id.rb_j)
    RadioButton rb_j;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.wuxin_chose)
    TextView wuxin_chose;
    @BindView(R.id.ed_bhs)
    EditText ed_bhs;
    @BindView(R.id.select_btn)
    Button select_btn;
    @BindView(R.id.gview)
    GridView gview;

    /**
     * Backed by data_list; each cell shows its map's "text" value in the R.id.text view.
     */
    private SimpleAdapter sim_adapter;
    private List<Map<String, Object>> data_list = new ArrayList<>();
    /**
     * Kept across searches. The wuxing key is overwritten each time, and fantiBihua is removed
     * when the field is empty, so no stale value is sent.
     */
    private Map<String, String> mParams = new HashMap<>();
    /**
     * "1" selects getFanti and "2" selects getWord in onRequestSuccess; it starts at "1".
     */
    private String fjnum = "1";
    private DataPresenter mPresenter;
    /**
     * Only the picker sets this. It is null until the user picks, and a null value blocks
     * searching.
     */
    private String wxstr;
    private ArrayList<String> wuxinItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxcx);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        setTabBar(tabRl, tvTitle, "五行查询汉字");
        String[] from = {"text"};
        int[] to = {R.id.text};
        sim_adapter = new SimpleAdapter(this, data_list, R.layout.activity_bjx_item, from, to);
        gview.setAdapter(sim_adapter);
        wuxinItems.clear();
        wuxinItems.addAll(DataFactory.getwuxinChose());
        rgSex.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.select_btn, R.id.wuxin_chose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_btn:
                mPresenter = new DataPresenter(this);
                // Rejects both no choice and the "全部" entry, so a search always sends one specific
                // value.
                if (TextUtils.isEmpty(wxstr) || "全部".equals(wxstr)) {
                    Toast.makeText(WXCXActivity.this, "请先选择五行属性", Toast.LENGTH_LONG).show();
                    return;
                }
                mParams.put("wuxing", wxstr);
                // An empty field takes out the stroke count of an earlier search.
                if (!TextUtils.isEmpty(ed_bhs.getText().toString().trim())) {
                    mParams.put("fantiBihua", ed_bhs.getText().toString().trim());
                } else {
                    mParams.remove("fantiBihua");
                }
                mPresenter.namewordquery(this, mParams);
                break;
            case R.id.wuxin_chose:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard opened by the stroke field so that it does not cover the
                // picker.
                imm.hideSoftInputFromWindow(ed_bhs.getWindowToken(), 0);
                showgroup();
                break;
        }
    }

    public void showgroup() {
        // 创建选项选择器
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                wuxin_chose.setText(wuxinItems.get(options1));
                wxstr = wuxinItems.get(options1);
            }
        }).setTitleText("选择五行属性")
                .setDividerColor(Color.LTGRAY)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setTitleColor(ContextCompat.getColor(this, R.color.colorB3b3b3))
                .setTitleSize(20)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // wuxinItems must already be filled by initData, or the picker has nothing to offer.
        optionsPickerView.setPicker(wuxinItems);
        optionsPickerView.show();
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        closeSelf();
    }

    @Override
    public void onRequestSuccess(String url, String result) {
        super.onRequestSuccess(url, result);
        // Only successful responses to the query URL rebuild the grid; other responses leave it
        // unchanged.
        if (Url.namewordquery().equals(url) && isSuccess(result)) {
            BHSBean bhsBean = JsonUtil.parse(result, BHSBean.class);
            // The grid is rebuilt from scratch, so each search replaces the earlier results, and
            // an empty data list empties the grid.
            data_list.clear();
            for (int i = 0; i < bhsBean.getData().size(); i++) {
                Map<String, Object> map = new HashMap<>();
                // Because fjnum is read here, flipping the radio after sending changes which form
                // the next response shows, while cells already shown stay as they are.
                if ("1".equals(fjnum)) {
                    map.put("text", bhsBean.getData().get(i).getFanti());
                } else if ("2".equals(fjnum)) {
                    map.put("text", bhsBean.getData().get(i).getWord());
                }
                data_list.add(map);
            }
            sim_adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_f:
                fjnum = "1";
                break;
            case R.id.rb_j:
                fjnum = "2";
                break;
            // Any other id leaves fjnum unchanged.
            default:
                break;
        }
    }
}
