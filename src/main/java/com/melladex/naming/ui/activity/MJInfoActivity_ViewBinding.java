/*
 * Binds the views of an MJInfoActivity to its fields and sends clicks on the back button to its
 * onViewClicked method, following the ButterKnife Unbinder contract. The constructor looks up each
 * id in the given root view, checks its type and stores it on the target. unbind later clears
 * those same fields and removes the click listener. Every listed id must exist in the layout, or
 * the required lookup throws, and a binding can be unbound only once.
 */
package com.melladex.naming.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melladex.naming.R;

public class MJInfoActivity_ViewBinding implements Unbinder {
  private MJInfoActivity target;

  /**
   * Kept apart from target.btn_back so that unbind can still detach the click listener after the
   * target's field has been set to null.
   */
  private View btnBackView;

  @UiThread
  public MJInfoActivity_ViewBinding(MJInfoActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs, or the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MJInfoActivity_ViewBinding(final MJInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onViewClicked'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", Button.class);
    btnBackView = view;
    // The debouncing listener ignores further clicks that arrive before the first one has been
    // handled on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.name_tx = Utils.findRequiredViewAsType(source, R.id.name_tx, "field 'name_tx'", TextView.class);
    target.sex_tx = Utils.findRequiredViewAsType(source, R.id.sex_tx, "field 'sex_tx'", TextView.class);
    target.sx_tx = Utils.findRequiredViewAsType(source, R.id.sx_tx, "field 'sx_tx'", TextView.class);
    target.birthday_tx = Utils.findRequiredViewAsType(source, R.id.birthday_tx, "field 'birthday_tx'", TextView.class);
    target.wuxing_tx = Utils.findRequiredViewAsType(source, R.id.wuxing_tx, "field 'wuxing_tx'", TextView.class);
    target.wx_lack = Utils.findRequiredViewAsType(source, R.id.wx_lack, "field 'wx_lack'", TextView.class);
    target.wx_used = Utils.findRequiredViewAsType(source, R.id.wx_used, "field 'wx_used'", TextView.class);
    target.sx_xy = Utils.findRequiredViewAsType(source, R.id.sx_xy, "field 'sx_xy'", TextView.class);
    target.sx_jy = Utils.findRequiredViewAsType(source, R.id.sx_jy, "field 'sx_jy'", TextView.class);
    target.wgxs_tx = Utils.findRequiredViewAsType(source, R.id.wgxs_tx, "field 'wgxs_tx'", TextView.class);
    target.center_num = Utils.findRequiredViewAsType(source, R.id.center_num, "field 'center_num'", TextView.class);
    target.end_num = Utils.findRequiredViewAsType(source, R.id.end_num, "field 'end_num'", TextView.class);
    // The type check in findRequiredViewAsType throws if the view with this id is not a
    // LinearLayout, and the same holds for each TextView lookup with its own class.
    target.layout_bi1 = Utils.findRequiredViewAsType(source, R.id.layout_bi1, "field 'layout_bi1'", LinearLayout.class);
    target.center_num1 = Utils.findRequiredViewAsType(source, R.id.center_num1, "field 'center_num1'", TextView.class);
    target.end_num1 = Utils.findRequiredViewAsType(source, R.id.end_num1, "field 'end_num1'", TextView.class);
    target.layout_bi2 = Utils.findRequiredViewAsType(source, R.id.layout_bi2, "field 'layout_bi2'", LinearLayout.class);
    target.center_num2 = Utils.findRequiredViewAsType(source, R.id.center_num2, "field 'center_num2'", TextView.class);
    target.end_num2 = Utils.findRequiredViewAsType(source, R.id.end_num2, "field 'end_num2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MJInfoActivity target = this.target;
    // A second call fails here because the first call already cleared target, so fields are never
    // nulled twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_back = null;
    target.name_tx = null;
    target.sex_tx = null;
    target.sx_tx = null;
    target.birthday_tx = null;
    target.wuxing_tx = null;
    target.wx_lack = null;
    target.wx_used = null;
    target.sx_xy = null;
    target.sx_jy = null;
    target.wgxs_tx = null;
    target.center_num = null;
    target.end_num = null;
    target.layout_bi1 = null;
    target.center_num1 = null;
    target.end_num1 = null;
    target.layout_bi2 = null;
    target.center_num2 = null;
    target.end_num2 = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the button
    // no longer keeps it reachable.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
