/*
 * Binds HuoDongActivity's image and list views for ButterKnife and routes debounced clicks on
 * tv_back to close; unbind nulls the fields, removes that listener, and throws if called twice.
 */
package com.melladex.naming.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melladex.naming.R;

public class HuoDongActivity_ViewBinding implements Unbinder {
  private HuoDongActivity target;

  private View backView;

  @UiThread
  public HuoDongActivity_ViewBinding(HuoDongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuoDongActivity_ViewBinding(final HuoDongActivity target, View source) {
    this.target = target;

    View view;
    target.testimg = Utils.findRequiredViewAsType(source, R.id.testimg, "field 'testimg'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // tv_back has only a method binding and no field, so its view is kept in backView for unbind
    // to clear.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'close'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HuoDongActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.testimg = null;
    target.rv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
