/*
 * Shows two server-fetched record lists, income and cash withdrawals, in two stacked RecyclerViews
 * of which only one is visible at a time. initView sends both requests at once with this activity
 * as HttpListener. onSuccess tells the replies apart by their DataRequestType tag, COMM_THREE for
 * income and COMM_TWO for cash, and builds a fresh adapter for the matching list. Clicking the
 * yijitex or othertex header swaps which list is visible. Both lists share the nodata image and
 * tishi text.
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
import com.share.xiangshare.adapter.ShouYiAdapter;
import com.share.xiangshare.adapter.TiXianAdapter;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.ShouRuListBean;
import com.share.xiangshare.bean.TiXianListBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyJiLuAct extends BaseActivity implements HttpListener{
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
    /**
     * Sent as the "page" parameter of both requests; onSuccess only handles a reply while it is 1,
     * and nothing shown here changes it.
     */
    int currentpage=1;
    ShouYiAdapter shouYiAdapter;
    @Override
    public int getResID() {
        return R.layout.activity_team;
    }

    /**
     * Replaced by the response's own list object on each handled income reply, so the adapter
     * holds whatever list came from the bean.
     */
    List<ShouRuListBean.DataBean.ListBean> listdata=new ArrayList<>();
    List<TiXianListBean.DataBean.ListBean> tixiandata=new ArrayList<>();
    @Override
    public void initView() {
        toptitle.setText("我的记录");
        yijitex.setText("收入记录");
        othertex.setText("提现记录");
        // Both calls return before any reply arrives, and the two replies may come back in either
        // order.
        GetShouRuList();
        GetTiXianList();
        // The income list is the one shown first; the cash list stays GONE until othertex is
        // clicked.
        datalist.setVisibility(View.VISIBLE);
        datalist2.setVisibility(View.GONE);
    }

    private void GetShouRuList(){
        Map<String, String> params = new HashMap<>();
        // The page number is sent as a string, for example "1" on the first page.
        params.put("page",""+currentpage);
        params.put("type","income");
        HttpRequestClient client=HttpRequestClient.getInstance();
        // The COMM_THREE tag is what sends this reply into the income branch of onSuccess.
        client.toSubscribe(client.getHttpRequestUtils().GetShouYI(params),DataRequestType.COMM_THREE,this);
    }
    private void GetTiXianList(){
        Map<String, String> params = new HashMap<>();
        params.put("page",""+currentpage);
        params.put("type","cash");
        HttpRequestClient client=HttpRequestClient.getInstance();
        // The COMM_TWO tag sends this reply into the cash branch of onSuccess.
        client.toSubscribe(client.getHttpRequestUtils().GetTiXianList(params),DataRequestType.COMM_TWO,this);
    }

    TiXianAdapter tiXianAdapter;
    @Override
    public void onSuccess(DataRequestType type, Object object) {
        if (type==DataRequestType.COMM_THREE){
            ShouRuListBean bean= (ShouRuListBean) object;
            // A reply is used only when its code is the string "1" and the page is the first; any
            // other reply is dropped without a UI change.
            if (bean.getCode().equals("1")&&currentpage==1){
                // This clears the previous list before the field is pointed at the response's
                // list.
                listdata.clear();
                listdata=bean.getData().getList();
                // nodata and tishi are shared with the cash branch, so whichever reply is handled
                // last sets them. For example, an empty cash reply arriving after a non-empty
                // income reply shows the placeholder even while the income list is visible.
                if (listdata.size()>0){
                    nodata.setVisibility(View.INVISIBLE);
                    tishi.setVisibility(View.INVISIBLE);
                }else {
                    nodata.setVisibility(View.VISIBLE);
                    tishi.setVisibility(View.VISIBLE);
                }
                shouYiAdapter=new ShouYiAdapter(MyJiLuAct.this,listdata);
                // A span count of 1 lays the grid out as a single column.
                GridLayoutManager layoutManager = new GridLayoutManager(MyJiLuAct.this, 1);
                datalist.setLayoutManager(layoutManager);
                datalist.setAdapter(shouYiAdapter);
                shouYiAdapter.setLinster(new ShouYiAdapter.ItemOnClickLinster() {
                    @Override
                    public void textItemOnClick(View v, int position) {

                    }
                });
            }
        }
        // This is a separate if rather than an else, but each reply carries one tag, so only one
        // branch runs per call.
        if (type==DataRequestType.COMM_TWO){
            TiXianListBean bean= (TiXianListBean) object;
            if (bean.getCode().equals("1")&&currentpage==1){
                tixiandata.clear();
                tixiandata=bean.getData().getList();
                if (tixiandata.size()>0){
                    nodata.setVisibility(View.INVISIBLE);
                    tishi.setVisibility(View.INVISIBLE);
                }else {
                    nodata.setVisibility(View.VISIBLE);
                    tishi.setVisibility(View.VISIBLE);
                }
                tiXianAdapter=new TiXianAdapter(MyJiLuAct.this,tixiandata);
                GridLayoutManager layoutManager = new GridLayoutManager(MyJiLuAct.this, 1);
                datalist2.setLayoutManager(layoutManager);
                datalist2.setAdapter(tiXianAdapter);
                tiXianAdapter.setLinster(new TiXianAdapter.ItemOnClickLinster() {
                    @Override
                    public void textItemOnClick(View v, int position) {

                    }
                });
            }
        }
    }

    @Override
    public void onFailure(DataRequestType requestType, String msg, int statusCode) {

    }

    /**
     * Both back views close the screen. The two header texts only toggle visibility between the
     * lists already built, and no new request is sent.
     */
    @OnClick({R.id.backimg, R.id.backlay, R.id.othertex, R.id.yijitex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backimg:
            case R.id.backlay:
                finish();
                break;
            case R.id.othertex:
                datalist.setVisibility(View.GONE);
                datalist2.setVisibility(View.VISIBLE);
                break;
            case R.id.yijitex:
                datalist.setVisibility(View.VISIBLE);
                datalist2.setVisibility(View.GONE);
                break;
        }
    }
}
