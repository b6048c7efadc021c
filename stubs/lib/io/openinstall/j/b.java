/*
 * Part of the stand-in for the OpenInstall SDK (install attribution service, not served by any
 * registry): a collaborator of the project's io.openinstall classes, with the members they use.
 * Constants of the install data format.
 */
package io.openinstall.j;

public class b {
    /**
     * Marks install data: in a clip's HTML it is followed by the data's JSON; a clip's text is
     * the URL-safe Base64 of the marker and the JSON.
     */
    public static final String d = "openinstall:";
}
