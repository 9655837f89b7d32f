/*
 * Binds the views of a PayAutoActivity layout to that activity's fields and routes clicks on six
 * views to its one onViewClicked handler, then undoes both in unbind. The constructor looks each
 * view up by id under a root view, casts it to the field's type and stores it on the target.
 * Clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners later. Construction comes first, and unbind may run only once.
 */
package com.melladex.naming.ui.activity;

import android.view.View;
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

public class PayAutoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. Unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  private PayAutoActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the other five View fields serve
   * the same role.
   */
  private View rbTsbtn1View;

  private View rbTsbtn2View;

  private View rbTsbtn3View;

  private View imgBackView;

  private View payBtnView;

  private View videoBtnView;

  @UiThread
  public PayAutoActivity_ViewBinding(PayAutoActivity target) {
    // Uses the window's decor view as the lookup root, so every id must exist somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayAutoActivity_ViewBinding(final PayAutoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that includes this description when the id
    // is missing, so a layout without rb_tsbtn1 stops construction here.
    view = Utils.findRequiredView(source, R.id.rb_tsbtn1, "field 'rb_tsbtn1' and method 'onViewClicked'");
    target.rb_tsbtn1 = Utils.castView(view, R.id.rb_tsbtn1, "field 'rb_tsbtn1'", RadioButton.class);
    rbTsbtn1View = view;
    // The debouncing listener drops a repeat click that arrives before clicking is re-enabled on
    // the main thread, so a fast double tap calls onViewClicked once. It passes on the clicked
    // view, and the handler tells the views apart by that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_tsbtn2, "field 'rb_tsbtn2' and method 'onViewClicked'");
    target.rb_tsbtn2 = Utils.castView(view, R.id.rb_tsbtn2, "field 'rb_tsbtn2'", RadioButton.class);
    rbTsbtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_tsbtn3, "field 'rb_tsbtn3' and method 'onViewClicked'");
    target.rb_tsbtn3 = Utils.castView(view, R.id.rb_tsbtn3, "field 'rb_tsbtn3'", RadioButton.class);
    rbTsbtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that get no listener are looked up and cast in one step and are not kept here, because
    // unbind only has to clear the target's field for them.
    target.rg_tiaoshu = Utils.findRequiredViewAsType(source, R.id.rg_tiaoshu, "field 'rg_tiaoshu'", RadioGroup.class);
    target.pay_price = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'pay_price'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'tabRl'", RelativeLayout.class);
    target.sctitle_tx = Utils.findRequiredViewAsType(source, R.id.sctitle_tx, "field 'sctitle_tx'", TextView.class);
    target.bz_tx = Utils.findRequiredViewAsType(source, R.id.bz_tx, "field 'bz_tx'", TextView.class);
    // img_back, pay_btn and video_btn get a listener but no target field, so only this binding
    // holds them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_btn, "method 'onViewClicked'");
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_btn, "method 'onViewClicked'");
    videoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAutoActivity target = this.target;
    // Clearing target before anything else makes a second call fail here rather than act on views
    // that are already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_tsbtn1 = null;
    target.rb_tsbtn2 = null;
    target.rb_tsbtn3 = null;
    target.rg_tiaoshu = null;
    target.pay_price = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tabRl = null;
    target.sctitle_tx = null;
    target.bz_tx = null;

    // Each listener captures the activity, so removing it stops the view from keeping the activity
    // reachable.
    rbTsbtn1View.setOnClickListener(null);
    rbTsbtn1View = null;
    rbTsbtn2View.setOnClickListener(null);
    rbTsbtn2View = null;
    rbTsbtn3View.setOnClickListener(null);
    rbTsbtn3View = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
    videoBtnView.setOnClickListener(null);
    videoBtnView = null;
  }
}
