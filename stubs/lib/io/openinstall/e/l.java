/*
 * Part of the stand-in for the OpenInstall SDK (install attribution service, not served by any
 * registry): a collaborator of the project's io.openinstall.e.a, with the members it uses.
 * Produces the JSON of a wake-up Uri's data: its "c" (channel) and "d" (data) query parameters.
 */
package io.openinstall.e;

import android.net.Uri;

import java.util.concurrent.Callable;

import org.json.JSONObject;

class l implements Callable<String> {
    private final a owner;
    private final Uri uri;

    l(a owner, Uri uri) {
        this.owner = owner;
        this.uri = uri;
    }

    @Override
    public String call() throws Exception {
        String channel = uri.getQueryParameter("c");
        String data = uri.getQueryParameter("d");
        if (channel == null && data == null) {
            return null;
        }
        JSONObject object = new JSONObject();
        object.put("c", channel == null ? "" : channel);
        object.put("d", data);
        return object.toString();
    }
}
