/*
 * Base screen for the app's activities. Overriding setContentView runs a fixed setup chain:
 * density, view binding, translucent status bar, registration with BaseAM, then the initData and
 * setListener hooks. getResources pins font scale to 1. It also offers helpers to check a server
 * reply's code, open other screens on the UI thread, size and fill a title bar, and show toasts.
 * onDestroy and finalize report back to BaseAM, so registration and release pair up over the
 * activity's life.
 */
package com.melladex.naming.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import pro.video.com.naming.BaseAM;
import pro.video.com.naming.entity.BaseResult;
import com.melladex.naming.request.IBaseView;
import com.melladex.naming.utils.Density;
import com.melladex.naming.utils.DialogUtils;
import com.melladex.naming.utils.DisplayUtils;
import com.melladex.naming.utils.JsonUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class BaseActivity extends AppCompatActivity implements IBaseView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Subclasses must call this for setup to happen, because initData runs here rather than in
     * onCreate. Binding comes after super.setContentView because the views must exist first, and
     * the two hooks run last so they can use bound views.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        Density.setDefault(this);
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
        setTranslucentStatus();
        BaseAM.getAppManager().addActivity(this);
        BaseAM.getAppManager().addMemory(this);
        initData();
        setListener();
    }

    /**
     * Keeps text from following the system font size. With a font scale of 1.3, for example, the
     * scale is forced back to 1. On API 17 and above, resources then come from a configuration
     * context and scaledDensity is reset to density times 1, so sp values equal dp values.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        DisplayMetrics newMetrics = res.getDisplayMetrics();
        if (res != null) {
            if (config.fontScale != 1) {//非默认值
                config.fontScale = 1;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    Context configurationContext = createConfigurationContext(config);
                    res = configurationContext.getResources();
                    newMetrics.scaledDensity = newMetrics.density * config.fontScale;
                } else {
                    res.updateConfiguration(config, newMetrics);
                }
            }
        }
        return res;
    }

    /**
     * 设置沉浸式
     */
    protected void setTranslucentStatus() {
        // Below API 19 only a debug log is written, and the layout stays below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            //两个flag要结合使用，表示让应用的主体内容占用系统状态栏的空间
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            Log.d("CP_Common", "SDK 小于19不设置状态栏透明效果");
        }
    }

    /**
     * Called from setContentView once the layout is inflated and bound.
     */
    protected abstract void initData();

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // finalize runs only when the collector reclaims the object, at an unpredictable time
        // after onDestroy.
        BaseAM.getAppManager().finalize(this);
    }

    /**
     * 设置不可下拉刷新 & 上拉加载
     */
    public void enableLoadAndRefresh(SmartRefreshLayout refreshLayout) {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
    }

    /**
     * 检查是否请求成功
     */
    public boolean isSuccess(String body) {
        // Success means the parsed BaseResult code is 0. Any other code returns false and toasts
        // the server message, unless it is empty or equals the one message text excluded below.
        boolean isSuccess;
        BaseResult baseResult = JsonUtil.parse(body, BaseResult.class);
        if (baseResult.getCode() == 0)
            isSuccess = true;
        else {
            isSuccess = false;
            if (!TextUtils.isEmpty(baseResult.getMsg()) && !"暂无秘籍".equals(baseResult.getMsg()))
                Toast.makeText(BaseActivity.this, baseResult.getMsg(), Toast.LENGTH_SHORT).show();
        }
        return isSuccess;
    }

    @Override
    public void onRequestSuccess(String url, String response) {
    }

    @Override
    public void onRequestError(String error) {

    }

    protected void setListener() {

    }

    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }


    public void openActivity(Class<?> targetActivityClass) {
        openActivity(targetActivityClass, null);
    }

    /**
     * Posting through runOnUiThread lets callers on worker threads, such as request callbacks,
     * start screens. Extras are attached only when a bundle is given.
     */
    public void openActivity(final Class<?> targetActivityClass, final Bundle bundle) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(BaseActivity.this, targetActivityClass);
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                startActivity(intent);
            }
        });
    }


    public void openActivityAndCloseThis(Class<?> targetActivityClass) {
        openActivity(targetActivityClass);
        finish();
    }

    public void openActivityAndCloseThis(Class<?> targetActivityClass, Bundle bundle) {
        openActivity(targetActivityClass, bundle);
        finish();
    }

    public void closeSelf() {
        finish();
    }

    public void setTabBar(RelativeLayout rl, TextView tv, String title) {

        ViewGroup.LayoutParams ps = rl.getLayoutParams();

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();

        wm.getDefaultDisplay().getMetrics(dm);


        // Worked example: at density 3 with a 72 px status bar, the height is 44 × 3 + 72 = 204
        // px, and the int cast drops any fraction.
        float density = dm.density;
        // 状态栏高度 + 44dp
        ps.height = (int) (44 * density + DisplayUtils.getStatusHeight2(this));

        rl.setLayoutParams(ps);

        tv.setText(title);

    }

    /**
     * 显示标题栏并隐藏右侧按钮
     */
    public void setTabBarRightGone(RelativeLayout rl, TextView tv, String title, TextView righttx, boolean isshow) {
        // When hidden, only the container changes, and the title and right view keep their old
        // state.
        if (isshow) {
            rl.setVisibility(View.VISIBLE);
            tv.setText(title);
            righttx.setVisibility(View.GONE);
        } else {
            rl.setVisibility(View.GONE);
        }
    }

    public void setTabBarRight(RelativeLayout rl, TextView tv, String title, TextView rightview, String rightTx, boolean isshow) {
        if (isshow) {
            rl.setVisibility(View.VISIBLE);
            tv.setText(title);
            rightview.setText(rightTx);
            rightview.setVisibility(View.VISIBLE);
        } else {
            rl.setVisibility(View.GONE);
        }
    }

    /**
     * Returns local time as a 14-digit string from year to second with no separators, using a new
     * formatter on each call.
     */
    public static String getTime() {
        Date currDate = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        return formatter.format(currDate);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from BaseAM and dismisses the shared loading dialog if one exists, so it
        // does not outlive the screen.
        BaseAM.getAppManager().finishActivity(this);
        if (DialogUtils.getInstance().getLoadingDialog() != null)
            DialogUtils.getInstance().getLoadingDialog().dismiss();
    }

    /**
     * Uses the application context, so the toast does not hold this activity.
     */
    public void showToast(final String text, final boolean longDuration) {
        this.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(getApplicationContext(), text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            }
        });

    }
}
