/*
 * Shows a single-column list of tasks requested with page 1, status 3 and type "pic", refetched on
 * every onResume. A HISTORY_LIST reply replaces listdata, switches the empty-state views and
 * installs a new adapter. The adapter's click callbacks read listdata at click time: an item click
 * opens TaskInfoTuwenAct, and a button click opens TaskShenHeAct for order status 3 or 4. A sticky
 * MessageEvent whose message is "pic" shows the list, and any other message hides it.
 */
package com.share.xiangshare.main.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.share.xiangshare.R;
import com.share.xiangshare.adapter.RenWuListAdapter;
import com.share.xiangshare.base.LazyBaseFragment2;
import com.share.xiangshare.bean.MessageEvent;
import com.share.xiangshare.bean.MyTaskListBean;
import com.share.xiangshare.main.activity.TaskInfoTuwenAct;
import com.share.xiangshare.main.activity.TaskShenHeAct;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RenWuFragment4 extends LazyBaseFragment2 implements HttpListener {

    @BindView(R.id.listview)
    RecyclerView listview;


    RenWuListAdapter renWuListAdapter;

    @BindView(R.id.nodata)
    ImageView nodata;
    @BindView(R.id.tishi)
    TextView tishi;


    /**
     * Sent as "page"; nothing here changes it, so only page 1 is ever requested.
     */
    int page = 1;

    MyTaskListBean bean;


    /**
     * Sent as "status"; RenWuFragment3 sends 2 with otherwise identical parameters.
     */
    int status = 3;
    /**
     * Sent as "type" and matches the message string onResult checks for.
     */
    String type = "pic";

    List<MyTaskListBean.DataBean.ListBean> listdata = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        // Registered here and unregistered in onDestroyView; keep these paired.
        EventBus.getDefault().register(this);
        return R.layout.frgment_list;
    }
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onResult(MessageEvent event) {
        // Only the exact string "pic" keeps the list visible; any other message hides it and shows
        // tishi.
        if (event.getMessage().equals("pic")) {
            listview.setVisibility(View.VISIBLE);
        } else {
            listview.setVisibility(View.GONE);
            tishi.setVisibility(View.VISIBLE);
        }
        //不管是否消费了事件，都移除该事件
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    protected void lazyLoad() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeStickyEvent(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from a launched activity refreshes the list.
        GetTask();
    }


    private void GetTask() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("page", "" + page);
        paramsMap.put("status", "" + status);
        paramsMap.put("type", "" + type);
        HttpRequestClient mHttpRequestClient = HttpRequestClient.getInstance();
        // Replies come back tagged HISTORY_LIST, the only tag onSuccess acts on.
        mHttpRequestClient.toSubscribe(mHttpRequestClient.getHttpRequestUtils().GetTaskList(paramsMap), DataRequestType.HISTORY_LIST, this);
    }


    @Override
    public void onSuccess(DataRequestType dataType, Object data) {
        if (dataType == DataRequestType.HISTORY_LIST) {
            bean = (MyTaskListBean) data;
            // Clears the list object from before this reply, then the next line replaces the field
            // with the reply's list.
            listdata.clear();
            listdata = bean.getData().getList();
            // With no items the empty-state views show.
            if (listdata.size() > 0) {
                // INVISIBLE keeps the views' layout space, whereas onResult uses GONE for the
                // list.
                nodata.setVisibility(View.INVISIBLE);
                tishi.setVisibility(View.INVISIBLE);
            } else {
                nodata.setVisibility(View.VISIBLE);
                tishi.setVisibility(View.VISIBLE);
            }

            // A fresh adapter and a one-column GridLayoutManager are created for each reply.
            renWuListAdapter = new RenWuListAdapter(getActivity(), listdata);
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
            listview.setLayoutManager(manager);
            listview.setAdapter(renWuListAdapter);
            renWuListAdapter.setLinster(new RenWuListAdapter.ItemOnClickLinster() {
                @Override
                public void textItemOnClick(View view, final int position) {
                    Intent intent = new Intent(getContext(), TaskInfoTuwenAct.class);
                    // Reads listdata at click time, so position refers to the latest reply's list;
                    // the id goes in as a String under "itemid".
                    intent.putExtra("itemid", "" + listdata.get(position).getT_id());
                    startActivity(intent);
                }
            });
            renWuListAdapter.buttonSetOnclick(new RenWuListAdapter.ButtonInterface() {
                @Override
                public void onclick(View view, int position) {
                    // Buttons on rows with any order_status other than 3 or 4 do nothing when
                    // clicked.
                    if (listdata.get(position).getOrder_status() == 3||listdata.get(position).getOrder_status() == 4) {
                        Intent intent = new Intent(getContext(), TaskShenHeAct.class);
                        intent.putExtra("taskId", "" + listdata.get(position).getT_id());
                        intent.putExtra("taskname", "" + listdata.get(position).getTask_name());
                        startActivity(intent);
                    }

                }
            });
        }

    }

    @Override
    public void onFailure(DataRequestType dataType, String msg, int status) {

    }
}
