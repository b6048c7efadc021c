/*
 * Connects BangZhiFubaoAct's fields and its click handler to views. Each id is looked up under
 * source, which defaults to the activity window's decor view. The found view is assigned to the
 * matching field, and backlogon, backimg and backlay each get a DebouncingOnClickListener that
 * calls onViewClicked with the clicked view. unbind clears the fields and listeners and may run
 * only once.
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

public class BangZhiFubaoAct_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a repeat call.
   */
  private BangZhiFubaoAct target;

  /**
   * References to the clickable views, kept only so unbind can remove their listeners; backimg and
   * backlay are not fields of the activity.
   */
  private View backlogonView;

  private View backimgView;

  private View backlayView;

  @UiThread
  public BangZhiFubaoAct_ViewBinding(BangZhiFubaoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BangZhiFubaoAct_ViewBinding(final BangZhiFubaoAct target, View source) {
    this.target = target;

    View view;
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    // zhiname and zhiaccount are both EditText; the type check fails if the layout's view has a
    // different class.
    target.zhiname = Utils.findRequiredViewAsType(source, R.id.zhiname, "field 'zhiname'", EditText.class);
    target.zhiaccount = Utils.findRequiredViewAsType(source, R.id.zhiaccount, "field 'zhiaccount'", EditText.class);
    // backlogon is both a field and a click target, so the same view is cast into the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.backlogon, "field 'backlogon' and method 'onViewClicked'");
    target.backlogon = Utils.castView(view, R.id.backlogon, "field 'backlogon'", Button.class);
    backlogonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // backimg and backlay exist here only as click targets that end up in onViewClicked's finish
    // cases.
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
    BangZhiFubaoAct target = this.target;
    // A second unbind throws because the bindings below were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toptitle = null;
    target.zhiname = null;
    target.zhiaccount = null;
    target.backlogon = null;

    // Each listener is detached before its reference is nulled, so clicks after unbind no longer
    // call into the activity.
    backlogonView.setOnClickListener(null);
    backlogonView = null;
    backimgView.setOnClickListener(null);
    backimgView = null;
    backlayView.setOnClickListener(null);
    backlayView = null;
  }
}
