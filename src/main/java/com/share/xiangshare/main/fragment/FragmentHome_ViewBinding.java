/*
 * ButterKnife binding for FragmentHome: it finds the back image and title views and puts a
 * debouncing click listener on each of the four tiles that forwards to onViewClicked. unbind
 * undoes all of this and may run only once.
 */
package com.share.xiangshare.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class FragmentHome_ViewBinding implements Unbinder {
    private FragmentHome target;

    /**
     * The tile views are kept only so unbind can detach their listeners.
     */
    private View lay1View;
    private View lay2View;
    private View lay3View;
    private View lay4View;

    @UiThread
    public FragmentHome_ViewBinding(final FragmentHome target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the layout lacks the id, and the quoted text names the
        // member in that error.
        target.backimg = Utils.findRequiredViewAsType(source, R.id.backimg, "field 'backimg'", ImageView.class);
        target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lay1, "method 'onViewClicked'");
        lay1View = view;
        // DebouncingOnClickListener ignores taps that arrive right after an accepted one, so a
        // quick double tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay2, "method 'onViewClicked'");
        lay2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay3, "method 'onViewClicked'");
        lay3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay4, "method 'onViewClicked'");
        lay4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentHome target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backimg = null;
        target.toptitle = null;

        // Clearing the listeners and references lets the fragment and its views be freed after
        // unbind.
        lay1View.setOnClickListener(null);
        lay1View = null;
        lay2View.setOnClickListener(null);
        lay2View = null;
        lay3View.setOnClickListener(null);
        lay3View = null;
        lay4View.setOnClickListener(null);
        lay4View = null;
    }
}
