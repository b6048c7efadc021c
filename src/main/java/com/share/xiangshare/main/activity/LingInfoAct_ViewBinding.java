/*
 * Connects LingInfoAct to its inflated views. The constructor looks up each bound view by id,
 * casts it to the field's type and stores it in the activity. For the four clickable views it also
 * installs a listener that forwards to onViewClicked. Each clickable view is kept in this object
 * so that unbind can detach its listener later. unbind may run only once, and afterwards the
 * activity's view fields are null.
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

public class LingInfoAct_ViewBinding implements Unbinder {
  private LingInfoAct target;

  private View copytexViewSource;

  private View getrenweuViewSource;

  private View backimgViewSource;

  private View backlayViewSource;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found; the layout must already be set, or the required lookups throw.
   */
  @UiThread
  public LingInfoAct_ViewBinding(LingInfoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LingInfoAct_ViewBinding(final LingInfoAct target, View source) {
    this.target = target;

    View view;
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.isfinsih = Utils.findRequiredViewAsType(source, R.id.isfinsih, "field 'isfinsih'", TextView.class);
    // findRequiredView throws when the id is absent and names this field and method in the
    // message, so a layout without copytex fails here at bind time rather than later with a null
    // field.
    view = Utils.findRequiredView(source, R.id.copytex, "field 'copytex' and method 'onViewClicked'");
    target.copytex = Utils.castView(view, R.id.copytex, "field 'copytex'", Button.class);
    copytexViewSource = view;
    // ButterKnife's debouncing listener ignores a second click on any debounced view that arrives
    // before the main thread has run its re-enable post, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", ImageView.class);
    target.itemnam = Utils.findRequiredViewAsType(source, R.id.itemnam, "field 'itemnam'", TextView.class);
    target.tag2 = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tag2'", ImageView.class);
    target.itemnam2 = Utils.findRequiredViewAsType(source, R.id.itemnam2, "field 'itemnam2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.getrenweu, "field 'getrenweu' and method 'onViewClicked'");
    target.getrenweu = Utils.castView(view, R.id.getrenweu, "field 'getrenweu'", TextView.class);
    getrenweuViewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // backimg and backlay have no field in LingInfoAct, so only the reference kept for unbind and
    // the click listener are set.
    view = Utils.findRequiredView(source, R.id.backimg, "method 'onViewClicked'");
    backimgViewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backlay, "method 'onViewClicked'");
    backlayViewSource = view;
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
    LingInfoAct target = this.target;
    // A second unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toptitle = null;
    target.isfinsih = null;
    target.copytex = null;
    target.tag = null;
    target.itemnam = null;
    target.tag2 = null;
    target.itemnam2 = null;
    target.getrenweu = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    copytexViewSource.setOnClickListener(null);
    copytexViewSource = null;
    getrenweuViewSource.setOnClickListener(null);
    getrenweuViewSource = null;
    backimgViewSource.setOnClickListener(null);
    backimgViewSource = null;
    backlayViewSource.setOnClickListener(null);
    backlayViewSource = null;
  }
}
