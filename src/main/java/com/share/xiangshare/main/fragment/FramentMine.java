/*
 * Runs the app's account page as a lazily loaded fragment: it fills a profile header, counters and
 * binding states from a user-info reply, and sends taps to other screens. onResume picks one of
 * two paths from the stored token. With a token longer than four characters it sends the user-info
 * and QQ requests, whose replies come back through onSuccess keyed by DataRequestType; otherwise
 * it resets the views to their logged-out text. The haslogin flag is set only by a successful
 * user-info reply and gates most navigation in onViewClicked, while the static bean and qqBean
 * hold the latest replies. lazyLoad creates the shared dialog that the customer-service taps use,
 * so it must run before them.
 */
package com.share.xiangshare.main.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.share.xiangshare.R;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.base.LazyBaseFragment2;
import com.share.xiangshare.bean.PerSonDataBean;
import com.share.xiangshare.bean.QQBean;
import com.share.xiangshare.glide.GlideUtil;
import com.share.xiangshare.main.activity.BangYaoqingAct;
import com.share.xiangshare.main.activity.BangZhiFubaoAct;
import com.share.xiangshare.main.activity.ComTiShiDialog;
import com.share.xiangshare.main.activity.LoginAct;
import com.share.xiangshare.main.activity.MyJiLuAct;
import com.share.xiangshare.main.activity.MyRenWuAct;
import com.share.xiangshare.main.activity.MyTeamAct;
import com.share.xiangshare.main.activity.SetAct;
import com.share.xiangshare.main.activity.SetPhoneAct;
import com.share.xiangshare.main.activity.ShouYiAct;
import com.share.xiangshare.main.activity.TixianAct;
import com.share.xiangshare.main.activity.UserInfoAct;
import com.share.xiangshare.main.activity.WeiXinShenHeAct;
import com.share.xiangshare.main.activity.YaoqingTeamAct;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.utils.ActivityUtil;
import com.share.xiangshare.utils.windows.ToastUtils;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements HttpListener so that each request made here passes this fragment as its callback and
 * gets its reply in onSuccess or onFailure.
 */
public class FramentMine extends LazyBaseFragment2 implements HttpListener {
    @BindView(R.id.usethead)
    ImageView usethead;
    @BindView(R.id.userid)
    TextView userid;
    @BindView(R.id.teamnum)
    TextView teamnum;
    @BindView(R.id.renwuing)
    TextView renwuing;
    @BindView(R.id.shenhe)
    TextView shenhe;
    @BindView(R.id.yuetex)
    TextView yuetex;
    @BindView(R.id.jinshouyi)
    TextView jinshouyi;
    @BindView(R.id.zongshouyi)
    TextView zongshouyi;
    @BindView(R.id.tuiguangnum)
    TextView tuiguangnum;
    @BindView(R.id.tishi2)
    TextView iszhifubao;
    @BindView(R.id.tishi3)
    TextView jihuo;
    @BindView(R.id.tishi4)
    TextView isyaocode;
    @BindView(R.id.rigth2)
    ImageView rigth2;
    @BindView(R.id.rigth3)
    ImageView rigth3;
    @BindView(R.id.rigth4)
    ImageView rigth4;
    @BindView(R.id.rigth5)
    ImageView rigth5;
    @BindView(R.id.rigth6)
    ImageView rigth6;
    @BindView(R.id.rigth7)
    ImageView rigth7;
    RelativeLayout jilulay;
    @BindView(R.id.kefulay)
    RelativeLayout kefulay;
    @BindView(R.id.top_swip)
    SwipeRefreshLayout top_swip;
    @BindView(R.id.vf_hotmessage)
    MarqueeView marqueeView;   //公告轮播
    @BindView(R.id.bangyaocodelay)
    RelativeLayout mRlBangyaocodelay;
    @BindView(R.id.yaoqingren)
    TextView yaoqingren;

    @BindView(R.id.image5)
    ImageView image5;

    @BindView(R.id.image6)
    ImageView image6;

    @BindView(R.id.image7)
    ImageView image7;

    @BindView(R.id.tishi5)
    TextView tishi5;

    @BindView(R.id.tishi6)
    TextView tishi6;


