/*
 * Connects the three annotated view fields of CustomerMagActivity to views looked up by id under a
 * root view, and clears them again on unbind.
 */
package com.milarix.lioncraftsman.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.lioncraftsman.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomerMagActivity_ViewBinding implements Unbinder {
  private CustomerMagActivity target;

  @UiThread
  public CustomerMagActivity_ViewBinding(CustomerMagActivity target) {
    // With no root given, the window's decor view is searched, which contains the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerMagActivity_ViewBinding(CustomerMagActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the expected type, so a layout without
    // these views fails at bind time.
    target.et_ss = Utils.findRequiredViewAsType(source, R.id.et_ss, "field 'et_ss'", EditText.class);
    target.rv_customer = Utils.findRequiredViewAsType(source, R.id.rv_customer, "field 'rv_customer'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerMagActivity target = this.target;
    // A second unbind is rejected, because the target reference was dropped the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_ss = null;
    target.rv_customer = null;
    target.smartrefreshlayout = null;
  }
}
