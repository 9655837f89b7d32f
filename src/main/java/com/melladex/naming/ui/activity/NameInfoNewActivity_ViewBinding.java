/*
 * Binds NameInfoNewActivity's views: finds each required view in the source, sets the backimg
 * field, and routes clicks on four views to onViewClicked through debounced listeners. unbind
 * clears the field and removes the listeners, and it may run only once.
 */
package com.melladex.naming.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melladex.naming.R;

public class NameInfoNewActivity_ViewBinding implements Unbinder {
  private NameInfoNewActivity target;

  private View view7f080069;

  private View view7f080188;

  private View view7f0801f9;

  private View view7f080286;

  @UiThread
  public NameInfoNewActivity_ViewBinding(NameInfoNewActivity target) {
    // With no root given, the window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameInfoNewActivity_ViewBinding(final NameInfoNewActivity target, View source) {
    this.target = target;

    View view;
    // A missing view throws; the text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.backimg, "field 'backimg' and method 'onViewClicked'");
    target.backimg = Utils.castView(view, R.id.backimg, "field 'backimg'", ImageView.class);
    view7f080069 = view;
    // The debouncing listener ignores a second click that arrives right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay, share and tv_right views get only a listener, with no field on the target.
    view = Utils.findRequiredView(source, R.id.pay_btn, "method 'onViewClicked'");
    view7f080188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn, "method 'onViewClicked'");
    view7f0801f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view7f080286 = view;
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
    NameInfoNewActivity target = this.target;
    // A second call throws because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backimg = null;

    // Removing each listener drops its reference to the target before the view reference is
    // cleared.
    view7f080069.setOnClickListener(null);
    view7f080069 = null;
    view7f080188.setOnClickListener(null);
    view7f080188 = null;
    view7f0801f9.setOnClickListener(null);
    view7f0801f9 = null;
    view7f080286.setOnClickListener(null);
    view7f080286 = null;
  }
}
