/*
 * Connects ServiceMagActivity's search field, list and refresh layout to the views with matching
 * ids in its layout; no listeners are attached here. unbind sets the three fields back to null and
 * throws if called a second time.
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

public class ServiceMagActivity_ViewBinding implements Unbinder {
  private ServiceMagActivity target;

  @UiThread
  public ServiceMagActivity_ViewBinding(ServiceMagActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceMagActivity_ViewBinding(ServiceMagActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the error.
    target.et_ss = Utils.findRequiredViewAsType(source, R.id.et_ss, "field 'et_ss'", EditText.class);
    target.rv_customer = Utils.findRequiredViewAsType(source, R.id.rv_customer, "field 'rv_customer'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceMagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_ss = null;
    target.rv_customer = null;
    target.smartrefreshlayout = null;
  }
}
