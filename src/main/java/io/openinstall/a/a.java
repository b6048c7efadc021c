/*
 * Singleton around the system clipboard that reads the first item of the primary clip and checks
 * its HTML and text for the marker io.openinstall.j.b.d, returning a c built from whichever form
 * matched. Reads wait up to three seconds on a one-shot latch that a() releases. c() schedules
 * runnable b two seconds later on the handler.
 */
package io.openinstall.a;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import io.openinstall.j.d;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class a {

    /**
     * Volatile so the double-checked lock in a(Context) publishes a fully built instance.
     */
    private static volatile a e;
    private d a_3 = d.a(a.class);
    private ClipboardManager b_3;
    private Handler d_3;
    /**
     * One-shot latch: once a() has released it, every later read proceeds at once.
     */
    private CountDownLatch c = new CountDownLatch(1);
    private Runnable f = new b(this);

    private a(Context context) {
        this.b_3 = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The Handler binds to the creating thread's Looper, so the first creation must happen on
        // a thread that has one, or the constructor throws.
        this.d_3 = new Handler();
    }

    /**
     * Only the first caller's context is used; contexts passed later are ignored.
     */
    public static a a(Context context) {
        if (e == null) {
            synchronized (a.class) {
                if (e == null) {
                    e = new a(context);
                }
            }
        }
        return e;
    }

    void a(ClipData data) {
        try {
            b_3.setPrimaryClip(data);
        } catch (Exception ignored) {

        }
    }

    // Waits up to three seconds for the ready signal before reading the clipboard
    final ClipData d() {
        ClipData clip = null;
        try {
            // The await result is ignored, so the clipboard is read whether the signal came or the
            // 3000 ms lapsed.
            c.await(3000, TimeUnit.MILLISECONDS);
            clip = b_3.getPrimaryClip();
        } catch (Exception ignored) {

        }
        return clip;
    }

    public c a(String html, String text) {
        c clip = new c();

        // HTML is matched as is, while the text is first passed through j.a.a(text, 8); when both
        // match, b(1) is called after b(2).
        if (html != null && html.contains(io.openinstall.j.b.d)) {
            clip.b(html);
            clip.b(2);
        }

        if (text != null && io.openinstall.j.a.a(text, 8).contains(io.openinstall.j.b.d)) {
            clip.a(text);
            clip.b(1);
        }

        return clip;
    }

    public void a() {
        c.countDown();
    }

    public c b() {
        c result = new c();
        ClipData clip = d();
        if (clip != null && clip.getItemCount() > 0) {
            ClipData.Item item = clip.getItemAt(0);
            if (item != null) {
                String html = null;
                if (Build.VERSION.SDK_INT >= 16) {
                    html = item.getHtmlText();
                }
                String text = item.getText() == null ? null : item.getText().toString();

                result = a(html, text);
            }
        }
        return result;
    }

    public void c() {
        // Runs f on the handler's thread 2000 ms later.
        d_3.postDelayed(f, 2000);
    }

}
