/*
 * Form that generates names from the user's own character library. On setup it loads the saved
 * library with getzk, and on every resume it asks for the user's counts with getuserInfo.
 * onRequestSuccess routes each reply by URL to fill the library, confirm a save, or show the
 * remaining uses and the lock state. Surname, gender and birth date are mirrored into Constant
 * (surname and birth date into SharedPreferences too) and read back in onStart. Generate checks
 * the inputs, builds the query and opens NameMoreActivity1, and save sends the library with
 * savemytext.
 */
package com.melladex.naming.ui.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.melladex.naming.R;
import com.melladex.naming.adapter.DataFactory;
import com.melladex.naming.ui.activity.NameMoreActivity1;
import com.melladex.naming.ui.activity.PayAutoActivity;
import com.melladex.naming.utils.StringUtils;
import com.melladex.naming.widget.CustomDatePicker;
import com.melladex.naming.widget.DateFormatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pro.video.com.naming.BaseFragment;
import pro.video.com.naming.Constant;
import pro.video.com.naming.entity.UserNInfo;
import pro.video.com.naming.entity.WordsBean;
import pro.video.com.naming.request.IBaseView;
import pro.video.com.naming.request.Url;
import pro.video.com.naming.request.presenter.DataPresenter;
import pro.video.com.naming.utils.JsonUtil;
import pro.video.com.naming.utils.SharedPreferencesUtils;

/**
 * 自助起名: names made from the user's own characters (the word library, kept on the server), with
 * surname, gender, birth date and a lowest score, listed by NameMoreActivity1 (id "3"). The older
 * AutoNameActivity is its activity twin on the same layout.
 */
