/*
 * ButterKnife binding that fills FragmentPaiHang's three view fields from the inflated layout and
 * clears them on unbind; a missing id throws while binding, and a second unbind throws too.
 */
package com.share.xiangshare.main.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class FragmentPaiHang_ViewBinding implements Unbinder {
    private FragmentPaiHang target;

    @UiThread
    public FragmentPaiHang_ViewBinding(FragmentPaiHang target, View source) {
        this.target = target;

        target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", ImageView.class);
        target.pailist = Utils.findRequiredViewAsType(source, R.id.pailist, "field 'pailist'", RecyclerView.class);
        target.top_swip = Utils.findRequiredViewAsType(source, R.id.top_swip, "field 'top_swip'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentPaiHang target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields is what lets FragmentPaiHang's delayed spinner tasks see null and
        // stop.
        target.tag = null;
        target.pailist = null;
        target.top_swip = null;
    }
}
