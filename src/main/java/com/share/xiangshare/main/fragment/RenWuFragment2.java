/*
 * Shows a one-column list of tasks fetched with page 1, status 1 and type "pic", reloading each
 * time the fragment resumes. GetTask sends the request through the shared HttpRequestClient with
 * this fragment as listener. onSuccess swaps in the returned list, toggles the empty-state views
 * and builds a new adapter whose callbacks open the detail or review screen. A sticky MessageEvent
 * from EventBus decides whether the list or the tishi hint shows; the subscription starts in
 * getLayoutResId and ends in onDestroyView.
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

public class RenWuFragment2 extends  LazyBaseFragment2 implements HttpListener {
    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.nodata)
    ImageView nodata;
    @BindView(R.id.tishi)
    TextView tishi;
    RenWuListAdapter renWuListAdapter;
    MyTaskListBean bean;
    /**
     * This class never changes page from 1, so only the first page is requested.
     */
    int page=1;
    /**
     * Status 1 is the only request parameter that differs from RenWuFragment1, which sends status
     * 4.
     */
    int status=1;
    String type="pic";
    /**
     * Swapped for the server's list on each success; the click callbacks read this field when
     * clicked, so positions refer to the newest list.
     */
    List<MyTaskListBean.DataBean.ListBean> listdata=new ArrayList<>();
    @Override
    public int getLayoutResId() {
        // Subscribes when the layout id is requested. A second registration without the unregister
        // in onDestroyView would make EventBus throw.
        EventBus.getDefault().register(this);
        return R.layout.frgment_list;
    }
    /**
     * Because the subscription is sticky, an event posted earlier is still delivered after
     * registration, queued on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onResult(MessageEvent event) {
        // The message "pic" shows the list; anything else hides the list and shows the tishi hint.
        if(event.getMessage().equals("pic")){
            listview.setVisibility(View.VISIBLE);
        }else{
            listview.setVisibility(View.GONE);
            tishi.setVisibility(View.VISIBLE);
        }
        // Clearing the sticky event keeps it from being handed to another subscriber, such as
        // RenWuFragment1, that registers later.
        EventBus.getDefault().removeStickyEvent(event);
    }
    @Override
    public void onResume() {
        super.onResume();
        // The only place this tab loads, so the list is refetched on every return to the screen.
        GetTask();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeStickyEvent(this);
    }
    private void GetTask() {
        Map<String,String> map=new HashMap<>();
        map.put("page",page+"");
        map.put("status",status+"");
        map.put("type",type+"");
        HttpRequestClient client =  HttpRequestClient.getInstance();
        client.toSubscribe(client.getHttpRequestUtils().GetTaskList(map),DataRequestType.HISTORY_LIST,this);
    }
    /**
     * Left empty, so the lazy load adds no request here, unlike RenWuFragment1, which also loads
     * from lazyLoad.
     */
    @Override
    protected void lazyLoad() {
    }
    @Override
    public void onSuccess(DataRequestType type, Object value) {
        if (type == DataRequestType.HISTORY_LIST) {
            bean= (MyTaskListBean) value;
            // Empties the old list object still held by the previous adapter before the field is
            // reassigned.
            listdata.clear();
            // If the returned list is empty, nodata and tishi show.
            listdata=bean.getData().getList();
            if(listdata.size()>0){
                nodata.setVisibility(View.INVISIBLE);
                tishi.setVisibility(View.INVISIBLE);
            }else {
                nodata.setVisibility(View.VISIBLE);
                tishi.setVisibility(View.VISIBLE);
            }
            // A fresh adapter and single-column grid manager replace the old ones on every
            // response.
            renWuListAdapter = new RenWuListAdapter(getActivity(),listdata);
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
            listview.setLayoutManager(manager);
            listview.setAdapter(renWuListAdapter);
            renWuListAdapter.setLinster(new RenWuListAdapter.ItemOnClickLinster() {
                @Override
                public void textItemOnClick(View v, int pos) {
                    Intent intent=new Intent(getContext(), TaskInfoTuwenAct.class);
                    // The detail screen receives the task's t_id as the string extra "itemid".
                    intent.putExtra("itemid",listdata.get(pos).getT_id()+"");
                    startActivity(intent);
                }
            });
            renWuListAdapter.buttonSetOnclick(new RenWuListAdapter.ButtonInterface() {
                @Override
                public void onclick(View view, int position) {
                    // Order status 3 or 4 opens the review screen with the task id and name; other
                    // statuses leave the tap without effect.
                    if(listdata.get(position).getOrder_status()==3 || listdata.get(position).getOrder_status()==4){
                        //需要审核去审核
                        Intent intent=new Intent(getContext(),TaskShenHeAct.class);
                        intent.putExtra("taskId",listdata.get(position).getT_id()+"");
                        intent.putExtra("taskname",listdata.get(position).getTask_name()+"");
                        startActivity(intent);
                    }
                }
            });
        }
    }
    @Override
    public void onFailure(DataRequestType type, String result, int errorcode) {
    }
}
