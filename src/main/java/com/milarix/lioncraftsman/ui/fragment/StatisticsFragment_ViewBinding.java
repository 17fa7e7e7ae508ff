/*
 * Fills StatisticsFragment's annotated fields from the given root view and routes clicks on
 * ll_ysje, ll_ssje and tv_statistical_switch to onViewClicked. The constructor does every lookup
 * at once and fails if a required view is missing or has the wrong type. unbind clears the same
 * fields and click listeners and may run only once for each instance.
 */
package com.milarix.lioncraftsman.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.milarix.lioncraftsman.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StatisticsFragment_ViewBinding implements Unbinder {
  private StatisticsFragment target;

  /**
   * These keep the clickable views so that unbind can remove their listeners after the fragment's
   * fields are cleared.
   */
  private View view2131230955;

  private View view2131230950;

  private View view2131231201;

  @UiThread
  public StatisticsFragment_ViewBinding(final StatisticsFragment target, View source) {
    this.target = target;

    View view;
    target.tv_ysje = Utils.findRequiredViewAsType(source, R.id.tv_ysje, "field 'tv_ysje'", TextView.class);
    // The untyped view is kept for the listener, while castView checks that its type matches the
    // field.
    view = Utils.findRequiredView(source, R.id.ll_ysje, "field 'll_ysje' and method 'onViewClicked'");
    target.ll_ysje = Utils.castView(view, R.id.ll_ysje, "field 'll_ysje'", LinearLayout.class);
    view2131230955 = view;
    // Repeat taps that come too quickly are dropped, so a double tap does not open the picker
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_ssje = Utils.findRequiredViewAsType(source, R.id.tv_ssje, "field 'tv_ssje'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ssje, "field 'll_ssje' and method 'onViewClicked'");
    target.ll_ssje = Utils.castView(view, R.id.ll_ssje, "field 'll_ssje'", LinearLayout.class);
    view2131230950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_statistical_switch, "field 'tv_statistical_switch' and method 'onViewClicked'");
    target.tv_statistical_switch = Utils.castView(view, R.id.tv_statistical_switch, "field 'tv_statistical_switch'", TextView.class);
    view2131231201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_log = Utils.findRequiredViewAsType(source, R.id.rv_log, "field 'rv_log'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsFragment target = this.target;
    // A second call throws, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Views are released so the fragment stops holding them; callbacks that run later must check
    // for null.
    target.tv_ysje = null;
    target.ll_ysje = null;
    target.tv_ssje = null;
    target.ll_ssje = null;
    target.tv_statistical_switch = null;
    target.rv_log = null;
    target.smartrefreshlayout = null;
    target.chart = null;

    view2131230955.setOnClickListener(null);
    view2131230955 = null;
    view2131230950.setOnClickListener(null);
    view2131230950 = null;
    view2131231201.setOnClickListener(null);
    view2131231201 = null;
  }
}
