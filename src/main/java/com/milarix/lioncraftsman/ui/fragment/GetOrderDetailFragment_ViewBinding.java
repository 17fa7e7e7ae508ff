/*
 * Sets GetOrderDetailFragment's list and refresh-layout fields from the inflated view, and clears
 * them on unbind. Each lookup checks the id and the type and throws, naming the field, if either
 * does not match. After unbind both fields are null, and a second unbind throws because target is
 * already cleared.
 */
package com.milarix.lioncraftsman.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.lioncraftsman.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GetOrderDetailFragment_ViewBinding implements Unbinder {
  private GetOrderDetailFragment target;

  @UiThread
  public GetOrderDetailFragment_ViewBinding(GetOrderDetailFragment target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetOrderDetailFragment target = this.target;
    // Clearing target first is what makes unbind work only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.smartrefreshlayout = null;
  }
}
