/*
 * Shows the user's tasks in four status fragments paged by a ViewPager, with an XTabLayout whose
 * tabs are titled from the same titles array. Three filter texts (tuwentex, linktex, videotex)
 * each post a sticky MessageEvent keyed "pic", "link" or "video" on EventBus and highlight the
 * chosen text. The activity registers with EventBus when its layout ID is requested and
 * unregisters in onDestroy. Its own sticky MessageEvent subscriber removes each event it receives,
 * so only subscribers already registered at post time get the event.
 */
package com.share.xiangshare.main.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.share.xiangshare.R;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.MessageEvent;
import com.share.xiangshare.main.fragment.RenWuFragment1;
import com.share.xiangshare.main.fragment.RenWuFragment2;
import com.share.xiangshare.main.fragment.RenWuFragment3;
import com.share.xiangshare.main.fragment.RenWuFragment4;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyRenWuAct extends BaseActivity {
    @BindView(R.id.backimg)
    ImageView backimg;
    @BindView(R.id.backlay)
    RelativeLayout backlay;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.tuwentex)
    TextView tuwentex;
    @BindView(R.id.linktex)
    TextView linktex;
    @BindView(R.id.videotex)
    TextView videotex;
    @BindView(R.id.tb_hq)
    XTabLayout tbHq;
    @BindView(R.id.videpager)
    ViewPager viewPager;
    private FragmentManager fragmentManager;
    /**
     * Position in this list is the page index, so its order must match titles: index 0 is paired
     * with "进行中" and index 3 with "未通过".
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String[] titles = {"进行中", "审核中", "已完成", "未通过"};
    @Override
    public int getResID() {
        // Registration happens here, before initView runs, and is undone only in onDestroy.
        EventBus.getDefault().register(this);
        return R.layout.activity_renwu;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeStickyEvent(this);
    }
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onResult(MessageEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
    }
    @Override
    public void initView() {
        toptitle.setText("我的任务");
        SetTab();
    }

    private void SetTab() {
        fragmentManager = getSupportFragmentManager();
        fragments.add(new RenWuFragment1());
        fragments.add(new RenWuFragment2());
        fragments.add(new RenWuFragment3());
        fragments.add(new RenWuFragment4());
        // The tab count comes from titles while the page count comes from fragments; both are four
        // here.
        for (int i = 0; i < titles.length; i++) {
            tbHq.addTab(tbHq.newTab().setText(titles[i]));
        }
        viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
            @Override
            public int getCount() {
                return fragments.size();
            }
            @Override
            public CharSequence getPageTitle(int position) {
                // The modulo keeps the index inside titles. With four pages and four titles,
                // position 2 maps to index 2, "已完成".
                return titles[position % titles.length];
            }
        });
        tbHq.setTabMode(0);
        tbHq.setupWithViewPager(viewPager);
        tbHq.setTabTextColors(Color.parseColor("#666666"), Color.parseColor("#333333"));
        // Selecting page 1 and then page 0 makes the final selection of tab 0 a real change from
        // another tab, not a reselect of the default first tab.
        viewPager.setCurrentItem(1);
        tbHq.getTabAt(1).select();

        viewPager.setCurrentItem(0);
        tbHq.getTabAt(0).select();
    }

    @OnClick({R.id.backimg, R.id.backlay, R.id.tuwentex, R.id.linktex, R.id.videotex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backimg:
            case R.id.backlay:
                finish();
                break;
            case R.id.linktex:
                // No event is posted while the activity is finishing, but the highlight below
                // still changes.
                if (!MyRenWuAct.this.isFinishing()) {
                    // Subscribers match on this string. linktex sends "link" and videotex sends
                    // "video".
                    EventBus.getDefault().postSticky(new MessageEvent("link", null));
                }
                // The chosen text gets the red background and the other two get the grad2
                // background, so exactly one filter looks selected.
                linktex.setBackgroundResource(R.drawable.shape_rounded_red);
                tuwentex.setBackgroundResource(R.drawable.shape_rounded_grad2);
                videotex.setBackgroundResource(R.drawable.shape_rounded_grad2);
                break;
            case R.id.tuwentex:
                if (!MyRenWuAct.this.isFinishing()) {
                    EventBus.getDefault().postSticky(new MessageEvent("pic", null));
                }
                tuwentex.setBackgroundResource(R.drawable.shape_rounded_red);
                linktex.setBackgroundResource(R.drawable.shape_rounded_grad2);
                videotex.setBackgroundResource(R.drawable.shape_rounded_grad2);
                break;
            case R.id.videotex:
                if (!MyRenWuAct.this.isFinishing()) {
                    EventBus.getDefault().postSticky(new MessageEvent("video", null));
                }
                videotex.setBackgroundResource(R.drawable.shape_rounded_red);
                tuwentex.setBackgroundResource(R.drawable.shape_rounded_grad2);
                linktex.setBackgroundResource(R.drawable.shape_rounded_grad2);
                break;
        }
    }
}
