/*
 * Base fragment that loads its data lazily, the first time the fragment has a view and is visible
 * to the user. Visibility reaches onVisible through setUserVisibleHint and through the first
 * onCreateView, whichever comes last. lazyLoad then runs once and refreshLoad runs on each later
 * onVisible. The root view is inflated once and kept across onDestroyView, then re-bound with
 * ButterKnife when it is returned again.
 */
package com.share.xiangshare.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.share.xiangshare.utils.SystemUtils;

/**
 * 完成了对 fragment 的懒加载和布局文件的Id传入
 */
public abstract class LazyBaseFragment2 extends Fragment {
    private String TAG = LazyBaseFragment2.class.getSimpleName();
    /**
     * 是否视图创建
     */
    private boolean isCreateView;
    /**
     * Fragment是否对用户可见
     */
    public boolean isVisible;
    /**
     * 是否加载过数据
     */
    private boolean isLoaded;
    private View mRoot;
    private Unbinder mUnbinder;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            onVisible();
        } else {
            onInvisible();
        }
    }
    /**
     * 提供布局Id
     */
    public abstract int getLayoutResId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mRoot is kept after onDestroyView, so a recreated view hierarchy reuses the same root
        // instead of inflating again.
        if (mRoot == null) {
            mRoot = inflater.inflate(getLayoutResId(), container, false);
            mUnbinder = ButterKnife.bind(this, mRoot);
            isCreateView = true;
            // Covers the case where setUserVisibleHint(true) came before the view existed. For
            // example, a pager calls setUserVisibleHint(true), onVisible returns early because
            // isCreateView is false, and this call then runs lazyLoad.
            onVisible();
            // SetIsDark must be called before the first onCreateView, or this uses the default
            // false.
            initStatusBarTextColor(isDark);
        }
        // Re-binds the cached root after onDestroyView has unbound it.
        mUnbinder = ButterKnife.bind(this, mRoot);
        return mRoot;
    }

    boolean isDark = false;

    public void SetIsDark(boolean isDark) {
        this.isDark = isDark;
    }

    /**
     * isLoaded is set before lazyLoad runs, so a nested or repeated visible event cannot start a
     * second load.
     */
    protected void onVisible() {
        isVisible = true;
        if (isLoaded) {
            refreshLoad();
        }
        if (!isLoaded) {
            if (!isCreateView) {
                return;
            }
            if (getUserVisibleHint()) {
                isLoaded = true;
                lazyLoad();
            }
        }
    }

    /**
     * 设置是否可见
     */
    protected void onInvisible() {
        isVisible = false;
    }

    /**
     * 实现懒加载
     */
    protected abstract void lazyLoad();

    /**
     * 刷新加载
     */
    protected void refreshLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null)
            mUnbinder.unbind();
    }

    /**
     * Passes the argument on to SystemUtils.setStatusBarTextColor2; the log line prints the field
     * instead, which can differ when another value is passed.
     */
    public void initStatusBarTextColor(boolean isDark) {

        System.out.println("line frament设置字体颜色：" + this.isDark);
        if (isDark) {
            SystemUtils.setStatusBarTextColor2(getActivity(), true);
        } else {
            SystemUtils.setStatusBarTextColor2(getActivity(), false);
        }

    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void initStatusBar(boolean fullScreen) {
        Window window = getActivity().getWindow();
        // On API 23 and higher the status bar becomes transparent with content drawn behind it.
        // The flags cleared below are cleared on every version when fullScreen is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        if (!fullScreen) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
