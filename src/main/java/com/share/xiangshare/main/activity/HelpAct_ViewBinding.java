/*
 * Connects HelpAct's fields and its click handler to views. The one-argument constructor uses the
 * activity window's decor view as the root. The two-argument constructor finds each required id
 * under source, assigns it to the matching field, and for backimg, backlay and tex1 to tex5
 * installs a DebouncingOnClickListener that forwards the view to onViewClicked. Only toptitle is
 * bound without a listener. unbind clears every field and listener it set, and a second call
 * throws.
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

public class HelpAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null so that a later call can
   * detect the cleared state.
   */
  private HelpAct target;

  /**
   * Each clickable view is kept here so unbind can detach its listener even after the activity's
   * fields have been nulled.
   */
  private View backimgView;

  private View backlayView;

  private View tex1View;

  private View tex2View;

  private View tex3View;

  private View tex4View;

  private View tex5View;

  @UiThread
  public HelpAct_ViewBinding(HelpAct target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's layout are
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpAct_ViewBinding(final HelpAct target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing id reports
    // everything that depends on it.
    view = Utils.findRequiredView(source, R.id.backimg, "field 'backimg' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView before it is stored in the field.
    target.backimg = Utils.castView(view, R.id.backimg, "field 'backimg'", ImageView.class);
    backimgView = view;
    // DebouncingOnClickListener hands on the click through doClick, and every view in this class
    // routes to the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backlay, "field 'backlay' and method 'onViewClicked'");
    target.backlay = Utils.castView(view, R.id.backlay, "field 'backlay'", RelativeLayout.class);
    backlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toptitle only receives text from initView, so it is bound as a field without a click
    // listener.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    // The five topic rows repeat one pattern: find, cast to TextView, remember the view for
    // unbind, then attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.tex1, "field 'tex1' and method 'onViewClicked'");
    target.tex1 = Utils.castView(view, R.id.tex1, "field 'tex1'", TextView.class);
    tex1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tex2, "field 'tex2' and method 'onViewClicked'");
    target.tex2 = Utils.castView(view, R.id.tex2, "field 'tex2'", TextView.class);
    tex2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tex3, "field 'tex3' and method 'onViewClicked'");
    target.tex3 = Utils.castView(view, R.id.tex3, "field 'tex3'", TextView.class);
    tex3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tex4, "field 'tex4' and method 'onViewClicked'");
    target.tex4 = Utils.castView(view, R.id.tex4, "field 'tex4'", TextView.class);
    tex4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tex5 is the last click target; after this every id that onViewClicked switches on has a
    // listener attached.
    view = Utils.findRequiredView(source, R.id.tex5, "field 'tex5' and method 'onViewClicked'");
    target.tex5 = Utils.castView(view, R.id.tex5, "field 'tex5'", TextView.class);
    tex5View = view;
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
    HelpAct target = this.target;
    // Rejects a repeat call, because the fields and listeners below were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so even if a later step fails, a retry is rejected rather than run
    // twice.
    this.target = null;

    // Nulling the activity's fields drops its references to the views; any use of them after
    // unbind sees null.
    target.backimg = null;
    target.backlay = null;
    target.toptitle = null;
    target.tex1 = null;
    target.tex2 = null;
    target.tex3 = null;
    target.tex4 = null;
    target.tex5 = null;

    // Listeners are removed before the references are released, so the views cannot call back into
    // the unbound activity.
    backimgView.setOnClickListener(null);
    backimgView = null;
    backlayView.setOnClickListener(null);
    backlayView = null;
    tex1View.setOnClickListener(null);
    tex1View = null;
    tex2View.setOnClickListener(null);
    tex2View = null;
    tex3View.setOnClickListener(null);
    tex3View = null;
    tex4View.setOnClickListener(null);
    tex4View = null;
    tex5View.setOnClickListener(null);
    tex5View = null;
  }
}
