/*
 * Binds the views of TaskInfoTuwenAct and routes their clicks: the constructor looks up each
 * required view by id, casts it and stores it in the activity's field. Five clickable views also
 * get a DebouncingOnClickListener that forwards to onViewClicked. The binder keeps those five
 * views so that unbind can detach their listeners after it nulls the activity's fields. unbind
 * works once; calling it again throws IllegalStateException.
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

public class TaskInfoTuwenAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private TaskInfoTuwenAct target;

  /**
   * Kept apart from the activity's fields so that unbind can still reach these views to remove
   * listeners after nulling those fields.
   */
  private View backimgView;
  private View backlayView;
  private View copytexView;
  private View savepicView;
  private View getrenweuView;

  @UiThread
  public TaskInfoTuwenAct_ViewBinding(TaskInfoTuwenAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskInfoTuwenAct_ViewBinding(final TaskInfoTuwenAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field and method from the
    // description string.
    view = Utils.findRequiredView(source, R.id.backimg, "field 'backimg' and method 'onViewClicked'");
    target.backimg = Utils.castView(view, R.id.backimg, "field 'backimg'", ImageView.class);
    backimgView = view;
    // The debouncing listener filters rapid repeat taps before passing the view on to
    // onViewClicked, which switches on its id.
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
    // Views without click handling are found and cast in one call.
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
    view = Utils.findRequiredView(source, R.id.savepic, "field 'savepic' and method 'onViewClicked'");
    target.savepic = Utils.castView(view, R.id.savepic, "field 'savepic'", Button.class);
    savepicView = view;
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
    // onSuccess in the activity may later replace this listener with its own toast.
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
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", TextView.class);
    target.imggridlist = Utils.findRequiredViewAsType(source, R.id.imggridlist, "field 'imggridlist'", MaxRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskInfoTuwenAct target = this.target;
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
    target.beizhu = null;
    target.imggridlist = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it alive.
    backimgView.setOnClickListener(null);
    backimgView = null;
    backlayView.setOnClickListener(null);
    backlayView = null;
    copytexView.setOnClickListener(null);
    copytexView = null;
    savepicView.setOnClickListener(null);
    savepicView = null;
    getrenweuView.setOnClickListener(null);
    getrenweuView = null;
  }
}
