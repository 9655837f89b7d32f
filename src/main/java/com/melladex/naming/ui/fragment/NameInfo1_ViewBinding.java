/*
 * Binds three NameInfo1 layout fields by id when constructed with the inflated root, and sets them
 * back to null in unbind.
 */
package com.melladex.naming.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melladex.naming.R;

public class NameInfo1_ViewBinding implements Unbinder {
  private NameInfo1 target;

  @UiThread
  public NameInfo1_ViewBinding(NameInfo1 target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing or the view has
    // another type.
    target.nameinfo_layout = Utils.findRequiredViewAsType(source, R.id.nameinfo_layout, "field 'nameinfo_layout'", LinearLayout.class);
    target.name_addview_layout = Utils.findRequiredViewAsType(source, R.id.name_addview_layout, "field 'name_addview_layout'", LinearLayout.class);
    target.container_ad = Utils.findRequiredViewAsType(source, R.id.container_ad, "field 'container_ad'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NameInfo1 target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameinfo_layout = null;
    target.name_addview_layout = null;
    target.container_ad = null;
  }
}
