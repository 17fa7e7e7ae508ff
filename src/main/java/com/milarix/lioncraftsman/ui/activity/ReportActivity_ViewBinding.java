/*
 * Connects ReportActivity's four view fields to the views with matching ids in its layout and
 * routes the upload button's clicks to onViewClicked. unbind undoes this: it clears the fields and
 * removes the click listener, and it may be called only once.
 */
package com.milarix.lioncraftsman.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.lioncraftsman.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View view2131230792;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // The "required" lookups throw if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.cb_ys = Utils.findRequiredViewAsType(source, R.id.cb_ys, "field 'cb_ys'", CheckBox.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.but_up, "field 'but_up' and method 'onViewClicked'");
    target.but_up = Utils.castView(view, R.id.but_up, "field 'but_up'", Button.class);
    // Holds on to the button so unbind can detach its listener.
    view2131230792 = view;
    // The debouncing listener ignores a click that follows too closely on an earlier one, so a
    // quick double tap starts only one upload round.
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
    ReportActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.cb_ys = null;
    target.rv_img = null;
    target.but_up = null;

    view2131230792.setOnClickListener(null);
    view2131230792 = null;
  }
}
