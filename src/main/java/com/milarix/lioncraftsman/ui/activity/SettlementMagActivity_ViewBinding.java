/*
 * Binds SettlementMagActivity's annotated fields to views found by id in a source view and routes
 * clicks on four of them to its onViewClicked. The one-argument constructor uses the activity
 * window's decor view as that source. Each clickable view is also kept in its own field here, so
 * unbind can detach its listener after the activity's fields are cleared. Calling unbind a second
 * time throws.
 */
package com.milarix.lioncraftsman.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.lioncraftsman.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SettlementMagActivity_ViewBinding implements Unbinder {
  private SettlementMagActivity target;

  /**
   * These four fields hold the clickable views themselves, independent of the activity's fields,
   * so unbind can still reach them after nulling the activity's references.
   */
  private View view2131230790;

  private View view2131230952;

  private View view2131230937;

  private View view2131230791;

  @UiThread
  public SettlementMagActivity_ViewBinding(SettlementMagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettlementMagActivity_ViewBinding(final SettlementMagActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the quoted field in the message.
    target.tv_can_settlement = Utils.findRequiredViewAsType(source, R.id.tv_can_settlement, "field 'tv_can_settlement'", TextView.class);
    // The same view is cast into the activity's field and also given the click listener, so the
    // message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.but_settlement, "field 'but_settlement' and method 'onViewClicked'");
    target.but_settlement = Utils.castView(view, R.id.but_settlement, "field 'but_settlement'", Button.class);
    view2131230790 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, and doClick forwards to
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'll_start_time' and method 'onViewClicked'");
    target.ll_start_time = Utils.castView(view, R.id.ll_start_time, "field 'll_start_time'", LinearLayout.class);
    view2131230952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'll_end_time' and method 'onViewClicked'");
    target.ll_end_time = Utils.castView(view, R.id.ll_end_time, "field 'll_end_time'", LinearLayout.class);
    view2131230937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_ss, "field 'but_ss' and method 'onViewClicked'");
    target.but_ss = Utils.castView(view, R.id.but_ss, "field 'but_ss'", Button.class);
    view2131230791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementMagActivity target = this.target;
    // target is cleared before the fields, so a second call finds it null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields become null, which is why SettlementMagActivity.showError checks
    // smartrefreshlayout before using it.
    target.tv_can_settlement = null;
    target.but_settlement = null;
    target.tv_start_time = null;
    target.ll_start_time = null;
    target.tv_end_time = null;
    target.ll_end_time = null;
    target.but_ss = null;
    target.rv_list = null;
    target.smartrefreshlayout = null;

    // Removing the listeners drops the reference from each view back to the activity through its
    // anonymous listener.
    view2131230790.setOnClickListener(null);
    view2131230790 = null;
    view2131230952.setOnClickListener(null);
    view2131230952 = null;
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131230791.setOnClickListener(null);
    view2131230791 = null;
  }
}
