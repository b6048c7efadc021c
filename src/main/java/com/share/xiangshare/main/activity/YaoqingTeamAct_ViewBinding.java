/*
 * Binds YaoqingTeamAct: toptitle, mycode and share go into the activity's fields, and backimg,
 * backlay and share all route clicks to onViewClicked. The two back views are looked up only to
 * receive listeners and are never stored in the activity. So unbind nulls just three fields but
 * detaches three listeners.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class YaoqingTeamAct_ViewBinding implements Unbinder {
  private YaoqingTeamAct target;

  private View backimgView;

  private View backlayView;

  private View shareView;

  @UiThread
  public YaoqingTeamAct_ViewBinding(YaoqingTeamAct target) {
    // Uses the decor view as root, so lookups succeed only after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YaoqingTeamAct_ViewBinding(final YaoqingTeamAct target, View source) {
    this.target = target;

    View view;
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.mycode = Utils.findRequiredViewAsType(source, R.id.mycode, "field 'mycode'", TextView.class);
    // The description names only the method, because this view gets no activity field. A missing
    // id still throws.
    view = Utils.findRequiredView(source, R.id.backimg, "method 'onViewClicked'");
    backimgView = view;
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
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", Button.class);
    shareView = view;
    // The debounced listener turns a rapid double tap on share into one call.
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
    YaoqingTeamAct target = this.target;
    // A repeated unbind throws instead of running again with null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toptitle = null;
    target.mycode = null;
    target.share = null;

    backimgView.setOnClickListener(null);
    backimgView = null;
    backlayView.setOnClickListener(null);
    backlayView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
