/*
 * Binds the login screen's views from the given root into the LoginAct fields and routes clicks to
 * its single onViewClicked handler. Three bound views (getcode, surebtn, weixinlogin) and two
 * unbound ones (backimg, backlay) get debounced click listeners, each kept in a view2 to view6
 * field. unbind() then nulls the activity's fields and detaches those listeners, and it may be
 * called only once.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class LoginAct_ViewBinding implements Unbinder {
  private LoginAct target;

  @UiThread
  public LoginAct_ViewBinding(LoginAct target) {
    // With no explicit root, the activity window's decor view is searched, so any view in the
    // inflated layout can be found by ID.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAct_ViewBinding(LoginAct target, View source) {
    this.target = target;

    View view;
    // The quoted description is what ButterKnife puts in the exception when the ID is missing from
    // the layout or the view has another type, so binding fails early instead of leaving a null
    // field.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", EditText.class);
    target.userpwd = Utils.findRequiredViewAsType(source, R.id.userpwd, "field 'userpwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getcode, "field 'getcode' and method 'onViewClicked'");
    target.getcode = Utils.castView(view, R.id.getcode, "field 'getcode'", TextView.class);
    // The clicked view is kept because unbind() must remove the listener from this exact view
    // after the activity field has been nulled.
    view2 = view;
    // Each listener only forwards to the activity, passing the clicked view so onViewClicked can
    // switch on its ID; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkbtn = Utils.findRequiredViewAsType(source, R.id.checkbtn, "field 'checkbtn'", CheckBox.class);
    target.tongyi = Utils.findRequiredViewAsType(source, R.id.tongyi, "field 'tongyi'", TextView.class);
    target.xieyi = Utils.findRequiredViewAsType(source, R.id.xieyi, "field 'xieyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.surebtn, "field 'surebtn' and method 'onViewClicked'");
    target.surebtn = Utils.castView(view, R.id.surebtn, "field 'surebtn'", Button.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bom = Utils.findRequiredViewAsType(source, R.id.bom, "field 'bom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.weixinlogin, "field 'weixinlogin' and method 'onViewClicked'");
    target.weixinlogin = Utils.castView(view, R.id.weixinlogin, "field 'weixinlogin'", ImageView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // backimg has no field on LoginAct, so only the click listener is attached and the view is
    // reached later through view5 alone.
    view = Utils.findRequiredView(source, R.id.backimg, "method 'onViewClicked'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backlay, "method 'onViewClicked'");
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * These hold the views that carry listeners, in binding order: getcode, surebtn, weixinlogin,
   * backimg and backlay.
   */
  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  @Override
  @CallSuper
  public void unbind() {
    LoginAct target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toptitle = null;
    target.account = null;
    target.userpwd = null;
    target.getcode = null;
    target.checkbtn = null;
    target.tongyi = null;
    target.xieyi = null;
    target.surebtn = null;
    target.bom = null;
    target.weixinlogin = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to the activity
    // through target.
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
