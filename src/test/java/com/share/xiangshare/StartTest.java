/*
 * Checks startup: SplashActivity hands over to HomeMainActivity after its delay, the home screen
 * opens on FragmentHome, and the back key needs two presses to finish it.
 */
package com.share.xiangshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.share.xiangshare.main.HomeMainActivity;
import com.share.xiangshare.main.SplashActivity;
import com.share.xiangshare.main.fragment.FragmentHome;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.StartApp;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void backend() throws Exception {
        StartApp.backend();
    }

    @Test
    public void splashOpensHomeWhoseBackKeyLeavesOnSecondPress() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper 3100 ms, so the splash's delayed start of HomeMainActivity has
        // run and the splash is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class, next).setup().get();
        // Lets posted work run, so the first fragment is attached before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().getFragments().get(0) instanceof FragmentHome);
        assertEquals("享赚", ((TextView) home.findViewById(R.id.toptitle)).getText().toString());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is consumed: it returns true, shows the hint toast and leaves the
        // activity open.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertFalse(home.isFinishing());
        assertEquals("再点一次退出应用", ShadowToast.getTextOfLatestToast());
        // No clock time passes between the two presses, and the second press finishes the
        // activity.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
    }
}
