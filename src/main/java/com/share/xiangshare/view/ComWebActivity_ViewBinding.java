/*
 * Binds the web screen's title text, web view and two back controls to fields and a click handler
 * on a ComWebActivity, and undoes that in unbind. The constructor looks up each view by id under a
 * root view and fails if one is missing. Both clickable views go to the same onViewClicked, which
 * receives the clicked view so it can tell them apart.
 */
package com.share.xiangshare.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class ComWebActivity_ViewBinding implements Unbinder {
  private ComWebActivity target;

  private View backimgView;

  private View backlayView;

  @UiThread
  public ComWebActivity_ViewBinding(ComWebActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComWebActivity_ViewBinding(final ComWebActivity target, View source) {
    this.target = target;

    View view;
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.backimg, "method 'onViewClicked'");
    backimgView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after another, so a double tap
    // cannot call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backlay, "method 'onViewClicked'");
    backlayView = view;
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
    ComWebActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toptitle = null;
    target.webview = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    backimgView.setOnClickListener(null);
    backimgView = null;
    backlayView.setOnClickListener(null);
    backlayView = null;
  }
}
