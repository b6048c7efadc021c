/*
 * Connects MyTeamAct's annotated fields to views in its layout and forwards clicks on the back
 * icon, back bar and both tabs to onViewClicked. The constructor looks up each id under the given
 * root view and fails if a required view is missing or has the wrong type. It keeps the four
 * clickable views so that unbind can later detach their listeners. unbind works once: it nulls
 * every view field on the activity and removes the four listeners.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class MyTeamAct_ViewBinding implements Unbinder {
  private MyTeamAct target;

  private View backimgView;

  private View backlayView;

  private View yijitexView;

  private View othertexView;

  @UiThread
  public MyTeamAct_ViewBinding(MyTeamAct target) {
    // This form searches the activity window's decor view, so any id in the content layout is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamAct_ViewBinding(final MyTeamAct target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the view is absent, naming both the
    // field and the click method that need it.
    view = Utils.findRequiredView(source, R.id.backimg, "field 'backimg' and method 'onViewClicked'");
    target.backimg = Utils.castView(view, R.id.backimg, "field 'backimg'", ImageView.class);
    backimgView = view;
    // ButterKnife's debouncing listener calls doClick but ignores rapid repeat clicks until the
    // main thread re-enables it, so a quick double tap reaches onViewClicked once.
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
    // Views without a click binding are found and cast in a single call.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yijitex, "field 'yijitex' and method 'onViewClicked'");
    target.yijitex = Utils.castView(view, R.id.yijitex, "field 'yijitex'", TextView.class);
    yijitexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.othertex, "field 'othertex' and method 'onViewClicked'");
    target.othertex = Utils.castView(view, R.id.othertex, "field 'othertex'", TextView.class);
    othertexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", ImageView.class);
    target.tishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", TextView.class);
    target.datalist = Utils.findRequiredViewAsType(source, R.id.datalist, "field 'datalist'", RecyclerView.class);
    target.datalist2 = Utils.findRequiredViewAsType(source, R.id.datalist2, "field 'datalist2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamAct target = this.target;
    // The first unbind clears target, so a second call fails here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backimg = null;
    target.backlay = null;
    target.toptitle = null;
    target.yijitex = null;
    target.othertex = null;
    target.nodata = null;
    target.tishi = null;
    target.datalist = null;
    target.datalist2 = null;

    // Listeners are removed through the stored view references, because the activity's fields were
    // already nulled above.
    backimgView.setOnClickListener(null);
    backimgView = null;
    backlayView.setOnClickListener(null);
    backlayView = null;
    yijitexView.setOnClickListener(null);
    yijitexView = null;
    othertexView.setOnClickListener(null);
    othertexView = null;
  }
}
