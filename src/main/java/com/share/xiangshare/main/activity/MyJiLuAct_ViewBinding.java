/*
 * Binds MyJiLuAct's views from a given root into its fields and wires four of them (backimg,
 * backlay, yijitex, othertex) to its onViewClicked handler through debounced listeners. The views
 * with listeners are kept in view2 to view5 so that unbind() can detach them after nulling the
 * activity's fields. unbind() works only once per binding.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class MyJiLuAct_ViewBinding implements Unbinder {
  private MyJiLuAct target;

  @UiThread
  public MyJiLuAct_ViewBinding(MyJiLuAct target) {
    // The window's decor view is the search root, so the layout must already be set on the
    // activity before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyJiLuAct_ViewBinding(MyJiLuAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the ID is absent, and castView throws if
    // the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.backimg, "field 'backimg' and method 'onViewClicked'");
    target.backimg = Utils.castView(view, R.id.backimg, "field 'backimg'", ImageView.class);
    // The listener-bearing view is kept here because the activity field is nulled before the
    // listeners are removed in unbind().
    view2 = view;
    // Every click on a bound view reaches the same onViewClicked, which tells the views apart by
    // ID, and the debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backlay, "field 'backlay' and method 'onViewClicked'");
    target.backlay = Utils.castView(view, R.id.backlay, "field 'backlay'", RelativeLayout.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toptitle, nodata, tishi and the two lists are bound without listeners, so unbind() only
    // needs to null their fields.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yijitex, "field 'yijitex' and method 'onViewClicked'");
    target.yijitex = Utils.castView(view, R.id.yijitex, "field 'yijitex'", TextView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.othertex, "field 'othertex' and method 'onViewClicked'");
    target.othertex = Utils.castView(view, R.id.othertex, "field 'othertex'", TextView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", ImageView.class);
    target.tishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", TextView.class);
    target.datalist = Utils.findRequiredViewAsType(source, R.id.datalist, "field 'datalist'", RecyclerView.class);
    target.datalist2 = Utils.findRequiredViewAsType(source, R.id.datalist2, "field 'datalist2'", RecyclerView.class);
  }

  /**
   * These hold backimg, backlay, yijitex and othertex in that order.
   */
  private View view2;

  private View view3;

  private View view4;

  private View view5;

  @Override
  @CallSuper
  public void unbind() {
    MyJiLuAct target = this.target;
    // The target is cleared first, so a repeated unbind() throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backimg = null;
    target.backlay = null;
    target.toptitle = null;
    target.yijitex = null;
    target.othertex = null;
    target.nodata = null;
    target.tishi = null;
    target.datalist = null;
    target.datalist2 = null;

    // Listeners are detached so the views no longer reference the activity through the anonymous
    // classes.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
  }
}
