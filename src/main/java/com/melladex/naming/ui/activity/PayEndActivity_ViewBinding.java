/*
 * Binds the views of the PayEndActivity layout to that activity's fields and routes clicks on
 * img_back, tv_birthday, select_btn and phone_tx to its onViewClicked, then reverses both in
 * unbind. ButterKnife.bind(this) in the activity's onCreate runs the one-argument constructor, so
 * every id listed here must be in the layout that setContentView installs before that call.
 * Clickable views are also kept here so that unbind can detach their listeners. unbind may run
 * only once.
 */
package com.melladex.naming.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melladex.naming.R;

public class PayEndActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which treats a null value as a sign that unbind already ran and rejects the
   * call.
   */
  private PayEndActivity target;

  private View imgBackView;

  private View tvBirthdayView;

  private View selectBtnView;

  private View phoneTxView;

  @UiThread
  public PayEndActivity_ViewBinding(PayEndActivity target) {
    // With the decor view as root, lookups reach any view in the activity's window, not just one
    // subtree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayEndActivity_ViewBinding(final PayEndActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view makes findRequiredView or castView throw with this
    // description, so a layout change that drops img_back fails at bind time rather than on first
    // use.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Debounced, so a quick double tap reaches onViewClicked once. The handler branches on the id
    // of the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.tabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'tabRl'", RelativeLayout.class);
    target.pay_price = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'pay_price'", TextView.class);
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", EditText.class);
    // tv_birthday needs both a field, to show the chosen date, and a listener, to open the picker.
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday' and method 'onViewClicked'");
    target.tv_birthday = Utils.castView(view, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    tvBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rg_sex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rg_sex'", RadioGroup.class);
    target.rg_name = Utils.findRequiredViewAsType(source, R.id.rg_name, "field 'rg_name'", RadioGroup.class);
    target.rb_man = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rb_man'", RadioButton.class);
    target.rb_woman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rb_woman'", RadioButton.class);
    target.rb_single = Utils.findRequiredViewAsType(source, R.id.rb_single, "field 'rb_single'", RadioButton.class);
    target.rb_double = Utils.findRequiredViewAsType(source, R.id.rb_double, "field 'rb_double'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.select_btn, "field 'select_btn' and method 'onViewClicked'");
    target.select_btn = Utils.castView(view, R.id.select_btn, "field 'select_btn'", Button.class);
    selectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // info_isshow is looked up even in flows where the activity hides it, so it must exist in the
    // layout in every case.
    target.info_isshow = Utils.findRequiredViewAsType(source, R.id.info_isshow, "field 'info_isshow'", LinearLayout.class);
    target.buytitle = Utils.findRequiredViewAsType(source, R.id.buytitle, "field 'buytitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_tx, "field 'phone_tx' and method 'onViewClicked'");
    target.phone_tx = Utils.castView(view, R.id.phone_tx, "field 'phone_tx'", TextView.class);
    phoneTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.paystatus_img = Utils.findRequiredViewAsType(source, R.id.paystatus_img, "field 'paystatus_img'", ImageView.class);
    target.paystatus_tx = Utils.findRequiredViewAsType(source, R.id.paystatus_tx, "field 'paystatus_tx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayEndActivity target = this.target;
    // A second call fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity with no references to the views after unbind.
    target.imgBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imgRight = null;
    target.tabRl = null;
    target.pay_price = null;
    target.ed_name = null;
    target.tv_birthday = null;
    target.rg_sex = null;
    target.rg_name = null;
    target.rb_man = null;
    target.rb_woman = null;
    target.rb_single = null;
    target.rb_double = null;
    target.select_btn = null;
    target.info_isshow = null;
    target.buytitle = null;
    target.phone_tx = null;
    target.paystatus_img = null;
    target.paystatus_tx = null;

    // Each listener captures the activity, so removing it from the four views stops them keeping
    // the activity reachable.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
    selectBtnView.setOnClickListener(null);
    selectBtnView = null;
    phoneTxView.setOnClickListener(null);
    phoneTxView = null;
  }
}
