/*
 * Collects a custom character pool, surname, gender, birthday and a minimum score, then passes
 * them as JSON parameters to NameMoreActivity for name generation, or saves them with savemytext.
 * initData requests the saved pool through getzk and sets up the birthday picker and score-range
 * options. onStart restores gender, surname and birthday from BaseApp static fields. onResume
 * requests user info, and its reply in onRequestSuccess decides whether the generate button shows,
 * what the remaining-count text says, and whether tapping the score range opens the picker or an
 * unlock dialog. The save icon turns green when the pool text changes and grey after a generate,
 * save or reload.
 */
package com.melladex.naming.ui.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.melladex.naming.R;
import com.melladex.naming.base.BaseActivity;
import com.melladex.naming.base.BaseApp;
import pro.video.com.naming.entity.BaseBean;
import com.melladex.naming.entity.DataFactory;
import pro.video.com.naming.entity.UserNInfo;
import pro.video.com.naming.entity.WordsBean;
import com.melladex.naming.request.Url;
import com.melladex.naming.request.presenter.DataPresenter;
import com.melladex.naming.request.presenter.PayPresenter;
import com.melladex.naming.utils.JsonUtil;
import com.melladex.naming.utils.SharedPreferencesUtils;
import com.melladex.naming.utils.StringUtils;
import com.melladex.naming.widget.CustomDatePicker;
import com.melladex.naming.widget.DateFormatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * initData and setListener use the views bound in onCreate, so they depend on running after
 * ButterKnife.bind.
 */
public class AutoNameActivity extends BaseActivity {

