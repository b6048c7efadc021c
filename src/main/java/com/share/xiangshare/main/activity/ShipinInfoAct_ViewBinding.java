/*
 * Connects ShipinInfoAct's annotated fields and click handler to the views of its layout, and
 * later releases them. The constructor looks up each id under the source view and casts it to the
 * field's declared type. The four clickable views, backimg, backlay, copytex and getrenweu, are
 * each stored in a field and also given a listener that forwards to target.onViewClicked. Those
 * four views are kept so unbind can detach the listeners. unbind nulls the fields and may be
 * called only once.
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

public class ShipinInfoAct_ViewBinding implements Unbinder {
  private ShipinInfoAct target;

  /**
   * These four views are held only so unbind can remove their listeners.
   */
  private View backimgView;

  private View backlayView;

  private View copytexView;

  private View getrenweuView;

  @UiThread
  public ShipinInfoAct_ViewBinding(ShipinInfoAct target) {
    // Searches the whole window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShipinInfoAct_ViewBinding(final ShipinInfoAct target, View source) {
    this.target = target;

    View view;
    // For views that are both fields and click targets, one lookup serves the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.backimg, "field 'backimg' and method 'onViewClicked'");
    target.backimg = Utils.castView(view, R.id.backimg, "field 'backimg'", ImageView.class);
    backimgView = view;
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
    // Views without a click handler are only looked up and cast; a missing id or wrong type fails
    // with the quoted description.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.tupic = Utils.findRequiredViewAsType(source, R.id.tupic, "field 'tupic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.copytex, "field 'copytex' and method 'onViewClicked'");
    target.copytex = Utils.castView(view, R.id.copytex, "field 'copytex'", Button.class);
    copytexView = view;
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
    getrenweuView = view;
    // The debouncing listener collapses a fast double tap into one call, so getrenweu's toast
    // shows once.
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
    ShipinInfoAct target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backimg = null;
    target.backlay = null;
    target.toptitle = null;
    target.tupic = null;
    target.copytex = null;
    target.tag = null;
    target.itemnam = null;
    target.tag2 = null;
    target.itemnam2 = null;
    target.getrenweu = null;

    // Detaching the listeners drops their references to the activity.
    backimgView.setOnClickListener(null);
    backimgView = null;
    backlayView.setOnClickListener(null);
    backlayView = null;
    copytexView.setOnClickListener(null);
    copytexView = null;
    getrenweuView.setOnClickListener(null);
    getrenweuView = null;
  }
}
