/*
 * Covers the task screens of the signed-in 13800000000 account: the paged task list, the task
 * detail (claiming, copying, picture saving), the hand-in screen with screenshot upload and review
 * history, and the my-tasks screen with its status tabs and kind switches. The static helpers
 * open, text and scrollToEnd are shared with MoneyTest and SdkTest. Tasks are passed by id in the
 * "itemid" or "taskId" extra, and the backend's data sets each task's state: task 3 is full, task
 * 1 is claimed but not ready for hand-in, and task 2 is ready for hand-in.
 */
package com.share.xiangshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidkun.xtablayout.XTabLayout;
import com.share.xiangshare.bean.MessageEvent;
import com.share.xiangshare.main.HomeMainActivity;
import com.share.xiangshare.main.activity.ListAct;
import com.share.xiangshare.main.activity.MyRenWuAct;
import com.share.xiangshare.main.activity.TaskInfoTuwenAct;
import com.share.xiangshare.main.activity.TaskShenHeAct;
import com.share.xiangshare.main.activity.TuWenInfoAct;
import com.share.xiangshare.main.fragment.RenWuFragment1;
import com.share.xiangshare.main.fragment.RenWuFragment4;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.StartApp;
import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.backend();
        StartApp.signIn("13800000000");
    }

    /**
     * Pops the next intent started by from, checks that it targets screen, builds that activity
     * from it and settles once. The intent leaves the queue, so each tap must be followed by its
     * own open before another tap on the same activity.
     */
    static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        StartApp.settle(() -> true);
        return activity;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Smooth-scrolls to the last adapter position, then idles the main looper for two seconds so
     * the scroll completes and any load-more it triggers is sent.
     */
    static void scrollToEnd(RecyclerView list) {
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void taskListPagesRefreshesAndOpensTheTask() throws Exception {
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        home.findViewById(R.id.lay2).performClick();
        ListAct list = open(home, ListAct.class);
        assertEquals("图文推广", text(list, R.id.toptitle));
        RecyclerView grid = list.findViewById(R.id.listview);
        // Counts include the trailing footer row, which sits at position 12 once the count reaches
        // 13.
        StartApp.settle(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 11);

        // With the backend down, reaching the end makes the load-more fail with the error toast;
        // the expected text starts with a space.
        backend.down = true;
        scrollToEnd(grid);
        StartApp.settle(() -> ShadowToast.showedToast(" 请求异常"));
        backend.down = false;
        // Leaving the end and coming back retries the failed page now that the backend is up,
        // which brings the count to 13.
        grid.smoothScrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        scrollToEnd(grid);
        StartApp.settle(() -> grid.getAdapter().getItemCount() == 13);
        // Another scroll to the end must leave the footer at position 12 showing the end-of-list
        // text.
        scrollToEnd(grid);
        StartApp.settle(() -> grid.findViewHolderForAdapterPosition(12) != null
                && "没有更多了".equals(((TextView) grid.findViewHolderForAdapterPosition(12).itemView).getText().toString()));

        RecyclerView.Adapter<?> before = grid.getAdapter();
        SwipeRefreshLayout swip = list.findViewById(R.id.top_swip);
        StartApp.pull(swip);
        // A pull-to-refresh builds a new adapter that holds only the first page again, 11 items.
        StartApp.settle(() -> grid.getAdapter() != before && grid.getAdapter().getItemCount() == 11);

        grid.scrollToPosition(0);
        StartApp.settle(() -> grid.findViewHolderForAdapterPosition(0) != null);
        // Tapping the first task starts its detail with itemid "1".
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("1", shadowOf(list).getNextStartedActivity().getStringExtra("itemid"));

        // With every video task removed, the type 3 list shows its nodata view.
        backend.removeTasks("video");
        Intent video = new Intent(home, ListAct.class).putExtra("type", 3);
        ListAct videos = Robolectric.buildActivity(ListAct.class, video).setup().get();
        assertEquals("视频推广", text(videos, R.id.toptitle));
        StartApp.settle(() -> videos.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
    }

    /**
     * Opens one task's detail directly and waits for its title, which shows the detail reply has
     * been handled.
     */
    static TuWenInfoAct detail(String taskId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TuWenInfoAct.class).putExtra("itemid", taskId);
        TuWenInfoAct detail = Robolectric.buildActivity(TuWenInfoAct.class, intent).setup().get();
        StartApp.settle(() -> text(detail, R.id.title).length() > 0);
        return detail;
    }

    @Test
    public void taskDetailClaimsCopiesSavesAndOpensTheHandIn() {
        TuWenInfoAct full = detail("3");
        // Task 3 has reached its limit (1 of 1), so claiming is refused with a toast.
        assertEquals("已完成1/1", text(full, R.id.jindutex));
        assertEquals("任务已达上线", text(full, R.id.getrenweu));
        full.findViewById(R.id.getrenweu).performClick();
        assertEquals("该任务已完成", ShadowToast.getTextOfLatestToast());

        TuWenInfoAct task = detail("6");
        assertEquals("图文推广任务 6", text(task, R.id.title));
        assertEquals("已完成0/20", text(task, R.id.jindutex));
        task.findViewById(R.id.getrenweu).performClick();
        StartApp.settle(() -> "已领取".equals(text(task, R.id.getrenweu)));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // A fresh detail of task 6 shows that the claim was counted, moving from 0/20 to 1/20.
        assertEquals("已完成1/20", text(detail("6"), R.id.jindutex));

        task.findViewById(R.id.copytex).performClick();
        ClipboardManager clipboard = (ClipboardManager) task.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the task's text on the clipboard, and "好物推荐 6" is part of task 6's content.
        assertTrue(clipboard.getText().toString().contains("好物推荐 6"));

        // Saving needs both the storage permission and mounted external storage, so both are set
        // before the tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        StartApp.settle(() -> true);
        task.findViewById(R.id.savepic).performClick();
        File share = new File(Environment.getExternalStorageDirectory(), "Share");
        StartApp.settle(() -> "图片保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Two image files for task 6 must land in the Share folder on external storage.
        assertEquals(2, share.listFiles().length);

        TuWenInfoAct claimed = detail("1");
        assertEquals("任务已经领取，未提交审核", text(claimed, R.id.getrenweu));
        claimed.findViewById(R.id.getrenweu).performClick();
        // Task 1 is claimed but not ready for hand-in, so its button starts nothing.
        assertNull(shadowOf(claimed).getNextStartedActivity());
        TuWenInfoAct handedIn = detail("2");
        assertEquals("任务已经领取，提交审核", text(handedIn, R.id.getrenweu));
        handedIn.findViewById(R.id.getrenweu).performClick();
        // Task 2's button opens the hand-in screen with the task's id and title.
        Intent records = shadowOf(handedIn).getNextStartedActivity();
        assertEquals(TaskShenHeAct.class.getName(), records.getComponent().getClassName());
        assertEquals("2", records.getStringExtra("taskId"));
        assertEquals("图文推广任务 2", records.getStringExtra("taskname"));
    }

    @Test
    public void detailsThatDidNotArriveNeitherCopyNorSave() {
        // The backend is down before the screen opens, so the detail never arrives; the copy and
        // save taps after it only need to not throw.
        backend.down = true;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TuWenInfoAct.class).putExtra("itemid", "6");
        TuWenInfoAct task = Robolectric.buildActivity(TuWenInfoAct.class, intent).setup().get();
        StartApp.settle(() -> ShadowToast.showedToast(" 请求异常"));
        task.findViewById(R.id.copytex).performClick();
        StartApp.settle(() -> true);
        task.findViewById(R.id.savepic).performClick();
        StartApp.settle(() -> true);
        // TaskInfoTuwenAct for task 1 also opens with the backend down, and its copy tap must not
        // report a successful copy.
        intent = new Intent(RuntimeEnvironment.getApplication(), TaskInfoTuwenAct.class).putExtra("itemid", "1");
        TaskInfoTuwenAct mine = Robolectric.buildActivity(TaskInfoTuwenAct.class, intent).setup().get();
        mine.findViewById(R.id.copytex).performClick();
        assertFalse(ShadowToast.showedToast("内容已复制成功"));
    }

    @Test
    public void handInUploadsTheScreenshotAndListsTheReviews() throws Exception {
        // This intent is reused below to reopen the same screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskShenHeAct.class).putExtra("taskId", "4").putExtra("taskname", "图文推广任务 5");
        TaskShenHeAct handIn = Robolectric.buildActivity(TaskShenHeAct.class, intent).setup().get();
        RecyclerView history = handIn.findViewById(R.id.historylist);
        StartApp.settle(() -> history.getAdapter() != null);
        // One earlier review entry exists before this hand-in.
        assertEquals(1, history.getAdapter().getItemCount());

        handIn.findViewById(R.id.copytex).performClick();
        // On this screen copytex submits the hand-in, which is refused while no screenshot is
        // uploaded.
        assertEquals("请先上传任务截图", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StartApp.settle(() -> true);
        handIn.findViewById(R.id.tupic).performClick();
        // The picture tap starts an ACTION_OPEN_DOCUMENT picker, and the test delivers its result
        // by hand as a file URI in the cache dir.
        Intent pick = shadowOf(handIn).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        File shot = AccountTest.png(handIn.getCacheDir(), "shot.png");
        shadowOf(handIn).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        // The addpic label changes once the upload reply has been handled.
        StartApp.settle(() -> "图片已上传成功".equals(text(handIn, R.id.addpic)));

        handIn.findViewById(R.id.copytex).performClick();
        StartApp.settle(handIn::isFinishing);
        assertEquals("任务已提交，请耐心等待审核结果", ShadowToast.getTextOfLatestToast());
        // Reopened with the same intent, the history lists the new hand-in too, giving 2 entries.
        TaskShenHeAct again = Robolectric.buildActivity(TaskShenHeAct.class, intent).setup().get();
        StartApp.settle(() -> ((RecyclerView) again.findViewById(R.id.historylist)).getAdapter() != null);
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.historylist)).getAdapter().getItemCount());
    }

    /**
     * Takes down the task kinds that the my-tasks buttons post.
     */
    public static class Kinds {
        final List<String> posted = new ArrayList<>();

        /**
         * EventBus delivers on the posting thread by default, so each tap's message is recorded
         * before performClick returns.
         */
        @Subscribe
        public void onKind(MessageEvent event) {
            posted.add(event.getMessage());
        }
    }

    @Test
    public void myTasksListByStatusAndKindAndOpenTheirDetail() {
        HomeMainActivity home = StartApp.mineTab();
        home.findViewById(R.id.myrenwulay).performClick();
        MyRenWuAct mine = open(home, MyRenWuAct.class);
        RenWuFragment1 running = null;
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (f instanceof RenWuFragment1) running = (RenWuFragment1) f;
        }
        RecyclerView list = running.getView().findViewById(R.id.listview);
        // The first tab holds one running task.
        StartApp.settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        XTabLayout tabs = mine.findViewById(R.id.tb_hq);
        assertEquals(4, tabs.getChildCount());
        tabs.getTabAt(3).select();
        StartApp.settle(() -> true);
        RecyclerView refused = null;
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (f instanceof RenWuFragment4) refused = f.getView().findViewById(R.id.listview);
        }
        // refused is reassigned in the loop, so this final copy is needed for the lambda below.
        RecyclerView failed = refused;
        StartApp.settle(() -> failed.getAdapter() != null && failed.getAdapter().getItemCount() == 1);
        // Laid out by hand, so the row's view holder exists before it is read.
        failed.measure(0, 0);
        failed.layout(0, 0, 1000, 2000);
        assertEquals("审核失败", ((TextView) failed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.state)).getText().toString());

        RecyclerView.ViewHolder item = list.findViewHolderForAdapterPosition(0);
        // The row's button opens the hand-in screen, and a tap on the row opens the detail; the
        // detail's own button must then pass the same taskId.
        item.itemView.findViewById(R.id.surebtn).performClick();
        Intent handIn = shadowOf(mine).getNextStartedActivity();
        assertEquals(TaskShenHeAct.class.getName(), handIn.getComponent().getClassName());
        item.itemView.performClick();
        TaskInfoTuwenAct detail = open(mine, TaskInfoTuwenAct.class);
        StartApp.settle(() -> text(detail, R.id.title).length() > 0);
        assertEquals("图文推广任务 1", text(detail, R.id.title));
        assertEquals("任务已经领取，提交审核", text(detail, R.id.getrenweu));
        detail.findViewById(R.id.getrenweu).performClick();
        assertEquals(handIn.getStringExtra("taskId"), shadowOf(detail).getNextStartedActivity().getStringExtra("taskId"));

        StartApp.settle(() -> true);
        // Registered only around the three kind switches, so only their posts are recorded.
        Kinds kinds = new Kinds();
        EventBus.getDefault().register(kinds);
        mine.findViewById(R.id.linktex).performClick();
        StartApp.settle(() -> true);
        // Switching to links hides the first list, and tuwentex shows it again.
        assertEquals(View.GONE, list.getVisibility());
        mine.findViewById(R.id.tuwentex).performClick();
        StartApp.settle(() -> true);
        assertEquals(View.VISIBLE, list.getVisibility());
        mine.findViewById(R.id.videotex).performClick();
        EventBus.getDefault().unregister(kinds);
        // One event per tap, in tap order.
        assertEquals(Arrays.asList("link", "pic", "video"), kinds.posted);
    }
}
