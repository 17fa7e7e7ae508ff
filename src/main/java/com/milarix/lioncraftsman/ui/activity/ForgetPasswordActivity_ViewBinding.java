/*
 * Binds the five input and button fields of ForgetPasswordActivity and sends clicks on both
 * buttons to its single onViewClicked(View) method. The two button views are kept in fields so
 * unbind can remove their listeners after nulling the activity's fields.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View view2131230793;

  private View view2131230787;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.cet_tel = Utils.findRequiredViewAsType(source, R.id.cet_tel, "field 'cet_tel'", ClearEditText.class);
    // Both the field and the click method are bound to this view, so a missing view reports both
    // in the exception message.
    view = Utils.findRequiredView(source, R.id.but_yzm, "field 'but_yzm' and method 'onViewClicked'");
    target.but_yzm = Utils.castView(view, R.id.but_yzm, "field 'but_yzm'", Button.class);
    view2131230793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, since onViewClicked switches on its id to tell the two
        // buttons apart.
        target.onViewClicked(p0);
      }
    });
    target.cet_yzm = Utils.findRequiredViewAsType(source, R.id.cet_yzm, "field 'cet_yzm'", ClearEditText.class);
    target.cet_password = Utils.findRequiredViewAsType(source, R.id.cet_password, "field 'cet_password'", ClearEditText.class);
    target.cet_qr_password = Utils.findRequiredViewAsType(source, R.id.cet_qr_password, "field 'cet_qr_password'", ClearEditText.class);
    // The local variable view is reused for the second button, so each button must be saved to its
    // own field before view is overwritten.
    view = Utils.findRequiredView(source, R.id.but_reset, "field 'but_reset' and method 'onViewClicked'");
    target.but_reset = Utils.castView(view, R.id.but_reset, "field 'but_reset'", Button.class);
    view2131230787 = view;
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
    ForgetPasswordActivity target = this.target;
    // Unbinding twice throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cet_tel = null;
    target.but_yzm = null;
    target.cet_yzm = null;
    target.cet_password = null;
    target.cet_qr_password = null;
    target.but_reset = null;

    // Detaching the listeners stops the button views from keeping the activity reachable through
    // the captured target.
    view2131230793.setOnClickListener(null);
    view2131230793 = null;
    view2131230787.setOnClickListener(null);
    view2131230787 = null;
  }
}
