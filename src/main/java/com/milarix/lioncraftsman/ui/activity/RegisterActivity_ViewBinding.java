/*
 * Connects RegisterActivity's four input fields and two buttons to views found under a root view,
 * and sends clicks on both buttons to onViewClicked. onViewClicked tells the two buttons apart by
 * the clicked view's id. The two button views are also kept in their own fields, so unbind can
 * remove their listeners after clearing the activity's fields. unbind may run only once.
 */
package com.milarix.lioncraftsman.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.lioncraftsman.R;
import com.milarix.lioncraftsman.ui.widget.ClearEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept only so unbind can detach the listener set on the SMS code button.
   */
  private View butYzmView;

  private View butRegisterView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Temporary holder reused for each button, which needs both a field assignment and a listener.
    View view;
    target.cet_tel = Utils.findRequiredViewAsType(source, R.id.cet_tel, "field 'cet_tel'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.but_yzm, "field 'but_yzm' and method 'onViewClicked'");
    target.but_yzm = Utils.castView(view, R.id.but_yzm, "field 'but_yzm'", Button.class);
    butYzmView = view;
    // The clicked view is passed on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cet_yzm = Utils.findRequiredViewAsType(source, R.id.cet_yzm, "field 'cet_yzm'", ClearEditText.class);
    target.cet_password = Utils.findRequiredViewAsType(source, R.id.cet_password, "field 'cet_password'", ClearEditText.class);
    target.cet_qr_password = Utils.findRequiredViewAsType(source, R.id.cet_qr_password, "field 'cet_qr_password'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.but_register, "field 'but_register' and method 'onViewClicked'");
    target.but_register = Utils.castView(view, R.id.but_register, "field 'but_register'", Button.class);
    butRegisterView = view;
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
    RegisterActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cet_tel = null;
    target.but_yzm = null;
    target.cet_yzm = null;
    target.cet_password = null;
    target.cet_qr_password = null;
    target.but_register = null;

    // Removing the listeners drops their references to the activity, whose fields have just been
    // cleared.
    butYzmView.setOnClickListener(null);
    butYzmView = null;
    butRegisterView.setOnClickListener(null);
    butRegisterView = null;
  }
}
