/*
 * Binds SetAct's title, two images, logout button and version text by id, and routes clicks on
 * five views to onViewClicked. The back icon, back bar, about row and update row are only listened
 * to, not stored on the activity, so they are kept here just so unbind can reach them. unbind
 * nulls the activity's five view fields, removes all five listeners and throws if called again.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class SetAct_ViewBinding implements Unbinder {
  private SetAct target;

  private View backlogonView;

  private View backimgView;

  private View backlayView;

  private View guanyuwangzhuanView;

  private View updateView;

  @UiThread
  public SetAct_ViewBinding(SetAct target) {
    // The lookup root is the window's decor view, which holds the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetAct_ViewBinding(final SetAct target, View source) {
    this.target = target;

    View view;
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.rigth7 = Utils.findRequiredViewAsType(source, R.id.rigth7, "field 'rigth7'", ImageView.class);
    target.rigth3 = Utils.findRequiredViewAsType(source, R.id.rigth3, "field 'rigth3'", ImageView.class);
    // The logout button is both a field and a click target, so it is found once, cast, and given
    // its listener.
    view = Utils.findRequiredView(source, R.id.backlogon, "field 'backlogon' and method 'onViewClicked'");
    target.backlogon = Utils.castView(view, R.id.backlogon, "field 'backlogon'", Button.class);
    backlogonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.versioncode = Utils.findRequiredViewAsType(source, R.id.versioncode, "field 'versioncode'", TextView.class);
    // Views that only trigger onViewClicked are looked up without a cast, since no field on the
    // activity holds them.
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
    view = Utils.findRequiredView(source, R.id.guanyuwangzhuan, "method 'onViewClicked'");
    guanyuwangzhuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update, "method 'onViewClicked'");
    updateView = view;
    // Every listener calls the same onViewClicked, which branches on the view id.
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
    SetAct target = this.target;
    // target is cleared first, so a repeated unbind fails at the null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toptitle = null;
    target.rigth7 = null;
    target.rigth3 = null;
    target.backlogon = null;
    target.versioncode = null;

    // The listeners go through the references kept in this binding, because the activity never
    // held these views except backlogon.
    backlogonView.setOnClickListener(null);
    backlogonView = null;
    backimgView.setOnClickListener(null);
    backimgView = null;
    backlayView.setOnClickListener(null);
    backlayView = null;
    guanyuwangzhuanView.setOnClickListener(null);
    guanyuwangzhuanView = null;
    updateView.setOnClickListener(null);
    updateView = null;
  }
}
