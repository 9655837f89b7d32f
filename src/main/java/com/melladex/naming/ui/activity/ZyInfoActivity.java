/*
 * Shows the details of the single character passed in the "word" extra. initData sends that
 * character to DataPresenter.getzyinfo. When the response arrives, onRequestSuccess fills the five
 * text views and keeps the bare character in name. Tapping the top text copies name to the
 * clipboard.
 */
package com.melladex.naming.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melladex.naming.R;

import java.util.HashMap;
import java.util.Map;

import pro.video.com.naming.BaseActivity;
import pro.video.com.naming.entity.ZyInfoBean;
import pro.video.com.naming.request.Url;
import pro.video.com.naming.request.presenter.DataPresenter;
import pro.video.com.naming.utils.JsonUtil;

public class ZyInfoActivity extends BaseActivity {
    @BindView(R.id.tab_rl)
    RelativeLayout tabRl;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    private DataPresenter mPresenter;

    private Map<String, String> mParams = new HashMap<>();

    /**
     * Stays null until a successful getzyinfo response arrives, so a copy tap before then has no
     * character to copy.
     */
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_zyinfo);

        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        setTabBar(tabRl, tvTitle, "汉字字义");
        // Requires the starting intent to carry an extras bundle with a "word" string.
        String word = getIntent().getExtras().getString("word");
        mPresenter = new DataPresenter(this);

        mParams.put("word", word);
        mPresenter.getzyinfo(this, mParams);
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        closeSelf();
    }


    @OnClick(R.id.text)
    public void onCopyClicked() {
        ClipboardManager cmb = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", name);
        cmb.setPrimaryClip(mClipData);
        Toast.makeText(this, "该字已复制", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestSuccess(String url, String response) {
        super.onRequestSuccess(url, response);
        // Only responses for the getzyinfo URL that pass isSuccess update the screen.
        if (Url.getzyinfo().equals(url)) {
            if (isSuccess(response)) {
                ZyInfoBean zyInfo = JsonUtil.parse(response, ZyInfoBean.class);
                // The character is kept on its own so the copy action takes only the character,
                // not the pinyin suffix: if zi is X and pinyin is Y, the text view shows "X(Y)"
                // while the clipboard gets X.
                name=zyInfo.getData().getZi();
                text.setText(zyInfo.getData().getZi()+"("+zyInfo.getData().getPinyin()+")");
                text1.setText("笔画:" + zyInfo.getData().getBihua());
                text2.setText("部首:" + zyInfo.getData().getBushou());
                text3.setText("五行:" + zyInfo.getData().getWuxing());
                text4.setText("字义" + zyInfo.getData().getJijie());
            }
        }
    }

}
