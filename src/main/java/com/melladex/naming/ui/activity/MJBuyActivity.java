/*
 * Shows the purchase screen for a SecretBook: one button opens PayActivity to buy, the other opens
 * MJInfoActivity with the book fetched here. The book is fetched again on every onResume, so
 * coming back from payment refreshes mydata and hasmiji.
 */
package com.melladex.naming.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melladex.naming.R;

import java.util.HashMap;

import pro.video.com.naming.BaseActivity;
import pro.video.com.naming.entity.MjinfoBean;
import pro.video.com.naming.request.Url;
import pro.video.com.naming.request.presenter.DataPresenter;
import pro.video.com.naming.utils.JsonUtil;

public class MJBuyActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_rl)
    RelativeLayout tabRl;
    @BindView(R.id.mypay)
    Button mypay;
    @BindView(R.id.btn_pay)
    Button btnPay;
    private MjinfoBean.SecretBook mydata;
    private DataPresenter mPresenter;
    /**
     * Starts true, so a tap before any reply passes a null mydata, and MJInfoActivity then fetches
     * the book itself.
     */
    private boolean hasmiji=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mj_buy);
        ButterKnife.bind(this);
        
    }
   @Override
    protected void onResume(){
        super.onResume();
       // A new presenter and an empty map on each resume; the reply arrives in onRequestSuccess.
       mPresenter = new DataPresenter(MJBuyActivity.this);
       HashMap<String, String> map = new HashMap<>();
       mPresenter.getsecretbook(MJBuyActivity.this, map);
   }
    @Override
    protected void initData() {
        setTabBar(tabRl, tvTitle, "起名秘籍");
    }
    @Override
    public void onRequestSuccess(String url, String json){
        if(Url.getsecretbook().equals(url)){
            if(isSuccess(json)){
                MjinfoBean data = JsonUtil.parse(json, MjinfoBean.class);
                mydata = data.getData();
                // Success sets the flag; a failure whose message differs from the no-book text
                // leaves the flag and the previous mydata as they were.
                hasmiji=true;
            }else{
               MjinfoBean data = JsonUtil.parse(json, MjinfoBean.class);
               // Only this exact server message marks the user as having no book, which makes the
               // mypay button show a toast instead of opening the details.
               if("暂无秘籍".equals(data.getMsg())){
                   hasmiji = false;
               }
            }
        }
    }
    @OnClick({R.id.btn_pay, R.id.mypay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 4);
                openActivity(PayActivity.class, bundle);
                break;
            case R.id.mypay:
                if(hasmiji){
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("mydata", mydata);
                    openActivity(MJInfoActivity.class, bundle1);
                }else{
                    Toast.makeText(MJBuyActivity.this, "您还没有秘籍,请先解锁。", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * A second, argument-free handler for the back icon only; ButterKnife lets the View parameter
     * be left out.
     */
    @OnClick(R.id.img_back)
    public void onViewClicked() {
        closeSelf();
    }
}
