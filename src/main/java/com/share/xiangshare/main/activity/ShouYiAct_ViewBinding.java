/*
 * Connects ShouYiAct's annotated fields and its back-button handler to the views of its layout,
 * and later releases them. The constructor looks up each id under the source view and casts it to
 * the declared type. backimg and backlay also get a listener that forwards taps to
 * target.onViewClicked and are kept so unbind can detach it. unbind nulls every field and throws
 * if called twice.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class ShouYiAct_ViewBinding implements Unbinder {
  private ShouYiAct target;

  /**
   * Held only so unbind can remove the click listeners.
   */
  private View backimgView;

  private View backlayView;

  @UiThread
  public ShouYiAct_ViewBinding(ShouYiAct target) {
    // Uses the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShouYiAct_ViewBinding(final ShouYiAct target, View source) {
    this.target = target;

    View view;
    // One lookup fills the field and carries the listener.
    view = Utils.findRequiredView(source, R.id.backimg, "field 'backimg' and method 'onViewClicked'");
    target.backimg = Utils.castView(view, R.id.backimg, "field 'backimg'", ImageView.class);
    backimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backlay, "field 'backlay' and method 'onViewClicked'");
    target.backlay = Utils.castView(view, R.id.backlay, "field 'backlay'", RelativeLayout.class);
    backlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list view's id is listview, but it is stored in the field pailist; a missing id or wrong
    // type fails with the quoted description.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.pailist = Utils.findRequiredViewAsType(source, R.id.listview, "field 'pailist'", RecyclerView.class);
    target.nodatas = Utils.findRequiredViewAsType(source, R.id.nodatas, "field 'nodatas'", ImageView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
    target.top_swip = Utils.findRequiredViewAsType(source, R.id.top_swip, "field 'top_swip'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouYiAct target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backimg = null;
    target.backlay = null;
    target.toptitle = null;
    target.pailist = null;
    target.nodatas = null;
    target.nodata = null;
    target.top_swip = null;

    // Detaching the listeners drops their hold on the activity.
    backimgView.setOnClickListener(null);
    backimgView = null;
    backlayView.setOnClickListener(null);
    backlayView = null;
  }
}
