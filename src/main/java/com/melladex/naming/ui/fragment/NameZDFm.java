/*
 * Offers two buttons that open WXCXActivity and BHSActivity, and a search box whose trimmed text
 * is sent as "word" to ZyInfoActivity. An empty box shows a toast and opens nothing. Analytics
 * page tracking is tied to onResume and onPause.
 */
package com.melladex.naming.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;
import com.melladex.naming.R;
import com.melladex.naming.ui.activity.BHSActivity;
import com.melladex.naming.ui.activity.WXCXActivity;
import com.melladex.naming.ui.activity.ZyInfoActivity;

import org.greenrobot.eventbus.Subscribe;

import pro.video.com.naming.BaseFragment;
import pro.video.com.naming.entity.Advanced;
import pro.video.com.naming.request.IBaseView;

/**
 *姓名字典
 */
public class NameZDFm extends BaseFragment implements IBaseView {
    /**
     * Set in onCreateView and released in onDestroyView; the bound views below are valid only
     * between those two calls.
     */
    Unbinder unbinder;

    @BindView(R.id.wx_btn)
    Button wx_btn;
    @BindView(R.id.bhs_btn)
    Button bhs_btn;
    @BindView(R.id.serch_btn)
    ImageView serch_btn;
    @BindView(R.id.hz_edt)
    EditText hz_edt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_name_zd_fm, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setData(View view) {
        super.setData(view);
    }

    @Override
    protected void setListener(View view) {
        super.setListener(view);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Advanced events that reach this method are ignored.
     */
    @Subscribe
    public void eventBus(Advanced advanced) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * wx_btn opens WXCXActivity and bhs_btn BHSActivity, without extras. Only the search button passes data.
     */
    @OnClick({R.id.wx_btn, R.id.bhs_btn, R.id.serch_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wx_btn:
                openActivity(WXCXActivity.class);
                break;
            case R.id.bhs_btn:
                openActivity(BHSActivity.class);
                break;
            case R.id.serch_btn:
                // Trimming first means input made only of spaces counts as empty and gets the
                // toast.
                String word = hz_edt.getText().toString().trim();
                if (TextUtils.isEmpty(word)) {
                    Toast.makeText(getContext(), "请输入要查询的汉字", Toast.LENGTH_SHORT).show();
                    // Returning here skips the activity launch, so the user stays on this screen
                    // with the box unchanged.
                    return;
                }
                Bundle b = new Bundle();
                b.putString("word", word);
                openActivity(ZyInfoActivity.class, b);
                break;
        }
    }

    @Override
    public void onRequestError(String msg) {

    }

    /**
     * Page tracking uses "homefm", the same name as the other fragments, so the three tabs are
     * reported as one page.
     */
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("homefm");
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("homefm");
    }

}
