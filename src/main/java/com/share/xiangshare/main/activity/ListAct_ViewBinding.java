/*
 * Binds ListAct to its views. The constructor finds each id in the given root, casts the view to
 * its field's type and stores it, and for the two back views it also installs a listener that
 * forwards to onViewClicked. unbind undoes this once: it nulls the activity's fields and removes
 * both listeners.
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

public class ListAct_ViewBinding implements Unbinder {
  private ListAct target;

  private View backimgViewSource;

  private View backlayViewSource;

  @UiThread
  public ListAct_ViewBinding(ListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListAct_ViewBinding(final ListAct target, View source) {
    this.target = target;

    View view;
    // The back image is both a field and a click source, so the found view is cast for the field
    // and also kept in backimgViewSource for unbind.
    view = Utils.findRequiredView(source, R.id.backimg, "field 'backimg' and method 'onViewClicked'");
    target.backimg = Utils.castView(view, R.id.backimg, "field 'backimg'", ImageView.class);
    backimgViewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backlay, "field 'backlay' and method 'onViewClicked'");
    target.backlay = Utils.castView(view, R.id.backlay, "field 'backlay'", RelativeLayout.class);
    backlayViewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
    // ListAct's refresh runnable checks top_swip for null because unbind clears it.
    target.top_swip = Utils.findRequiredViewAsType(source, R.id.top_swip, "field 'top_swip'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second call fail at the check above instead of touching views
    // that are already null.
    this.target = null;

    target.backimg = null;
    target.backlay = null;
    target.toptitle = null;
    target.listview = null;
    target.nodata = null;
    target.top_swip = null;

    backimgViewSource.setOnClickListener(null);
    backimgViewSource = null;
    backlayViewSource.setOnClickListener(null);
    backlayViewSource = null;
  }
}
