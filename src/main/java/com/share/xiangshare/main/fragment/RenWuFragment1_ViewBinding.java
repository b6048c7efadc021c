/*
 * Looks up listview, nodata and tishi under the given view and stores them in RenWuFragment1's
 * fields. unbind sets them back to null. No click listeners are attached.
 */
package com.share.xiangshare.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class RenWuFragment1_ViewBinding implements Unbinder {
  private RenWuFragment1 target;

  /**
   * source must contain all three ids. A missing id or a view of the wrong class throws, naming
   * the field.
   */
  @UiThread
  public RenWuFragment1_ViewBinding(final RenWuFragment1 target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", ImageView.class);
    target.tishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenWuFragment1 target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.nodata = null;
    target.tishi = null;
  }
}