public class NameAutoFm extends BaseFragment implements IBaseView {
    /**
     * Released in onDestroyView, after which the bound views must not be touched.
     */
    Unbinder unbinder;
    @BindView(R.id.save_btn)
    ImageView save_btn;//储存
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
    @BindView(R.id.group_chose)
    TextView group_chose;
    /**
     * Range labels from DataFactory.getChose, refilled in setData. The picker shows them, and
     * DataFactory.getChoseMap maps the chosen label to its min score.
     */
    private ArrayList<String> groupItems = new ArrayList<>();
    /**
     * Replaced with a new instance before several of the requests.
     */
    private DataPresenter mPresenter;
    /**
     * Reused across generate clicks. Every key is put again on each click, so earlier values are
     * overwritten.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * 1 for the man button and 2 for the woman button, copied to Constant.gender whenever it
     * changes.
     */
    private String mSex = "1";
    /**
     * Built once in setData by initTimerPicker and shown from the birth date label.
     */
    private CustomDatePicker mTimerPicker;
    /**
     * The min score sent until the user picks a range.
     */
    private String minnumber = "60";
    /**
     * Stays true until the user info reports customlock 0.
     */
    private boolean isshowgroup = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_name_auto_fm, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setData(View view) {
        super.setData(view);
        // Loads the saved library. Its reply fills auto_tx and turns the save icon back to grey.
        mPresenter = new DataPresenter(getContext());
        mPresenter.getzk(this);
        initTimerPicker();
        // Cleared first, so repeated setData calls do not duplicate the range labels.
        groupItems.clear();
        groupItems.addAll(DataFactory.getChose());
        auto_tx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the raw text before repeats and non-Chinese characters are removed, so 12
                // typed characters show "(12/50)".
                tx_num.setText("(" + s.length() + "/50)");
                // A green save icon marks library text that differs from the last load or save.
                wordChange(true);
                // Past 50 characters the field only shows an error, and nothing here shortens the
                // text.
                if (s.length() > 50) {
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
                // Every edit is stored at once in Constant and in preferences under surname, so
                // onStart can restore it.
                Constant.surname = edName.getText().toString().trim();
                SharedPreferencesUtils.put(getContext(), "surname", edName.getText().toString().trim());
            }
        });
    }

    @Override
    protected void setListener(View view) {
        super.setListener(view);
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id leaves mSex unchanged.
                switch (checkedId) {
                    case R.id.rb_man:
                        mSex = "1";
                        Constant.gender = mSex;
                        break;
                    case R.id.rb_woman:
                        mSex = "2";
                        Constant.gender = mSex;
                        break;
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no gender stored yet, the default 1 is stored and the man button checked. A stored
        // value other than 1 or 2 leaves both buttons as they were.
        if (TextUtils.isEmpty(Constant.gender)) {
            Constant.gender = mSex;
            rbMan.setChecked(true);
        } else {
            mSex = Constant.gender;
            if (mSex.equals("1")) {
                rbMan.setChecked(true);
            } else if (mSex.equals("2")) {
                rbWoman.setChecked(true);
            }
        }
        // Setting the surname fires the surname watcher, which writes the same value back to
        // Constant and preferences.
        if (!TextUtils.isEmpty(Constant.surname)) {
            edName.setText(Constant.surname);
        }
        if (!TextUtils.isEmpty(Constant.BirthdayStr)) {
            tvBirthday.setText(Constant.BirthdayStr);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The counts are asked again on every resume, so they are fresh after a purchase.
        mPresenter = new DataPresenter(getContext());
        // The reply sets the count text, which of the two buttons shows, and isshowgroup.
        mPresenter.getuserInfo(this, new HashMap<String, String>());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void wordChange(boolean change) {
        // Green means the library has changed since the last load or save, and grey means it has
        // not.
        save_btn.setImageResource(change ? R.mipmap.save_img_green : R.mipmap.save_img);
    }

    /**
     * The library without repeated and non-Chinese characters; with reset, a changed text is
     * written back to the field with a toast.
     */
    private String getWords(boolean reset) {
        String origin = auto_tx.getText().toString();
        String str = StringUtils.removeNoChinese(StringUtils.removeRepeat(origin));
        if (!origin.equals(str) && reset) {
            Toast.makeText(getContext(), "我们帮您自动去除了非中文字符和重复的字符。", Toast.LENGTH_SHORT).show();
            // This fires the library watcher, which updates the count and turns the save icon
            // green.
            auto_tx.setText(str);
        }
        return str;
    }

    @OnClick({R.id.auto_btn, R.id.tv_birthday, R.id.save_btn, R.id.group_chose, R.id.freeqm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.auto_btn:
                // The length is taken after cleaning, so repeated or non-Chinese characters do not
                // count toward the three.
                if (getWords(true).length() < 3) {
                    Toast.makeText(getContext(), "自定义字库文字个数不能小于3", Toast.LENGTH_LONG).show();
                    break;
                }
                if (TextUtils.isEmpty(edName.getText().toString().trim())) {
                    Toast.makeText(getContext(), "请输入姓氏", Toast.LENGTH_LONG).show();
                    break;
                }
                if (TextUtils.isEmpty(tvBirthday.getText().toString().trim())) {
                    Toast.makeText(getContext(), "请选择出生日期", Toast.LENGTH_LONG).show();
                    break;
                }
                // Must follow getWords(true), because its rewrite of the field would otherwise
                // turn the icon green again.
                wordChange(false);
                params.put("deviceId", Constant.UUID);
                params.put("userWords", getWords(false));
                params.put("surname", edName.getText().toString().trim());
                params.put("gender", mSex);
                params.put("nameType", "2");
                // Read from Constant rather than the label. The picker sets both together, and
                // onStart copies Constant into the label.
                params.put("birthday", Constant.BirthdayStr);
                params.put("min", minnumber);
                Bundle bundle = new Bundle();
                bundle.putString("more_or_master", "more");
                bundle.putString("id", "3");
                // The map is turned into a string here, so later changes to the reused map do not
                // alter what is passed on.
                bundle.putString("params", JsonUtil.toJsonString(params));
                // The same query as the last one tells NameMoreActivity1 it asks again.
                bundle.putString("oldstr", JsonUtil.toJsonString(params));
                openActivity(NameMoreActivity1.class, bundle);
                break;
            case R.id.freeqm_btn:
                openActivity(PayAutoActivity.class);
                break;
            case R.id.tv_birthday:
                // The picker opens at the current time.
                mTimerPicker.show(DateFormatUtils.longshowStr(System.currentTimeMillis()));
                break;
            case R.id.group_chose:
                // While the range filter is locked, a dialog offering the unlock screen appears
                // instead of the picker.
                if (isshowgroup) {
                    showgroup();
                } else {
                    initDFDialog();
                }
                break;
            case R.id.save_btn:
                // Checked without rewriting the field, because savestr cleans and rewrites it
                // itself.
                if (TextUtils.isEmpty(getWords(false))) {
                    Toast.makeText(getContext(), "字库为空", Toast.LENGTH_LONG).show();
                    break;
                }
                savestr();
                break;
        }
    }

    public void savestr() {
        Map<String, String> params1 = new HashMap<>();
        // Cleans the field and may rewrite it with a toast, and the cleaned text is what gets
        // saved.
        params1.put("userWord", getWords(true));
        // Must come after getWords(true), whose rewrite fires the watcher and would leave the icon
        // green.
        wordChange(false);
        // Birth date and surname are sent only when set, while gender and min score are always
        // sent.
        if (!TextUtils.isEmpty(Constant.BirthdayStr)) {
            params1.put("BirthdayStr", Constant.BirthdayStr);
        }
        if (!TextUtils.isEmpty(edName.getText().toString().trim())) {
            params1.put("surname", edName.getText().toString().trim());
        }
        params1.put("gender", mSex);
        params1.put("min", minnumber);
        // The reply reaches the saveMyText branch of onRequestSuccess, which only shows a toast on
        // success.
        mPresenter = new DataPresenter(getContext());
        mPresenter.savemytext(this, params1);
    }

    public void showgroup() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes groupItems, the same list given to setPicker.
                group_chose.setText(groupItems.get(options1));
                // The label must be a key of DataFactory.getChoseMap, or minnumber becomes null.
                minnumber = DataFactory.getChoseMap().get(groupItems.get(options1));
            }
        })
                .setTitleText("分数范围")
                .setDividerColor(Color.LTGRAY)
                .setTextColorCenter(Color.BLACK)
                .setTitleColor(ContextCompat.getColor(getContext(), R.color.colorB3b3b3))
                .setTitleSize(20)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // Only one column is filled, so options2 and options3 are not read.
        pvOptions.setPicker(groupItems);
        pvOptions.show();
    }

    public void initDFDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle("提示:")
                .setMessage("亲!解锁自助起名才可以过滤筛选分数哦.")
                .setIcon(R.mipmap.ic_launcher)
                .setPositiveButton("去解锁", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // On return, onResume asks for the counts again, and that reply can unlock
                        // the filter.
                        openActivity(PayAutoActivity.class);
                    }
                })
                .setNegativeButton("再看看", null)
                .create().show();
    }

    @Override
    public void onRequestSuccess(String url, String response) {
        // Replies are told apart by URL. Failed replies are ignored in each branch, and
        // onRequestError does nothing.
        if (Url.getZk().equals(url)) {
            if (isSuccess(response)) {
                WordsBean words = JsonUtil.parse(response, WordsBean.class);
                // An empty or missing saved library leaves the typed text and the icon as they
                // are.
                if (words.getData() != null && !TextUtils.isEmpty(words.getData().getUserWord())) {
                    auto_tx.setText(words.getData().getUserWord());
                    // Needed after setText, whose watcher has just turned the icon green.
                    wordChange(false);
                }
            }
        } else if (Url.saveMyText().equals(url)) {
            if (isSuccess(response)) {
                Toast.makeText(getContext(), "字库保存成功", Toast.LENGTH_LONG).show();
            }
        } else if (Url.userinfo().equals(url)) {
            if (isSuccess(response)) {
                UserNInfo result = JsonUtil.parse(response, UserNInfo.class);
                // userType 1 has unlimited use; the others are limited by customnum, and
                // customlock 0 keeps the score filter locked.
                if (result.getData().getUserType() != 1) {
                    // With 0 uses left, the generate button is swapped for the unlock button.
                    if (result.getData().getCustomnum() == 0) {
                        auto_btn.setVisibility(View.GONE);
                        tv_num.setText("免费次数已用完,点击解锁更多次数");
                        freeqm_btn.setVisibility(View.VISIBLE);
                    } else {
                        auto_btn.setVisibility(View.VISIBLE);
                        tv_num.setText("剩余次数:" + result.getData().getCustomnum());
                        freeqm_btn.setVisibility(View.GONE);
                    }
                    // Any nonzero customlock unlocks the range picker, for example 1 sets
                    // isshowgroup to true. For userType 1, isshowgroup keeps its last value.
                    isshowgroup = result.getData().getCustomlock() != 0;
                } else {
                    auto_btn.setVisibility(View.VISIBLE);
                    freeqm_btn.setVisibility(View.GONE);
                    tv_num.setText("已解锁超级会员,永久免费使用自助起名");
                }
            }
        }
    }

    @Override
    public void onRequestError(String error) {
    }

    private void initTimerPicker() {
        // The selectable range runs from 1975-01-01 18:00 to the current time. The callback gives
        // the label, Constant and preferences the same formatted string, so onStart and the query
        // both see the chosen date.
        mTimerPicker = new CustomDatePicker(getContext(), new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                tvBirthday.setText(DateFormatUtils.longshowStr(timestamp));
                Constant.BirthdayStr = DateFormatUtils.longshowStr(timestamp);
                SharedPreferencesUtils.put(getContext(), "BirthdayStr", DateFormatUtils.longshowStr(timestamp));
            }
        }, "1975-01-01 18:00", DateFormatUtils.longshowStr(System.currentTimeMillis()));
        // Lets the user dismiss the picker without choosing.
        mTimerPicker.setCancelable(true);
        mTimerPicker.setCanShowPreciseTime(true);
        mTimerPicker.setScrollLoop(true);
    }
}
