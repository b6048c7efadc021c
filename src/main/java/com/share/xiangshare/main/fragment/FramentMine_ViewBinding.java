/*
 * Connects a FramentMine instance to the views of its inflated layout. The constructor looks up
 * each required view in source by resource id and stores it in the matching field of the fragment.
 * For sixteen of those views it also installs a debounced click listener that forwards to the
 * single target.onViewClicked(View). The private View fields keep those sixteen clickable views so
 * that unbind() can later detach their listeners. The constructor runs once after the layout
 * exists, and unbind() must be called once when the views go away; a second unbind() throws
 * because target has been cleared.
 */
package com.share.xiangshare.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;
import com.sunfusheng.marqueeview.MarqueeView;

/**
 * Implements Unbinder so the owner can release every view field and click listener set up here
 * through one unbind() call.
 */
public class FramentMine_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it stays non-null from construction until unbind(), which uses null here
   * as the sign that bindings were already released.
   */
  private FramentMine target;

  /**
   * Held so unbind() can remove this view's click listener; the fragment also receives the same
   * view as its usethead field.
   */
  private View usetheadView;

  private View kefulayView;

  private View shenheView;

  private View nologinheadView;

  /**
   * The fragment receives this view as mRlBangyaocodelay, although its layout id is
   * bangyaocodelay.
   */
  private View bangyaocodelayView;

  /**
   * From here down are click-only views with no fragment field, so these references are the only
   * way unbind() can reach their listeners.
   */
  private View setingView;

  private View mayteamlayView;

  private View myrenwulayView;

  private View tixianhistoryView;

  private View zhifubaolayView;

  private View bangtelayView;

  private View kefulinelayView;

  private View yaolayView;

  private View tixianView;

  private View jinsylayView;

  private View allshouyiView;

  @UiThread
  public FramentMine_ViewBinding(final FramentMine target, View source) {
    this.target = target;

    // Reused for each view that needs a listener, whether or not it also fills a fragment field.
    View view;
    view = Utils.findRequiredView(source, R.id.usethead, "field 'usethead' and method 'onViewClicked'");
    target.usethead = Utils.castView(view, R.id.usethead, "field 'usethead'", ImageView.class);
    usetheadView = view;
    // All sixteen listeners call the same onViewClicked, so the fragment must tell the views apart
    // by the clicked view passed in as p0. The debouncing base class drops a click that follows
    // another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userid = Utils.findRequiredViewAsType(source, R.id.userid, "field 'userid'", TextView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    // Layout id tishi2 is bound to the field iszhifubao. The ids tishi3 and tishi4 likewise map to
    // jihuo and isyaocode, so renaming either the id or the field must be mirrored here.
    target.iszhifubao = Utils.findRequiredViewAsType(source, R.id.tishi2, "field 'iszhifubao'", TextView.class);
    target.rigth2 = Utils.findRequiredViewAsType(source, R.id.rigth2, "field 'rigth2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.jihuo = Utils.findRequiredViewAsType(source, R.id.tishi3, "field 'jihuo'", TextView.class);
    target.rigth3 = Utils.findRequiredViewAsType(source, R.id.rigth3, "field 'rigth3'", ImageView.class);
    target.image4 = Utils.findRequiredViewAsType(source, R.id.image4, "field 'image4'", ImageView.class);
    target.isyaocode = Utils.findRequiredViewAsType(source, R.id.tishi4, "field 'isyaocode'", TextView.class);
    target.rigth4 = Utils.findRequiredViewAsType(source, R.id.rigth4, "field 'rigth4'", ImageView.class);
    target.image5 = Utils.findRequiredViewAsType(source, R.id.image5, "field 'image5'", ImageView.class);
    target.tishi5 = Utils.findRequiredViewAsType(source, R.id.tishi5, "field 'tishi5'", TextView.class);
    target.rigth5 = Utils.findRequiredViewAsType(source, R.id.rigth5, "field 'rigth5'", ImageView.class);
    target.image6 = Utils.findRequiredViewAsType(source, R.id.image6, "field 'image6'", ImageView.class);
    target.tishi6 = Utils.findRequiredViewAsType(source, R.id.tishi6, "field 'tishi6'", TextView.class);
    target.rigth6 = Utils.findRequiredViewAsType(source, R.id.rigth6, "field 'rigth6'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.kefulay, "field 'kefulay' and method 'onViewClicked'");
    target.kefulay = Utils.castView(view, R.id.kefulay, "field 'kefulay'", RelativeLayout.class);
    kefulayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.image7 = Utils.findRequiredViewAsType(source, R.id.image7, "field 'image7'", ImageView.class);
    target.yaoqingren = Utils.findRequiredViewAsType(source, R.id.yaoqingren, "field 'yaoqingren'", TextView.class);
    target.rigth7 = Utils.findRequiredViewAsType(source, R.id.rigth7, "field 'rigth7'", ImageView.class);
    // The marquee is found under id vf_hotmessage and must be a MarqueeView, or the cast check
    // fails during binding.
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.vf_hotmessage, "field 'marqueeView'", MarqueeView.class);
    view = Utils.findRequiredView(source, R.id.shenhe, "field 'shenhe' and method 'onViewClicked'");
    target.shenhe = Utils.castView(view, R.id.shenhe, "field 'shenhe'", TextView.class);
    shenheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.teamnum = Utils.findRequiredViewAsType(source, R.id.teamnum, "field 'teamnum'", TextView.class);
    target.renwuing = Utils.findRequiredViewAsType(source, R.id.renwuing, "field 'renwuing'", TextView.class);
    target.yuetex = Utils.findRequiredViewAsType(source, R.id.yuetex, "field 'yuetex'", TextView.class);
    target.jinshouyi = Utils.findRequiredViewAsType(source, R.id.jinshouyi, "field 'jinshouyi'", TextView.class);
    target.zongshouyi = Utils.findRequiredViewAsType(source, R.id.zongshouyi, "field 'zongshouyi'", TextView.class);
    target.tuiguangnum = Utils.findRequiredViewAsType(source, R.id.tuiguangnum, "field 'tuiguangnum'", TextView.class);
    // top_swip must be a SwipeRefreshLayout at this id for the typed lookup to succeed.
    target.top_swip = Utils.findRequiredViewAsType(source, R.id.top_swip, "field 'top_swip'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.nologinhead, "field 'nologinhead' and method 'onViewClicked'");
    target.nologinhead = Utils.castView(view, R.id.nologinhead, "field 'nologinhead'", ImageView.class);
    nologinheadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description string carries the field name mRlBangyaocodelay, not the id, so a missing
    // view reports the field that needed it.
    view = Utils.findRequiredView(source, R.id.bangyaocodelay, "field 'mRlBangyaocodelay' and method 'onViewClicked'");
    target.mRlBangyaocodelay = Utils.castView(view, R.id.bangyaocodelay, "field 'mRlBangyaocodelay'", RelativeLayout.class);
    bangyaocodelayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the method is named in the description, because seting has no fragment field and is
    // held solely in setingView.
    view = Utils.findRequiredView(source, R.id.seting, "method 'onViewClicked'");
    setingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mayteamlay, "method 'onViewClicked'");
    mayteamlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myrenwulay, "method 'onViewClicked'");
    myrenwulayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixianhistory, "method 'onViewClicked'");
    tixianhistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhifubaolay, "method 'onViewClicked'");
    zhifubaolayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bangtelay, "method 'onViewClicked'");
    bangtelayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefulinelay, "method 'onViewClicked'");
    kefulinelayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yaolay, "method 'onViewClicked'");
    yaolayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixian, "method 'onViewClicked'");
    tixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jinsylay, "method 'onViewClicked'");
    jinsylayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allshouyi, "method 'onViewClicked'");
    allshouyiView = view;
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
    // Copies target into a local before clearing the field, so the rest of the method can still
    // null out the fragment's view fields.
    FramentMine target = this.target;
    // A second unbind() finds null here and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 32 view fields the constructor filled, so the fragment no longer references views
    // from a layout that is being torn down.
    target.usethead = null;
    target.userid = null;
    target.image2 = null;
    target.iszhifubao = null;
    target.rigth2 = null;
    target.image3 = null;
    target.jihuo = null;
    target.rigth3 = null;
    target.image4 = null;
    target.isyaocode = null;
    target.rigth4 = null;
    target.image5 = null;
    target.tishi5 = null;
    target.rigth5 = null;
    target.image6 = null;
    target.tishi6 = null;
    target.rigth6 = null;
    target.kefulay = null;
    target.image7 = null;
    target.yaoqingren = null;
    target.rigth7 = null;
    target.marqueeView = null;
    target.shenhe = null;
    target.teamnum = null;
    target.renwuing = null;
    target.yuetex = null;
    target.jinshouyi = null;
    target.zongshouyi = null;
    target.tuiguangnum = null;
    target.top_swip = null;
    target.nologinhead = null;
    target.mRlBangyaocodelay = null;

    // Each anonymous listener captures target. Removing it from its view drops that path from the
    // view to the fragment, and nulling the holder field drops the view from this binding.
    usetheadView.setOnClickListener(null);
    usetheadView = null;
    kefulayView.setOnClickListener(null);
    kefulayView = null;
    shenheView.setOnClickListener(null);
    shenheView = null;
    nologinheadView.setOnClickListener(null);
    nologinheadView = null;
    bangyaocodelayView.setOnClickListener(null);
    bangyaocodelayView = null;
    setingView.setOnClickListener(null);
    setingView = null;
    mayteamlayView.setOnClickListener(null);
    mayteamlayView = null;
    myrenwulayView.setOnClickListener(null);
    myrenwulayView = null;
    tixianhistoryView.setOnClickListener(null);
    tixianhistoryView = null;
    zhifubaolayView.setOnClickListener(null);
    zhifubaolayView = null;
    bangtelayView.setOnClickListener(null);
    bangtelayView = null;
    kefulinelayView.setOnClickListener(null);
    kefulinelayView = null;
    yaolayView.setOnClickListener(null);
    yaolayView = null;
    tixianView.setOnClickListener(null);
    tixianView = null;
    jinsylayView.setOnClickListener(null);
    jinsylayView = null;
    allshouyiView.setOnClickListener(null);
    allshouyiView = null;
  }
}
