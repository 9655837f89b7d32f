/*
 * Wires the 26 view fields of a NameInfo3 to views found by id in an inflated layout, and routes
 * clicks on bazi_pay_btn to its onViewClicked. unbind reverses both steps: it clears the fields,
 * removes the click listener and drops the stored button reference. It must follow the constructor
 * and may run only once; a second call throws.
 */
package com.melladex.naming.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melladex.naming.R;

public class NameInfo3_ViewBinding implements Unbinder {
  private NameInfo3 target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View bazi_pay_btnView;

  @UiThread
  public NameInfo3_ViewBinding(final NameInfo3 target, View source) {
    this.target = target;

    // Used only for the button, which needs both a field and a click handler.
    View view;
    // Each required lookup throws if the id is absent or the view is of another class, and the
    // message names the field.
    target.bazi_pay_layout = Utils.findRequiredViewAsType(source, R.id.bazi_pay_layout, "field 'bazi_pay_layout'", LinearLayout.class);
    target.bazi_info_layout = Utils.findRequiredViewAsType(source, R.id.bazi_info_layout, "field 'bazi_info_layout'", NestedScrollView.class);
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
    target.wuxing_grade = Utils.findRequiredViewAsType(source, R.id.wuxing_grade, "field 'wuxing_grade'", TextView.class);
    target.wuxing_name = Utils.findRequiredViewAsType(source, R.id.wuxing_name, "field 'wuxing_name'", TextView.class);
    target.wuxing7 = Utils.findRequiredViewAsType(source, R.id.wuxing7, "field 'wuxing7'", TextView.class);
    // findRequiredView followed by castView lets one lookup serve both the field and the listener.
    // The description also names the method, so an error for a missing button mentions both.
    view = Utils.findRequiredView(source, R.id.bazi_pay_btn, "field 'bazi_pay_btn' and method 'onViewClicked'");
    target.bazi_pay_btn = Utils.castView(view, R.id.bazi_pay_btn, "field 'bazi_pay_btn'", Button.class);
    bazi_pay_btnView = view;
    // Uses ButterKnife's debouncing listener, which ignores further clicks until the main thread
    // has posted back after the first, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.container_ad = Utils.findRequiredViewAsType(source, R.id.container_ad, "field 'container_ad'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NameInfo3 target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind hits this check and
    // throws instead of running again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.bazi_pay_layout = null;
    target.bazi_info_layout = null;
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
    target.wuxing_grade = null;
    target.wuxing_name = null;
    target.wuxing7 = null;
    target.bazi_pay_btn = null;
    target.container_ad = null;

    // Removing the listener drops the button's hold on the anonymous class, and with it the
    // reference to the fragment.
    bazi_pay_btnView.setOnClickListener(null);
    bazi_pay_btnView = null;
  }
}
