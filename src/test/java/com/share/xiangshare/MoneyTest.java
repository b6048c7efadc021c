/*
 * Checks the money screens of the account that setUp signs in: the income ranking on the home
 * activity, the income and withdrawal records, withdrawal with its BangZhiFubaoAct binding, and
 * the two-level team list with the invite screen. Lists are awaited through filled, which also
 * lays them out so that itemText can read rows by adapter position. Screens opened by a tap are
 * taken with TaskTest.open, and backend.down simulates an outage during a load-more.
 */
package com.share.xiangshare;

import static com.share.xiangshare.TaskTest.open;
import static com.share.xiangshare.TaskTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.share.xiangshare.main.HomeMainActivity;
import com.share.xiangshare.main.activity.BangZhiFubaoAct;
import com.share.xiangshare.main.activity.MyJiLuAct;
import com.share.xiangshare.main.activity.MyTeamAct;
import com.share.xiangshare.main.activity.ShouYiAct;
import com.share.xiangshare.main.activity.TixianAct;
import com.share.xiangshare.main.activity.YaoqingTeamAct;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.StartApp;
import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.backend();
        StartApp.signIn("13800000000");
    }

    /**
     * Waits until the list has a non-empty adapter, then measures and lays it out at 1000 by 3000
     * pixels. Without a layout pass, findViewHolderForAdapterPosition returns null and itemText
     * would throw. Rows below that height get no holder.
     */
    static RecyclerView filled(View list) {
        RecyclerView recycler = (RecyclerView) list;
        StartApp.settle(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() > 0);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 3000);
        return recycler;
    }

    static String itemText(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void rankingIsOrderedByIncomeRefreshesAndLoadsMore() throws Exception {
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        home.findViewById(R.id.rb_checkHq).performClick();
        RecyclerView ranking = filled(home.findViewById(R.id.pailist));
        // Five rows, and position 4 is the footer checked below, so four ranked users with the
        // highest income first.
        assertEquals(5, ranking.getAdapter().getItemCount());
        assertEquals("落叶无声", itemText(ranking, 0, R.id.username));
        assertEquals("+¥50.00", itemText(ranking, 0, R.id.tuimoney));
        assertEquals("享赚用户", itemText(ranking, 2, R.id.username));
        assertEquals("任务完成数：1", itemText(ranking, 2, R.id.tnum));

        RecyclerView.Adapter<?> before = ranking.getAdapter();
        StartApp.pull(home.findViewById(R.id.top_swip));
        // A refresh installs a new adapter, so comparing identities shows when the pull has
        // finished reloading.
        StartApp.settle(() -> ranking.getAdapter() != before);
        TaskTest.scrollToEnd(ranking);
        StartApp.settle(() -> ranking.findViewHolderForAdapterPosition(4) != null
                && "没有更多了".equals(((TextView) ranking.findViewHolderForAdapterPosition(4).itemView).getText().toString()));

        // Each new account signs up with invite code XZ1001, the signed-in account's own code. The
        // ranking therefore shows 11 items after the refresh and 12 once the next page loads.
        for (int i = 0; i < 7; i++) NetworkTest.signUp(backend, "1390000010" + i);
        RecyclerView.Adapter<?> four = ranking.getAdapter();
        StartApp.pull(home.findViewById(R.id.top_swip));
        StartApp.settle(() -> ranking.getAdapter() != four && ranking.getAdapter().getItemCount() == 11);
        // While down is set, the load-more request fails with the error toast; the expected text
        // starts with a space.
        backend.down = true;
        TaskTest.scrollToEnd(ranking);
        StartApp.settle(() -> ShadowToast.showedToast(" 请求异常"));
        backend.down = false;
        // Scrolling back to the top and then reaching the end again retries the page that failed,
        // now that the backend is up.
        ranking.smoothScrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TaskTest.scrollToEnd(ranking);
        StartApp.settle(() -> ranking.getAdapter().getItemCount() == 12);
    }

    @Test
    public void incomeAndRecordsListTheWallet() {
        HomeMainActivity home = StartApp.mineTab();
        home.findViewById(R.id.jinsylay).performClick();
        // Each open consumes the next started intent, so every tap must be followed by its own
        // open before the next tap.
        ShouYiAct income = open(home, ShouYiAct.class);
        RecyclerView incomeList = filled(income.findViewById(R.id.listview));
        assertEquals(3, incomeList.getAdapter().getItemCount());
        assertEquals("任务收益", itemText(incomeList, 0, R.id.username));
        assertEquals("+0.30", itemText(incomeList, 1, R.id.tuimoney));

        home.findViewById(R.id.tixianhistory).performClick();
        MyJiLuAct records = open(home, MyJiLuAct.class);
        filled(records.findViewById(R.id.datalist));
        RecyclerView cash = filled(records.findViewById(R.id.datalist2));
        // The withdrawal list stays hidden until othertex is tapped, although its adapter is
        // already filled.
        assertEquals(View.GONE, cash.getVisibility());
        records.findViewById(R.id.othertex).performClick();
        assertEquals(View.VISIBLE, cash.getVisibility());
        assertEquals("-10.00", itemText(cash, 0, R.id.tuimoney));
        RecyclerView.Adapter adapter = cash.getAdapter();
        // One holder is bound to row 0 and then to row 1, as a recycled view would be: the status
        // text set for row 0 must be cleared, leaving an empty string.
        RecyclerView.ViewHolder row = adapter.createViewHolder(cash, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        assertEquals("待处理", ((TextView) row.itemView.findViewById(R.id.tnum)).getText().toString());
        adapter.bindViewHolder(row, 1);
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.tnum)).getText().toString());
        assertEquals("提现失败：支付宝账号有误", itemText(cash, 2, R.id.username));
    }

    @Test
    public void withdrawalNeedsAlipayThenTakesTheBalance() {
        HomeMainActivity home = StartApp.mineTab();
        home.findViewById(R.id.tixian).performClick();
        TixianAct withdraw = open(home, TixianAct.class);
        // After the request the mine tab shows 0.00, so the whole 36.50 is withdrawn.
        assertEquals("36.50", text(withdraw, R.id.ketiyue));
        assertEquals("已绑定手机号", text(withdraw, R.id.tihsi1));
        assertEquals("未绑定支付宝", text(withdraw, R.id.tishi2));
        // The fee text arrives from the backend after the screen opens, so the test settles on it.
        StartApp.settle(() -> "提现手续费：5%".equals(text(withdraw, R.id.souxufeitex)));
        withdraw.findViewById(R.id.tixian).performClick();
        // Waits out the refused request before the toast is read; the refusal leaves the screen
        // open.
        StartApp.settle(() -> withdraw.findViewById(R.id.tixian).isClickable());
        assertEquals("请先绑定支付宝", ShadowToast.getTextOfLatestToast());
        assertFalse(withdraw.isFinishing());

        home.findViewById(R.id.zhifubaolay).performClick();
        BangZhiFubaoAct alipay = open(home, BangZhiFubaoAct.class);
        ((EditText) alipay.findViewById(R.id.zhiname)).setText("张三");
        ((EditText) alipay.findViewById(R.id.zhiaccount)).setText("zhang@example.com");
        alipay.findViewById(R.id.backlogon).performClick();
        StartApp.settle(alipay::isFinishing);

        // A freshly built TixianAct reads the binding just saved, which the first screen opened
        // too early to see.
        TixianAct again = Robolectric.buildActivity(TixianAct.class).setup().get();
        again.findViewById(R.id.tixian).performClick();
        StartApp.settle(again::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        HomeMainActivity after = StartApp.mineTab();
        StartApp.settle(() -> "0.00".equals(text(after, R.id.yuetex)));
    }

    @Test
    public void teamListsBothLevelsAndInvitingSharesTheOwnCode() {
        HomeMainActivity home = StartApp.mineTab();
        home.findViewById(R.id.mayteamlay).performClick();
        MyTeamAct team = open(home, MyTeamAct.class);
        RecyclerView first = filled(team.findViewById(R.id.datalist));
        // Two first-level members; othertex switches to the second-level list, which has one.
        assertEquals(2, first.getAdapter().getItemCount());
        team.findViewById(R.id.othertex).performClick();
        RecyclerView second = filled(team.findViewById(R.id.datalist2));
        assertEquals(1, second.getAdapter().getItemCount());
        assertEquals("甜蜜的微笑", itemText(second, 0, R.id.username));

        home.findViewById(R.id.yaolay).performClick();
        YaoqingTeamAct invite = open(home, YaoqingTeamAct.class);
        // XZ1001 is also the invite code that NetworkTest.signUp passes for new accounts.
        assertEquals("XZ1001", text(invite, R.id.mycode));
        invite.findViewById(R.id.share).performClick();
        // No WeChat client is installed under Robolectric, so sharing stops at this toast.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }
}
