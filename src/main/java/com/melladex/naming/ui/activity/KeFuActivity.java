/*
 * Shows a contact screen whose button label and copy actions both use the shared string
 * Constant.kefustr. The submit button either copies that string to the clipboard or, when it lacks
 * the marker text checked in onViewClicked, opens a chat link through an ACTION_VIEW intent once
 * isQQInstall finds the chat app's package. The copy icon copies the string whatever it holds. A
 * successful response reaching onRequestSuccess replaces this screen with FeedBackSuccessActivity.
 */
package com.melladex.naming.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melladex.naming.R;

import java.util.List;

import pro.video.com.naming.BaseActivity;
import pro.video.com.naming.Constant;

public class KeFuActivity extends BaseActivity {
    @BindView(R.id.copy_img_btn)
    ImageView copy_img_btn;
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
    @BindView(R.id.kefu_tx)
    TextView kefu_tx;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kefu_layout);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        setTabBar(tabRl, tvTitle, "联系客服");
        // The button keeps its layout label when the shared string is null or empty.
        if(!TextUtils.isEmpty(Constant.kefustr)) {
            btnSubmit.setText(Constant.kefustr);
        }
    }


    @Override
    public void onRequestSuccess(String url, String json) {
        super.onRequestSuccess(url,json);
        if(isSuccess(json)){
            openActivityAndCloseThis(FeedBackSuccessActivity.class);
        }
    }

    @OnClick({R.id.img_back, R.id.btn_submit, R.id.copy_img_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                closeSelf();
                break;
            case R.id.btn_submit:
                // A string containing this marker is treated as an account id to copy rather than
                // a chat to open.
                if(Constant.kefustr.contains("微信")){
                    ClipboardManager clipboard = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("Label", Constant.kefustr));
                    Toast.makeText(this, "客服微信号已复制", Toast.LENGTH_LONG).show();
                }else {
                    // Without the package, startActivity would find no handler for the link, so
                    // the user is asked to install the client instead.
                    if (isQQInstall(this)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=100000001&version=1"));
                        startActivity(intent);
                    } else {
                        Toast.makeText(this, "请安装QQ客户端", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.copy_img_btn:
                // Unlike the submit branch, this copies the string whatever text it contains.
                ClipboardManager clipboard = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("Label", Constant.kefustr));
                Toast.makeText(this, "联系方式已复制", Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * Scans every installed package returned with flags 0 and returns true on the first exact
     * package-name match; a null list or no match gives false.
     */
    public static boolean isQQInstall(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packInfo = packageManager.getInstalledPackages(0);
        if (packInfo != null) {
            for (int i = 0; i < packInfo.size(); i++) {
                PackageInfo info = packInfo.get(i);
                if (info.packageName.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }
}
