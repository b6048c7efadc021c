/*
 * Static helpers that load an image path or URL into an ImageView with Glide, each giving a
 * different shape. setImgView loads the image unchanged, setCirclePicture crops it to a circle,
 * setPicture rounds all corners with a given radius, and SetWhichRoundImg rounds only some
 * corners. The helpers differ in cache strategy and placeholder: a grey colour, a red circle
 * shape, or a drawable chosen by the caller.
 */
package com.share.xiangshare.glide;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.share.xiangshare.R;
import com.share.xiangshare.app.GlideApp;
import com.share.xiangshare.glide.round.DensityUtil2;
import com.share.xiangshare.glide.round.RoundedCornersTransform;

public class GlideUtil {
    /**
     * 普通图片加载，不做处理
     */
    public static void setImgView(Context context, String url, ImageView img){
        //Glide
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.huise999)//占位图
                .error(R.color.huise999)//加载失败显示;
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        //加载图片
        Glide.with(context).load(url)
                .apply(options)
                .into(img);
    }

    /**
     * 圆形图片加载
     */
    public static void setCirclePicture(Context context, ImageView imageView, String path) {
        GlideApp.with(context)
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.drawable.shape_red_cricle)
                .placeholder(R.drawable.shape_red_cricle)
                .transform(new CircleCrop())
                .into(imageView);
    }

    /**
     * 四边圆角图片加载
     */
    public static void setPicture(Context context, ImageView imageView, String path, int radius, @DrawableRes int placeHolderDrawable) {
        // A missing view returns early, so banner slots or list rows with no ImageView are
        // skipped.
        if (imageView == null)
            return;
        RequestOptions ro = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(radius));
        GlideApp.with(context)
                .load(path)
                .apply(ro)
                .placeholder(R.color.huise999)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(placeHolderDrawable)
                .into(imageView);
    }


    public static void SetWhichRoundImg(Activity mActivity, String url,ImageView mRoundImage){
        // The corner radius is 10, converted by DensityUtil2.dip2px for this activity.
        RoundedCornersTransform transform = new RoundedCornersTransform(mActivity, DensityUtil2.dip2px(mActivity, 10));
        //可选，设置哪几个边角不进行变换
        transform.setNeedCorner(true, true, false, false);
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.eeeee)
                .transform(transform);
        Glide.with(mActivity)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(mRoundImage);
    }
}
