/*
 * Sets MsgFragment's tab indicator and ViewPager fields from its inflated view, and clears them
 * again. Each required lookup throws, naming the field, when the id is absent or the view has
 * another type. unbind nulls both fields and may be called only once.
 */
package com.milarix.lioncraftsman.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.lioncraftsman.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MsgFragment_ViewBinding implements Unbinder {
  private MsgFragment target;

  @UiThread
  public MsgFragment_ViewBinding(MsgFragment target, View source) {
    this.target = target;

    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target already null, any later unbind throws above rather than clearing the fields a
    // second time.
    this.target = null;

    target.magic_indicator = null;
    target.viewpage = null;
  }
}
