/*
 * Wires HomeMainActivity's annotated fields and its click handler to views found under a root
 * view, and undoes that wiring in unbind. The constructor looks up every view, assigns it to the
 * activity and routes the clickable ones to clickBtn; those same clickable views are kept in
 * fields so unbind can detach their listeners. unbind may run only once, after the constructor.
 */
package com.share.xiangshare.main;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;
import com.share.xiangshare.viewpager.CustomScrollViewPager;

public class HomeMainActivity_ViewBinding implements Unbinder {
  private HomeMainActivity target;

  /**
   * Each of these holds one clickable view so unbind can clear its listener.
   */
  private View view2131231016;

  private View view2131231017;

  private View view2131231018;

  private View view2131231019;

  private View view2131231020;

  private View view2131230798;

  @UiThread
  public HomeMainActivity_ViewBinding(HomeMainActivity target) {
    // Searches from the window's decor view, so it must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeMainActivity_ViewBinding(final HomeMainActivity target, View source) {
    this.target = target;

    target.rgRoot = Utils.findRequiredViewAsType(source, R.id.rg_root, "field 'rgRoot'", RadioGroup.class);
    View view;
    // findRequiredView raises an exception when the id is absent from the layout; the description
    // string names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.rb_checkHome, "field 'rad1' and method 'clickBtn'");
    target.rad1 = Utils.castView(view, R.id.rb_checkHome, "field 'rad1'", RadioButton.class);
    view2131231016 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the view to clickBtn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_checkHq, "field 'rad2' and method 'clickBtn'");
    target.rad2 = Utils.castView(view, R.id.rb_checkHq, "field 'rad2'", RadioButton.class);
    view2131231017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_checkTg, "field 'rad3' and method 'clickBtn'");
    target.rad3 = Utils.castView(view, R.id.rb_checkTg, "field 'rad3'", RadioButton.class);
    view2131231018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtn(p0);
      }
    });
    // Note the pairing: rb_checkZx binds to rad4, while rb_checkTg above binds to rad3.
    view = Utils.findRequiredView(source, R.id.rb_checkZx, "field 'rad4' and method 'clickBtn'");
    target.rad4 = Utils.castView(view, R.id.rb_checkZx, "field 'rad4'", RadioButton.class);
    view2131231019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtn(p0);
      }
    });
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_checkgame, "field 'rb_checkgame' and method 'clickBtn'");
    target.rb_checkgame = Utils.castView(view, R.id.rb_checkgame, "field 'rb_checkgame'", RadioButton.class);
    view2131231020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtn(p0);
      }
    });
    target.pager = Utils.findRequiredViewAsType(source, R.id.packpage_vPager, "field 'pager'", CustomScrollViewPager.class);
    // This view gets no field; it is only wired to clickBtn.
    view = Utils.findRequiredView(source, R.id.chongzhiact, "method 'clickBtn'");
    view2131230798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtn(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMainActivity target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind fail fast.
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.rgRoot = null;
    target.rad1 = null;
    target.rad2 = null;
    target.rad3 = null;
    target.rad4 = null;
    target.tv_count = null;
    target.rb_checkgame = null;
    target.pager = null;

    // Each anonymous listener captures the activity, so removing them stops the views from keeping
    // it reachable.
    view2131231016.setOnClickListener(null);
    view2131231016 = null;
    view2131231017.setOnClickListener(null);
    view2131231017 = null;
    view2131231018.setOnClickListener(null);
    view2131231018 = null;
    view2131231019.setOnClickListener(null);
    view2131231019 = null;
    view2131231020.setOnClickListener(null);
    view2131231020 = null;
    view2131230798.setOnClickListener(null);
    view2131230798 = null;
  }
}
