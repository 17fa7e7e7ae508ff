/*
 * Binds GetOrderActivity's rv_order and smartrefreshlayout fields to the views with matching ids.
 * The search runs from the window's decor view unless another root view is passed in.
 * findRequiredViewAsType fails when a view is missing or has another type. unbind sets both fields
 * and the target to null, and a second call throws IllegalStateException.
 */
package com.milarix.lioncraftsman.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.lioncraftsman.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GetOrderActivity_ViewBinding implements Unbinder {
  private GetOrderActivity target;

  @UiThread
  public GetOrderActivity_ViewBinding(GetOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetOrderActivity_ViewBinding(GetOrderActivity target, View source) {
    this.target = target;

    target.rv_order = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rv_order'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_order = null;
    target.smartrefreshlayout = null;
  }
}
