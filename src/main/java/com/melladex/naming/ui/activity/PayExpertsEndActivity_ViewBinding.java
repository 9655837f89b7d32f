/*
 * Connects PayExpertsEndActivity's view fields to the views in its layout and routes three clicks
 * into its onViewClicked. The two-argument constructor looks up each view by ID, checks its class
 * and assigns it to the activity. unbind later clears those fields and detaches the click
 * listeners, and it may succeed only once.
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

public class PayExpertsEndActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private PayExpertsEndActivity target;

  /**
   * Click views are kept apart from the target fields so unbind can still remove their listeners
   * after those fields are nulled.
   */
  private View imgBackClickView;

  private View tvBirthdayClickView;

  private View selectBtnClickView;

  @UiThread
  public PayExpertsEndActivity_ViewBinding(PayExpertsEndActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set; onCreate calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayExpertsEndActivity_ViewBinding(final PayExpertsEndActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is not in the layout; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // DebouncingOnClickListener suppresses repeat clicks that arrive before the previous click has
    // been handled; doClick hands the view to onViewClicked, which switches on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Lookup and type check happen together, so a view of the wrong class fails here at bind time
    // rather than when it is first used.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.tabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'tabRl'", RelativeLayout.class);
    target.pay_price = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'pay_price'", TextView.class);
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", EditText.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_gxxq = Utils.findRequiredViewAsType(source, R.id.edit_gxxq, "field 'edit_gxxq'", EditText.class);
    target.edit_bhz = Utils.findRequiredViewAsType(source, R.id.edit_bhz, "field 'edit_bhz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday' and method 'onViewClicked'");
    target.tv_birthday = Utils.castView(view, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    tvBirthdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
    selectBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.info_isshow = Utils.findRequiredViewAsType(source, R.id.info_isshow, "field 'info_isshow'", LinearLayout.class);
    target.buytitle = Utils.findRequiredViewAsType(source, R.id.buytitle, "field 'buytitle'", TextView.class);
    target.paystatus_tx = Utils.findRequiredViewAsType(source, R.id.paystatus_tx, "field 'paystatus_tx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayExpertsEndActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding the activity holds no view references; any later access to these fields sees
    // null.
    target.imgBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imgRight = null;
    target.tabRl = null;
    target.pay_price = null;
    target.ed_name = null;
    target.edit_phone = null;
    target.edit_gxxq = null;
    target.edit_bhz = null;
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
    target.paystatus_tx = null;

    // Clearing the listeners drops the anonymous listeners' hold on the activity.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    tvBirthdayClickView.setOnClickListener(null);
    tvBirthdayClickView = null;
    selectBtnClickView.setOnClickListener(null);
    selectBtnClickView = null;
  }
}
