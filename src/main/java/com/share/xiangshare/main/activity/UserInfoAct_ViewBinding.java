/*
 * Binds the UserInfoAct layout's title, back controls, avatar, nickname and invite code views to
 * the activity's fields, and sends clicks on the two back controls to onViewClicked. The two
 * clickable views are also kept here so unbind can remove their listeners. unbind may be called
 * once; a second call throws.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class UserInfoAct_ViewBinding implements Unbinder {
  private UserInfoAct target;

  private View view2131230768;

  private View view2131230769;

  @UiThread
  public UserInfoAct_ViewBinding(UserInfoAct target) {
    // The window decor view is the lookup root, so the activity's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoAct_ViewBinding(final UserInfoAct target, View source) {
    this.target = target;

    View view;
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backimg, "field 'backimg' and method 'onViewClicked'");
    target.backimg = Utils.castView(view, R.id.backimg, "field 'backimg'", ImageView.class);
    view2131230768 = view;
    // The debouncing listener drops a click that arrives before the previous click is reset, so a
    // fast double tap finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backlay, "field 'backlay' and method 'onViewClicked'");
    target.backlay = Utils.castView(view, R.id.backlay, "field 'backlay'", RelativeLayout.class);
    view2131230769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.useLogo = Utils.findRequiredViewAsType(source, R.id.useLogo, "field 'useLogo'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.mycode = Utils.findRequiredViewAsType(source, R.id.mycode, "field 'mycode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking and nulling target first makes the null check the guard against clearing twice.
    UserInfoAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toptitle = null;
    target.backimg = null;
    target.backlay = null;
    target.useLogo = null;
    target.nickname = null;
    target.mycode = null;

    // Detaching the listeners drops their captured reference to the activity.
    view2131230768.setOnClickListener(null);
    view2131230768 = null;
    view2131230769.setOnClickListener(null);
    view2131230769 = null;
  }
}
