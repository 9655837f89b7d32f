/*
 * Binds GetVoteActivity's views for ButterKnife. The constructor finds each view by id under the
 * source view, casts it into the activity's field, and gives five clickable views debounced
 * listeners that all call onViewClicked. unbind reverses this by nulling the activity's fields and
 * removing those listeners, and a second unbind throws.
 */
package com.melladex.naming.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melladex.naming.R;
import com.melladex.naming.widget.PasteEditText;

public class GetVoteActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  private GetVoteActivity target;

  /**
   * The clickable views are kept here as well, so unbind can still remove their listeners after
   * the activity's fields have been nulled.
   */
  private View imgBackView;

  private View chButtonView;

  private View btnSpeechView;

  private View ykloginButtonView;

  private View serviceTermView;

  @UiThread
  public GetVoteActivity_ViewBinding(GetVoteActivity target) {
    // Searches the window's decor view, so setContentView must already have run or the required
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetVoteActivity_ViewBinding(final GetVoteActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the exception ButterKnife throws when
    // the id is missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'tabRl'", RelativeLayout.class);
    // Bound as a plain TextView, matching the field's declared type.
    target.password = Utils.findRequiredViewAsType(source, R.id.password_edittext_register, "field 'password'", TextView.class);
    target.voteIdInput = Utils.findRequiredViewAsType(source, R.id.username_edittext_register, "field 'voteIdInput'", PasteEditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", PasteEditText.class);
    view = Utils.findRequiredView(source, R.id.ch_button, "field 'ch_button' and method 'onViewClicked'");
    target.ch_button = Utils.castView(view, R.id.ch_button, "field 'ch_button'", Button.class);
    chButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_speech, "field 'btn_speech' and method 'onViewClicked'");
    target.btn_speech = Utils.castView(view, R.id.btn_speech, "field 'btn_speech'", Button.class);
    btnSpeechView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yklogin_button, "field 'yklogin_button' and method 'onViewClicked'");
    target.yklogin_button = Utils.castView(view, R.id.yklogin_button, "field 'yklogin_button'", Button.class);
    ykloginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.serviceTerm, "field 'serviceTerm' and method 'onViewClicked'");
    target.serviceTerm = Utils.castView(view, R.id.serviceTerm, "field 'serviceTerm'", TextView.class);
    serviceTermView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The checkbox is bound without a listener; nothing here reads its checked state.
    target.register_checkBox = Utils.findRequiredViewAsType(source, R.id.register_checkBox, "field 'register_checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetVoteActivity target = this.target;
    // A second unbind fails fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step throws, this binding counts as unbound.
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tabRl = null;
    target.password = null;
    target.voteIdInput = null;
    target.et_code = null;
    target.ch_button = null;
    target.btn_speech = null;
    target.yklogin_button = null;
    target.serviceTerm = null;
    target.register_checkBox = null;

    // Removing the listeners drops their references to the captured target activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    chButtonView.setOnClickListener(null);
    chButtonView = null;
    btnSpeechView.setOnClickListener(null);
    btnSpeechView = null;
    ykloginButtonView.setOnClickListener(null);
    ykloginButtonView = null;
    serviceTermView.setOnClickListener(null);
    serviceTermView = null;
  }
}
