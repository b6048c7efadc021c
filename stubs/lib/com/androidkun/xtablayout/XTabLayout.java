/*
 * Stand-in for androidkun's XTabLayout (not served by any registry): a row of text tabs that,
 * once set up with a ViewPager, follows its pages and switches them when a tab is tapped.
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends LinearLayout {
    private final List<Tab> tabs = new ArrayList<>();
    private int normalColor = 0xFF666666;
    private int selectedColor = 0xFF333333;
    private int tabMode;
    private ViewPager viewPager;
    private Tab selected;

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Tab newTab() {
        return new Tab(new TextView(getContext()));
    }

    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        if (selected == null) {
            tab.select();
        } else {
            tab.view.setTextColor(normalColor);
        }
    }

    public void setTabMode(int mode) {
        // The mode is only stored and never read, so tabs always share the width equally. In
        // XTabLayout, the scrollable mode instead lets tabs take their own width and the row
        // scroll.
        tabMode = mode;
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void setTabTextColors(int normalColor, int selectedColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        for (Tab tab : tabs) {
            tab.view.setTextColor(tab == selected ? selectedColor : normalColor);
        }
    }

    /**
     * Makes one tab per page, titled with the page titles, and keeps tabs and pages in step.
     */
    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        tabs.clear();
        removeAllViews();
        selected = null;
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            addTab(newTab().setText(adapter.getPageTitle(i)));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tab tab = getTabAt(position);
                if (tab != null && tab != selected) {
                    tab.select();
                }
            }
        });
        Tab current = getTabAt(pager.getCurrentItem());
        if (current != null) {
            current.select();
        }
    }

    public class Tab {
        final TextView view;
        int position;

        Tab(TextView view) {
            this.view = view;
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        public void select() {
            if (selected != null) {
                selected.view.setTextColor(normalColor);
            }
            selected = this;
            view.setTextColor(selectedColor);
            if (viewPager != null && viewPager.getCurrentItem() != position) {
                viewPager.setCurrentItem(position);
            }
        }
    }
}
