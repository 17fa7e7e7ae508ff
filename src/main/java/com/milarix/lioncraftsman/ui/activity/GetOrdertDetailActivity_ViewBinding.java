/*
 * Binds GetOrdertDetailActivity's magic_indicator and viewpage fields to the views with matching
 * ids. The search runs from the window's decor view unless another root view is passed in.
 * findRequiredViewAsType fails when a view is missing or has the wrong type. unbind sets both
 * fields and the target to null, and calling it a second time throws IllegalStateException.
 */
package com.milarix.lioncraftsman.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.lioncraftsman.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GetOrdertDetailActivity_ViewBinding implements Unbinder {
  private GetOrdertDetailActivity target;

  @UiThread
  public GetOrdertDetailActivity_ViewBinding(GetOrdertDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetOrdertDetailActivity_ViewBinding(GetOrdertDetailActivity target, View source) {
    this.target = target;

    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetOrdertDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magic_indicator = null;
    target.viewpage = null;
  }
}
