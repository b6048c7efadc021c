/*
 * Lets a youth banner draw its images through GlideUtil.setImgView, with no rounding or cropping.
 */
package com.share.xiangshare.glide;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

public class MyLoaderNoRound extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // String.valueOf turns the banner's path object into text, so Uri or String paths both
        // work.
        GlideUtil.setImgView(context,String.valueOf(path),imageView);
    }

}
