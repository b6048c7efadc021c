/*
 * Shows a single-column list of tasks fetched from the server with page 1, status 2 and type
 * "pic". Each onResume sends the request, and onSuccess handles the HISTORY_LIST reply: it
 * replaces the listdata field, toggles the empty-state views and builds a fresh adapter. That
 * adapter's item and button clicks read listdata at click time to open TaskInfoTuwenAct or
 * TaskShenHeAct. Separately, a sticky MessageEvent shows the list when its message is "pic" and
 * hides it otherwise. EventBus registration starts in getLayoutResId and ends in onDestroyView.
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

public class RenWuFragment3 extends LazyBaseFragment2 implements HttpListener {
    @BindView(R.id.listview)
    RecyclerView listview;


    RenWuListAdapter renWuListAdapter;

    @BindView(R.id.nodata)
    ImageView nodata;
    @BindView(R.id.tishi)
    TextView tishi;

    /**
     * Sent as the "page" parameter; nothing in this class changes it, so every request asks for
     * page 1.
     */
    int page = 1;

    MyTaskListBean bean;
    /**
     * Sent as the "status" parameter; this value is what separates this list's request from
     * RenWuFragment4's, which sends 3.
     */
    int status = 2;
    /**
     * Sent as the "type" parameter; it is the same string onResult compares the event message
     * against.
     */
    String type = "pic";
    List<MyTaskListBean.DataBean.ListBean> listdata = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        EventBus.getDefault().register(this);
        return R.layout.frgment_list;
    }


    /**
     * Sticky, so a MessageEvent posted before registration is still delivered; MAIN_ORDERED
     * because the handler changes view visibility, and the views are bound only after
     * registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onResult(MessageEvent event) {
        // The comparison is exact and case-sensitive, so any other message, for example "Pic",
        // hides the list and shows tishi.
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
        // Runs on every resume, including the return from the activities the click handlers open,
        // so the list is refetched each time.
        GetTask();
    }


    private void GetTask() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("page", "" + page);
        paramsMap.put("status", "" + status);
        paramsMap.put("type", "" + type);
        HttpRequestClient mHttpRequestClient = HttpRequestClient.getInstance();
        // The HISTORY_LIST tag comes back as dataType in the listener callbacks, and onSuccess
        // ignores replies carrying any other tag.
        mHttpRequestClient.toSubscribe(mHttpRequestClient.getHttpRequestUtils().GetTaskList(paramsMap), DataRequestType.HISTORY_LIST, this);
    }


    @Override
    public void onSuccess(DataRequestType dataType, Object data) {
        if (dataType == DataRequestType.HISTORY_LIST) {
            bean = (MyTaskListBean) data;
            // Empties the list object held before this reply (the initial empty ArrayList or the
            // previous reply's list) before the field is pointed at the new one.
            listdata.clear();
            listdata = bean.getData().getList();
            // An empty result shows nodata and tishi.
            if (listdata.size() > 0) {
                // INVISIBLE hides these views but keeps their layout space, unlike the GONE used
                // in onResult.
                nodata.setVisibility(View.INVISIBLE);
                tishi.setVisibility(View.INVISIBLE);
            } else {
                nodata.setVisibility(View.VISIBLE);
                tishi.setVisibility(View.VISIBLE);
            }

            // A new adapter and layout manager are built on every reply rather than the old
            // adapter being updated; a span count of 1 lays items out in one column.
            renWuListAdapter = new RenWuListAdapter(getActivity(), listdata);
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
            listview.setLayoutManager(manager);
            listview.setAdapter(renWuListAdapter);
            renWuListAdapter.setLinster(new RenWuListAdapter.ItemOnClickLinster() {
                @Override
                public void textItemOnClick(View view, final int position) {
                    Intent intent = new Intent(getContext(), TaskInfoTuwenAct.class);
                    // position indexes listdata as it stands at click time, the list from the
                    // latest reply; the id is sent as a String extra.
                    intent.putExtra("itemid", "" + listdata.get(position).getT_id());
                    startActivity(intent);
                }
            });
            renWuListAdapter.buttonSetOnclick(new RenWuListAdapter.ButtonInterface() {
                @Override
                public void onclick(View view, int position) {
                    // Only order_status 3 or 4 opens TaskShenHeAct; for any other status the
                    // button click does nothing.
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
