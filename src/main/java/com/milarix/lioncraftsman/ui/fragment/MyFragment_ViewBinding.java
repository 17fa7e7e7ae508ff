/*
 * Connects a MyFragment instance to the views of an already inflated layout, and later disconnects
 * it. The constructor looks up thirteen views under the source view by id and stores each in the
 * matching fragment field. Seven of them also get a click listener that forwards to the fragment's
 * onViewClicked, and those seven are kept in private fields here. unbind may run only once, after
 * construction: it nulls the fragment's fields and strips the listeners from the kept views.
 */
package com.milarix.lioncraftsman.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.lioncraftsman.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, set by the constructor and cleared by unbind; null here means the bindings
   * were already released.
   */
  private MyFragment target;

  /**
   * This field and the six View fields after it keep the clickable views, so unbind can still
   * reach them to remove their listeners after the fragment's own fields are nulled.
   */
  private View view2131230812;

  private View view2131230944;

  private View view2131230932;

  private View view2131230933;

  private View view2131230938;

  private View view2131230954;

  private View view2131230945;

  /**
   * Must run on the UI thread, and source must contain every looked-up id. A missing id or a view
   * of the wrong type makes the Utils lookup throw with the quoted field description in its
   * message, so binding fails at once instead of leaving a null field.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // view is reused for each clickable view: looked up untyped, cast into the fragment field,
    // remembered here, then given a listener.
    View view;
    target.mrb_star = Utils.findRequiredViewAsType(source, R.id.mrb_star, "field 'mrb_star'", MaterialRatingBar.class);
    target.tv_star = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tv_star'", TextView.class);
    target.tv_craftsman_name = Utils.findRequiredViewAsType(source, R.id.tv_craftsman_name, "field 'tv_craftsman_name'", TextView.class);
    target.tv_work_type = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'tv_work_type'", TextView.class);
    target.tv_service_num = Utils.findRequiredViewAsType(source, R.id.tv_service_num, "field 'tv_service_num'", TextView.class);
    target.ll_look_num = Utils.findRequiredViewAsType(source, R.id.ll_look_num, "field 'll_look_num'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.civ_head, "field 'civ_head' and method 'onViewClicked'");
    target.civ_head = Utils.castView(view, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    view2131230812 = view;
    // The anonymous listener captures target, so the view holds a reference to the fragment until
    // unbind removes the listener. DebouncingOnClickListener drops clicks that follow an accepted
    // one too quickly, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, and it is the only thing onViewClicked receives to
        // tell the seven sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_info, "field 'll_my_info' and method 'onViewClicked'");
    target.ll_my_info = Utils.castView(view, R.id.ll_my_info, "field 'll_my_info'", LinearLayout.class);
    view2131230944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auth_info, "field 'll_auth_info' and method 'onViewClicked'");
    target.ll_auth_info = Utils.castView(view, R.id.ll_auth_info, "field 'll_auth_info'", LinearLayout.class);
    view2131230932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_tel, "field 'll_bind_tel' and method 'onViewClicked'");
    target.ll_bind_tel = Utils.castView(view, R.id.ll_bind_tel, "field 'll_bind_tel'", LinearLayout.class);
    view2131230933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feed_back, "field 'll_feed_back' and method 'onViewClicked'");
    target.ll_feed_back = Utils.castView(view, R.id.ll_feed_back, "field 'll_feed_back'", LinearLayout.class);
    view2131230938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xy, "field 'll_xy' and method 'onViewClicked'");
    target.ll_xy = Utils.castView(view, R.id.ll_xy, "field 'll_xy'", LinearLayout.class);
    view2131230954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_out_login, "field 'll_out_login' and method 'onViewClicked'");
    target.ll_out_login = Utils.castView(view, R.id.ll_out_login, "field 'll_out_login'", LinearLayout.class);
    view2131230945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the bindings exactly once; a second call finds target already null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work so that a later call hits the guard above, while
    // the local copy is still used below.
    this.target = null;

    // Nulling the fragment's view fields keeps it from holding the old view tree once those views
    // are discarded.
    target.mrb_star = null;
    target.tv_star = null;
    target.tv_craftsman_name = null;
    target.tv_work_type = null;
    target.tv_service_num = null;
    target.ll_look_num = null;
    target.civ_head = null;
    target.ll_my_info = null;
    target.ll_auth_info = null;
    target.ll_bind_tel = null;
    target.ll_feed_back = null;
    target.ll_xy = null;
    target.ll_out_login = null;

    // Listeners are removed through the kept views, not the fragment fields that were just nulled.
    // This drops the fragment reference that each listener captured.
    view2131230812.setOnClickListener(null);
    view2131230812 = null;
    view2131230944.setOnClickListener(null);
    view2131230944 = null;
    view2131230932.setOnClickListener(null);
    view2131230932 = null;
    view2131230933.setOnClickListener(null);
    view2131230933 = null;
    view2131230938.setOnClickListener(null);
    view2131230938 = null;
    view2131230954.setOnClickListener(null);
    view2131230954 = null;
    view2131230945.setOnClickListener(null);
    view2131230945 = null;
  }
}
