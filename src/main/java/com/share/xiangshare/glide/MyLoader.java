/*
 * Lets a youth banner draw its images through GlideUtil.setPicture, with corner radius 12 and
 * error resource 0.
 */
package com.share.xiangshare.glide;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

public class MyLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // String.valueOf accepts any path object, so a null path becomes the text "null".
        GlideUtil.setPicture(context,imageView,String.valueOf(path),12, 0);
    }

}
