/*
 * Displays a SecretBook's profile fields and up to three rows of stroke counts. initData picks one
 * of three sources: a server lookup by orderNo, a SecretBook passed in the extras as mydata, or a
 * server lookup with no parameters. Whichever source is used, setdata copies mydata into the
 * views.
 */
package com.melladex.naming.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melladex.naming.R;

import java.util.HashMap;
import java.util.Map;

import pro.video.com.naming.BaseActivity;
import pro.video.com.naming.entity.MjinfoBean;
import pro.video.com.naming.request.Url;
import pro.video.com.naming.request.presenter.DataPresenter;
import pro.video.com.naming.utils.JsonUtil;

public class MJInfoActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    Button btn_back;
    @BindView(R.id.name_tx)
    TextView name_tx;
    @BindView(R.id.sex_tx)
    TextView sex_tx;
    @BindView(R.id.sx_tx)
    TextView sx_tx;
    @BindView(R.id.birthday_tx)
    TextView birthday_tx;
    @BindView(R.id.wuxing_tx)
    TextView wuxing_tx;
    @BindView(R.id.wx_used)
    TextView wx_used;
    @BindView(R.id.wx_lack)
    TextView wx_lack;
    @BindView(R.id.sx_xy)
    TextView sx_xy;
    @BindView(R.id.sx_jy)
    TextView sx_jy;
    @BindView(R.id.wgxs_tx)
    TextView wgxs_tx;
    @BindView(R.id.center_num)
    TextView center_num;
    @BindView(R.id.end_num)
    TextView end_num;
    @BindView(R.id.center_num1)
    TextView center_num1;
    @BindView(R.id.end_num1)
    TextView end_num1;
    @BindView(R.id.center_num2)
    TextView center_num2;
    @BindView(R.id.end_num2)
    TextView end_num2;
    @BindView(R.id.layout_bi1)
    LinearLayout layout_bi1;
    @BindView(R.id.layout_bi2)
    LinearLayout layout_bi2;
    private String orderNo;
    private DataPresenter mPresenter;
    /**
     * This initial instance is replaced in initData by whatever the extras hold, which may be
     * null.
     */
    private MjinfoBean.SecretBook mydata= new MjinfoBean.SecretBook();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mj_info);
        ButterKnife.bind(this);
        
    }
    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        orderNo = getIntent().getStringExtra("orderNo");
        mydata = (MjinfoBean.SecretBook) bundle.getSerializable("mydata");
        // orderNo takes priority even when mydata was also passed, so the server copy is
        // requested.
        if(!TextUtils.isEmpty(orderNo) ){
            mPresenter = new DataPresenter(this);
            Map<String, String> params = new HashMap<>();
            params.put("orderNo", orderNo);
            mPresenter.getsecretbook(this, params);
        }else if(mydata!=null) {
            setdata();
        }else{
            mPresenter = new DataPresenter(this);
            HashMap<String, String> map = new HashMap<>();
            mPresenter.getsecretbook(this, map);
        }
    }
    @Override
    public void onRequestSuccess(String url, String json){
        if(Url.getsecretbook().equals(url)){
            // A successful reply overwrites mydata and redraws; a failure only shows the server's
            // msg and leaves the views as they are.
            if(isSuccess(json)){
                MjinfoBean data = JsonUtil.parse(json, MjinfoBean.class);
                mydata = data.getData();
                setdata();
            }else{
                MjinfoBean data = JsonUtil.parse(json, MjinfoBean.class);
                Toast.makeText(MJInfoActivity.this, data.getMsg(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                closeSelf();
                break;
        }
    }
    /**
     * Needs a non-null mydata and bound views; every value goes straight from the getters into the
     * TextViews.
     */
    public void setdata(){
        name_tx.setText("姓氏:"+mydata.getSurname());
        // Only the string 1 means male; any other value, null included, shows female.
        if("1".equals(mydata.getGender())){
            sex_tx.setText("性别:男");
        }else{
            sex_tx.setText("性别:女");
        }
        sx_tx.setText("生肖:"+mydata.getZodiac());
        birthday_tx.setText(mydata.getBirthday());
        wuxing_tx.setText(mydata.getBaZiWuxing());
        wx_lack.setText("五行缺:"+mydata.getLack());
        wx_used.setText(mydata.getUsed());
        sx_xy.setText(mydata.getXiyong());
        sx_jy.setText(mydata.getJiyong());
        wgxs_tx.setText(mydata.getSurname());
        // A null or empty list sets no stroke views, leaving the layout's defaults.
        if(mydata.getStrokes()!=null && mydata.getStrokes().size()>0){
            // Entry 0 fills the first row; with a middle of 8 and a last of 12 it shows 8画 and
            // 12画.
            center_num.setText(mydata.getStrokes().get(0).getMiddleStrokes()+"画");
            end_num.setText(mydata.getStrokes().get(0).getLastStrokes()+"画");
            // Size 1 hides both extra rows, size 2 fills row 1 and hides row 2, size 3 fills both,
            // and any other size fills only the first row; no branch makes a hidden row visible
            // again.
            if(mydata.getStrokes().size() ==1 ){
                layout_bi1.setVisibility(View.GONE);
                layout_bi2.setVisibility(View.GONE);
            }else if(mydata.getStrokes().size() == 2){
                center_num1.setText(mydata.getStrokes().get(1).getMiddleStrokes()+"画");
                end_num1.setText(mydata.getStrokes().get(1).getLastStrokes()+"画");
                layout_bi2.setVisibility(View.GONE);
            }else if(mydata.getStrokes().size() == 3){
                center_num1.setText(mydata.getStrokes().get(1).getMiddleStrokes()+"画");
                end_num1.setText(mydata.getStrokes().get(1).getLastStrokes()+"画");
                center_num2.setText(mydata.getStrokes().get(2).getMiddleStrokes()+"画");
                end_num2.setText(mydata.getStrokes().get(2).getLastStrokes()+"画");
            }
        }
    }
}
