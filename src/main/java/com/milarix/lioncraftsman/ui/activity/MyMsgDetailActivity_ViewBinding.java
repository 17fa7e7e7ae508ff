/*
 * Binds MyMsgDetailActivity's title, time and web content views under a root view, throwing if any
 * is missing or of another type; unbind nulls them and throws if the bindings were already
 * cleared.
 */
package com.milarix.lioncraftsman.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.lioncraftsman.R;

public class MyMsgDetailActivity_ViewBinding implements Unbinder {
  private MyMsgDetailActivity target;

  @UiThread
  public MyMsgDetailActivity_ViewBinding(MyMsgDetailActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMsgDetailActivity_ViewBinding(MyMsgDetailActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.web_content = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'web_content'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMsgDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what makes a repeated unbind fail.
    this.target = null;

    target.tv_title = null;
    target.tv_time = null;
    target.web_content = null;
  }
}
