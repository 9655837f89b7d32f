/*
 * Base fragment whose onViewCreated calls the setData hook, then setListener, then installs itself
 * as the root view's touch listener. Because onTouch always returns true, touches that no child
 * handles are consumed at the root and do not reach views behind the fragment. The navigation,
 * result-code and title bar helpers mirror BaseActivity, but they do not switch threads, they size
 * the bar in fixed pixels, and they show error toasts even when the message is empty.
 */
package pro.video.com.naming;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.text.SimpleDateFormat;
import java.util.Date;

import pro.video.com.naming.entity.BaseResult;
import pro.video.com.naming.request.IBaseView;
import pro.video.com.naming.utils.DisplayUtils;
import pro.video.com.naming.utils.JsonUtil;

public class BaseFragment extends Fragment implements View.OnTouchListener, IBaseView {

    /**
     * Formats as year, month and day joined by the Chinese characters for those units, unlike
     * BaseActivity.getTime's 14-digit stamp.
     */
    public static String getTime() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        return simpleDateFormat.format(date);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData(view);
        setListener(view);
        view.setOnTouchListener(this);
    }

    protected void setData(View view) {
    }

    /**
     * 初始化监听
     */
    protected void setListener(View view) {
    }

    public void setTabBar(RelativeLayout tabbar, TextView titleView, String title) {
        ViewGroup.LayoutParams layoutParams = tabbar.getLayoutParams();//取标题栏当前的布局参数
        // 144 is raw pixels, not scaled by density; it equals BaseActivity's 44 × density only
        // near density 3.27, and at density 3 this bar is 12 px taller.
        layoutParams.height = 144 + DisplayUtils.getStatusHeight2(getContext());// 固定像素高度加状态栏高度
        tabbar.setLayoutParams(layoutParams);
        titleView.setText(title);
    }

    /**
     * 获取是否成功
     */
    public boolean isSuccess(String result) {
        BaseResult baseResult = JsonUtil.parse(result, BaseResult.class);
        if (baseResult.getCode() == 0) {
            return true;
        } else {
            // Toasts the message for every non-zero code, even when the message is empty.
            Toast.makeText(getContext(), baseResult.getMsg(), Toast.LENGTH_SHORT).show();
            return false;
        }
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
        // Runs on the calling thread and needs the fragment to be attached, since getActivity is
        // used as the intent's context.
        Intent intent = new Intent(getActivity(), targetActivityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 打开另一个界面，并关闭本界面
     */
    public void openActivityAndCloseThis(Class<?> targetActivityClass) {
        openActivity(targetActivityClass);
        // Finishes the host activity, so every fragment in that activity closes with it.
        getActivity().finish();
    }

    /**
     * Same yyyy-MM-dd output as transeDate.
     */
    public String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);

    }

    public String transeDate(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        return format.format(date);

    }

    protected void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getActivity().getCurrentFocus();
        // 没有焦点控件时无需隐藏
        if (focus == null) {
            return;
        }
        // Flag 0 hides the keyboard unconditionally, using the focused view's window token.
        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    public String getResourceString(int resourceId) {
        return getResources().getString(resourceId);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Always consumes the touch; see the note on onViewCreated.
        return true;
    }

    @Override
    public void onRequestSuccess(String path, String data) {

    }

    @Override
    public void onRequestError(String msg) {

    }
}
