/*
 * Runnable that a.c() posts on a's handler. It reads the clip through a.d(), so it may block for
 * up to three seconds, and passes the first item's HTML and text to a.a(html, text).
 */
package io.openinstall.a;

import android.content.ClipData;
import android.os.Build;

// Replaces the clipboard content with an empty clip when it still carries install data
class b implements Runnable {

    final a a_3;

    b(a reader) {
        this.a_3 = reader;
    }

    @Override
    public void run() {
        ClipData clip = a_3.d();
        if (clip != null && clip.getItemCount() > 0) {
            ClipData.Item item = clip.getItemAt(0);
            if (item != null) {
                String html = null;
                if (Build.VERSION.SDK_INT >= 16) {
                    html = item.getHtmlText();
                }
                String text = item.getText() == null ? null : item.getText().toString();

                c parsedClip = a_3.a(html, text);
                // Any nonzero c() on the parsed result counts as a match; zero leaves the
                // clipboard untouched.
                if (parsedClip.c() != 0) {
                    if (Build.VERSION.SDK_INT >= 16) {
                        // HTML clips need API 16, so older devices get an empty plain-text clip
                        // instead.
                        ClipData defaultClip = ClipData.newHtmlText(null, null, null);
                        a_3.a(defaultClip);
                    } else {
                        ClipData defaultClip = ClipData.newPlainText(null, null);
                        a_3.a(defaultClip);
                    }
                }
            }
        }
    }
}
