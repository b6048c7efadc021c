/*
 * Shows a one-column list of tasks fetched from the server with page 1, status 4 and type "pic",
 * loading on the base class's lazy load and again on every onResume. GetTask sends the request
 * through the shared HttpRequestClient with this fragment as listener. onSuccess swaps in the new
 * list, toggles the empty-state views, builds a fresh adapter and wires its two click callbacks to
 * the detail or review screen. A sticky MessageEvent from EventBus decides whether the list or the
 * tishi hint is visible; the subscription starts in getLayoutResId and ends in onDestroyView.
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

public class RenWuFragment1 extends  LazyBaseFragment2 implements HttpListener {
    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.nodata)
    ImageView nodata;
    @BindView(R.id.tishi)
    TextView tishi;
    RenWuListAdapter renWuListAdapter;
    MyTaskListBean bean;
    /**
     * Sent as strings in the request map; this class never changes page from 1, so only the first
     * page is requested.
     */
    int page=1;
    /**
     * Status 4 is what separates this tab's request from RenWuFragment2, which sends status 1 with
     * the same type.
     */
    int status=4;
    String type="pic";
    /**
     * Replaced by the server's list on each successful response. The click callbacks read this
     * field at click time, so a position indexes the latest list.
     */
    List<MyTaskListBean.DataBean.ListBean> listdata=new ArrayList<>();
    /**
     * Runs when the base class triggers the lazy load; together with onResume this can send the
     * same request twice, and each response simply rebuilds the list.
     */
    @Override
    protected void lazyLoad() {
        GetTask();
    }
    @Override
    public int getLayoutResId() {
        // Registering while the layout id is requested ties the subscription to view creation.
        // EventBus throws if an already registered subscriber registers again, so the unregister
        // in onDestroyView must happen before the next call.
        EventBus.getDefault().register(this);
        return R.layout.frgment_list;
    }
    @Override
    public void onResume() {
        super.onResume();
        GetTask();
    }
    /**
     * Sticky delivery means an event posted before registration still arrives; MAIN_ORDERED queues
     * the call on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onResult(MessageEvent event) {
       // Only the message "pic" shows the list. Any other message hides the list and shows the
       // tishi hint, and the "pic" branch leaves tishi as it was.
       if(event.getMessage().equals("pic")){
           listview.setVisibility(View.VISIBLE);
       }else{
           listview.setVisibility(View.GONE);
           tishi.setVisibility(View.VISIBLE);
       }
        // Removing the sticky event stops it from reaching a subscriber that registers later, such
        // as RenWuFragment2.
        EventBus.getDefault().removeStickyEvent(event);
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
        // The response comes back to this fragment's onSuccess or onFailure, tagged HISTORY_LIST.
        HttpRequestClient client =  HttpRequestClient.getInstance();
        client.toSubscribe(client.getHttpRequestUtils().GetTaskList(map),DataRequestType.HISTORY_LIST,this);
    }
    @Override
    public void onSuccess(DataRequestType type, Object value) {
        if (type == DataRequestType.HISTORY_LIST) {
            bean= (MyTaskListBean) value;
            // clear() empties the old list object, which the previous adapter still holds, before
            // the field is pointed at the new one.
            listdata.clear();
            // Replaces the list with the server's list. If it is empty, nodata and tishi show.
            listdata=bean.getData().getList();
            if(listdata.size()>0){
                nodata.setVisibility(View.INVISIBLE);
                tishi.setVisibility(View.INVISIBLE);
            }else {
                nodata.setVisibility(View.VISIBLE);
                tishi.setVisibility(View.VISIBLE);
            }
            // A new adapter and layout manager are built on every response instead of updating the
            // old adapter; a span count of 1 makes the grid a single column.
            renWuListAdapter = new RenWuListAdapter(getActivity(),listdata);
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
            listview.setLayoutManager(manager);
            listview.setAdapter(renWuListAdapter);
            renWuListAdapter.setLinster(new RenWuListAdapter.ItemOnClickLinster() {
                @Override
                public void textItemOnClick(View v, int pos) {
                    Intent intent=new Intent(getContext(), TaskInfoTuwenAct.class);
                    intent.putExtra("itemid",listdata.get(pos).getT_id()+"");
                    startActivity(intent);
                }
            });
            renWuListAdapter.buttonSetOnclick(new RenWuListAdapter.ButtonInterface() {
                @Override
                public void onclick(View view, int position) {
                    // Only order status 3 or 4 opens the review screen with the task id and name;
                    // for any other status this button does nothing.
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
