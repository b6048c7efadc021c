/*
 * Connects a TaskShenHeAct to its layout. The constructor finds nine views by id and stores them
 * in the activity's fields. Five of them (backimg, backlay, copytex, tupic, tupic2) get click
 * listeners that all call the single target.onViewClicked, which must tell them apart by view id.
 * Those five views are also kept here so unbind can remove their listeners after clearing the
 * activity's fields.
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

public class TaskShenHeAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value here marks the binding as already
   * released.
   */
  private TaskShenHeAct target;

  /**
   * Each of these fields holds a clickable view itself. This lets unbind still reach the view to
   * detach its listener after the activity's references are nulled.
   */
  private View backimgView;

  private View backlayView;

  private View copytexView;

  private View tupicView;

  private View tupic2View;

  @UiThread
  public TaskShenHeAct_ViewBinding(TaskShenHeAct target) {
    // Searches from the window's decor view, so the activity's content must already be set, or the
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskShenHeAct_ViewBinding(final TaskShenHeAct target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, makes this throw at once. The quoted text only
    // names the field in that error message.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.taskname = Utils.findRequiredViewAsType(source, R.id.taskname, "field 'taskname'", TextView.class);
    target.historylist = Utils.findRequiredViewAsType(source, R.id.historylist, "field 'historylist'", MaxRecyclerView.class);
    target.addpic = Utils.findRequiredViewAsType(source, R.id.addpic, "field 'addpic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backimg, "field 'backimg' and method 'onViewClicked'");
    target.backimg = Utils.castView(view, R.id.backimg, "field 'backimg'", ImageView.class);
    backimgView = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // reaches onViewClicked once.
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
    view = Utils.findRequiredView(source, R.id.copytex, "field 'copytex' and method 'onViewClicked'");
    target.copytex = Utils.castView(view, R.id.copytex, "field 'copytex'", Button.class);
    copytexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tupic, "field 'tupic' and method 'onViewClicked'");
    target.tupic = Utils.castView(view, R.id.tupic, "field 'tupic'", ImageView.class);
    tupicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tupic2, "field 'tupic2' and method 'onViewClicked'");
    target.tupic2 = Utils.castView(view, R.id.tupic2, "field 'tupic2'", ImageView.class);
    tupic2View = view;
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
    TaskShenHeAct target = this.target;
    // A second unbind fails here rather than running again, since the view fields below would
    // already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its hold on the views. Code that reads them after unbind
    // finds null.
    target.backimg = null;
    target.backlay = null;
    target.toptitle = null;
    target.taskname = null;
    target.historylist = null;
    target.tupic = null;
    target.tupic2 = null;
    target.addpic = null;
    target.copytex = null;

    // Removing the listeners releases the anonymous listeners, each of which captures the target
    // activity.
    backimgView.setOnClickListener(null);
    backimgView = null;
    backlayView.setOnClickListener(null);
    backlayView = null;
    copytexView.setOnClickListener(null);
    copytexView = null;
    tupicView.setOnClickListener(null);
    tupicView = null;
    tupic2View.setOnClickListener(null);
    tupic2View = null;
  }
}
