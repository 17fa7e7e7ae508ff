/*
 * Connects the toolbar and pager fields of My_previewActivity to views found under a root view,
 * and clears them in unbind. The one-argument constructor uses the activity window's decor view as
 * the root. Each lookup fails with an exception if the view id is missing or the view has the
 * wrong type. unbind may run only once.
 */
package com.milarix.lioncraftsman.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.lioncraftsman.R;
import com.milarix.lioncraftsman.ui.widget.ViewPagerFixed;

public class My_previewActivity_ViewBinding implements Unbinder {
  private My_previewActivity target;

  @UiThread
  public My_previewActivity_ViewBinding(My_previewActivity target) {
    // The whole window is searched, so both ids must be in the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public My_previewActivity_ViewBinding(My_previewActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPagerFixed.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    My_previewActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.vp = null;
  }
}
