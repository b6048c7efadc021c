/*
 * Shows a paged two-column grid of tasks of one kind. initView picks the kind from the "type"
 * extra, sends the first page request and wires swipe-to-refresh and end-of-list loading. Every
 * request goes through GetTaskList, and its result returns in onSuccess or onFailure. currentpage
 * decides whether a response replaces the list or is appended to it. picdata is the list the
 * adapter shows and the list that item clicks read, and loadMoreWrapper wraps the adapter to show
 * the footer state.
 */
package com.share.xiangshare.main.activity;

import android.content.Intent;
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
import com.share.xiangshare.adapter.CateTuWenAdapter;
import com.share.xiangshare.adapter.ShiPinAdapter;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.PicListBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.utils.windows.ToastUtils;
import com.share.xiangshare.view.loadmore.EndlessRecyclerOnScrollListener;
import com.share.xiangshare.view.loadmore.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListAct extends BaseActivity implements HttpListener {


    @BindView(R.id.backimg)
    ImageView backimg;
    @BindView(R.id.backlay)
    RelativeLayout backlay;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    int type = 1;
    /**
     * Page number sent with each request: it starts at 1, a refresh resets it, loading more raises
     * it and a failed request lowers it again.
     */
    int currentpage = 1;
    @BindView(R.id.top_swip)
    SwipeRefreshLayout top_swip;

    String pagesize = "10";
    /**
     * Sent as task_type; initView sets it to pic, link or video for type 1, 2 or 3.
     */
    String tasktype = "pic";
    /**
     * Refers to the list the current adapter was built with, so items appended for later pages
     * appear in the grid and click positions index the same items.
     */
    List<PicListBean.DataBean.ListBean> picdata = new ArrayList<>();
    Handler handler = new Handler();
    boolean hasmore = true;
    LoadMoreWrapper loadMoreWrapper;

    @Override
    public void initView() {
        ShowLoadingDialog("加载任务中...");
        // A missing extra gives type 1 and task_type pic; a value outside 1 to 3 sends no request
        // and leaves the title as the layout sets it.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            toptitle.setText("图文推广");
            tasktype = "pic";
            GetTaskList();
        }
        if (type == 2) {
            toptitle.setText("链接推广");
            tasktype = "link";
            GetTaskList();
        }
        if (type == 3) {
            toptitle.setText("视频推广");
            tasktype = "video";
            GetTaskList();
        }
        SetRefData();
    }

    private void GetTaskList() {
        // Only page and task_type are sent, and the response is tagged COMM_SINGLE, the only tag
        // that onSuccess handles.
        Map map = new HashMap<>();
        map.put("page", "" + currentpage);
        map.put("task_type", "" + tasktype);
        HttpRequestClient instance = HttpRequestClient.getInstance();
        instance.toSubscribe(instance.getHttpRequestUtils().GetTaskPic(map), DataRequestType.COMM_SINGLE, this);

    }

    @Override
    public void onSuccess(DataRequestType tag, Object content) {
        dismissLoadingDialog();
        if (tag == DataRequestType.COMM_SINGLE) {
            PicListBean picListBean = (PicListBean) content;
            System.out.println("line  bean>>>>" + picListBean.getCode());
            // A response whose code is not the string 1 only closes the loading dialog.
            if (picListBean.getCode().equals("1")) {
                if (currentpage == 1) {
                    picdata.clear();
                    // A first page replaces the field with the response's own list, so the adapter
                    // built below shows exactly that list.
                    picdata = picListBean.getData().getList();
                    if (picdata.size() == 0) {
                        if (nodata != null) {
                            nodata.setVisibility(View.VISIBLE);
                        }
                        // The shown adapter's list was emptied by the clear above.
                        if (loadMoreWrapper != null) {
                            loadMoreWrapper.notifyDataSetChanged();
                        }
                    } else {
                        nodata.setVisibility(View.GONE);
                        // A new adapter and wrapper are made for each non-empty first page,
                        // including each refresh, so the grid starts again from the newest list.
                        CateTuWenAdapter cateTuWenAdapter = new CateTuWenAdapter(ListAct.this, picdata);
                        loadMoreWrapper = new LoadMoreWrapper(cateTuWenAdapter);
                        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(this, 2);
                        listview.setLayoutManager(gridLayoutManager3);
                        listview.setAdapter(loadMoreWrapper);
                        cateTuWenAdapter.setLinster(new CateTuWenAdapter.ItemOnClickLinster() {
                            @Override
                            public void textItemOnClick(View view, int position) {
                                // picdata is read at click time, so once later pages are appended,
                                // a position past the first page still finds its item.
                                Intent intent = new Intent(ListAct.this, TuWenInfoAct.class);
                                intent.putExtra("itemid", "" + picdata.get(position).getTask_id());
                                startActivity(intent);
                            }
                        });
                    }


                } else if (currentpage > 1) {
                    // An empty later page marks the end, and the footer goes to complete and then
                    // to end. Example: pages 1 and 2 return 10 items each and page 3 returns none,
                    // which leaves 20 items and the end footer.
                    if (picListBean.getData().getList().size() == 0) {
                        loadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING_COMPLETE);
                        loadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING_END);
                    } else {
                        // New items go into picdata, the list the adapter holds, and then the
                        // whole wrapper is redrawn.
                        for (int i = 0; i < picListBean.getData().getList().size(); i++) {
                            picdata.add(picListBean.getData().getList().get(i));
                        }
                        loadMoreWrapper.notifyDataSetChanged();
                        loadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING_COMPLETE);
                    }
                }
            }
        }

    }

    @Override
    public void onFailure(DataRequestType tag, String errorInfo, int code) {
        dismissLoadingDialog();
        ToastUtils.showSafeToast(this, errorInfo);
        // A failed next page is asked for again on the next scroll to the end.
        if (currentpage > 1) {
            // Example: onLoadMore moved the page from 2 to 3 and the request failed, so the page
            // goes back to 2 and the next load asks for 3 again.
            currentpage--;
        }
    }

    public void SetRefData() {
        top_swip.setColorSchemeColors(getResources().getColor(R.color.minecolor1));
        top_swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the response replace the list instead of being
                // appended.
                currentpage = 1;
                hasmore = true;
                GetTaskList();
                // The spinner is hidden after one second whether or not the response has arrived;
                // the null check covers the view being cleared by unbind after the activity is
                // gone.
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
        listview.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request, and onFailure rolls it back.
                currentpage = currentpage + 1;
                GetTaskList();
            }
        });
    }

    private void SetTuWen() {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            data.add("" + i);
        }

    }

    private void SetShiPin() {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            data.add("" + i);
        }
        ShiPinAdapter shiPinAdapter = new ShiPinAdapter(this, data);
        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(this, 2);
        listview.setLayoutManager(gridLayoutManager3);
        listview.setAdapter(shiPinAdapter);
        shiPinAdapter.setLinster(new ShiPinAdapter.ItemOnClickLinster() {
            @Override
            public void textItemOnClick(View view, int position) {
                Intent intent = new Intent(ListAct.this, ShipinInfoAct.class);
                intent.putExtra("itemid", "");
                startActivity(intent);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind builds ListAct_ViewBinding for this activity, which looks the views up
        // by id and throws if a required one is missing from the window.
        ButterKnife.bind(this);
    }

    @Override
    public int getResID() {
        return R.layout.activity_list;
    }

    @OnClick({R.id.backimg, R.id.backlay})
    public void onViewClicked(View view) {
        // Both back views finish the activity; ListAct_ViewBinding routes clicks here only from
        // these two.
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
