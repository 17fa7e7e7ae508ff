/*
 * Connects ConstructionReportActivity's indicator, pager and two text views from a root view using
 * ButterKnife lookups. Taps on both text views go through debounced listeners to onViewClicked,
 * where the view id decides the action. The constructor fails if any view is absent or of the
 * wrong type. unbind nulls each bound field, detaches both listeners and throws if called a second
 * time.
 */
package com.milarix.lioncraftsman.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.lioncraftsman.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ConstructionReportActivity_ViewBinding implements Unbinder {
  private ConstructionReportActivity target;

  private View tvFdglView;

  private View tvUpReportView;

  @UiThread
  public ConstructionReportActivity_ViewBinding(ConstructionReportActivity target) {
    // The decor view is the lookup root, so the activity's content must be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConstructionReportActivity_ViewBinding(final ConstructionReportActivity target,
      View source) {
    this.target = target;

    View view;
    // The type-checked lookup fails fast if the id resolves to a view that is not a
    // MagicIndicator.
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_fdgl, "field 'tv_fdgl' and method 'onViewClicked'");
    target.tv_fdgl = Utils.castView(view, R.id.tv_fdgl, "field 'tv_fdgl'", TextView.class);
    // The raw view is kept so unbind can clear its listener after the typed field on the target is
    // nulled.
    tvFdglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up_report, "field 'tv_up_report' and method 'onViewClicked'");
    target.tv_up_report = Utils.castView(view, R.id.tv_up_report, "field 'tv_up_report'", TextView.class);
    tvUpReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConstructionReportActivity target = this.target;
    // The first unbind nulls target, so any repeat call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magic_indicator = null;
    target.viewpage = null;
    target.tv_fdgl = null;
    target.tv_up_report = null;

    // Detaching the listeners releases the anonymous classes' reference to the old activity.
    tvFdglView.setOnClickListener(null);
    tvFdglView = null;
    tvUpReportView.setOnClickListener(null);
    tvUpReportView = null;
  }
}
