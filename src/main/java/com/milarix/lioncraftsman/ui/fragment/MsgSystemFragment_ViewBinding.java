/*
 * Finds rv_msg and smartrefreshlayout in the inflated view and assigns them to MsgSystemFragment's
 * fields. unbind nulls them again.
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

public class MsgSystemFragment_ViewBinding implements Unbinder {
  private MsgSystemFragment target;

  @UiThread
  public MsgSystemFragment_ViewBinding(MsgSystemFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or the view has another type.
    target.rv_msg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rv_msg'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgSystemFragment target = this.target;
    // Nulling target first makes a repeated unbind throw rather than clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_msg = null;
    target.smartrefreshlayout = null;
  }
}
