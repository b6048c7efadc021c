/*
 * Lets the user link a mobile number to the account by first requesting an SMS verification code
 * for it and then submitting the number together with that code. initView reads the shared profile
 * in FramentMine.bean, and if a mobile is already stored it shows that number read-only and hides
 * the confirm button. onViewClicked checks the input, disables the tapped control and starts a
 * request through HttpRequestClient. The code request is tagged COMM_THREE and the bind request
 * COMM_TWO. onSuccess uses that tag to pick the response bean and to re-enable the control again,
 * and onFailure re-enables both controls.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.xiangshare.R;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.ComData;
import com.share.xiangshare.bean.WeiLoginBean;
import com.share.xiangshare.main.fragment.FramentMine;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.utils.windows.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定手机号页面
 */
public class SetPhoneAct extends BaseActivity implements HttpListener {

    /**
     * Filled by SetPhoneAct_ViewBinding from the layout ids; zhiname is read as the phone number
     * and code as the SMS verification code.
     */
    @BindView(R.id.toptitle)       TextView toptitle;
    @BindView(R.id.zhiname)        EditText zhiname;
    @BindView(R.id.code)           EditText code;
    @BindView(R.id.getcode)        TextView getcode;
    @BindView(R.id.checkbtn)       CheckBox checkbtn;
    @BindView(R.id.tongyi)         TextView tongyi;
    @BindView(R.id.xieyi)          TextView xieyi;
    /**
     * Bound to R.id.backlogon, which onViewClicked treats as the confirm-binding button.
     */
    @BindView(R.id.backlogon)      Button surebtn;

    @Override
    public void initView() {

        toptitle.setText("绑定手机号");

        // Requires FramentMine.bean, its data and its info to be non-null; a null or empty mobile
        // leaves the form editable.
        if(FramentMine.bean.getData().getInfo().getMobile()!=null
                &&!"".equals(FramentMine.bean.getData().getInfo().getMobile())){

            zhiname.setText("已绑定手机号:"+FramentMine.bean.getData().getInfo().getMobile());
            // Turning off click and focus keeps the prefixed label from being edited; getcode
            // stays tappable.
            zhiname.setClickable(false);
            zhiname.setFocusable(false);
            surebtn.setVisibility(View.GONE);

        }
    }

    /**
     * Only these four ids are routed here; the binding class attaches one listener per id.
     */
    @OnClick({R.id.getcode, R.id.backlogon,R.id.backimg,R.id.backlay})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.backlay:
                finish();
                break;
            case R.id.backimg:
                finish();
                break;
            case R.id.getcode://获取验证码

                String mobile = zhiname.getText().toString().trim();
                // Only the length is checked, so any 11 characters pass; "138 0013 8000" is 13
                // characters after trim (inner spaces stay) and is rejected.
                if (mobile == null || mobile.length() != 11) {
                    ToastUtils.showSafeToast(this, "请输入正确格式手机号");
                    return;
                }
                // Stays unclickable until onSuccess or onFailure answers, so a second code request
                // cannot start while one is pending.
                getcode.setClickable(false);
                //获取验证码
                GetCode(mobile);
                break;
            case R.id.backlogon://确定绑定
                String mobile1 = zhiname.getText().toString().trim();
                String smsCode = code.getText().toString().trim();
                if (mobile1 == null || mobile1.length() != 11) {
                    ToastUtils.showSafeToast(this, "请输入正确格式手机号");
                    return;
                }

                if (smsCode == null || smsCode.isEmpty()) {
                    ToastUtils.showSafeToast(this, "请输入验证码");
                    return;
                }
                // Re-enabled only when the COMM_TWO response or a failure arrives.
                surebtn.setClickable(false);
                Bingtel(mobile1, smsCode);
                break;
        }
    }

    @Override
    public int getResID() {
        return R.layout.activity_setphone;
    }


    /**
     * 绑定手机
     * @param mobile 手机号
     * @param smsCode 验证码
     */
    private void Bingtel(final String mobile, final String smsCode) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", "" + smsCode);

        HttpRequestClient instance = HttpRequestClient.getInstance();
        // The COMM_TWO tag sends the reply to the branch in onSuccess that casts it to
        // WeiLoginBean; both sides must change together.
        instance.toSubscribe(instance.getHttpRequestUtils().BangDingPhone(map), DataRequestType.COMM_TWO, this);
    }

    /**
     * 获取验证码
     * @param mobile 手机号
     */
    private void GetCode(String mobile) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", "bind");
        HttpRequestClient instance = HttpRequestClient.getInstance();
        // The COMM_THREE tag pairs this request with the ComData branch in onSuccess.
        instance.toSubscribe(instance.getHttpRequestUtils().GetCode(map), DataRequestType.COMM_THREE, this);
    }

    @Override
    public void onSuccess(DataRequestType type, Object response) {

        // The cast must match the bean that request yields, or it throws ClassCastException.
        if (type == DataRequestType.COMM_TWO) {
            WeiLoginBean bean = (WeiLoginBean) response;

            // Only code "1" counts as success and closes the screen; any other code keeps it open
            // and re-enables the button so the user can retry.
            if (bean.getCode().equals("1")) {

                ToastUtils.showSafeToast(this, "手机绑定成功");
                finish();
            }
            surebtn.setClickable(true);
        }


        if (type == DataRequestType.COMM_THREE) {

            ComData bean = (ComData) response;
            if (bean.getCode().equals("1")) {
                ToastUtils.showSafeToast(this, "验证码发送成功");
            }
            // Re-enabled whether or not the server reported success.
            getcode.setClickable(true);
        }


    }

    @Override
    public void onFailure(DataRequestType type, String errorMsg, int errorCode) {
        // The request type is not checked, so any failure makes both controls clickable again.
        getcode.setClickable(true);
        surebtn.setClickable(true);
    }
}
