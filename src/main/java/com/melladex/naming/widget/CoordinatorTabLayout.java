package com.melladex.naming.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.melladex.naming.R;

import java.util.List;

import pro.video.com.naming.entity.NameInfo;

/**
 * A collapsing header over tabs: the header shows the name's characters (pinyin, character,
 * element) and the birth data, the toolbar the title and back arrow, the tabs the pages of the
 * ViewPager placed inside this layout (with appbar_scrolling_view_behavior). The collapsed bar
 * takes the colour given for the selected tab.
 */
public class CoordinatorTabLayout extends CoordinatorLayout {
    private final Toolbar mToolbar;
    private final CollapsingToolbarLayout mCollapsingToolbarLayout;
    private final TabLayout mTabLayout;
    private int[] mColorArray;

    public CoordinatorTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_coordinator_tab_layout, this, true);
        mToolbar = findViewById(R.id.toolbar);
        mCollapsingToolbarLayout = findViewById(R.id.collapsingtoolbarlayout);
        mTabLayout = findViewById(R.id.tablayout);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (mColorArray != null && tab.getPosition() < mColorArray.length) {
                    mCollapsingToolbarLayout.setContentScrimColor(
                            ContextCompat.getColor(getContext(), mColorArray[tab.getPosition()]));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /** Lets the header run under a see-through status bar. */
    public CoordinatorTabLayout setTranslucentStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setFitsSystemWindows(true);
        return this;
    }

    public CoordinatorTabLayout setTitle(String title) {
        mToolbar.setTitle(title);
        return this;
    }

    /** Makes the toolbar the activity's action bar, with the back arrow (android.R.id.home). */
    public CoordinatorTabLayout setBackEnable(boolean canBack) {
        AppCompatActivity activity = (AppCompatActivity) getContext();
        activity.setSupportActionBar(mToolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(canBack);
        return this;
    }

    /** The colour resources of the collapsed bar, one a tab. */
    public CoordinatorTabLayout setContentScrimColorArray(int[] colorArray) {
        mColorArray = colorArray;
        mCollapsingToolbarLayout.setContentScrimColor(ContextCompat.getColor(getContext(), colorArray[0]));
        return this;
    }

    public void setupWithViewPager(ViewPager viewPager) {
        mTabLayout.setupWithViewPager(viewPager);
    }

    /** gender: "1"/"男" or "2"/"女". */
    public void setTopData(List<NameInfo.explainBean> interpret, String birthday, String lunarBirthday,
                           String gender, String zodiac) {
        LinearLayout chars = findViewById(R.id.ll_chars);
        chars.removeAllViews();
        for (NameInfo.explainBean item : interpret) {
            TextView zi = new TextView(getContext());
            zi.setGravity(Gravity.CENTER);
            zi.setTextColor(0xFFFFFFFF);
            zi.setTextSize(16);
            zi.setPadding(24, 0, 24, 0);
            zi.setText(item.getPinyin().split(",")[0] + "\n" + item.getZi() + "\n" + item.getWuxing());
            chars.addView(zi);
        }
        String sex = "1".equals(gender) ? "男" : "2".equals(gender) ? "女" : gender;
        ((TextView) findViewById(R.id.tv_top_birthday)).setText("公历：" + birthday);
        ((TextView) findViewById(R.id.tv_top_lunar)).setText("农历：" + lunarBirthday);
        ((TextView) findViewById(R.id.tv_top_info)).setText("性别：" + sex + "    生肖：" + zodiac);
    }
}
