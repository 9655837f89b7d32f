/*
 * Base screen whose shared setup runs inside setContentView(int) rather than onCreate: it applies
 * Density, inflates and binds views, locks portrait, makes the status bar translucent, registers
 * with BaseAM, then calls the initData and setListener hooks. A subclass that never calls that
 * overload gets none of this setup and its initData never runs. getResources pins the font scale
 * to 1 so text ignores the system font size. The remaining helpers handle navigation, toasts,
 * server result codes and sizing the title bar under the status bar; onDestroy reports to BaseAM
 * and closes the shared loading dialog.
 */
package pro.video.com.naming;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

import pro.video.com.naming.entity.BaseResult;
import pro.video.com.naming.request.IBaseView;
import pro.video.com.naming.utils.Density;
import pro.video.com.naming.utils.DialogUtils;
import pro.video.com.naming.utils.DisplayUtils;
import pro.video.com.naming.utils.JsonUtil;

public abstract class BaseActivity extends AppCompatActivity implements IBaseView {

    /**
     * Builds a 14-digit local timestamp with year first and no separators; a new formatter is made
     * on each call.
     */
    public static String getTime() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        return simpleDateFormat.format(date);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Runs before the layout is inflated, so whatever it changes is already in place when the
        // views are built.
        Density.setDefault(this);
        super.setContentView(layoutResID);
        // Binding must follow inflation because it looks views up in the inflated layout; initData
        // and setListener run after it, so bound fields are ready in both.
        ButterKnife.bind(this);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);    // 设置为竖屏模式
        setTranslucentStatus();
        // 添加Activity到堆栈
        BaseAM.getAppManager().addActivity(this);
        BaseAM.getAppManager().addMemory(this);
        initData();
        setListener();
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics= resources.getDisplayMetrics();
        // When the system font scale is not 1, the configuration object is set back to 1. For
        // example, fontScale 1.3 at density 3 gives scaledDensity 3 × 1 = 3, so sp sizes render
        // the same as dp.
        if (resources!=null && configuration.fontScale!=1) {//非默认值
            configuration.fontScale=1;
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1){
                resources = createConfigurationContext(configuration).getResources();
                // scaledDensity is written on the original DisplayMetrics, not on the new
                // context's, so views that read the old metrics also lose the scaling.
                displayMetrics.scaledDensity = displayMetrics.density * configuration.fontScale;
            }else{
                resources.updateConfiguration(configuration, displayMetrics);
            }
        }
        return resources;
    }


    /**
     * 沉浸式状态栏
     */
    protected void setTranslucentStatus() {
        // 4.4以上系统状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Lets content draw under the status bar, which is why setTabBar adds the status bar
            // height to the bar height.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            Log.d("CP_Common", "SDK 小于19不设置状态栏透明效果");
        }
    }

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化监听
     */
    protected void setListener() {
    }

    /**
     * Runs only when the garbage collector reclaims the instance, so its timing is not tied to the
     * activity lifecycle.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // 结束Activity&从堆栈中移除
        BaseAM.getAppManager().finalize(this);
    }

    /**
     * 统一配置RefreshLayout属性
     */
    public void enableLoadAndRefresh(SmartRefreshLayout smartRefreshLayout) {
        // Turns off both pull-up loading and pull-down refresh; a screen that wants either must
        // enable it after calling this.
        smartRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        smartRefreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
    }

    /**
     * 获取是否成功
     */
    public boolean isSuccess(String result) {
        // Only code 0 counts as success; any other code returns false and shows the server message
        // as a short toast, unless that message is empty.
        BaseResult baseResult = JsonUtil.parse(result, BaseResult.class);
        if (baseResult.getCode() == 0) {
            return true;
        } else {
            if (!TextUtils.isEmpty(baseResult.getMsg()))
                Toast.makeText(this, baseResult.getMsg(), Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * 拨打电话
     */
    public void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and places no call, so the
        // call-phone permission is not needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 打开下一个activity
     */
    public void openActivity(final Class<?> targetActivityClass) {
        openActivity(targetActivityClass, null);
    }

    /**
     * 打开下一个activity
     */
    public void openActivity(final Class<?> targetActivityClass, final Bundle bundle) {
        // Posts to the UI thread so request callbacks on other threads can navigate; on the UI
        // thread it runs at once.
        runOnUiThread(new Runnable() {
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

    /**
     * 打开另一个界面，并关闭本界面
     */
    public void openActivityAndCloseThis(Class<?> targetActivityClass) {
        // On the UI thread the new screen starts before finish; from another thread the start is
        // posted, so finish may run first.
        openActivity(targetActivityClass);
        finish();
    }

    /**
     * 打开另一个界面，并关闭本界面 同时传值
     */
    public void openActivityAndCloseThis(Class<?> targetActivityClass, Bundle bundle) {
        openActivity(targetActivityClass, bundle);
        finish();
    }

    public void closeSelf() {
        finish();
    }

    public void setTabBar(RelativeLayout tabbar, TextView titleView, String title) {
        ViewGroup.LayoutParams layoutParams = tabbar.getLayoutParams();//取标题栏当前的布局参数
        // Density comes from the default display's metrics rather than from getResources.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);//获取屏幕密度
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        // The bar is 44 dp converted to pixels plus getStatusHeight2; at density 3 with that value
        // at 72, the height is 132 + 72 = 204 px, with the cast truncating fractions.
        layoutParams.height = (int) (44 * density + DisplayUtils.getStatusHeight2(this));// 转换为像素
        tabbar.setLayoutParams(layoutParams);
        titleView.setText(title);
    }

    /**
     * When isShow is true the bar shows and the right view is hidden. When false the whole bar is
     * hidden.
     */
    public void setTabBarRightGone(RelativeLayout tabbar, TextView titleView, String title, TextView rightView, boolean isShow) {
        if (isShow) {
            tabbar.setVisibility(View.VISIBLE);
            titleView.setText(title);
            rightView.setVisibility(View.GONE);
        } else {
            tabbar.setVisibility(View.GONE);
        }
    }

    /**
     * When isShow is true the bar and the right view both show. When false the whole bar is
     * hidden.
     */
    public void setTabBarRight(RelativeLayout tabbar, TextView titleView, String title, TextView rightView, String rightTitle, boolean isShow) {
        if (isShow) {
            tabbar.setVisibility(View.VISIBLE);
            titleView.setText(title);
            rightView.setText(rightTitle);
            rightView.setVisibility(View.VISIBLE);
        } else {
            tabbar.setVisibility(View.GONE);
        }
    }


    /**
     * Empty IBaseView callbacks, so subclasses override only the ones they use.
     */
    @Override
    public void onRequestSuccess(String path, String data) {

    }

    @Override
    public void onRequestError(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseAM.getAppManager().finishActivity(this);
        // The loading dialog lives in the DialogUtils singleton, so any existing one is dismissed
        // here even if another screen showed it.
        if (DialogUtils.getInstance().getLoadingDialog() != null) {
            DialogUtils.getInstance().getLoadingDialog().dismiss();
        }
    }

    public void showToast(final String text, final boolean longb) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Uses the application context so the toast is not bound to this activity, and
                // posts to the UI thread so it can be called from any thread.
                Toast.makeText(getApplicationContext(), text, longb ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            }
        });
    }
}
