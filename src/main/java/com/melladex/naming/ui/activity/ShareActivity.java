/*
 * Renders the share card layout into a bitmap and shows it as a preview, then on the share button
 * hands a saved copy of that bitmap to a messaging app's timeline-share screen. initData loads the
 * QR code image, reads the launch extras, then measures, lays out and snapshots shareLayout;
 * onViewClicked reuses that snapshot rather than redrawing the view. Fifteen seconds after a share
 * screen is launched, upsharedata reports the event id to the server, and onRequestSuccess shows a
 * thank-you toast when the server accepts it.
 */
package com.melladex.naming.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.melladex.naming.R;
import com.melladex.naming.base.BaseApp;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import pro.video.com.naming.BaseActivity;
import pro.video.com.naming.Constant;
import pro.video.com.naming.request.Url;
import pro.video.com.naming.request.presenter.DataPresenter;
import pro.video.com.naming.utils.DeviceUtils;
import pro.video.com.naming.utils.ShareUtils;

public class ShareActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_rl)
    RelativeLayout tabRl;
    @BindView(R.id.fenshu_tx)
    TextView fenshu_tx;
    @BindView(R.id.tv_des_all)
    TextView tv_des_all;
    @BindView(R.id.tv_scjx)
    TextView tv_scjx;
    @BindView(R.id.tv_scpz)
    TextView tv_scpz;
    @BindView(R.id.tv_pre)
    TextView tv_pre;
    @BindView(R.id.tv_des_5)
    TextView tv_des_5;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_see5list)
    TextView tv_see5list;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.share_btn)
    Button share_btn;
    @BindView(R.id.share_img)
    ImageView share_img;
    @BindView(R.id.imgcode)
    ImageView imgcode;
    @BindView(R.id.tv_total_5)
    TextView tv_total_5;
    @BindView(R.id.type_lay1)
    RelativeLayout type_lay1;
    @BindView(R.id.type_lay2)
    LinearLayout type_lay2;
    @BindView(R.id.rl_ss)
    RelativeLayout shareLayout;
    /**
     * Snapshot of shareLayout taken in initData; this bitmap, not the live view, is what gets
     * saved and shared.
     */
    private Bitmap shareBitmap;
    /**
     * Event id taken from the launch extras and sent as evenId by upsharedata.
     */
    private String activityid;
    private int num = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_createimg);
    }

    @Override
    protected void initData() {
        setTabBar(tabRl, tvTitle, "分享");
        // Skipped when Constant.qrcodecontent is null or empty, leaving imgcode untouched.
        if (!TextUtils.isEmpty(Constant.qrcodecontent)) {
            Picasso.get()
                    .load(Constant.qrcodecontent)
                    .into(imgcode);
        }
        // getExtras() is read without a check, so the caller must launch this screen with an
        // extras bundle carrying num and activityid.
        num = getIntent().getExtras().getInt("num");
        activityid = getIntent().getExtras().getString("activityid");

        // Switches the card to the type_lay2 variant before the snapshot; INVISIBLE hides
        // type_lay1 but keeps its space in the layout.
        type_lay2.setVisibility(View.VISIBLE);
        type_lay1.setVisibility(View.INVISIBLE);
        shareLayout.setDrawingCacheEnabled(true);
        // Measuring with UNSPECIFIED in both directions lets the layout take its full natural
        // size, and the explicit layout call then sizes it to that, so the drawing cache can be
        // built even if the view has not yet been laid out on screen.
        shareLayout.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        shareLayout.layout(0, 0, shareLayout.getMeasuredWidth(),
                shareLayout.getMeasuredHeight());

        // The bitmap is made while the drawing cache is still enabled; caching is switched off
        // only afterwards.
        shareBitmap = Bitmap.createBitmap(shareLayout.getDrawingCache());
        share_img.setImageBitmap(shareBitmap);
        shareLayout.setDrawingCacheEnabled(false);

    }


    @OnClick(R.id.share_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_btn:
                // ShareUtils.saveSharePic turns the snapshot into a File for the intent; the
                // report is scheduled only when the share screen was actually started, not when
                // the target app is missing.
                if (sharePictureToTimeLine(this, ShareUtils.saveSharePic(shareBitmap))) {
                    // The 15000 ms delay sends the report about 15 seconds after the share screen
                    // opens, whether or not the user completes the share.
                    BaseApp.postDelay(new Runnable() {
                        @Override
                        public void run() {
                            upsharedata();
                        }
                    }, 15000);
                }
                break;

        }
    }

    /**
     * The reply comes back through onRequestSuccess under Url.upsharedata().
     */
    public void upsharedata() {
        DataPresenter mPresenter = new DataPresenter(this);
        Map<String, String> params = new HashMap<>();
        params.put("evenId", activityid);
        mPresenter.upactivitydata(this, params);
    }

    /**
     * 分享到朋友圈
     */
    public static boolean sharePictureToTimeLine(Context mContext, File shareimg) {
        // When the target app package is not installed, a toast is shown and false tells the
        // caller not to schedule the report.
        if (!DeviceUtils.isInstalled("com.tencent.mm", mContext)) {

            BaseApp.showToast("未安装微信,分享失败", false);

            return false;
        }
        Intent intent = new Intent();
        // Addresses the timeline-share screen directly by component, so no chooser is shown.
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        intent.setComponent(comp);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        // A null, missing or non-regular file just leaves out EXTRA_STREAM; the intent is still
        // sent with only the caption text.
        if (shareimg != null && shareimg.isFile() && shareimg.exists()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(mContext, "com.melladex.naming.fileProvider", shareimg));

            } else {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shareimg));
            }
        }
        intent.putExtra("Kdescription", "专业起名打分,匹配生辰八字,三才五格,优美音律.");
        // NEW_TASK lets startActivity work from whatever Context is passed in, not only from an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        return true;
    }


    @OnClick(R.id.img_back)
    public void onViewClicked() {
        closeSelf();
    }

    @Override
    public void onRequestSuccess(String url, String data) {
        // Only the share-report reply is handled here; isSuccess decides from the response body
        // whether the unlock toast appears.
        if (Url.upsharedata().equals(url)) {
            if (isSuccess(data)) {

                Toast.makeText(this, "感谢您的支持,我们已为您解锁10次免费解名", Toast.LENGTH_LONG).show();

            }
        }
    }

    @Override
    public void onRequestError(String error) {


    }
}
