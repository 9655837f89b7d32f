/*
 * Collects a surname, gender, name length and birth date for a free naming request, copying each
 * choice into static fields on Constant so that onStart can refill the form when it returns.
 * setData loads the picker lists from DataFactory, builds the date picker, registers with EventBus
 * and asks DataPresenter for pay info; the reply, handled in onRequestSuccess, shows or hides the
 * pay button. Surname and birth date are also written to SharedPreferences as they change. The
 * free button runs filter, which checks the surname and date and then opens NameMoreActivity1 with
 * the fields packed as JSON. onDestroyView releases the ButterKnife binding and the EventBus
 * registration made in setData.
 */
package com.melladex.naming.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.umeng.analytics.MobclickAgent;
import com.melladex.naming.R;
import com.melladex.naming.adapter.DataFactory;
import com.melladex.naming.ui.activity.NameMoreActivity1;
import com.melladex.naming.ui.activity.PayActivity;
import com.melladex.naming.widget.CustomDatePicker;
import com.melladex.naming.widget.DateFormatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pro.video.com.naming.BaseFragment;
import pro.video.com.naming.Constant;
import pro.video.com.naming.entity.Advanced;
import pro.video.com.naming.entity.PayinfoBean;
import pro.video.com.naming.request.IBaseView;
import pro.video.com.naming.request.Url;
import pro.video.com.naming.request.presenter.DataPresenter;
import pro.video.com.naming.utils.JsonUtil;
import pro.video.com.naming.utils.SharedPreferencesUtils;

