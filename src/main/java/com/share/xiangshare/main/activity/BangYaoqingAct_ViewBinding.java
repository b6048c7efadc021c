/*
 * Connects BangYaoqingAct's fields and its click handler to views. The one-argument constructor
 * searches the activity window's decor view. The two-argument constructor looks up each id under
 * source and stores the view in the target's field. For backlogon, backimg and backlay it also
 * installs a DebouncingOnClickListener that forwards to onViewClicked. unbind reverses all of this
 * once, clearing the fields and listeners; a second call throws.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class BangYaoqingAct_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private BangYaoqingAct target;

  /**
   * The clicked views are kept here so unbind can detach their listeners; backimg and backlay have
   * no field in the activity, so these references are their only handle.
   */
  private View backlogonView;

  private View backimgView;

  private View backlayView;

  @UiThread
  public BangYaoqingAct_ViewBinding(BangYaoqingAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BangYaoqingAct_ViewBinding(final BangYaoqingAct target, View source) {
    this.target = target;

    View view;
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.xieyi = Utils.findRequiredViewAsType(source, R.id.xieyi, "field 'xieyi'", TextView.class);
    // codetex is looked up by R.id.zhiname, matching the activity's annotation.
    target.codetex = Utils.findRequiredViewAsType(source, R.id.zhiname, "field 'codetex'", EditText.class);
    // findRequiredView fails when the id is absent under source, and the description string names
    // the field and method being bound for that error.
    view = Utils.findRequiredView(source, R.id.backlogon, "field 'backlogon' and method 'onViewClicked'");
    target.backlogon = Utils.castView(view, R.id.backlogon, "field 'backlogon'", Button.class);
    backlogonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // backimg only gets the click listener; nothing in the activity receives the view itself.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    BangYaoqingAct target = this.target;
    // Guards against a second unbind, because the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toptitle = null;
    target.xieyi = null;
    target.codetex = null;
    target.backlogon = null;

    // Listeners are removed before the references are dropped, so a later click cannot reach the
    // released activity.
    backlogonView.setOnClickListener(null);
    backlogonView = null;
    backimgView.setOnClickListener(null);
    backimgView = null;
    backlayView.setOnClickListener(null);
    backlayView = null;
  }
}
