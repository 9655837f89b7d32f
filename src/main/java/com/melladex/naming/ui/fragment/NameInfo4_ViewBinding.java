/*
 * Binds the three view fields of a NameInfo4 by id from an inflated layout and clears them in
 * unbind. Each lookup throws if its view is missing or of another type, and unbind throws on a
 * second call because target is already null.
 */
package com.melladex.naming.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melladex.naming.R;

public class NameInfo4_ViewBinding implements Unbinder {
  private NameInfo4 target;

  @UiThread
  public NameInfo4_ViewBinding(NameInfo4 target, View source) {
    this.target = target;

    target.xiyong_tx = Utils.findRequiredViewAsType(source, R.id.xiyong_tx, "field 'xiyong_tx'", TextView.class);
    target.jiyong_tx = Utils.findRequiredViewAsType(source, R.id.jiyong_tx, "field 'jiyong_tx'", TextView.class);
    target.container_ad = Utils.findRequiredViewAsType(source, R.id.container_ad, "field 'container_ad'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NameInfo4 target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so that the null check above catches any repeat call.
    this.target = null;

    target.xiyong_tx = null;
    target.jiyong_tx = null;
    target.container_ad = null;
  }
}
