/*
 * Lets the user bind an invitation code. initView first checks the invite name stored on
 * FramentMine.bean; if one is present, it shows that name read-only and hides the submit button.
 * Otherwise a click on backlogon reads the trimmed text from codetex and, if it is not empty,
 * sends it as invite_code through HttpRequestClient tagged COMM_TWO. The reply comes back to
 * onSuccess or onFailure through HttpListener, and both report to the user with a toast.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.xiangshare.R;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.ComData;
import com.share.xiangshare.main.fragment.FramentMine;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.utils.windows.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定邀请码
 */
public class BangYaoqingAct extends BaseActivity implements HttpListener {
    /**
     * The code input is bound to the view id zhiname in activity_yaoqing, under the field name
     * codetex.
     */
    @BindView(R.id.zhiname)
    EditText codetex;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.backlogon)
    Button backlogon;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @Override
    public int getResID() {
        return R.layout.activity_yaoqing;
    }

    @Override
    public void initView() {
        toptitle.setText("绑定邀请码");

        // A null name and an empty name both mean no inviter is bound; only a non-empty name locks
        // the form.
        if (FramentMine.bean.getData().getInfo().getInvite_name() !=null &&!"".equals(FramentMine.bean.getData().getInfo().getInvite_name())){
            codetex.setText("已绑定邀请人:"+FramentMine.bean.getData().getInfo().getInvite_name());
            // Making the field neither clickable nor focusable keeps the "已绑定邀请人" label from being
            // edited or submitted as a code.
            codetex.setClickable(false);
            codetex.setFocusable(false);
            // Hiding backlogon removes the only path to BindYaoqingMa, so an already bound account
            // cannot send a second request from this screen.
            backlogon.setVisibility(View.GONE);
        }
    }
    private void BindYaoqingMa(String code) {
        Map<String, Object> params = new HashMap<>();

        params.put("invite_code",code);
        // The COMM_TWO tag is the value onSuccess switches on, and passing this sends both
        // outcomes back to this activity.
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().BangYaoqingCode(params), DataRequestType.COMM_TWO, this);
    }
    @Override
    public void onSuccess(DataRequestType requestType, Object data) {
        switch (requestType) {
            case COMM_TWO:
                ComData response1 = (ComData) data;
                // Only the code "1" produces the success toast; any other code shows nothing, and
                // the screen stays open in both cases.
                if (response1.getCode().equals("1")) {
                    ToastUtils.showSafeToast(BangYaoqingAct.this,"绑定邀请码成功");
                }

                break;
        }
    }
    @Override
    public void onFailure(DataRequestType type, String errorMsg, int failedCode) {
        //错误返回

        ToastUtils.showSafeToast(BangYaoqingAct.this, "" + errorMsg);
    }
    @OnClick({R.id.backlogon,R.id.backimg, R.id.backlay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backlogon:
                // Trimming makes whitespace-only input count as empty, so it gets the prompt
                // instead of a request.
                String  code = codetex.getText().toString().trim();

                if (code.isEmpty()){
                    ToastUtils.showSafeToast(BangYaoqingAct.this,"请输入邀请码");
                }else {
                    BindYaoqingMa(code);
                }

                break;
            case R.id.backimg:
                finish();
                break;
            case R.id.backlay:
                finish();
                break;
        }
    }
}
