/*
 * Marked with @GlideModule so Glide's annotation processor generates the GlideApp class used in
 * GlideUtil.
 */
package com.share.xiangshare.app;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {

}
