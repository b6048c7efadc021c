/*
 * Ranking screen that loads a list page by page into a single-column RecyclerView wrapped for
 * load-more. lazyLoad requests page 1 and wires up pull-to-refresh and end-of-list scrolling.
 * Every request goes through GetList with currentpage, and onSuccess either rebuilds the adapters
 * for page 1 or appends a later page. Refresh resets currentpage to 1, scrolling to the end raises
 * it, and onFailure lowers it again, so currentpage is the state that requests, replies and
 * failures all read or change.
 */
package com.share.xiangshare.main.fragment;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.share.xiangshare.R;
import com.share.xiangshare.adapter.PaiAdapter;
import com.share.xiangshare.base.LazyBaseFragment2;
import com.share.xiangshare.bean.PaiHangBangBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.view.loadmore.EndlessRecyclerOnScrollListener;
import com.share.xiangshare.view.loadmore.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 排行榜
 */
public class FragmentPaiHang extends LazyBaseFragment2 implements HttpListener {
    @BindView(R.id.tag)
    ImageView tag;
    @BindView(R.id.pailist)
    RecyclerView pailist;
    @BindView(R.id.top_swip)
    SwipeRefreshLayout top_swip;
    /**
     * The page to request; onSuccess reads it to tell a first page from a later one, so it must
     * still hold the requested page when the reply arrives.
     */
    int currentpage = 1;
    String pagesize = "10";
    List<PaiHangBangBean.DataBean.ListBean> listdata = new ArrayList<>();
    PaiAdapter paiAdapter;
    Handler handler = new Handler();
    boolean hasmore = true;
    LoadMoreWrapper loadMoreWrapper;


    @Override
    protected void lazyLoad() {
        GetList();
        SetRefData();
    }

    /**
     * 获取排行
     */
    private void GetList() {
        Map map = new HashMap();
        // The page number is sent as text, e.g. page 2 as "2", and the reply comes back tagged
        // COMM_THREE.
        map.put("page", "" + currentpage);
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().GetPaiHangBang(map), DataRequestType.COMM_THREE, this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_paihang;
    }

    @Override
    public void onSuccess(DataRequestType type, Object data) {
        if (type == DataRequestType.COMM_THREE) {
            PaiHangBangBean paiHangBangBean = (PaiHangBangBean) data;
            if (paiHangBangBean.getCode().equals("1")) {
                // Page 1, from the first load or a refresh, rebuilds the adapter and wrapper from
                // scratch and drops whatever was shown before.
                if (currentpage == 1) {
                    listdata.clear();
                    // listdata now refers to the response's own list object, and later pages are
                    // appended to that same object.
                    listdata = paiHangBangBean.getData().getList();
                    paiAdapter = new PaiAdapter(getActivity(), listdata);
                    loadMoreWrapper = new LoadMoreWrapper(paiAdapter);
                    // A grid with a span count of 1 lays items out as a plain vertical list.
                    GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
                    pailist.setLayoutManager(manager);
                    pailist.setAdapter(loadMoreWrapper);
                    paiAdapter.setLinster(new PaiAdapter.ItemOnClickLinster() {

                        @Override
                        public void textItemOnClick(View v, int position) {
                        }
                    });
                } else if (currentpage > 1) {
                    // An empty later page is taken as the end of the data, so the wrapper is moved
                    // to its end state and nothing is appended.
                    if (paiHangBangBean.getData().getList().size() == 0) {
                        loadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING_COMPLETE);
                        loadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING_END);
                    } else {
                        for (int i = 0; i < paiHangBangBean.getData().getList().size(); i++) {
                            listdata.add(paiHangBangBean.getData().getList().get(i));
                        }
                        // The wrapper is notified instead of paiAdapter, since the wrapper is what
                        // the RecyclerView holds.
                        loadMoreWrapper.notifyDataSetChanged();
                        loadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING_COMPLETE);
                    }
                }
            }
        }
    }

    public void SetRefData() {
        top_swip.setColorSchemeColors(getResources().getColor(R.color.minecolor1));
        // The first spinner is shown for a fixed 1200 ms, whenever the first page actually
        // arrives.
        top_swip.setRefreshing(true);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed task may run after unbind has set top_swip to null, hence the check.
                if (null != top_swip) {
                    top_swip.setRefreshing(false);
                }
            }
        }, 1200);
        top_swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over at page 1, and its spinner is cleared after 1000 ms whether
                // or not the reply has come.
                currentpage = 1;
                hasmore = true;
                GetList();
                top_swip.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (top_swip != null) {
                            if (top_swip.isRefreshing()) {
                                top_swip.setRefreshing(false);
                            }
                        }
                    }
                }, 1000);
            }
        });

        pailist.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before it is requested, e.g. from 2 to 3, so onSuccess sees
                // the new number.
                currentpage++;
                GetList();

            }
        });

    }

    @Override
    public void onFailure(DataRequestType type, String error, int errorCode) {
        // A failed next page is asked for again on the next scroll to the end.
        if (currentpage > 1) {
            // Page 3 failing, for example, sets currentpage back to 2; a failure on page 1 leaves
            // it at 1, so no page below 1 is requested.
            currentpage--;
        }
    }
}
