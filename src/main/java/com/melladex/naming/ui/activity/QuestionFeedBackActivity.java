/*
 * Feedback form: the user enters a phone number and feedback text, which are sent to the server
 * along with Constant.ParamId and Constant.VersionName. initData sets the title, creates the
 * presenter and, when Constant.kefustr is non-empty, shows that contact text with a copy button.
 * Submitting needs mPresenter from initData; a successful reply opens FeedBackSuccessActivity and
 * closes this screen.
 */
package com.melladex.naming.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melladex.naming.R;

import pro.video.com.naming.BaseActivity;
import pro.video.com.naming.Constant;
import pro.video.com.naming.request.presenter.DataPresenter;

/**
 * 类描述： 问题反馈页面
 */
public class QuestionFeedBackActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tab_rl)
    RelativeLayout tabRl;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.kefu_tx)
    TextView kefu_tx;
    @BindView(R.id.copy_img_btn)
    ImageView copy_img_btn;
    private DataPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_feed_back);
        // Binding must follow setContentView so the annotated views exist in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        setTabBar(tabRl, tvTitle, "意见反馈");
        mPresenter = new DataPresenter(this);

        // The copy button becomes visible only when there is contact text to copy; otherwise it
        // keeps its layout visibility.
        if (!TextUtils.isEmpty(Constant.kefustr)){
            kefu_tx.setText(Constant.kefustr);
            copy_img_btn.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onRequestSuccess(String url, String result) {
        // The base handler runs first; this screen then moves on only when isSuccess accepts the
        // result.
        super.onRequestSuccess(url, result);
        if (isSuccess(result)) {
            openActivityAndCloseThis(FeedBackSuccessActivity.class);
        }
    }

    @OnClick({R.id.img_back, R.id.btn_submit,R.id.copy_img_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                closeSelf();
                break;
            case R.id.copy_img_btn:
                // The label is only a description of the clip; the copied text is
                // Constant.kefustr.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("Label", Constant.kefustr));
                Toast.makeText(QuestionFeedBackActivity.this,"联系方式已复制",Toast.LENGTH_LONG).show();
                break;
            case R.id.btn_submit:
                // Fields are checked in order, phone then content, and the first empty one stops
                // the submit with a toast. Only emptiness is checked, so text of spaces passes.
                String phone = edPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(QuestionFeedBackActivity.this, "请输入您的电话号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                String content = edContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(QuestionFeedBackActivity.this, "请输入您的反馈内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // mPresenter is null unless initData has run, so this call depends on it.
                mPresenter.feedback(this,phone,content,Constant.ParamId,Constant.VersionName);
                break;
        }
    }
}
