/*
 * Hosts three pages (FragmentHome, FragmentPaiHang, FramentMine) in a ViewPager and keeps a bottom
 * RadioGroup in step with the visible page. Navigation runs both ways: button clicks reach
 * clickBtn, which moves the pager, and page changes reach onPageSelected, which checks the
 * matching button. The starting page comes from the "postion" intent extra, read in initView and
 * again in onNewIntent when the running instance receives a new intent. It also copies the install
 * channel reported by OpenInstall into BaseApplication and turns the back key into a
 * press-twice-to-exit gesture.
 */
package com.share.xiangshare.main;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.share.xiangshare.R;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.base.AppManager;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.main.fragment.FragmentHome;
import com.share.xiangshare.main.fragment.FragmentPaiHang;
import com.share.xiangshare.main.fragment.FramentMine;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.utils.windows.ToastUtils;
import com.share.xiangshare.viewpager.CustomScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 主界面
 */
public class HomeMainActivity extends BaseActivity implements ViewPager.OnPageChangeListener, HttpListener   {
    @BindView(R.id.rg_root)
    RadioGroup rgRoot;
    @BindView(R.id.rb_checkHome)
    RadioButton rad1;
    @BindView(R.id.rb_checkHq)
    RadioButton rad2;
    @BindView(R.id.rb_checkZx)
    RadioButton rad4;
    @BindView(R.id.rb_checkTg)
    RadioButton rad3;
     @BindView(R.id.tv_count)
    TextView tv_count;
     @BindView(R.id.rb_checkgame)
    RadioButton rb_checkgame;
    /**
     * Pages in display order; the adapter reads this list by index, so a fragment's list position
     * is its page index.
     */
    private List<Fragment> fragments;
    public static HomeMainActivity instance;//导航栏状态
    String usertoken = "";
    @BindView(R.id.packpage_vPager)
    CustomScrollViewPager pager; //声明一个ViewPager
    @Override
    public int getResID() {
        return R.layout.home_main;
    }
    @Override
    public void initView() {
        fragments = new ArrayList<Fragment>(); //将要分页显示的Fragment装入数组中
        fragments.add(new FragmentHome());
        fragments.add(new FragmentPaiHang());
        fragments.add(new FramentMine());
        //对ViewPager页面集合类进行初始化
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            //得到每个页面
            @Override
            public Fragment getItem(int arg0) {
                return fragments.get(arg0);
            }
            //页面的总个数
            @Override
            public int getCount() {
                return fragments.size();
            }   };
        pager.setAdapter(fragmentPagerAdapter);
        // Registering this activity makes onPageSelected run on every page change, which is what
        // keeps the radio buttons synced.
        pager.setOnPageChangeListener(this);
        // Runs after setAdapter so SwitchToOneFrament has pages to move to.
        getIntentData();
        // A limit of 2 keeps both other pages alive from any of the three positions, e.g. from
        // page 0 pages 1 and 2 stay created, so switching tabs does not recreate them.
        pager.setOffscreenPageLimit(2);
        rad1.setChecked(true);
        // The callback stores the channel reported for this install in the static
        // BaseApplication.channelCode, where other code can read it.
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                channelCode = appData.getChannel();
                Log.d("OpenInstall", "getInstall : installData = " + appData.toString());
                // Only a non-empty channel replaces the app-wide value; an empty or null one
                // leaves whatever BaseApplication already held.
                if(channelCode!=null&&!TextUtils.isEmpty(channelCode)) {
                    BaseApplication.channelCode = channelCode;
                }
            }
        });
    }
    private String channelCode;
    private void getIntentData() {
        // The key is spelled "postion", matching what SplashActivity puts, so callers must use
        // this exact spelling; with no extra the first page is used.
        String position = getIntent().getStringExtra("postion");
        if (position == null)
            position = "0";
        if (position.equals("0")) {
            rad1.setChecked(true);
        }
        System.out.println("line HomeMian>>>>postopm:" + position);
        // parseInt throws NumberFormatException when the extra is not a decimal integer.
        SwitchToOneFrament(Integer.parseInt(position));
    }
    /**
     * Each button jumps straight to a page index with no animation (the false argument); when the
     * page actually changes, onPageSelected then checks the button.
     */
    @OnClick({R.id.rb_checkHome, R.id.rb_checkHq, R.id.rb_checkTg, R.id.rb_checkZx, R.id.chongzhiact, R.id.rb_checkgame})
    public void clickBtn(View v) {
        switch (v.getId()) {
            case R.id.rb_checkHome:
                pager.setCurrentItem(0,false);
                break;
            case R.id.rb_checkHq:
                pager.setCurrentItem(1,false);
                break;
            case R.id.rb_checkTg:
                pager.setCurrentItem(3,false);
                break;
            case R.id.rb_checkZx:
                pager.setCurrentItem(4,false);
                break;
            case R.id.rb_checkgame:
                pager.setCurrentItem(2,false);
                break;
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so getIntentData reads the new extra instead of the original
        // launch intent.
        setIntent(intent);
        getIntentData();
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (usertoken != null) {
            System.out.println("line aaaaaaaaaaaaaaaaaa更新信息-购物车数量，等");
        } else {
            ToastUtils.showSafeToast(this, "请重新登录");
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//注销
        EventBus.getDefault().removeStickyEvent(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    @Override
    public void onPageSelected(int position) {
        switch (position){
            //首页
            case 0:
                rad1.setChecked(true);
                break;
            case 1:
                rad2.setChecked(true);
                break;
            case 2:
                rad4.setChecked(true);
                break;
            case 3:
                rad3.setChecked(true);
                break;
            case 4:
                rad4.setChecked(true);
                break;
        }
    }
    /**
     * Checks the button directly as well, so it is right even when the pager reports no change,
     * e.g. when it is already on that page.
     */
    public void SwitchToOneFrament(int position) {
        pager.setCurrentItem(position);
        SetMainTag(position);
    }
    /**
     * Uses the same index-to-button mapping as onPageSelected; the two must stay in agreement.
     */
    private void SetMainTag(int position) {
        if (position == 0) {
            rad1.setChecked(true);
        }
        if (position == 1) {
            rad2.setChecked(true);
        }
        if (position == 2) {
            rad4.setChecked(true);
        }
        if (position == 3) {
            rad3.setChecked(true);
        }
        if (position == 4) {
            rad4.setChecked(true);
        }
    }
    @Override
    public void onPageScrollStateChanged(int state) {
    }
    @Override
    public void finish() {
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        super.finish();
    }
    /**
     * Time in ms of the last back press that showed the exit hint; starting at 0 makes the first
     * press always show it.
     */
    private long exitTime = 0;//退出时间
    //连续按两次返回键就退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: a press at t=10000 ms shows the hint and sets exitTime; a press at 11500 ms
        // (1500 ms later, not over 2000) exits via AppManager, while one at 12500 ms would show
        // the hint again. Returning true consumes the key, so the first press never closes the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showSafeToast(HomeMainActivity.this, "再点一次退出应用");
                exitTime = System.currentTimeMillis();
            } else {
                //退出程序
                AppManager.getAppManager().AppExit(this);
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onSuccess(DataRequestType dataRequestType, Object result) {
            //绑定成功
            Log.e("qpf","绑定成功");
    }
    @Override
    public void onFailure(DataRequestType dataRequestType, String msg, int code) {
    }
}
