/*
 * Base class for the app's activities, giving them a shared lifecycle, status bar styling and a
 * loading dialog. onCreate sets the layout from getResID, binds ButterKnife views, calls initView,
 * registers the activity with AppManager and applies the default status bar colour. onDestroy
 * reverses the binding and the registration. Subclasses can switch to a transparent full-screen
 * status bar with setSteepStatusBar, and can show or hide a single reused loading dialog from any
 * screen.
 */
package com.share.xiangshare.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import pub.devrel.easypermissions.EasyPermissions;

import com.share.xiangshare.R;
import com.share.xiangshare.utils.StatusBarUtil;
import com.share.xiangshare.utils.SystemUtils;

/**
 * 基类
 */
public abstract class BaseActivity extends AppCompatActivity implements Base {
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up views in it, and initView
        // runs after binding so subclasses can use the bound fields.
        setContentView(getResID());
        mUnbinder = ButterKnife.bind(this);
        init();
        AppManager.getAppManager().addActivity(this);
        // Default look is the pricecolor status bar; subclasses change it afterwards.
        setStatusBar(false);
    }

    /**
     * Hands the system's answer to a permission prompt on to EasyPermissions, which calls the
     * activity's onPermissionsGranted or onPermissionsDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void init() {
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null)
            mUnbinder.unbind();
        // Removes the activity from AppManager's list, the counterpart of addActivity in onCreate.
        AppManager.finishActivity(this);
    }

    /**
     * 加载提示对话框
     */
    AlertDialog alertDialog;

    private boolean isSetStatusBar = false;

    /**
     * true gives a transparent bar with content laid out behind it; false gives a white bar with
     * the other text colour.
     */
    public void setSteepStatusBar(boolean isSetStatusBar) {
        this.isSetStatusBar = isSetStatusBar;
        if (isSetStatusBar) {
            SystemUtils.setStatusBarTextColor(getWindow(), false);
            initStatusBar(true);
        } else {
            initStatusBar(false);
        }
    }

    /**
     * 设置状态栏颜色
     */
    protected void setStatusBar(boolean isBackColor) {
        // Only the bar colour differs between the two branches (back1 or pricecolor); both pass
        // false for the text colour.
        if (isBackColor) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.back1));
            SystemUtils.setStatusBarTextColor(getWindow(), false);
        } else {
            getWindow().setStatusBarColor(getResources().getColor(R.color.pricecolor));
            SystemUtils.setStatusBarTextColor(getWindow(), false);
        }
    }
    private void initStatusBar(boolean fullScreen) {
        Window window = getWindow();
        // Below API 23 this does nothing, so the bar keeps its earlier colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (fullScreen) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // LAYOUT_FULLSCREEN lets the content draw under the status bar, and
                // LIGHT_STATUS_BAR gives dark icons on the transparent bar. The translucent flag
                // is added and then cleared, so it ends up off.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                StatusBarUtil.setColor(this, getResources().getColor(R.color.white),0);
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                SystemUtils.setStatusBarTextColor(getWindow(), true);
            }
        }
    }

    /**
     * 显示基本布局加载页面 的 dialog
     */
    public void ShowLoadingDialog(String string) {
        // One dialog is created per activity and reused; each call inflates a fresh layout
        // carrying the new message.
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(this).create();
        }
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // setContentView comes after show(), when AlertDialog has already built its own layout, so
        // the custom view replaces that layout instead of being replaced by it.
        alertDialog.show();
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND | WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        //设置对话框布局
        View v = LayoutInflater.from(this).inflate(R.layout.loading_alert, null);
        TextView textView = v.findViewById(R.id.tishitex);
        textView.setText(string);

        alertDialog.setContentView(v);
    }

    /**
     * 关闭基本布局加载页面 的 dialog
     */
    public void dismissLoadingDialog() {
        // Does nothing if no dialog was ever shown or if it is already hidden.
        if (alertDialog == null || !alertDialog.isShowing())
            return;
        alertDialog.dismiss();
    }
}
