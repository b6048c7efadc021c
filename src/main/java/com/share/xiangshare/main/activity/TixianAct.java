/*
 * Fills the withdrawal screen from the profile cached in FramentMine.bean, fetches the fee rate,
 * and submits the shown balance as the amount. Both requests go through HttpRequestClient with
 * this activity as listener. The DataRequestType each carries (COMM_SINGLE for the fee, COMM_TWO
 * for the withdrawal) is how onSuccess tells the replies apart. The withdraw button stays
 * unclickable while a withdrawal is out, and becomes clickable again on any failure or any
 * withdrawal reply.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.xiangshare.R;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.ComData;
import com.share.xiangshare.bean.PerSonDataBean;
import com.share.xiangshare.bean.ShouXuFeiBean;
import com.share.xiangshare.main.fragment.FramentMine;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.utils.windows.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Withdraws the whole balance to the bound Alipay account. The three rows show what a withdrawal
 * needs; the server refuses one that lacks them, and its message is shown.
 */
public class TixianAct extends BaseActivity implements HttpListener {
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.tixian)
    Button tixian;
    @BindView(R.id.backimg)
    ImageView backimg;
    @BindView(R.id.backlay)
    RelativeLayout backlay;
    @BindView(R.id.tag1)
    ImageView tag1;
    @BindView(R.id.tihsi1)
    TextView tihsi1;
    @BindView(R.id.tag2)
    ImageView tag2;
    @BindView(R.id.tishi2)
    TextView tishi2;
    @BindView(R.id.tag3)
    ImageView tag3;
    @BindView(R.id.tishi3)
    TextView tishi3;
    @BindView(R.id.ketiyue)
    TextView ketiyue;
    @BindView(R.id.souxufeitex)
    TextView souxufeitex;

    @Override
    public int getResID() {
        return R.layout.activity_tixian;
    }

    @Override
    public void initView() {
        toptitle.setText("提现");
        // Without a cached profile, the balance and the three rows keep whatever the layout shows.
        // The fee request still runs.
        if (FramentMine.bean != null) {
            PerSonDataBean.DataBean.InfoBean info = FramentMine.bean.getData().getInfo();
            ketiyue.setText(info.getBalance());
            SetRow(tag1, tihsi1, info.getMobile() != null && !"".equals(info.getMobile()), "已绑定手机号", "未绑定手机号");
            SetRow(tag2, tishi2, info.getAli_account() != null && !"".equals(info.getAli_account()), "已绑定支付宝", "未绑定支付宝");
            // Only is_identity equal to 2 counts as approved. Any other value, such as 0 or 1,
            // shows the not-approved row.
            SetRow(tag3, tishi3, info.getIs_identity() == 2, "账号审核已通过", "账号审核未通过");
        }
        GetShouXuFei();
    }

    /**
     * Paints one row. When done is true it shows the green tag and the yes text; otherwise it
     * shows the huise999 tag and the no text. For example, an empty mobile string gives a gray tag
     * with 未绑定手机号.
     */
    private void SetRow(ImageView tag, TextView tishi, boolean done, String yes, String no) {
        tag.setImageResource(done ? R.color.green : R.color.huise999);
        tishi.setText(done ? yes : no);
    }

    private void GetShouXuFei() {
        Map<String, Object> map = new HashMap<>();
        map.put("key", "cash_fee");
        HttpRequestClient client = HttpRequestClient.getInstance();
        client.toSubscribe(client.getHttpRequestUtils().GetShouXuFei(map), DataRequestType.COMM_SINGLE, this);
    }

    private void TiXian(String money) {
        Map<String, Object> map = new HashMap<>();
        map.put("money", money);
        HttpRequestClient client = HttpRequestClient.getInstance();
        client.toSubscribe(client.getHttpRequestUtils().TiXian(map), DataRequestType.COMM_TWO, this);
    }

    @Override
    public void onSuccess(DataRequestType type, Object data) {
        if (type == DataRequestType.COMM_SINGLE) {
            // The server's fee value is shown as a percentage: an info of 0.6 reads 提现手续费：0.6%.
            souxufeitex.setText("提现手续费：" + ((ShouXuFeiBean) data).getData().getInfo() + "%");
        }
        if (type == DataRequestType.COMM_TWO) {
            tixian.setClickable(true);
            // Only code "1" shows the toast and closes the screen. Any other code leaves the
            // screen open, with the button usable again.
            if (((ComData) data).getCode().equals("1")) {
                ToastUtils.showSafeToast(this, "提现申请已提交");
                finish();
            }
        }
    }

    @Override
    public void onFailure(DataRequestType type, String msg, int code) {
        // Re-enables the button whichever request failed, so a failed withdrawal can be tried
        // again.
        tixian.setClickable(true);
    }

    @OnClick({R.id.tixian, R.id.backimg, R.id.backlay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backimg:
            case R.id.backlay:
                finish();
                break;
            case R.id.tixian:
                // Blocking taps until a reply arrives keeps the balance from being submitted
                // twice.
                tixian.setClickable(false);
                // The amount is whatever text the balance view shows, not a sum the user typed.
                TiXian(ketiyue.getText().toString());
                break;
        }
    }
}
