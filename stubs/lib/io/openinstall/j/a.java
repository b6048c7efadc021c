/*
 * Part of the stand-in for the OpenInstall SDK (install attribution service, not served by any
 * registry): a collaborator of the project's io.openinstall classes, with the members they use.
 * Base64, as the install data format uses it.
 */
package io.openinstall.j;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class a {
    /**
     * The text decoded from Base64 with the given android.util.Base64 flags; "" when it is not
     * Base64.
     */
    public static String a(String text, int flags) {
        try {
            return new String(Base64.decode(text, flags), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