    @BindView(R.id.save_btn)
    ImageView save_btn;//储存
    @BindView(R.id.tab_rl)
    RelativeLayout tabRl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.auto_tx)
    EditText auto_tx;
    @BindView(R.id.tx_num)
    TextView tx_num;
    @BindView(R.id.auto_btn)
    Button auto_btn;//生成名字
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.freeqm_btn)
    Button freeqm_btn;
    @BindView(R.id.group_layout)
    LinearLayout group_layout;
    @BindView(R.id.group_chose)
    TextView group_chose;
    private TimePickerView pvCustomLunar;
    private ArrayList<String> mTimeItems = new ArrayList<>();
    private ArrayList<String> groupItems = new ArrayList<>();
    private DataPresenter mPresenter;
    /**
     * Reused by every auto_btn click; the same keys are overwritten each time, so it holds the
     * values of the last generate request.
     */
    private Map<String, String> params = new HashMap<>();
    private String hour ="";
    /**
     * "1" for man and "2" for woman, as set in setListener; the default "1" seeds BaseApp.gender
     * in onStart when that is empty.
     */
    private String mSex = "1";
    private String birthday ="";
    private PayPresenter payPresenter;

    private String type;
    private String title;
    private String price;
    private String info;
    private boolean isonline;

    private CustomDatePicker mTimerPicker;

    /**
     * Remaining free generations, from customnum in the user info reply; 0 hides auto_btn and
     * shows freeqm_btn.
     */
    private int freenum;
    /**
     * Holds customlock from the user info reply; 0 makes the score-range tap open the unlock
     * dialog instead of the picker.
     */
    private int isautopay;
    /**
     * Sent as "min"; it stays "60" until a range is picked, then becomes the
     * DataFactory.getChoseMap value for the picked label.
     */
    private String minnumber = "60";
    /**
     * Starts true and is only changed for users whose userType is not 1, so before user info
     * arrives, and for userType 1, the score picker opens.
     */
    private boolean isshowgroup = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_name_auto_fm);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        setTabBar(tabRl,tvTitle,"自选起名");
        // Asynchronous; the reply arrives in onRequestSuccess, which fills auto_tx with the saved
        // pool.
        getzk();
        initTimerPicker();

        // Clearing first keeps the option list from gaining duplicates if initData runs again.
        groupItems.clear();
        groupItems.addAll(DataFactory.getChose());

        auto_tx.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gravity is dropped on focus, the same as when a saved pool is loaded.
                if (hasFocus) {
                    auto_tx.setGravity(Gravity.NO_GRAVITY);
                }
            }
        });
        auto_tx.addTextChangedListener(new TextWatcher() {
            String origin = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the raw length, e.g. 52 characters gives "(52/50)" plus an
                // error, but the text is not cut. Any change, including setText from code, turns
                // the icon green.
                String str = s.toString();
                tx_num.setText("(" + str.length() + "/50)");
                wordChange(true);
                if(s.length() > 50){
                    auto_tx.setError("输入超长");
                }
            }
        });

        edName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the setText in onStart, so BaseApp.surname and the
                // stored "surname" always follow the field.
                BaseApp.surname =  edName.getText().toString().trim();
                SharedPreferencesUtils.put(AutoNameActivity.this,"surname",edName.getText().toString().trim());
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty map; the request needs no parameters.
        Map<String,String> mParams = new HashMap<>();
        // Runs on each resume, so returning from PayActivity fetches fresh counts and lock state.
        mPresenter = new DataPresenter(this);
        mPresenter.getuserInfo(this,mParams);
    }

    @OnClick(R.id.close)
    public void close(View view){
        closeSelf();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Gender values other than "1" or "2" leave both radio buttons as they are.
        if(TextUtils.isEmpty(BaseApp.gender)){
            BaseApp.gender = mSex;
            rbMan.setChecked(true);
            rbWoman.setChecked(false);
        }else{
            mSex = BaseApp.gender;
            if(mSex.equals("1")){
                rbMan.setChecked(true);
                rbWoman.setChecked(false);
            }else if(mSex.equals("2")){
                rbMan.setChecked(false);
                rbWoman.setChecked(true);
            }
        }
        if(!TextUtils.isEmpty(BaseApp.surname)){
            // This setText fires the edName watcher, which writes the same surname back to BaseApp
            // and preferences.
            edName.setText(BaseApp.surname);
        }

        if(!TextUtils.isEmpty(BaseApp.BirthdayStr)){
            tvBirthday.setText(BaseApp.BirthdayStr);
        }

    }

    public void showgroup(){
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes groupItems, the list given to setPicker, so the label and the
                // minnumber lookup refer to the same entry.
                group_chose.setText(groupItems.get(options1));
                minnumber = DataFactory.getChoseMap().get(groupItems.get(options1));
            }
        })
                .setTitleText("分数范围")
                .setDividerColor(Color.LTGRAY)
                .setTextColorCenter(Color.BLACK)
                .setTitleColor(ContextCompat.getColor(this, R.color.colorB3b3b3))
                .setTitleSize(20)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(groupItems);
        pvOptions.show();
    }

    @Override
    protected void setListener() {
        super.setListener();
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Both buttons are set explicitly, and BaseApp.gender is updated so onStart
                // restores the choice.
                switch (checkedId) {
                    case R.id.rb_man:
                        //男
                        mSex = "1";
                        BaseApp.gender = mSex;
                        rbMan.setChecked(true);
                        rbWoman.setChecked(false);
                        break;
                    case R.id.rb_woman:
                        //女
                        mSex = "2";
                        BaseApp.gender = mSex;
                        rbMan.setChecked(false);
                        rbWoman.setChecked(true);
                        break;
                }
            }
        });
    }

    private void wordChange(boolean change) {
        // true shows the green (unsaved) icon, false the plain one.
        save_btn.setImageResource(
                change ? R.mipmap.save_img_green : R.mipmap.save_img);
    }

    /**
     * Removes repeated characters, then non-Chinese ones. With reset true and a changed result it
     * toasts and writes the cleaned text back, which fires the watcher. With reset false it only
     * returns the cleaned copy and leaves the field as typed.
     */
    private String getWords(boolean reset) {
        String origin = auto_tx.getText().toString();
        String str = StringUtils.removeRepeat(origin);
        str = StringUtils.removeNoChinese(str);
        if (!origin.equals(str) && reset) {
            BaseApp.showToast("我们帮您自动去除了非中文字符和重复的字符。", false);
            auto_tx.setText(str);
        }
        return str;
    }

    @OnClick({R.id.auto_btn,R.id.tv_birthday,R.id.save_btn,R.id.group_chose,R.id.freeqm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.auto_btn:
                // Checks run in order: free count, at least 3 cleaned characters, surname,
                // birthday. Each failure breaks out without opening NameMoreActivity.
                if(isonline){
                    if("0".equals(freenum)){
                        tv_num.setVisibility(View.VISIBLE);
                        tv_num.setText("免费次数已用完,点击解锁更多次数");
                        tv_num.setTextColor(getResources().getColor(R.color.colorF33B5A));
                        break;
                    }
                }

                // reset is true here, so the field is cleaned before the length check, and the
                // later getWords(false) returns the same text.
                if(getWords(true).length() < 3){
                    Toast.makeText(this, "自定义字库文字个数不能小于3", Toast.LENGTH_LONG).show();
                    break;
                }

                if(TextUtils.isEmpty(edName.getText().toString().trim())){
                    Toast.makeText(this, "请输入姓氏", Toast.LENGTH_LONG).show();
                    break;
                }

                if(TextUtils.isEmpty(tvBirthday.getText().toString().trim())){
                    Toast.makeText(this, "请选择出生日期", Toast.LENGTH_LONG).show();
                    break;
                }
                wordChange(false);
                mPresenter = new DataPresenter(this);
                params.put("deviceId", BaseApp.UUID);
                params.put("userWords", getWords(false));
                params.put("surname", edName.getText().toString().trim());
                params.put("gender", mSex);
                params.put("nameType", "2");
                // The birthday comes from BaseApp.BirthdayStr, which the picker callback and
                // onStart keep equal to the text the check above reads.
                params.put("birthday", BaseApp.BirthdayStr);
                params.put("min", minnumber);

                // NameMoreActivity receives the request map as one JSON string under "params",
                // with "more_or_master" set to "more" and "id" set to "3".
                Bundle bundle = new Bundle();
                bundle.putString("more_or_master", "more");
                bundle.putString("id", "3");
                bundle.putString("params", JsonUtil.toJsonString(params));
                openActivity(NameMoreActivity.class, bundle);
                break;
            case R.id.freeqm_btn:
                    // Type 5 is the same PayActivity type that the unlock dialog opens.
                    Bundle paybundle = new Bundle();
                    paybundle.putInt("type", 5);
                    openActivity(PayActivity.class, paybundle);
                break;
            case R.id.tv_birthday:
                // The current time is formatted the same way as the picker range bounds in
                // initTimerPicker.
                String endTime = DateFormatUtils.longshowStr(System.currentTimeMillis());
                mTimerPicker.show(endTime);
                break;
            case R.id.group_chose:
                // isshowgroup is set from the user info reply; while it is false the picker is
                // never shown.
                if(isshowgroup){
                    showgroup();
                }else{
                    initDFDialog();
                }
                break;
            case R.id.save_btn:
                // The cleaned text is checked, so a pool of only non-Chinese characters counts as
                // empty.
                if(TextUtils.isEmpty(getWords(false))){
                    Toast.makeText(this, "字库为空", Toast.LENGTH_LONG).show();
                    break;
                }
                savestr();
                break;
        }
    }

    public void savestr() {
        // The icon is reset after getWords(true), as its write-back fires the watcher.
        mPresenter = new DataPresenter(this);
        Map<String,String> params1 = new HashMap<>();
        params1.put("userWord",getWords(true));
        wordChange(false);
        // Birthday and surname are sent only when non-empty; gender and min are always sent. The
        // pool goes under "userWord", the field getzk's reply is read from.
        if(!TextUtils.isEmpty(BaseApp.BirthdayStr)){
            params1.put("BirthdayStr",BaseApp.BirthdayStr);
        }
        if(!TextUtils.isEmpty(edName.getText().toString().trim())){
            params1.put("surname",edName.getText().toString().trim());
        }
        params1.put("gender",mSex);
        params1.put("min",minnumber);
        mPresenter.savemytext(this, params1);
    }

    public void initDFDialog() {
        // The positive button opens PayActivity with type 5; the negative button just closes the
        // dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("提示:")
                .setMessage("亲!解锁自助起名才可以过滤筛选分数哦.")
                .setIcon(R.mipmap.ic_launcher)
                .setPositiveButton("去解锁", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Bundle paybundle = new Bundle();
                        paybundle.putInt("type", 5);
                        openActivity(PayActivity.class, paybundle);
                    }
                }).setNegativeButton("再看看", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //nothing to do
                    }
                })
                .create();
        alertDialog.show();
    }

    @Override
    public void onRequestSuccess(String url, String response) {
        // Replies are routed by request URL, and each is ignored unless isSuccess accepts it.
        if (Url.getZk().equals(url)) {
            if (isSuccess(response)) {
                WordsBean words = JsonUtil.parse(response, WordsBean.class);
                // Only a non-empty saved pool replaces the field. Its setText fires the watcher
                // and turns the icon green, so wordChange(false) must come after it to show the
                // pool as saved.
                if (words.getData() != null && !TextUtils.isEmpty(words.getData().getUserWord())) {
                    auto_tx.setGravity(Gravity.NO_GRAVITY);
                    auto_tx.setText(words.getData().getUserWord());
                    wordChange(false);
                }
            }
        } else if (Url.saveMyText().equals(url)) {
            if (isSuccess(response)) {
                BaseBean bean = JsonUtil.parse(response, BaseBean.class);
                // The toast runs only after a successful save; the icon was already reset in
                // savestr.
                Toast.makeText(this, "字库保存成功", Toast.LENGTH_LONG).show();
            }
        }else if (Url.userinfo().equals(url)) {
            if (isSuccess(response)) {
                UserNInfo result = JsonUtil.parse(response, UserNInfo.class);
                // Only code 0 updates the UI; other codes leave the views as they were.
                if (result.getCode() == 0) {
                    // userType 1 gets unlimited use; freenum, isautopay and isshowgroup keep their
                    // previous values on that path.
                    if(result.getData().getUserType() != 1){
                        freenum = result.getData().getCustomnum();
                        isautopay = result.getData().getCustomlock();
                        if(freenum == 0){
                            auto_btn.setVisibility(View.GONE);
                            tv_num.setVisibility(View.VISIBLE);
                            tv_num.setText("免费次数已用完,点击解锁更多次数");
                            freeqm_btn.setVisibility(View.VISIBLE);
                        }else{
                            auto_btn.setVisibility(View.VISIBLE);
                            tv_num.setVisibility(View.VISIBLE);
                            tv_num.setText("剩余次数:"+freenum);
                            freeqm_btn.setVisibility(View.GONE);
                        }
                        // With customlock 0 the score-range tap shows initDFDialog; any other
                        // value shows the picker.
                        if(isautopay == 0){
                            isshowgroup = false;
                        }else{
                            isshowgroup = true;
                        }
                    }else{
                        auto_btn.setVisibility(View.VISIBLE);
                        freeqm_btn.setVisibility(View.GONE);
                        tv_num.setVisibility(View.VISIBLE);
                        tv_num.setText("已解锁超级会员,永久免费使用自助起名");
                    }
                }
            }
        }
    }

    @Override
    public void onRequestError(String error) {
    }

    private void go() {
        payPresenter = new PayPresenter(this);
        Map<String, String> masterParams = new HashMap<>();
        masterParams.put("type", type);
        payPresenter.pay(this, masterParams, "4");
    }


    private void getzk() {
        // Creates a fresh presenter for each request; the reply goes to onRequestSuccess under
        // Url.getZk().
        mPresenter = new DataPresenter(this);
        mPresenter.getzk(this);
    }

    private void initTimerPicker() {
        // The picker expects dates in the yyyy-MM-dd HH:mm format, and selection is limited to
        // this range, which ends now.
        String beginTime = "1975-01-01 18:00";
        String endTime = DateFormatUtils.longshowStr(System.currentTimeMillis());

        // 通过日期字符串初始化日期，格式请用：yyyy-MM-dd HH:mm
        mTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // The same formatted string is shown, stored in BaseApp.BirthdayStr, and saved
                // under "BirthdayStr". That is the value auto_btn sends and onStart restores.
                tvBirthday.setText(DateFormatUtils.longshowStr(timestamp));
                BaseApp.BirthdayStr = DateFormatUtils.longshowStr(timestamp);
                SharedPreferencesUtils.put(AutoNameActivity.this,"BirthdayStr",DateFormatUtils.longshowStr(timestamp));
            }
        }, beginTime, endTime);
        // 允许点击屏幕或物理返回键关闭
        mTimerPicker.setCancelable(true);
        // 显示时和分
        mTimerPicker.setCanShowPreciseTime(true);
        // 允许循环滚动
        mTimerPicker.setScrollLoop(true);
    }
}
