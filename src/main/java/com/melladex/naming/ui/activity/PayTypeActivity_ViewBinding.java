/*
 * A ButterKnife binder: the constructor finds each required view in source by id, casts it to its
 * field type, and assigns it into the target activity. Five views get debouncing listeners that
 * forward to onViewClicked. unbind clears every field and listener and may run only once per
 * binder.
 */
package com.melladex.naming.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.melladex.naming.R;

/**
 * Wires the views into PayTypeActivity and routes their clicks to
 * onViewClicked. It keeps each clickable view so that unbind can detach its listener.
 */
public class PayTypeActivity_ViewBinding implements Unbinder {
  private PayTypeActivity target;

  private View submitPayView;

  private View llAlipayView;

  private View llWechatView;

  private View serviceTermView;

  private View imgBackView;

  @UiThread
  public PayTypeActivity_ViewBinding(PayTypeActivity target) {
    // The decor view is the search root, so the activity's content must already be set or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayTypeActivity_ViewBinding(final PayTypeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.orderinfo_tx = Utils.findRequiredViewAsType(source, R.id.orderinfo_tx, "field 'orderinfo_tx'", TextView.class);
    target.orderprice_tx = Utils.findRequiredViewAsType(source, R.id.orderprice_tx, "field 'orderprice_tx'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.submit_pay, "field 'submit_pay' and method 'onViewClicked'");
    target.submit_pay = Utils.castView(view, R.id.submit_pay, "field 'submit_pay'", Button.class);
    submitPayView = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs its posted reset,
    // so a fast double tap on submit sends one pay request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'll_alipay' and method 'onViewClicked'");
    target.ll_alipay = Utils.castView(view, R.id.ll_alipay, "field 'll_alipay'", RelativeLayout.class);
    llAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_alipay = Utils.findRequiredViewAsType(source, R.id.img_alipay, "field 'img_alipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'll_wechat' and method 'onViewClicked'");
    target.ll_wechat = Utils.castView(view, R.id.ll_wechat, "field 'll_wechat'", RelativeLayout.class);
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_wechat = Utils.findRequiredViewAsType(source, R.id.img_wechat, "field 'img_wechat'", ImageView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", SpinKitView.class);
    view = Utils.findRequiredView(source, R.id.serviceTerm, "field 'serviceTerm' and method 'onViewClicked'");
    target.serviceTerm = Utils.castView(view, R.id.serviceTerm, "field 'serviceTerm'", TextView.class);
    serviceTermView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'tabRl'", RelativeLayout.class);
    // img_back has no field in the target; only its listener is attached and kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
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
    PayTypeActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder's target is cleared first so that any later unbind fails fast.
    this.target = null;

    target.orderinfo_tx = null;
    target.orderprice_tx = null;
    target.submit_pay = null;
    target.ll_alipay = null;
    target.img_alipay = null;
    target.ll_wechat = null;
    target.img_wechat = null;
    target.progressbar = null;
    target.serviceTerm = null;
    target.tvTitle = null;
    target.tabRl = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    submitPayView.setOnClickListener(null);
    submitPayView = null;
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    serviceTermView.setOnClickListener(null);
    serviceTermView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
