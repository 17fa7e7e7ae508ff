/*
 * Connects an OfficeFragment to its inflated layout. The constructor finds seven views by id and
 * stores them in the fragment's fields. Five of them, the avatar and the four entry rows, get a
 * click listener that forwards to onViewClicked, and those five are also kept here. unbind, which
 * may run only once, nulls the fragment's fields and then strips the listeners from the kept
 * views.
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

public class OfficeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; null after unbind, which is how a repeated unbind is detected.
   */
  private OfficeFragment target;

  /**
   * This field and the four View fields after it keep the clickable views, so unbind can remove
   * their listeners after the fragment fields are gone.
   */
  private View view2131230812;

  private View view2131230940;

  private View view2131230936;

  private View view2131230948;

  private View view2131230949;

  /**
   * Must run on the UI thread with every looked-up id present under source. A missing or wrongly
   * typed view makes Utils throw, naming the field in its message.
   */
  @UiThread
  public OfficeFragment_ViewBinding(final OfficeFragment target, View source) {
    this.target = target;

    View view;
    // The avatar is wired to onViewClicked like the rows, even though the fragment's switch
    // ignores it.
    view = Utils.findRequiredView(source, R.id.civ_head, "field 'civ_head' and method 'onViewClicked'");
    target.civ_head = Utils.castView(view, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    view2131230812 = view;
    // The listener captures target, so this view references the fragment until unbind clears it.
    // The debouncing base class lets a rapid double tap through only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two text views are only looked up and typed. They get no listener, so they are not kept
    // in a field here.
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    target.tv_word_type = Utils.findRequiredViewAsType(source, R.id.tv_word_type, "field 'tv_word_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_get_order, "field 'll_get_order' and method 'onViewClicked'");
    target.ll_get_order = Utils.castView(view, R.id.ll_get_order, "field 'll_get_order'", LinearLayout.class);
    view2131230940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer_mag, "field 'll_customer_mag' and method 'onViewClicked'");
    target.ll_customer_mag = Utils.castView(view, R.id.ll_customer_mag, "field 'll_customer_mag'", LinearLayout.class);
    view2131230936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_mag, "field 'll_service_mag' and method 'onViewClicked'");
    target.ll_service_mag = Utils.castView(view, R.id.ll_service_mag, "field 'll_service_mag'", LinearLayout.class);
    view2131230948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_settlement_mag, "field 'll_settlement_mag' and method 'onViewClicked'");
    target.ll_settlement_mag = Utils.castView(view, R.id.ll_settlement_mag, "field 'll_settlement_mag'", LinearLayout.class);
    view2131230949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Callable once; a second call throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    OfficeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes any later call fail at the guard, while the local copy is
    // still used to null the fragment's fields.
    this.target = null;

    target.civ_head = null;
    target.tv_nick = null;
    target.tv_word_type = null;
    target.ll_get_order = null;
    target.ll_customer_mag = null;
    target.ll_service_mag = null;
    target.ll_settlement_mag = null;

    // The listeners are removed through the views kept here, because the fragment's fields were
    // nulled above. This releases the fragment reference each listener captured.
    view2131230812.setOnClickListener(null);
    view2131230812 = null;
    view2131230940.setOnClickListener(null);
    view2131230940 = null;
    view2131230936.setOnClickListener(null);
    view2131230936 = null;
    view2131230948.setOnClickListener(null);
    view2131230948 = null;
    view2131230949.setOnClickListener(null);
    view2131230949 = null;
  }
}
