/*
 * Binds LoginActivity's eight view fields under a root view and wires five of them to its
 * onViewClicked handler. Each clickable view is kept in its own field so unbind can remove the
 * listener it set, while the other fields are only nulled on the activity. Lookups throw if a view
 * is missing or has the wrong type, and unbind throws if called a second time.
 */
package com.milarix.lioncraftsman.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.lioncraftsman.R;
import com.milarix.lioncraftsman.ui.widget.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set on construction and nulled by unbind; a null value marks the bindings as already cleared.
   */
  private LoginActivity target;

  private View view2131231170;

  private View view2131230784;

  private View view2131230941;

  private View view2131230918;

  private View view2131230954;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.cet_tel = Utils.findRequiredViewAsType(source, R.id.cet_tel, "field 'cet_tel'", ClearEditText.class);
    target.cet_password = Utils.findRequiredViewAsType(source, R.id.cet_password, "field 'cet_password'", ClearEditText.class);
    // findRequiredView followed by castView, rather than one typed lookup, keeps the untyped view
    // so the click listener can be attached to it as well.
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tv_forget_password' and method 'onViewClicked'");
    target.tv_forget_password = Utils.castView(view, R.id.tv_forget_password, "field 'tv_forget_password'", TextView.class);
    view2131231170 = view;
    // DebouncingOnClickListener drops a click that arrives while another is still being handled,
    // so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_login, "field 'but_login' and method 'onViewClicked'");
    target.but_login = Utils.castView(view, R.id.but_login, "field 'but_login'", Button.class);
    view2131230784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_go_register, "field 'll_go_register' and method 'onViewClicked'");
    target.ll_go_register = Utils.castView(view, R.id.ll_go_register, "field 'll_go_register'", LinearLayout.class);
    view2131230941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx_login, "field 'iv_wx_login' and method 'onViewClicked'");
    target.iv_wx_login = Utils.castView(view, R.id.iv_wx_login, "field 'iv_wx_login'", ImageView.class);
    view2131230918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xy, "field 'll_xy' and method 'onViewClicked'");
    target.ll_xy = Utils.castView(view, R.id.ll_xy, "field 'll_xy'", LinearLayout.class);
    view2131230954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox is bound without a listener; LoginActivity only reads its checked state when
    // login is pressed.
    target.cb_xy = Utils.findRequiredViewAsType(source, R.id.cb_xy, "field 'cb_xy'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind fail fast instead of touching the views
    // again.
    this.target = null;

    target.cet_tel = null;
    target.cet_password = null;
    target.tv_forget_password = null;
    target.but_login = null;
    target.ll_go_register = null;
    target.iv_wx_login = null;
    target.ll_xy = null;
    target.cb_xy = null;

    // Removing each listener drops the anonymous listener's reference to the activity, which the
    // view would otherwise keep holding.
    view2131231170.setOnClickListener(null);
    view2131231170 = null;
    view2131230784.setOnClickListener(null);
    view2131230784 = null;
    view2131230941.setOnClickListener(null);
    view2131230941 = null;
    view2131230918.setOnClickListener(null);
    view2131230918 = null;
    view2131230954.setOnClickListener(null);
    view2131230954 = null;
  }
}
