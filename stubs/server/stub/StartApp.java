/*
 * Stand-in for the host the app runs in: Robolectric plays the Android device. Run alone with
 * `mvn -q test -Dtest=StartApp`: it brings up the backend stand-in, starts the manifest's launcher
 * activity, lets the splash run into the home screen and prints what the screen shows. Tests use
 * its helpers to do the same.
 */
package stub;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;

import com.share.xiangshare.R;
import com.share.xiangshare.data.PreferencesUtils;
import com.share.xiangshare.data.PreferncesData;
import com.share.xiangshare.main.HomeMainActivity;
import com.share.xiangshare.main.fragment.FramentMine;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private static BackendServer backend;

    /**
     * The backend stand-in, started once per JVM on a free port, with the app's host settings
     * pointing at it, and reset to its seed; called at the start of each run of the app.
     */
    public static synchronized BackendServer backend() throws IOException, ReflectiveOperationException {
        // ButterKnife lets clicks through again with a main-looper message, which the end of a
        // test drops: a new run starts with clicks let through.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // FileProvider keeps each authority's roots, and a new run's storage lies elsewhere.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        if (backend == null) {
            backend = new BackendServer(0).start();
            System.setProperty("xiangshare.host", backend.url());
            System.setProperty("xiangshare.host2", backend.url());
            System.setProperty("wechat.api", backend.url());
        }
        backend.reset();
        return backend;
    }

    /**
     * Stores a token of the seeded account of this mobile, as a login would.
     */
    public static void signIn(String mobile) {
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), PreferncesData.TOKEN, backend.login(mobile));
    }

    /**
     * A fresh home screen on its Mine tab; signed in, once the profile has arrived.
     */
    public static HomeMainActivity mineTab() {
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        home.findViewById(R.id.rb_checkZx).performClick();
        boolean signedIn = PreferencesUtils.getString(home, PreferncesData.TOKEN) != null;
        settle(() -> !signedIn || FramentMine.bean != null && ((TextView) home.findViewById(R.id.userid)).getText().toString().equals(FramentMine.bean.getData().getInfo().getNickname()));
        return home;
    }

    /**
     * Answers the permission prompt that the activity has just opened as the system does when the
     * user grants it: the permissions are held from then on, and the activity gets the result (all
     * zeros, that is PERMISSION_GRANTED).
     */
    public static void grantAtPrompt(Activity activity) {
        Intent prompt = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", prompt.getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        settle(() -> true);
    }

    /**
     * Runs the main looper, and lets background work answer, until done says so (at most 10 s).
     */
    public static void settle(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("the app did not settle in 10 s");
    }

    /**
     * Pulls the list down, as a swipe does: the layout's refresh listener runs.
     */
    public static void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /**
     * The texts of the views on screen, in layout order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    @Test
    public void start() throws Exception {
        backend();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo entry = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Activity splash = Robolectric.buildActivity(Class.forName(entry.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
        System.out.println("[start] " + entry.activityInfo.name + ": " + texts(splash.getWindow().getDecorView()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        long until = System.currentTimeMillis() + 1500;
        settle(() -> System.currentTimeMillis() > until);
        System.out.println("[start] " + home.getClass().getName() + " shows:");
        for (String text : texts(home.getWindow().getDecorView())) System.out.println("[start]   " + text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("[start] and over it a dialog: " + texts(dialog.getWindow().getDecorView()));
        }
    }
}
