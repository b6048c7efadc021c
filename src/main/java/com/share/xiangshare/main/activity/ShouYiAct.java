/*
 * Shows the income detail list, fetched from the server and refreshed by pulling down. initView
 * sets the title, requests page currentpage with type "income" under the COMM_THREE tag, and sets
 * up the refresh control. onSuccess handles only COMM_THREE replies whose code is "1" while
 * currentpage is 1. In that case it swaps in the server's list and attaches a new ShouYiAdapter.
 * Pulling down resets the page to 1 and requests again. The spinner is stopped by fixed delays
 * rather than by the reply.
 */
package com.share.xiangshare.main.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.share.xiangshare.R;
import com.share.xiangshare.adapter.ShouYiAdapter;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.ShouRuListBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShouYiAct extends BaseActivity implements HttpListener {


    @BindView(R.id.backimg)          ImageView backimg;
    @BindView(R.id.backlay)          RelativeLayout backlay;
    @BindView(R.id.toptitle)         TextView toptitle;
    @BindView(R.id.listview)         RecyclerView pailist;
    @BindView(R.id.nodatas)          ImageView nodatas;
    @BindView(R.id.nodata)           RelativeLayout nodata;
    @BindView(R.id.top_swip)         SwipeRefreshLayout top_swip;

    /**
     * Sent as "page"; this class sets it only to 1, so every successful reply takes the first-page
     * branch.
     */
    int currentpage = 1;//第一页
    String pagesize = "10";//每页显示数

    /**
     * Replaced, not appended to, on each first-page reply, and handed to the new adapter.
     */
    List<ShouRuListBean.DataBean.ListBean> listdata = new ArrayList<>();//适配列表数据
    ShouYiAdapter shouYiAdapter;
    /**
     * Created during construction on the main thread, so posted runnables run on the UI thread.
     */
    Handler handler = new Handler();

    boolean hasmore = true;//默认都有更多
    @Override
    public void initView() {
        toptitle.setText("收益明细");
        GetList();
        SetRefData();
    }



    //获取列表数据
    private void GetList() {

        Map<String, String> map = new HashMap<>();
        map.put("page", currentpage + "");
        map.put("type", "income");

        HttpRequestClient instance = HttpRequestClient.getInstance();
        // The COMM_THREE tag is what onSuccess checks before casting the reply to ShouRuListBean.
        instance.toSubscribe(instance.getHttpRequestUtils().GetShouYI(map), DataRequestType.COMM_THREE, this);

    }


    @Override
    public int getResID() {
        return R.layout.activity_list;
    }

    @Override
    public void onSuccess(DataRequestType type, Object response) {
        if (type == DataRequestType.COMM_THREE) {//获取列表

            ShouRuListBean bean = (ShouRuListBean) response;

            if (bean.getCode().equals("1")) {

                // A fresh adapter and layout manager are built each time, so a refresh replaces
                // every row shown.
                if (currentpage == 1) {//如果是第一页
                    listdata.clear();
                    listdata = bean.getData().getList();
                    shouYiAdapter = new ShouYiAdapter(this, listdata);

                    // A span count of 1 makes the grid a single-column list.
                    GridLayoutManager manager = new GridLayoutManager(this, 1);
                    pailist.setLayoutManager(manager);
                    pailist.setAdapter(shouYiAdapter);

                    // Row taps are accepted but do nothing.
                    shouYiAdapter.setLinster(new ShouYiAdapter.ItemOnClickLinster() {
                        @Override
                        public void textItemOnClick(View view, int position) {
                        }
                    });
                }
            }

        }

    }

    /**
     * Failures are ignored; the list keeps its old rows and the spinner still stops by its delay.
     */
    @Override
    public void onFailure(DataRequestType type, String errorMsg, int errorCode) {

    }


    public void SetRefData() {

        top_swip.setColorSchemeColors(getResources().getColor(R.color.minecolor1));
        top_swip.setRefreshing(true);
        //固定一定的时间，结束刷新
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The null check covers the delay firing after the views were unbound.
                if (top_swip != null) {
                    top_swip.setRefreshing(false);
                }

            }

        }, 1200);
        //刷新的监听事件
        top_swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Resetting to 1 makes the reply rebuild the list through the first-page branch.
                currentpage = 1;
                hasmore = true;//默认都有更多
                GetList();
                // Stops the pull-down spinner after 1000 ms unless it has already stopped.
                top_swip.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (top_swip != null && top_swip.isRefreshing()) {
                            top_swip.setRefreshing(false);
                        }
                    }
                }, 1000);

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }


    @OnClick({R.id.backimg,R.id.backlay})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.backimg:
                finish();
                break;
            case R.id.backlay:
                finish();
                break;

        }
    }

}
