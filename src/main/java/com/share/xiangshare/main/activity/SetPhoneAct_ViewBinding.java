/*
 * Connects SetPhoneAct's annotated fields and its click handler to the views of the layout, then
 * releases them on request. The constructor looks up each id under the source view, casts it to
 * the field's declared type and stores it in the target. For getcode, backlogon, backimg and
 * backlay it also attaches a listener that forwards taps to target.onViewClicked, and it keeps
 * each of those views so unbind can detach the listener. unbind clears everything, and a second
 * call throws.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class SetPhoneAct_ViewBinding implements Unbinder {
  private SetPhoneAct target;

  /**
   * Held only so unbind can remove the click listener it set.
   */
  private View getcodeView;

  private View surebtnView;

  private View backimgView;

  private View backlayView;

  @UiThread
  public SetPhoneAct_ViewBinding(SetPhoneAct target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPhoneAct_ViewBinding(final SetPhoneAct target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the id is missing from the layout or its view is not of
    // the given type.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.zhiname = Utils.findRequiredViewAsType(source, R.id.zhiname, "field 'zhiname'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    // The view is looked up once, cast for the field and reused to attach the click listener.
    view = Utils.findRequiredView(source, R.id.getcode, "field 'getcode' and method 'onViewClicked'");
    target.getcode = Utils.castView(view, R.id.getcode, "field 'getcode'", TextView.class);
    getcodeView = view;
    // DebouncingOnClickListener ignores a click that arrives before its reset has run on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkbtn = Utils.findRequiredViewAsType(source, R.id.checkbtn, "field 'checkbtn'", CheckBox.class);
    target.tongyi = Utils.findRequiredViewAsType(source, R.id.tongyi, "field 'tongyi'", TextView.class);
    target.xieyi = Utils.findRequiredViewAsType(source, R.id.xieyi, "field 'xieyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backlogon, "field 'surebtn' and method 'onViewClicked'");
    target.surebtn = Utils.castView(view, R.id.backlogon, "field 'surebtn'", Button.class);
    surebtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // SetPhoneAct has no field for backimg or backlay, so only the listener is attached.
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
    SetPhoneAct target = this.target;
    // Clearing target first makes a repeated unbind fail here rather than touch released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toptitle = null;
    target.zhiname = null;
    target.code = null;
    target.getcode = null;
    target.checkbtn = null;
    target.tongyi = null;
    target.xieyi = null;
    target.surebtn = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    getcodeView.setOnClickListener(null);
    getcodeView = null;
    surebtnView.setOnClickListener(null);
    surebtnView = null;
    backimgView.setOnClickListener(null);
    backimgView = null;
    backlayView.setOnClickListener(null);
    backlayView = null;
  }
}
