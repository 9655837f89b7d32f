/*
 * Connects Name3Activity's fields to views found by ID under a root view and routes clicks on the
 * back image and the pay button to onViewClicked. Construction does all lookups at once, failing
 * on the first missing or mistyped view. unbind reverses the work: it nulls every field it set and
 * detaches both click listeners, and may run only once per instance.
 */
package com.melladex.naming.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melladex.naming.R;
import com.melladex.naming.widget.MyTextView;

public class Name3Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private Name3Activity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View imgBackView;

  private View payBtnView;

  @UiThread
  public Name3Activity_ViewBinding(Name3Activity target) {
    // The window's decor view is the root of the whole window, so every ID in the content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Name3Activity_ViewBinding(final Name3Activity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the ID is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView before assigning it.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops a second click that arrives before the first one's reset has
    // run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling use the combined lookup-and-cast call, so no extra reference is
    // kept for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.tabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'tabRl'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", MyTextView.class);
    target.tv_namewx = Utils.findRequiredViewAsType(source, R.id.tv_namewx, "field 'tv_namewx'", MyTextView.class);
    target.bazi_tx = Utils.findRequiredViewAsType(source, R.id.bazi_tx, "field 'bazi_tx'", TextView.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    target.oldbirthday = Utils.findRequiredViewAsType(source, R.id.oldbirthday, "field 'oldbirthday'", TextView.class);
    target.n_1 = Utils.findRequiredViewAsType(source, R.id.n_1, "field 'n_1'", TextView.class);
    target.n_2 = Utils.findRequiredViewAsType(source, R.id.n_2, "field 'n_2'", TextView.class);
    target.n_3 = Utils.findRequiredViewAsType(source, R.id.n_3, "field 'n_3'", TextView.class);
    target.y_1 = Utils.findRequiredViewAsType(source, R.id.y_1, "field 'y_1'", TextView.class);
    target.y_2 = Utils.findRequiredViewAsType(source, R.id.y_2, "field 'y_2'", TextView.class);
    target.y_3 = Utils.findRequiredViewAsType(source, R.id.y_3, "field 'y_3'", TextView.class);
    target.r_1 = Utils.findRequiredViewAsType(source, R.id.r_1, "field 'r_1'", TextView.class);
    target.r_2 = Utils.findRequiredViewAsType(source, R.id.r_2, "field 'r_2'", TextView.class);
    target.r_3 = Utils.findRequiredViewAsType(source, R.id.r_3, "field 'r_3'", TextView.class);
    target.s_1 = Utils.findRequiredViewAsType(source, R.id.s_1, "field 's_1'", TextView.class);
    target.s_2 = Utils.findRequiredViewAsType(source, R.id.s_2, "field 's_2'", TextView.class);
    target.s_3 = Utils.findRequiredViewAsType(source, R.id.s_3, "field 's_3'", TextView.class);
    target.wuxing = Utils.findRequiredViewAsType(source, R.id.wuxing, "field 'wuxing'", TextView.class);
    target.wuxing1 = Utils.findRequiredViewAsType(source, R.id.wuxing1, "field 'wuxing1'", TextView.class);
    target.wuxing2 = Utils.findRequiredViewAsType(source, R.id.wuxing2, "field 'wuxing2'", TextView.class);
    target.wuxing3 = Utils.findRequiredViewAsType(source, R.id.wuxing3, "field 'wuxing3'", TextView.class);
    target.wuxing4 = Utils.findRequiredViewAsType(source, R.id.wuxing4, "field 'wuxing4'", TextView.class);
    target.wuxing5 = Utils.findRequiredViewAsType(source, R.id.wuxing5, "field 'wuxing5'", TextView.class);
    target.wuxing6 = Utils.findRequiredViewAsType(source, R.id.wuxing6, "field 'wuxing6'", TextView.class);
    target.wuxing7 = Utils.findRequiredViewAsType(source, R.id.wuxing7, "field 'wuxing7'", TextView.class);
    // The pay button is handled like the back image: lookup, cast, a kept reference and a
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'pay_btn' and method 'onViewClicked'");
    target.pay_btn = Utils.castView(view, R.id.pay_btn, "field 'pay_btn'", Button.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cover_layout = Utils.findRequiredViewAsType(source, R.id.cover_layout, "field 'cover_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Name3Activity target = this.target;
    // Calling unbind twice throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each bound field drops the activity's references to the view tree.
    target.imgBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imgRight = null;
    target.tabRl = null;
    target.tv_name = null;
    target.tv_namewx = null;
    target.bazi_tx = null;
    target.birthday = null;
    target.oldbirthday = null;
    target.n_1 = null;
    target.n_2 = null;
    target.n_3 = null;
    target.y_1 = null;
    target.y_2 = null;
    target.y_3 = null;
    target.r_1 = null;
    target.r_2 = null;
    target.r_3 = null;
    target.s_1 = null;
    target.s_2 = null;
    target.s_3 = null;
    target.wuxing = null;
    target.wuxing1 = null;
    target.wuxing2 = null;
    target.wuxing3 = null;
    target.wuxing4 = null;
    target.wuxing5 = null;
    target.wuxing6 = null;
    target.wuxing7 = null;
    target.pay_btn = null;
    target.cover_layout = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