public class NameNormalFm extends BaseFragment implements RadioGroup.OnCheckedChangeListener, IBaseView {
    Unbinder unbinder;
    @BindView(R.id.freeqm_btn)
    Button freeqm_btn;
    @BindView(R.id.pay_btn)
    Button pay_btn;
    @BindView(R.id.topimg_layout)
    ImageView topimg_layout;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.tv_namenum)
    TextView tv_namenum;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;

    /*
     *出生时辰选择器
     */
    private ArrayList<String> mTimeItems = new ArrayList<>();//出生时辰列表
    private TimePickerView pvCustomLunar;
    /**
     * Built once in initTimerPicker and reused for every tap on tv_birthday.
     */
    private CustomDatePicker mTimerPicker;
    /**
     * Labels for the name-length picker; showNameNum turns the chosen label into mNum, where "单名"
     * gives "1" and any other label gives "2".
     */
    private ArrayList<String> numItems = new ArrayList<>();
    /**
     * "1" matches rb_man and "2" matches rb_woman, as set in onCheckedChanged and read back in
     * onStart.
     */
    private String mSex = "1";//性别
    /**
     * Defaults to "2" to agree with the "双名" label that setData writes into tv_namenum.
     */
    private String mNum = "2"; //名字字数
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_name_normal_fm, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setData(View view) {
        super.setData(view);
        // Paired with the unregister in onDestroyView, so each created view registers once and
        // unregisters once.
        EventBus.getDefault().register(this);
        // Clearing before addAll keeps the lists from gaining duplicate entries when the view is
        // created again.
        numItems.clear();
        numItems.addAll(DataFactory.getNameNum());
        mTimeItems.clear();
        mTimeItems.addAll(DataFactory.getTimes());
        initTimerPicker();
        mPresenter = new DataPresenter(getContext());
        // The result arrives asynchronously in onRequestSuccess or onRequestError through this
        // fragment as IBaseView.
        mPresenter.getpayinfo(this);
        // Publishes the default length so that Constant.nameType agrees with the label even if the
        // picker is never opened.
        Constant.nameType = mNum;
        tv_namenum.setText("双名"); //名字字数

        edName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every edit, so Constant.surname and the "surname" preference always hold
            // the latest trimmed text, which is an empty string once the field is cleared.
            @Override
            public void afterTextChanged(Editable s) {
                Constant.surname = edName.getText().toString().trim();
                SharedPreferencesUtils.put(getContext(),"surname",edName.getText().toString().trim());
            }
        });
    }

    @Override
    protected void setListener(View view) {
        super.setListener(view);
        rgSex.setOnCheckedChangeListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        //性别
        if(TextUtils.isEmpty(Constant.gender)){
            Constant.gender = mSex;
            rbMan.setChecked(true);
            rbWoman.setChecked(false);
        }else{
            mSex=Constant.gender;
            if(mSex.equals("1")){
                rbMan.setChecked(true);
                rbWoman.setChecked(false);
            }else if(mSex.equals("2")){
                rbMan.setChecked(false);
                rbWoman.setChecked(true);
            }
        }
        //姓名
        if(!TextUtils.isEmpty(Constant.surname)){
            // setText triggers the TextWatcher above, which writes the same surname back to
            // Constant and the preferences.
            edName.setText(Constant.surname);
        }
        //出生日期
        if(!TextUtils.isEmpty(Constant.BirthdayStr)){
            tvBirthday.setText(Constant.BirthdayStr);
        }
    }

    @Subscribe
    public void eventBus(Advanced advanced) {
    }

    @OnClick({R.id.tv_birthday, R.id.tv_namenum, R.id.freeqm_btn, R.id.pay_btn, 2131231152})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_birthday:
                // The picker opens at the current time, in the same longshowStr format used for
                // its range and its result.
                String currentTimeStr = DateFormatUtils.longshowStr(System.currentTimeMillis());//显示时间
                mTimerPicker.show(currentTimeStr);
                break;
            case R.id.tv_namenum://名字字数
                showNameNum();
                break;
            case R.id.pay_btn:
                // Opens PayActivity with an empty Bundle, so no form data goes with it.
                openActivity(PayActivity.class, new Bundle());
                break;
            case R.id.freeqm_btn:
                filter();
                break;
        }

    }

    private Map<String, Object> params = new HashMap<>();
    private String hour = "";//出生时辰
    private String birthday = "";//出生日期

    /**
     * The surname is checked first, then the birthday label, and each failure shows a toast and
     * stops. The birthday parameter is read from Constant.BirthdayStr rather than from the label;
     * the picker callback and onStart keep the two in step.
     */
    private void filter() {
        String surname = edName.getText().toString().trim();

        if (TextUtils.isEmpty(surname)) {
            Toast.makeText(getContext(), "请输入姓氏", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(tvBirthday.getText().toString().trim())) {
            Toast.makeText(getContext(), "请选择出生日期/预产期", Toast.LENGTH_SHORT).show();
            return;
        }

        // params is a field, so the same map is reused on every call and each key is overwritten
        // with the current value.
        params.put("surname", surname);
        params.put("gender", mSex);
        params.put("nameType", mNum);
        params.put("birthday",Constant.BirthdayStr);
        Bundle b = new Bundle();
        // The "more" mode and id "0" tell NameMoreActivity1 how to treat the request, and "params"
        // carries the four fields as one JSON string.
        b.putString("more_or_master", "more");
        b.putString("id", "0");
        b.putString("params", JsonUtil.toJsonString(params));
        openActivity(NameMoreActivity1.class, b);
    }

    /*
     * 设置性别
     * */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Keeps mSex and Constant.gender in step with whichever button is checked, so filter and
        // onStart use the latest choice.
        switch (checkedId) {
            case R.id.rb_man:
                mSex = "1";
                Constant.gender = mSex;
                rbMan.setChecked(true);
                rbWoman.setChecked(false);
                break;
            case R.id.rb_woman:
                mSex = "2";
                Constant.gender = mSex;
                rbWoman.setChecked(true);
                rbMan.setChecked(false);
                break;
        }
    }

    private DataPresenter mPresenter;

    @Override
    public void onRequestSuccess(String url, String response) {
        // Only the pay-info reply is handled. The online status is saved to Constant before the
        // null check, so it is kept even when the view has already been unbound and pay_btn is
        // null.
        if (Url.getpayinfo().equals(url)) {
            if (isSuccess(response)) {
                PayinfoBean betaBean = JsonUtil.parse(response, PayinfoBean.class);
                Constant.setOnline(betaBean.getData().getOnlineStatus());
                if (pay_btn == null) {
                    return;
                }
                // An online status of "1" shows the pay button; any other value, including null,
                // hides it.
                if ("1".equals(betaBean.getData().getOnlineStatus())) {
                    pay_btn.setVisibility(View.VISIBLE);
                } else {
                    pay_btn.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onRequestError(String msg) {
        // An empty or null message is dropped without a toast.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A new picker is built on every tap. options1 is the index into numItems, so selecting "单名"
     * sets mNum to "1" and Constant.nameType to "1".
     */
    public void showNameNum() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tv_namenum.setText(numItems.get(options1));
                if ("单名".equals(numItems.get(options1))) {
                    mNum = "1";
                    Constant.nameType = mNum;
                } else {
                    mNum = "2";
                    Constant.nameType = mNum;
                }
            }
        })
                .setTitleText("名字字数")
                .setDividerColor(Color.LTGRAY)
                .setTextColorCenter(Color.BLACK)
                .setTitleColor(ContextCompat.getColor(getContext(), R.color.colorB3b3b3))
                .setTitleSize(20)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(numItems);
        pvOptions.show();
    }

    private void initTimerPicker() {
        // The earliest date is fixed; the end is one year past the current time.
        String beginTime = "1975-01-01 18:00";
        // The form takes a due date too, so the range reaches a year ahead.
        String endTime = DateFormatUtils.longshowStr(System.currentTimeMillis() + DateUtils.YEAR_IN_MILLIS);

        mTimerPicker = new CustomDatePicker(getContext(), new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // The selected timestamp is formatted once each for the label,
                // Constant.BirthdayStr and the "BirthdayStr" preference, so all three hold the
                // same string.
                tvBirthday.setText(DateFormatUtils.longshowStr(timestamp));
                Constant.BirthdayStr = DateFormatUtils.longshowStr(timestamp);
                SharedPreferencesUtils.put(getContext(),"BirthdayStr",DateFormatUtils.longshowStr(timestamp));
            }
        }, beginTime, endTime);

        mTimerPicker.setCancelable(true);
        // Enables time selection as well as the date, and lets the wheels wrap around at their
        // ends.
        mTimerPicker.setCanShowPreciseTime(true);
        mTimerPicker.setScrollLoop(true);
    }


    /**
     * Page tracking uses "homefm", the same page name as the other fragments in this package.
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
