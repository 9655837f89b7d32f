/*
 * Collects a surname, given name, gender and birth date, then opens NameInfoNewActivity with them
 * once all are filled in. The widgets are bound by ButterKnife in onCreateView, so setData,
 * setListener and onStart work on views that exist only between that call and the unbind in
 * onDestroyView. Each input is mirrored into static Constant fields (surname, gender,
 * BirthdayStr). The surname and birthday are also written to SharedPreferences. onStart reads
 * those static fields back into the widgets, so the form shows the last values each time it
 * starts.
 */
package com.melladex.naming.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.view.TimePickerView;
import com.umeng.analytics.MobclickAgent;
import com.melladex.naming.R;
import com.melladex.naming.ui.activity.NameInfoNewActivity;
import com.melladex.naming.widget.CustomDatePicker;
import com.melladex.naming.widget.DateFormatUtils;

import java.util.ArrayList;

import pro.video.com.naming.BaseFragment;
import pro.video.com.naming.Constant;
import pro.video.com.naming.request.IBaseView;
import pro.video.com.naming.request.presenter.DataPresenter;
import pro.video.com.naming.utils.SharedPreferencesUtils;

public class NameBreakFm extends BaseFragment implements IBaseView {

    /**
     * Handle from ButterKnife.bind; onDestroyView calls unbind on it to clear the bound view
     * fields.
     */
    Unbinder unbinder;

    @BindView(R.id.surname_edt)
    EditText surname_edt;
    @BindView(R.id.name_edt)
    EditText name_edt;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.jm_btn)
    Button jm_btn;


    private TimePickerView pvCustomLunar;
    private CustomDatePicker mTimerPicker;
    private ArrayList<String> mTimeItems = new ArrayList<>();

    /**
     * Gender code: "1" for rb_man and "2" for rb_woman; the default "1" is what onStart publishes
     * when Constant.gender is empty.
     */
    private String mSex = "1";
    private DataPresenter mPresenter;
    /**
     * Formatted birth date, set either by the picker callback or from Constant.BirthdayStr in
     * onStart; while it is empty the submit click stops with a toast.
     */
    private String birthday = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_name_break_fm, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setData(View parentView) {
        super.setData(parentView);
        mPresenter = new DataPresenter(getContext());
        // The picker must exist before tv_birthday can be clicked, because onViewClicked calls
        // mTimerPicker.show without a null check.
        initTimerPicker();
        surname_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each edit, including the setText in onStart, so Constant.surname and
                // the "surname" preference track the trimmed text; typing "  Li " stores "Li".
                Constant.surname = surname_edt.getText().toString().trim();
                SharedPreferencesUtils.put(getContext(), "surname", surname_edt.getText().toString().trim());
            }
        });
    }

    @Override
    protected void setListener(View parentView) {
        super.setListener(parentView);
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch sets both buttons explicitly and copies mSex into Constant.gender;
                // an unknown id changes nothing.
                switch (checkedId) {
                    case R.id.rb_man:
                        mSex = "1";
                        rbMan.setChecked(true);
                        rbWoman.setChecked(false);
                        Constant.gender = mSex;
                        break;
                    case R.id.rb_woman:
                        mSex = "2";
                        rbMan.setChecked(false);
                        rbWoman.setChecked(true);
                        Constant.gender = mSex;
                        break;
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Constant.gender is static state shared with other screens; when it is empty the default
        // "1" is published, otherwise it overwrites mSex, and a code other than "1" or "2" leaves
        // both buttons untouched.
        if (TextUtils.isEmpty(Constant.gender)) {
            Constant.gender = mSex;
            rbMan.setChecked(true);
            rbWoman.setChecked(false);
        } else {
            mSex = Constant.gender;
            if (mSex.equals("1")) {
                rbMan.setChecked(true);
                rbWoman.setChecked(false);
            } else if (mSex.equals("2")) {
                rbMan.setChecked(false);
                rbWoman.setChecked(true);
            }
        }
        if (!TextUtils.isEmpty(Constant.surname)) {
            // Setting the text fires the TextWatcher, which writes the same value back to Constant
            // and preferences.
            surname_edt.setText(Constant.surname);
        }
        if (!TextUtils.isEmpty(Constant.BirthdayStr)) {
            // Copied into the local field too, so submitting works without reopening the picker.
            birthday = Constant.BirthdayStr;
            tvBirthday.setText(Constant.BirthdayStr);
        }
    }

    @Override
    public void onRequestError(String error) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_birthday, R.id.jm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_birthday:
                // The picker opens positioned at the current time, formatted by longshowStr.
                String shijian = DateFormatUtils.longshowStr(System.currentTimeMillis());
                mTimerPicker.show(shijian);
                break;
            case R.id.jm_btn:
                // Checks run in order surname, name, birthday; the first empty one shows its toast
                // and returns, so only one message appears per click.
                String surname = surname_edt.getText().toString().trim();
                String name = name_edt.getText().toString().trim();
                if (TextUtils.isEmpty(surname)) {
                    Toast.makeText(getContext(), "姓氏不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(getContext(), "名字不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(birthday)) {
                    Toast.makeText(getContext(), "请选择生辰", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The given name travels under "id" and the birthday under "data"; gender is read
                // from Constant, which the listener and onStart keep equal to mSex.
                Bundle bundle = new Bundle();
                bundle.putString("surname", surname);
                bundle.putString("id", name);
                bundle.putString("data", birthday);
                bundle.putString("gender", Constant.gender);
                bundle.putBoolean("is_break", true);
                openActivity(NameInfoNewActivity.class, bundle);
                break;

        }
    }

    private void initTimerPicker() {
        // The selectable range runs from "1975-01-01 18:00" to the moment of creation; the
        // callback writes the formatted choice to the label, Constant.BirthdayStr, the local field
        // and the "BirthdayStr" preference.
        mTimerPicker = new CustomDatePicker(getContext(), new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                tvBirthday.setText(DateFormatUtils.longshowStr(timestamp));
                Constant.BirthdayStr = DateFormatUtils.longshowStr(timestamp);
                birthday = DateFormatUtils.longshowStr(timestamp);
                SharedPreferencesUtils.put(getContext(), "BirthdayStr", DateFormatUtils.longshowStr(timestamp));
            }
        }, "1975-01-01 18:00", DateFormatUtils.longshowStr(System.currentTimeMillis()));
        mTimerPicker.setCancelable(true);
        mTimerPicker.setCanShowPreciseTime(true);
        mTimerPicker.setScrollLoop(true);

    }


    @Override
    public void onResume() {
        super.onResume();
        // Analytics page timing is paired: onPageStart here and onPageEnd in onPause, both under
        // the name "homefm".
        MobclickAgent.onPageStart("homefm");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("homefm");
    }
}
