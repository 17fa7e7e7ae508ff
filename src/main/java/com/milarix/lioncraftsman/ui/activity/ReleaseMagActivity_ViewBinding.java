/*
 * Connects ReleaseMagActivity's two tag layouts and its confirm button to views found under a root
 * view. It sends clicks on the button to onViewClicked, which takes no argument. The button view
 * is kept in its own field, so unbind can detach its listener after clearing the activity's
 * fields. unbind may run only once, and a second call throws.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public class ReleaseMagActivity_ViewBinding implements Unbinder {
  private ReleaseMagActivity target;

  private View butQrView;

  @UiThread
  public ReleaseMagActivity_ViewBinding(ReleaseMagActivity target) {
    // The whole window is searched, so all three ids must be in the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseMagActivity_ViewBinding(final ReleaseMagActivity target, View source) {
    this.target = target;

    View view;
    target.flowlayout01 = Utils.findRequiredViewAsType(source, R.id.flowlayout01, "field 'flowlayout01'", TagFlowLayout.class);
    target.flowlayout02 = Utils.findRequiredViewAsType(source, R.id.flowlayout02, "field 'flowlayout02'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.but_qr, "field 'but_qr' and method 'onViewClicked'");
    target.but_qr = Utils.castView(view, R.id.but_qr, "field 'but_qr'", Button.class);
    butQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseMagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowlayout01 = null;
    target.flowlayout02 = null;
    target.but_qr = null;

    // Removing the listener drops its reference to the activity, whose fields were just cleared.
    butQrView.setOnClickListener(null);
    butQrView = null;
  }
}
