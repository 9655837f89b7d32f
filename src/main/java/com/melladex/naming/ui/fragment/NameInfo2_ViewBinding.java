/*
 * Connects the ten view fields of a NameInfo2 instance to views looked up by id in an inflated
 * layout, and detaches them again. The constructor fills every field at once. unbind must come
 * after it and may run only once, because a second call finds target already null and throws.
 */
package com.melladex.naming.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melladex.naming.R;

public class NameInfo2_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind and null afterwards, which is how a repeated unbind
   * is detected.
   */
  private NameInfo2 target;

  @UiThread
  public NameInfo2_ViewBinding(NameInfo2 target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted text names the field in that error. A layout that drops one of these views
    // therefore fails here rather than with a later null pointer.
    target.scinfo_layout = Utils.findRequiredViewAsType(source, R.id.scinfo_layout, "field 'scinfo_layout'", LinearLayout.class);
    target.scinfo_tx = Utils.findRequiredViewAsType(source, R.id.scinfo_tx, "field 'scinfo_tx'", TextView.class);
    target.wugenum_layout = Utils.findRequiredViewAsType(source, R.id.wugenum_layout, "field 'wugenum_layout'", LinearLayout.class);
    target.wuge_addview_layout = Utils.findRequiredViewAsType(source, R.id.wuge_addview_layout, "field 'wuge_addview_layout'", LinearLayout.class);
    target.waige_tx = Utils.findRequiredViewAsType(source, R.id.waige_tx, "field 'waige_tx'", TextView.class);
    target.tgnum = Utils.findRequiredViewAsType(source, R.id.tgnum, "field 'tgnum'", TextView.class);
    target.rgnum = Utils.findRequiredViewAsType(source, R.id.rgnum, "field 'rgnum'", TextView.class);
    target.dgnum = Utils.findRequiredViewAsType(source, R.id.dgnum, "field 'dgnum'", TextView.class);
    target.zgnum_tx = Utils.findRequiredViewAsType(source, R.id.zgnum_tx, "field 'zgnum_tx'", TextView.class);
    target.container_ad = Utils.findRequiredViewAsType(source, R.id.container_ad, "field 'container_ad'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NameInfo2 target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.scinfo_layout = null;
    target.scinfo_tx = null;
    target.wugenum_layout = null;
    target.wuge_addview_layout = null;
    target.waige_tx = null;
    target.tgnum = null;
    target.rgnum = null;
    target.dgnum = null;
    target.zgnum_tx = null;
    target.container_ad = null;
  }
}
