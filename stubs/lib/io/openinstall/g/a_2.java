/*
 * Part of the stand-in for the OpenInstall SDK (install attribution service, not served by any
 * registry): a collaborator of the project's io.openinstall classes, with the members they use.
 * The host of the vendor's preload API, which is not called.
 */
package io.openinstall.g;

public class a_2 {
    public static final String a = "preload.example";
}
