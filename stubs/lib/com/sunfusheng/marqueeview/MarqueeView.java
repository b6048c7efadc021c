/*
 * Stand-in for sunfusheng's MarqueeView (not served by any registry): shows a list of messages one
 * after another, each for three seconds.
 */
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView extends ViewFlipper {
    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The interval is fixed, and interval attributes in XML are ignored, unlike MarqueeView.
        setFlipInterval(3000);
    }

    public void startWithList(List<? extends CharSequence> messages) {
        stopFlipping();
        removeAllViews();
        for (CharSequence message : messages) {
            TextView text = new TextView(getContext());
            text.setText(message);
            text.setSingleLine(true);
            addView(text);
        }
        if (messages.size() > 1) {
            startFlipping();
        }
    }
}
