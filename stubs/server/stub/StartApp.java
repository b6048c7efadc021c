/*
 * Stand-in for the host the app runs in: Robolectric plays the Android device. Run alone with
 * `mvn -q test -Dtest=StartApp`: it brings up the backend stand-in, starts the manifest's launcher
 * activity, lets the splash run into the home screen and prints what the screen shows. Tests use
 * its helpers to do the same.
 */
package stub;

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

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private static BackendServer backend;

    /**
     * The backend stand-in, started once per JVM on a free port, with the app's host settings
     * pointing at it, and reset to its seed.
     */
    public static synchronized BackendServer backend() throws IOException {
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
