/*
 * Binds the views of a TuWenInfoAct layout to the activity's fields and routes clicks on five of
 * them to its onViewClicked method. The constructor looks up each id under a root view and assigns
 * the typed view to the target. For each clickable view it also keeps the view in a private field
 * so that unbind can later drop its listener. unbind may be called once after construction; it
 * clears the target's fields and the listeners in one pass.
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
import com.share.xiangshare.scrollview.MaxRecyclerView;

public class TuWenInfoAct_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is what marks the bindings as
   * cleared.
   */
  private TuWenInfoAct target;

  /**
   * Each of these fields keeps one view that received a click listener, so unbind can detach it;
   * the other bound views need no such reference.
   */
  private View view2131230768;

  private View view2131230769;

  private View view2131230812;

  private View view2131231040;

  private View view2131230859;

  @UiThread
  public TuWenInfoAct_ViewBinding(TuWenInfoAct target) {
    // Uses the activity's window decor view as the search root, so the activity's layout has to be
    // in place before this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuWenInfoAct_ViewBinding(final TuWenInfoAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source, and castView throws when the
    // view is not of the expected class; the description string only feeds those error messages.
    view = Utils.findRequiredView(source, R.id.backimg, "field 'backimg' and method 'onViewClicked'");
    target.backimg = Utils.castView(view, R.id.backimg, "field 'backimg'", ImageView.class);
    view2131230768 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // reset, so a quick double tap calls onViewClicked once. All five listeners forward to the
    // same method, which tells the views apart by id.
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
    // Views without a click handler are found and cast in one step and are not kept here, since
    // nothing has to be detached from them.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.tupic = Utils.findRequiredViewAsType(source, R.id.tupic, "field 'tupic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.copytex, "field 'copytex' and method 'onViewClicked'");
    target.copytex = Utils.castView(view, R.id.copytex, "field 'copytex'", Button.class);
    view2131230812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.savepic, "field 'savepic' and method 'onViewClicked'");
    target.savepic = Utils.castView(view, R.id.savepic, "field 'savepic'", Button.class);
    view2131231040 = view;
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
    view2131230859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tagtex = Utils.findRequiredViewAsType(source, R.id.tagtex, "field 'tagtex'", TextView.class);
    target.pricetex = Utils.findRequiredViewAsType(source, R.id.pricetex, "field 'pricetex'", TextView.class);
    target.contenxt = Utils.findRequiredViewAsType(source, R.id.contenxt, "field 'contenxt'", TextView.class);
    target.jindutex = Utils.findRequiredViewAsType(source, R.id.jindutex, "field 'jindutex'", TextView.class);
    target.imggridlist = Utils.findRequiredViewAsType(source, R.id.imggridlist, "field 'imggridlist'", MaxRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuWenInfoAct target = this.target;
    // A second call finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backimg = null;
    target.backlay = null;
    target.toptitle = null;
    target.tupic = null;
    target.copytex = null;
    target.savepic = null;
    target.tag = null;
    target.itemnam = null;
    target.tag2 = null;
    target.itemnam2 = null;
    target.getrenweu = null;
    target.title = null;
    target.tagtex = null;
    target.pricetex = null;
    target.contenxt = null;
    target.jindutex = null;
    target.imggridlist = null;

    // Listeners are removed from the kept views so that they no longer hold the activity through
    // the anonymous listener classes, which capture target.
    view2131230768.setOnClickListener(null);
    view2131230768 = null;
    view2131230769.setOnClickListener(null);
    view2131230769 = null;
    view2131230812.setOnClickListener(null);
    view2131230812 = null;
    view2131231040.setOnClickListener(null);
    view2131231040 = null;
    view2131230859.setOnClickListener(null);
    view2131230859 = null;
  }
}
