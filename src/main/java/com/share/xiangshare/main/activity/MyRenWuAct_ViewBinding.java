/*
 * Binds MyRenWuAct's views from a given root into its fields. Five of them (backimg, backlay,
 * tuwentex, linktex, videotex) get debounced click listeners that all forward to onViewClicked.
 * The tab layout and pager are bound as plain fields. Views with listeners are kept in view2 to
 * view6 so that unbind() can detach them after clearing the activity's fields, and a second
 * unbind() throws.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.share.xiangshare.R;

public class MyRenWuAct_ViewBinding implements Unbinder {
  private MyRenWuAct target;

  @UiThread
  public MyRenWuAct_ViewBinding(MyRenWuAct target) {
    // The decor view of the activity's window is searched, so every bound ID must exist in the
    // layout already set on it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRenWuAct_ViewBinding(MyRenWuAct target, View source) {
    this.target = target;

    View view;
    // If the ID is missing, findRequiredView throws with this description; castView throws if the
    // found view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.backimg, "field 'backimg' and method 'onViewClicked'");
    target.backimg = Utils.castView(view, R.id.backimg, "field 'backimg'", ImageView.class);
    // The view is kept so unbind() can remove this listener even after target.backimg is nulled.
    view2 = view;
    // All five listeners forward the clicked view to one handler, which chooses the action by view
    // ID; debouncing drops rapid repeat clicks.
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
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tuwentex, "field 'tuwentex' and method 'onViewClicked'");
    target.tuwentex = Utils.castView(view, R.id.tuwentex, "field 'tuwentex'", TextView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linktex, "field 'linktex' and method 'onViewClicked'");
    target.linktex = Utils.castView(view, R.id.linktex, "field 'linktex'", TextView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.videotex, "field 'videotex' and method 'onViewClicked'");
    target.videotex = Utils.castView(view, R.id.videotex, "field 'videotex'", TextView.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field viewPager is bound from the ID videpager; the names differ, and the ID given here
    // is the one looked up.
    target.tbHq = Utils.findRequiredViewAsType(source, R.id.tb_hq, "field 'tbHq'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.videpager, "field 'viewPager'", ViewPager.class);
  }

  /**
   * These hold backimg, backlay, tuwentex, linktex and videotex in binding order.
   */
  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  @Override
  @CallSuper
  public void unbind() {
    MyRenWuAct target = this.target;
    // Nulling target right after this check makes unbind() a one-shot call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backimg = null;
    target.backlay = null;
    target.toptitle = null;
    target.tuwentex = null;
    target.linktex = null;
    target.videotex = null;
    target.tbHq = null;
    target.viewPager = null;

    // Detaching the listeners drops their hold on the activity through target.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
  }
}