    /**
     * Shares a spot with usethead, and the code keeps one of the two visible: onResume shows this
     * placeholder when logged out, and onSuccess swaps to usethead once a head image URL arrives.
     */
    @BindView(R.id.nologinhead)
    ImageView nologinhead;

    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.image4)
    ImageView image4;

    /**
     * Static, so the last user-info reply outlives this fragment instance and is shared by all
     * instances; onResume sets it to null when no usable token exists.
     */
    public static PerSonDataBean bean;
    /**
     * Static like bean; it is filled from the GET_QQ reply and read when the customer-service
     * dialog's confirm button copies its info text. Until that reply arrives it stays null, and
     * confirm only dismisses the dialog.
     */
    public static QQBean qqBean;
    /**
     * Created once in lazyLoad and reused by both customer-service entries, which overwrite its
     * title, message and listeners on every tap.
     */
    ComTiShiDialog noteDialog;
    /**
     * Appended without encoding to the end of the group-join URI that joinQQGroup builds.
     */
    String key = "YOUR_QQ_GROUP_KEY";
    /**
     * Reset to false on every onResume and set true only by a user-info reply with code "1", so
     * taps made while that request is pending go to the login screen.
     */
    boolean haslogin = false;
    /**
     * Backing list for the marquee; it is cleared before each refill so repeated loads do not
     * stack entries.
     */
    private List<String> gundonmsg = new ArrayList<>();

    /**
     * Supplies the layout whose views the BindView fields above refer to.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mine;
    }

    /**
     * Setup for the first time the page is shown; the null check keeps a second call from
     * replacing the dialog.
     */
    @Override
    protected void lazyLoad() {
        if (noteDialog == null)
            noteDialog = new ComTiShiDialog(getActivity(), R.style.MyDialog);
        SetGunDon();
        setRefData();
    }

    /**
     * Sets up pull-to-refresh. The gesture repeats the user-info and QQ requests under the same
     * token rule as onResume, and the spinner is stopped after 1200 ms whether or not any reply
     * has arrived.
     */
    private void setRefData() {
        top_swip.setColorSchemeColors(getResources().getColor(R.color.pricecolor));
        top_swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A token of "abcd" fails the length test, so only the spinner runs; "abcde"
                // passes and sends both requests.
                if (BaseApplication.getInstance().GetToken(getActivity()) != null && !"".equals(BaseApplication.getInstance().GetToken(getActivity())))
                    if (BaseApplication.getInstance().GetToken(getActivity()).length() > 4) {
                        GetPersondata();
                        GetQq();
                    }
                // Posted on the view so it runs on the main thread; the null check covers the
                // bound field having been cleared by the time the delay ends.
                top_swip.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (top_swip != null && top_swip.isRefreshing())
                            top_swip.setRefreshing(false);
                    }
                }, 1200);
            }
        });
    }

    /**
     * Reads the login state again every time the page resumes, so a login or logout done on
     * another screen shows up here.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Cleared before the requests go out, so navigation stays gated until fresh user info
        // confirms the session.
        haslogin = false;
        if (BaseApplication.getInstance().GetToken(getActivity()) != null && !"".equals(BaseApplication.getInstance().GetToken(getActivity())))
            if (BaseApplication.getInstance().GetToken(getActivity()).length() > 4) {
                System.out.println("Line 11111111111111111");
                GetPersondata();
                GetQq();
                // Returns early so the logged-out reset below cannot overwrite fields that the
                // pending reply will fill.
                return;
            }
        System.out.println("Line 2222222222222222");
        // Without a usable token the cached user info is dropped and every view gets its
        // logged-out text, which onSuccess replaces later.
        bean = null;
        nologinhead.setVisibility(View.VISIBLE);
        usethead.setVisibility(View.INVISIBLE);
        teamnum.setText("0");
        renwuing.setText("0");
        shenhe.setText("待审核");
        yuetex.setText("0");
        userid.setText("未登录");
        jinshouyi.setText("0");
        zongshouyi.setText("0");
        tuiguangnum.setText("0");
        isyaocode.setText("未绑定");
        jihuo.setText("未绑定");
        iszhifubao.setText("绑定后即可收款");
        yaoqingren.setText("邀请人(未绑定)");
    }

    /**
     * Each gated entry opens its target only when haslogin is true and opens LoginAct otherwise;
     * settings and the two customer-service entries are not gated. The head image and the
     * placeholder head behave the same, since only one of them is visible at a time.
     */
    @OnClick({R.id.usethead, R.id.shenhe, R.id.zhifubaolay, R.id.bangtelay, R.id.tixian, R.id.jinsylay, R.id.allshouyi, R.id.yaolay, R.id.tixianhistory, R.id.seting, R.id.kefulay, R.id.bangyaocodelay, R.id.kefulinelay, R.id.myrenwulay, R.id.mayteamlay, R.id.nologinhead})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seting:
                Intent set_cord = new Intent();
                set_cord.setClass(getActivity(), SetAct.class);
                startActivity(set_cord);
                break;
            case R.id.nologinhead:
                if (haslogin) {
                    Intent userinfo_ad = new Intent();
                    userinfo_ad.setClass(getActivity(), UserInfoAct.class);
                    startActivity(userinfo_ad);
                } else
                    ActivityUtil.switchTo(getActivity(), LoginAct.class);
                break;
            case R.id.usethead:
                if (haslogin) {
                    Intent userinfo_sd = new Intent();
                    userinfo_sd.setClass(getActivity(), UserInfoAct.class);
                    startActivity(userinfo_sd);
                } else
                    ActivityUtil.switchTo(getActivity(), LoginAct.class);
                break;
            case R.id.shenhe://账户审核
            {
                if (haslogin)
                    ActivityUtil.switchTo(getActivity(), WeiXinShenHeAct.class);
                else
                    ActivityUtil.switchTo(getActivity(), LoginAct.class);
            }
            break;
            case R.id.zhifubaolay://绑定支付宝账号

                if (haslogin) {
                    Intent zhifubao_ad = new Intent();
                    zhifubao_ad.setClass(getActivity(), BangZhiFubaoAct.class);
                    startActivity(zhifubao_ad);
                } else
                    ActivityUtil.switchTo(getActivity(), LoginAct.class);
                break;
            // The total-income and today-income entries both open ShouYiAct through the same call.
            case R.id.allshouyi://累计收益
                if (haslogin)
                    ActivityUtil.switchTo(getActivity(), ShouYiAct.class);
                else
                    ActivityUtil.switchTo(getActivity(), LoginAct.class);
                break;
            case R.id.jinsylay://今日收益
                if (haslogin)
                    ActivityUtil.switchTo(getActivity(), ShouYiAct.class);
                else
                    ActivityUtil.switchTo(getActivity(), LoginAct.class);
                break;
            case R.id.mayteamlay:
                if (haslogin) {
                    Intent myteam_ad = new Intent();
                    myteam_ad.setClass(getActivity(), MyTeamAct.class);
                    startActivity(myteam_ad);
                } else
                    ActivityUtil.switchTo(getActivity(), LoginAct.class);
                break;
            case R.id.bangtelay:
                if (haslogin)
                    ActivityUtil.switchTo(getActivity(), SetPhoneAct.class);
                else
                    ActivityUtil.switchTo(getActivity(), LoginAct.class);
                break;
            case R.id.yaolay:
                if (haslogin)
                    ActivityUtil.switchTo(getActivity(), YaoqingTeamAct.class);
                else
                    ActivityUtil.switchTo(getActivity(), LoginAct.class);
                break;
            case R.id.bangyaocodelay:
                if (haslogin)
                    ActivityUtil.switchTo(getActivity(), BangYaoqingAct.class);
                else
                    ActivityUtil.switchTo(getActivity(), LoginAct.class);
                break;
            // Shows the shared dialog. Confirm dismisses it and copies the QQ info text to the
            // clipboard if qqBean has loaded; cancel only dismisses it.
            case R.id.kefulay:
                noteDialog.setTitle("提示");
                noteDialog.setMessage("请添加客服QQ：请备注微信昵称+手机号才可验证通过");
                noteDialog.setYesOnclickListener("去添加", new ComTiShiDialog.onYesOnclickListener() {
                    @Override
                    public void onYesOnclick() {
                        noteDialog.dismiss();
                        if (qqBean != null && qqBean.getData() != null)
                            copy(qqBean.getData().getInfo());
                    }
                });
                noteDialog.setNoOnclickListener("取消", new ComTiShiDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        noteDialog.dismiss();
                    }
                });
                noteDialog.show();
                break;
            // Uses the same dialog setup as kefulay, so both entries behave the same way.
            case R.id.kefulinelay:
                noteDialog.setTitle("提示");
                noteDialog.setMessage("请添加客服QQ：请备注微信昵称+手机号才可验证通过");
                noteDialog.setYesOnclickListener("去添加", new ComTiShiDialog.onYesOnclickListener() {
                    @Override
                    public void onYesOnclick() {
                        noteDialog.dismiss();
                        if (qqBean != null && qqBean.getData() != null)
                            copy(qqBean.getData().getInfo());
                    }
                });
                noteDialog.setNoOnclickListener("取消", new ComTiShiDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        noteDialog.dismiss();
                    }
                });
                noteDialog.show();
                break;
            case R.id.tixian:
                if (haslogin)
                    ActivityUtil.switchTo(getActivity(), TixianAct.class);
                else
                    ActivityUtil.switchTo(getActivity(), LoginAct.class);
                break;
            case R.id.myrenwulay:
                if (haslogin) {
                    Intent myteam_bd = new Intent();
                    myteam_bd.setClass(getActivity(), MyRenWuAct.class);
                    startActivity(myteam_bd);
                } else
                    ActivityUtil.switchTo(getActivity(), LoginAct.class);

                break;
            case R.id.tixianhistory:
                if (haslogin) {
                    Intent jilu_ad = new Intent();
                    jilu_ad.setClass(getActivity(), MyJiLuAct.class);
                    startActivity(jilu_ad);
                } else
                    ActivityUtil.switchTo(getActivity(), LoginAct.class);
                break;
        }
    }

    /**
     * Sends the invite code under the key invite_code with request type COMM_TWO; a null or empty
     * code sends nothing. onSuccess has no COMM_TWO branch, so that reply is not read here.
     */
    private void BindYaoqingMa(String invitecode) {
        if (invitecode == null || TextUtils.isEmpty(invitecode))
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("invite_code", invitecode);
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().BangYaoqingCode(map), DataRequestType.COMM_TWO, this);
    }

    /**
     * Its reply comes back in onSuccess as GET_USERINFO and fills the page.
     */
    private void GetPersondata() {
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().GetPerSonData(), DataRequestType.GET_USERINFO, this);
    }

    /**
     * Its reply comes back as GET_QQ and replaces qqBean.
     */
    private void GetQq() {
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().GetQQ(), DataRequestType.GET_QQ, this);
    }

    /**
     * Handles each reply by its request type. A user-info reply is cast and stored in bean before
     * the code check, so a reply whose code is not "1" still replaces the cached bean but leaves
     * the views unchanged.
     */
    @Override
    public void onSuccess(DataRequestType dataRequestType, Object data) {
        if (dataRequestType == DataRequestType.GET_USERINFO) {
            bean = (PerSonDataBean) data;
            if (bean.getCode().equals("1")) {
                // Returns when the bound views are gone, for example when a reply arrives after
                // the view was released, because every line below writes to them.
                if (userid == null)
                    return;
                // The avatar switches only when a head image URL is present; otherwise the
                // placeholder stays as it was.
                if (bean.getData().getInfo().getHeadimgurl() != null) {
                    GlideUtil.setCirclePicture(getActivity(), usethead, bean.getData().getInfo().getHeadimgurl());
                    nologinhead.setVisibility(View.INVISIBLE);
                    usethead.setVisibility(View.VISIBLE);
                }
                // Marks the session as valid, so from here on the gated entries in onViewClicked
                // open their screens.
                haslogin = true;
                userid.setText(bean.getData().getInfo().getNickname());
                // An inviter name means an invite code is already bound: the name and the value of
                // getFrom are shown, and the bind entry is disabled. Otherwise the entry stays
                // tappable, and channelCode is sent as the invite code with every such reply, as
                // long as the token is longer than four characters.
                if (bean.getData().getInfo().getInvite_name() != null && !"".equals(bean.getData().getInfo().getInvite_name())) {
                    yaoqingren.setText("邀请人：" + bean.getData().getInfo().getInvite_name());
                    isyaocode.setText("" + bean.getData().getInfo().getFrom());
                    mRlBangyaocodelay.setEnabled(false);
                } else {
                    isyaocode.setText("未绑定");
                    mRlBangyaocodelay.setEnabled(true);
                    if (BaseApplication.getInstance().GetToken(getActivity()) != null && !"".equals(BaseApplication.getInstance().GetToken(getActivity())))
                        if (BaseApplication.getInstance().GetToken(getActivity()).length() > 4)
                            BindYaoqingMa(BaseApplication.getInstance().channelCode);
                }
                // Applies the same unbound text under the same condition as the else branch above;
                // when an inviter exists it changes nothing.
                if (bean.getData().getInfo().getInvite_name() == null || "".equals(bean.getData().getInfo().getInvite_name())) {
                    isyaocode.setText("未绑定");
                }
                if (bean.getData().getInfo().getMobile() != null && !"".equals(bean.getData().getInfo().getMobile())) {
                    jihuo.setText("已绑定");
                } else {
                    jihuo.setText("未绑定");
                }
                if (bean.getData().getInfo().getAli_account() != null && !"".equals(bean.getData().getInfo().getAli_account()))
                    iszhifubao.setText("已绑定");
                else
                    iszhifubao.setText("绑定后即可收款");
                // Maps the review state: 1 is pending, 2 passed, 3 failed and 4 not submitted. Any
                // other value leaves the earlier text, such as the default set by onResume.
                if (bean.getData().getInfo().getIs_identity() == 1)
                    shenhe.setText("待审核");
                else if (bean.getData().getInfo().getIs_identity() == 2)
                    shenhe.setText("审核成功");
                else if (bean.getData().getInfo().getIs_identity() == 3)
                    shenhe.setText("审核失败");
                else if (bean.getData().getInfo().getIs_identity() == 4)
                    shenhe.setText("未提交审核");

                // The counts are joined to an empty string to make them text; the balance and
                // income getters go straight to setText.
                teamnum.setText("" + bean.getData().getInfo().getTeam_count());
                renwuing.setText("" + bean.getData().getInfo().getMy_task());
                yuetex.setText(bean.getData().getInfo().getBalance());
                userid.setText(bean.getData().getInfo().getNickname());
                jinshouyi.setText(bean.getData().getInfo().getT_income());
                zongshouyi.setText(bean.getData().getInfo().getAll_income());
                tuiguangnum.setText(bean.getData().getInfo().getAll_task());
            }
        } else if (dataRequestType == DataRequestType.GET_QQ) {
            // The reply object is written back to JSON and parsed as QQBean, which turns whatever
            // shape the HTTP layer produced into the typed bean.
            String json = new Gson().toJson(data);
            qqBean = new Gson().fromJson(json, QQBean.class);
        }
    }

    @Override
    public void onFailure(DataRequestType dataRequestType, String message, int code) {

    }

    /**
     * Rebuilds the marquee from five fixed entries and starts scrolling through them.
     */
    private void SetGunDon() {
        gundonmsg.clear();
        gundonmsg.add("看见你的美 提现30元");
        gundonmsg.add("奔跑的蜗牛 提现到账" + "50" + "元");
        gundonmsg.add("落叶无声 提现到账" + "100" + "元");
        gundonmsg.add("甜蜜的微笑 提现到账" + "50" + "元");
        gundonmsg.add("慧儿提现到账" + "100" + "元");
        if (!gundonmsg.isEmpty()) {
            marqueeView.setVisibility(View.VISIBLE);
            marqueeView.startWithList(gundonmsg);
        } else {
            marqueeView.setVisibility(View.GONE);
        }
    }

    /**
     * 通过群 key 呼起手Q客户端申请加群
     *
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     */
    public boolean joinQQGroup() {
        // The URI embeds a web URL that is already percent-encoded, with the key on the end.
        // startActivity throws when no installed app handles the scheme, and the catch turns that
        // into a toast and a false result.
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            ToastUtils.showSafeToast(getActivity(), "请安装最新版的QQ");
            return false;
        }
    }


    /**
     * Opens a chat with the given number through a URI scheme; a failed launch is only printed.
     */
    public void joinQQ(String qq) {
        try {
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the content on the clipboard as plain text labelled "Label" and confirms with a toast;
     * the customer-service dialog calls it with the QQ info text.
     */
    public void copy(String content) {
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", content);
        cmb.setPrimaryClip(clipData);
        Toast.makeText(getContext(), "QQ已复制", Toast.LENGTH_SHORT).show();

    }

}
