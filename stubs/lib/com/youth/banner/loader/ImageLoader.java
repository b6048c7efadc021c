/*
 * Stand-in for youth Banner's ImageLoader (not served by any registry): a banner hands each page's
 * picture to displayImage.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
