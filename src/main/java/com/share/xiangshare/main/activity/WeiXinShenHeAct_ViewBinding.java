/*
 * Attaches a WeiXinShenHeAct to its views. The constructor finds nine views by id and assigns them
 * to the activity's fields. It then hooks backimg, backlay, copytex and tupic to the activity's
 * single onViewClicked, which has to branch on the clicked view's id. These four clickable views
 * are held here as well, so unbind can remove their listeners after nulling the activity's fields.
 * unbind may run only once.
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

public class WeiXinShenHeAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null as its already-released marker.
   */
  private WeiXinShenHeAct target;

  private View backimgView;

  private View backlayView;

  private View copytexView;

  private View tupicView;

  @UiThread
  public WeiXinShenHeAct_ViewBinding(WeiXinShenHeAct target) {
    // Searching from the decor view means the activity's content must be set before this runs, or
    // the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeiXinShenHeAct_ViewBinding(final WeiXinShenHeAct target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is absent or the view has
    // another class.
    target.historylist = Utils.findRequiredViewAsType(source, R.id.historylist, "field 'historylist'", MaxRecyclerView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", ImageView.class);
    target.itemnam = Utils.findRequiredViewAsType(source, R.id.itemnam, "field 'itemnam'", TextView.class);
    target.addpic = Utils.findRequiredViewAsType(source, R.id.addpic, "field 'addpic'", TextView.class);
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backimg, "field 'backimg' and method 'onViewClicked'");
    target.backimg = Utils.castView(view, R.id.backimg, "field 'backimg'", ImageView.class);
    backimgView = view;
    // Debounced, so a quick double tap reaches onViewClicked once.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    WeiXinShenHeAct target = this.target;
    // Calling unbind twice throws here, before the listener fields, which would already be null,
    // are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so later code touching them finds null.
    target.backimg = null;
    target.backlay = null;
    target.historylist = null;
    target.tag = null;
    target.itemnam = null;
    target.copytex = null;
    target.tupic = null;
    target.addpic = null;
    target.toptitle = null;

    // Detaching the listeners releases the anonymous listeners, each of which refers to the target
    // activity.
    backimgView.setOnClickListener(null);
    backimgView = null;
    backlayView.setOnClickListener(null);
    backlayView = null;
    copytexView.setOnClickListener(null);
    copytexView = null;
    tupicView.setOnClickListener(null);
    tupicView = null;
  }
}
