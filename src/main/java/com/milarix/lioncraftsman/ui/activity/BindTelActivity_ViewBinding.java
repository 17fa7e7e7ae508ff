/*
 * Connects BindTelActivity's views to its fields with ButterKnife helpers, and sends taps on the
 * get-code text and the confirm button to the activity's single onViewClicked handler. The
 * constructor looks up each view in the given root and fails if one is missing. unbind undoes this
 * by nulling the fields and detaching both listeners. Each binding can be unbound only once.
 */
package com.milarix.lioncraftsman.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.lioncraftsman.R;

public class BindTelActivity_ViewBinding implements Unbinder {
  private BindTelActivity target;

  private View tvGetCodeView;

  private View butQrView;

  @UiThread
  public BindTelActivity_ViewBinding(BindTelActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindTelActivity_ViewBinding(final BindTelActivity target, View source) {
    this.target = target;

    View view;
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.et_new_tel = Utils.findRequiredViewAsType(source, R.id.et_new_tel, "field 'et_new_tel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onViewClicked'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    // Kept so that unbind can detach the listener after the target's fields are cleared.
    tvGetCodeView = view;
    // ButterKnife's debouncing listener drops a rapid second tap, so one press does not start two
    // code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but_qr, "field 'but_qr' and method 'onViewClicked'");
    target.but_qr = Utils.castView(view, R.id.but_qr, "field 'but_qr'", Button.class);
    butQrView = view;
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
    BindTelActivity target = this.target;
    // target is nulled on the first call, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tel = null;
    target.et_new_tel = null;
    target.tv_get_code = null;
    target.et_code = null;
    target.but_qr = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    butQrView.setOnClickListener(null);
    butQrView = null;
  }
}
