/*
 * Binds NameMoreActivity1's views: sets thirteen fields on the target from required views in the
 * source and attaches debounced click listeners to four of them. next_btn and dspaybtn call
 * onViewClicked(View), video_btn calls getAdNames, and tv_back calls the no-argument
 * onViewClicked. unbind nulls every bound field, removes the four listeners, and throws if called
 * twice.
 */
package com.melladex.naming.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.suke.widget.SwitchButton;
import com.melladex.naming.R;

public class NameMoreActivity1_ViewBinding implements Unbinder {
  private NameMoreActivity1 target;

  private View view7f08016b;

  private View view7f0800cb;

  private View view7f0802a7;

  private View view7f080266;

  @UiThread
  public NameMoreActivity1_ViewBinding(NameMoreActivity1 target) {
    // Uses the window's decor view as the root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameMoreActivity1_ViewBinding(final NameMoreActivity1 target, View source) {
    this.target = target;

    View view;
    // Finds and casts in one step; a missing view or a view of another type throws, naming the
    // field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Views that are both a field and a click target are found once, cast into the field, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'onViewClicked'");
    target.next_btn = Utils.castView(view, R.id.next_btn, "field 'next_btn'", TextView.class);
    view7f08016b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.dspaybtn, "field 'dspaybtn' and method 'onViewClicked'");
    target.dspaybtn = Utils.castView(view, R.id.dspaybtn, "field 'dspaybtn'", Button.class);
    view7f0800cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This button's clicks go to getAdNames, not onViewClicked.
    view = Utils.findRequiredView(source, R.id.video_btn, "field 'video_btn' and method 'getAdNames'");
    target.video_btn = Utils.castView(view, R.id.video_btn, "field 'video_btn'", Button.class);
    view7f0802a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAdNames();
      }
    });
    target.txinfo = Utils.findRequiredViewAsType(source, R.id.txinfo, "field 'txinfo'", TextView.class);
    target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", LinearLayout.class);
    target.gfbtn = Utils.findRequiredViewAsType(source, R.id.gfbtn, "field 'gfbtn'", SwitchButton.class);
    target.zodiac_tx = Utils.findRequiredViewAsType(source, R.id.zodiac_tx, "field 'zodiac_tx'", TextView.class);
    target.thisbrithday_tx = Utils.findRequiredViewAsType(source, R.id.thisbrithday_tx, "field 'thisbrithday_tx'", TextView.class);
    target.sex_tx = Utils.findRequiredViewAsType(source, R.id.sex_tx, "field 'sex_tx'", TextView.class);
    target.toplayout = Utils.findRequiredViewAsType(source, R.id.toplayout, "field 'toplayout'", AppBarLayout.class);
    // tv_back has a listener but no field on the target.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view7f080266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the overload without parameters, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NameMoreActivity1 target = this.target;
    // Clearing target first makes any later call fail here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every one of the thirteen fields assigned in the constructor is nulled, so the activity
    // keeps no view references after unbind.
    target.tvTitle = null;
    target.next_btn = null;
    target.rv = null;
    target.refreshLayout = null;
    target.dspaybtn = null;
    target.video_btn = null;
    target.txinfo = null;
    target.bottom_layout = null;
    target.gfbtn = null;
    target.zodiac_tx = null;
    target.thisbrithday_tx = null;
    target.sex_tx = null;
    target.toplayout = null;

    // Listeners are removed from the four kept views before those references are cleared.
    view7f08016b.setOnClickListener(null);
    view7f08016b = null;
    view7f0800cb.setOnClickListener(null);
    view7f0800cb = null;
    view7f0802a7.setOnClickListener(null);
    view7f0802a7 = null;
    view7f080266.setOnClickListener(null);
    view7f080266 = null;
  }
}
