/*
 * Finds the views of TixianAct in its layout, stores them in the activity's fields, and sends
 * clicks on the tixian, backimg and backlay views to the activity's onViewClicked. The
 * two-argument constructor does all the lookups. The one-argument form searches from the window's
 * decor view, so the layout must already be attached or the required lookups throw. unbind
 * reverses the work: it clears every field, detaches the three click listeners, and throws if
 * called a second time.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class TixianAct_ViewBinding implements Unbinder {
  private TixianAct target;

  /**
   * Holds the tixian view so unbind can remove its click listener; the other two view fields do
   * the same for backimg and backlay.
   */
  private View view7f0801a5;

  private View view7f080030;

  private View view7f080031;

  @UiThread
  public TixianAct_ViewBinding(TixianAct target) {
    // Searching the decor view covers the whole window content, so it works only once the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TixianAct_ViewBinding(final TixianAct target, View source) {
    this.target = target;

    View view;
    // The lookup throws when the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tixian, "field 'tixian' and method 'onViewClicked'");
    target.tixian = Utils.castView(view, R.id.tixian, "field 'tixian'", Button.class);
    view7f0801a5 = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a double
    // tap on tixian calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, which must tell them apart by the clicked
        // view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backimg, "field 'backimg' and method 'onViewClicked'");
    target.backimg = Utils.castView(view, R.id.backimg, "field 'backimg'", ImageView.class);
    view7f080030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backlay, "field 'backlay' and method 'onViewClicked'");
    target.backlay = Utils.castView(view, R.id.backlay, "field 'backlay'", RelativeLayout.class);
    view7f080031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tag1'", ImageView.class);
    target.tihsi1 = Utils.findRequiredViewAsType(source, R.id.tihsi1, "field 'tihsi1'", TextView.class);
    target.tag2 = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tag2'", ImageView.class);
    target.tishi2 = Utils.findRequiredViewAsType(source, R.id.tishi2, "field 'tishi2'", TextView.class);
    target.tag3 = Utils.findRequiredViewAsType(source, R.id.tag3, "field 'tag3'", ImageView.class);
    target.tishi3 = Utils.findRequiredViewAsType(source, R.id.tishi3, "field 'tishi3'", TextView.class);
    target.ketiyue = Utils.findRequiredViewAsType(source, R.id.ketiyue, "field 'ketiyue'", TextView.class);
    target.souxufeitex = Utils.findRequiredViewAsType(source, R.id.souxufeitex, "field 'souxufeitex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TixianAct target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toptitle = null;
    target.tixian = null;
    target.backimg = null;
    target.backlay = null;
    target.tag1 = null;
    target.tihsi1 = null;
    target.tag2 = null;
    target.tishi2 = null;
    target.tag3 = null;
    target.tishi3 = null;
    target.ketiyue = null;
    target.souxufeitex = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes, which capture target.
    view7f0801a5.setOnClickListener(null);
    view7f0801a5 = null;
    view7f080030.setOnClickListener(null);
    view7f080030 = null;
    view7f080031.setOnClickListener(null);
    view7f080031 = null;
  }
}
