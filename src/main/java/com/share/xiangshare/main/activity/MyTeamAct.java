/*
 * Shows the user's team in one of two lists chosen by tab. Each tab tap stores a type (1 or 2) in
 * reqtype and calls GetMyTeam, which sends page and type to the team request with this activity as
 * listener. onSuccess then takes the returned list, toggles the empty-state image and hint, and
 * builds a fresh adapter on the RecyclerView that matches reqtype. onSuccess reads reqtype when
 * the response arrives, so the tab selected at that moment decides which list receives the data.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.xiangshare.R;
import com.share.xiangshare.adapter.MyTeamListAdapter;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.TeamListBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyTeamAct extends BaseActivity implements HttpListener {
    @BindView(R.id.backimg)
    ImageView backimg;
    @BindView(R.id.backlay)
    RelativeLayout backlay;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.yijitex)
    TextView yijitex;
    @BindView(R.id.othertex)
    TextView othertex;
    @BindView(R.id.nodata)
    ImageView nodata;
    @BindView(R.id.tishi)
    TextView tishi;
    @BindView(R.id.datalist)
    RecyclerView datalist;
    @BindView(R.id.datalist2)
    RecyclerView datalist2;

    @Override
    public int getResID() {
        return R.layout.activity_team;
    }

    @Override
    public void initView() {
        // Starts with type 1 and the first list visible, matching the first tab.
        toptitle.setText("我的团队");
        GetMyTeam();
        datalist.setVisibility(View.VISIBLE);
        datalist2.setVisibility(View.GONE);
    }


    /**
     * page stays 1 in the shown code; reqtype is both the type sent to the server and the switch
     * that picks datalist or datalist2 in onSuccess.
     */
    int page = 1;
    int reqtype = 1;
    TeamListBean bean;
    List<TeamListBean.DataBean.ListBean> listdata = new ArrayList<>();

    private void GetMyTeam() {
        // Both values are sent as strings; for example page 1 and type 2 become "1" and "2".
        Map map = new HashMap<>();
        map.put("page", page + "");
        map.put("type", reqtype + "");
        HttpRequestClient client = HttpRequestClient.getInstance();
        // The HISTORY_LIST tag comes back to onSuccess, which uses it to recognise this response.
        client.toSubscribe(client.getHttpRequestUtils().GetMyTeam(map), DataRequestType.HISTORY_LIST, this);
    }

    @Override
    public void onSuccess(DataRequestType type, Object data) {
        if (type == DataRequestType.HISTORY_LIST) {
            bean = (TeamListBean) data;
            // listdata ends up as the list from the server response; an empty list shows the
            // no-data image and hint, and a non-empty one hides them.
            listdata.clear();
            listdata = bean.getData().getList();
            if (listdata.size() > 0) {
                nodata.setVisibility(View.INVISIBLE);
                tishi.setVisibility(View.INVISIBLE);
            } else {
                nodata.setVisibility(View.VISIBLE);
                tishi.setVisibility(View.VISIBLE);
            }
            // A new adapter and a single-column GridLayoutManager are built on every response; a
            // layout manager can be attached to only one RecyclerView, so one is made per call.
            MyTeamListAdapter adapter = new MyTeamListAdapter(this, listdata);
            GridLayoutManager manager = new GridLayoutManager(MyTeamAct.this, 1);
            if (reqtype == 1) {
                datalist.setLayoutManager(manager);
                datalist.setAdapter(adapter);
            } else if (reqtype == 2) {
                datalist2.setLayoutManager(manager);
                datalist2.setAdapter(adapter);
            }
            adapter.setLinster(new MyTeamListAdapter.ItemOnClickLinster() {
                @Override
                public void textItemOnClick(View view, int position) {


                }
            });
        }
    }

    @Override
    public void onFailure(DataRequestType type, String msg, int code) {

    }

    @OnClick({R.id.backimg, R.id.backlay, R.id.yijitex, R.id.othertex})
    public void onViewClicked(View view) {
        // The two back controls close the screen; each tab swaps the red and grey backgrounds,
        // sets reqtype and then refetches, so the request and the later onSuccess both use the new
        // type.
        switch (view.getId()) {
            case R.id.backimg:
                finish();
                break;
            case R.id.backlay:
                finish();
                break;
            case R.id.yijitex:
                datalist.setVisibility(View.VISIBLE);
                datalist2.setVisibility(View.GONE);
                yijitex.setBackgroundResource(R.drawable.shape_rounded_red);
                othertex.setBackgroundResource(R.drawable.shape_rounded_grad2);
                reqtype = 1;
                GetMyTeam();
                break;
            case R.id.othertex:
                othertex.setBackgroundResource(R.drawable.shape_rounded_red);
                yijitex.setBackgroundResource(R.drawable.shape_rounded_grad2);
                reqtype = 2;
                GetMyTeam();
                datalist.setVisibility(View.GONE);
                datalist2.setVisibility(View.VISIBLE);
                break;
        }
    }
}
