/*
 * Connects six views of ConstructionReportDetailActivity from a root view by id and expected type,
 * using ButterKnife lookups. No click listeners are attached here; the activity sets iv_call's
 * listener itself in initViews. unbind nulls every bound field and throws if it runs twice.
 */
package com.milarix.lioncraftsman.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.lioncraftsman.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConstructionReportDetailActivity_ViewBinding implements Unbinder {
  private ConstructionReportDetailActivity target;

  @UiThread
  public ConstructionReportDetailActivity_ViewBinding(ConstructionReportDetailActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConstructionReportDetailActivity_ViewBinding(ConstructionReportDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the root or the view has a different
    // type.
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    target.tv_work_type = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'tv_work_type'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_call = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'iv_call'", ImageView.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConstructionReportDetailActivity target = this.target;
    // A nulled target marks the binding as already cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_head = null;
    target.tv_nick = null;
    target.tv_work_type = null;
    target.tv_time = null;
    target.iv_call = null;
    target.rv_img = null;
  }
}
