/*
 * Binds VoteActivity's view fields and click handlers to views in its layout, and clears them
 * again. The constructor looks up each required view by id, stores it in the activity's field, and
 * gives the four buttons and the back view debouncing click listeners that call the matching
 * onViewClicked overload. It keeps those five click views so that unbind can take their listeners
 * off. unbind empties the activity's bound fields and can succeed only once per binding.
 */
package com.melladex.naming.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melladex.naming.R;

public class VoteActivity_ViewBinding implements Unbinder {
  private VoteActivity target;

  private View dspaybtnClickView;

  private View myvoteBtnClickView;

  private View noallBtnClickView;

  private View allBtnClickView;

  private View tvBackClickView;

  @UiThread
  public VoteActivity_ViewBinding(VoteActivity target) {
    // Uses the window's decor view, so lookups cover the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteActivity_ViewBinding(final VoteActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name when the id is not found under
    // source, and castView does the same when the view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.dspaybtn, "field 'dspaybtn' and method 'onViewClicked'");
    target.dspaybtn = Utils.castView(view, R.id.dspaybtn, "field 'dspaybtn'", Button.class);
    dspaybtnClickView = view;
    // Each button click goes through DebouncingOnClickListener, which ignores a click arriving
    // right after another; all four buttons call the one onViewClicked that switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myvote_btn, "field 'myvote_btn' and method 'onViewClicked'");
    target.myvote_btn = Utils.castView(view, R.id.myvote_btn, "field 'myvote_btn'", Button.class);
    myvoteBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.noall_btn, "field 'noall_btn' and method 'onViewClicked'");
    target.noall_btn = Utils.castView(view, R.id.noall_btn, "field 'noall_btn'", Button.class);
    noallBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_btn, "field 'all_btn' and method 'onViewClicked'");
    target.all_btn = Utils.castView(view, R.id.all_btn, "field 'all_btn'", Button.class);
    allBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toplayout = Utils.findRequiredViewAsType(source, R.id.toplayout, "field 'toplayout'", AppBarLayout.class);
    target.no_view = Utils.findRequiredViewAsType(source, R.id.no_view, "field 'no_view'", TextView.class);
    // tv_back has no field, only a handler, so just its view is kept, and it calls the no-argument
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rv = null;
    target.refreshLayout = null;
    target.dspaybtn = null;
    target.myvote_btn = null;
    target.noall_btn = null;
    target.all_btn = null;
    target.toplayout = null;
    target.no_view = null;

    // Listeners are taken off the kept views so the views no longer reach the activity through
    // them.
    dspaybtnClickView.setOnClickListener(null);
    dspaybtnClickView = null;
    myvoteBtnClickView.setOnClickListener(null);
    myvoteBtnClickView = null;
    noallBtnClickView.setOnClickListener(null);
    noallBtnClickView = null;
    allBtnClickView.setOnClickListener(null);
    allBtnClickView = null;
    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;
  }
}
