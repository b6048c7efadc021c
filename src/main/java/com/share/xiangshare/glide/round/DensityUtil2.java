/*
 * Converts dp to whole pixels: 10 dp at density 2.75 is 27.5, and adding 0.5 before truncating
 * gives 28.
 */
package com.share.xiangshare.glide.round;

import android.content.Context;

public class DensityUtil2 {
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
