/*
 * Connects ConstructionReportFragment's two view fields to views in its inflated layout, and
 * clears them again. The constructor looks up each id in source and casts the view. If a view is
 * missing or has the wrong type, findRequiredViewAsType throws, naming the field. unbind nulls
 * both fields and can run only once.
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

public class ConstructionReportFragment_ViewBinding implements Unbinder {
  private ConstructionReportFragment target;

  @UiThread
  public ConstructionReportFragment_ViewBinding(ConstructionReportFragment target, View source) {
    this.target = target;

    target.rv_report = Utils.findRequiredViewAsType(source, R.id.rv_report, "field 'rv_report'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConstructionReportFragment target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_report = null;
    target.smartrefreshlayout = null;
  }
}
