/*
 * Part of the stand-in for the OpenInstall SDK (install attribution service, not served by any
 * registry): a collaborator of the project's io.openinstall classes, with the members they use.
 * What the clipboard holds: install data in its text (type 1), in its HTML (type 2), or none
 * (type 0).
 */
package io.openinstall.a;

public class c {
    private String text;
    private String html;
    private int type;

    public void a(String text) {
        this.text = text;
    }

    public void b(String html) {
        this.html = html;
    }

    public void b(int type) {
        this.type = type;
    }

    public int c() {
        return type;
    }

    /**
     * The install data's JSON, or null when the clip carries none.
     */
    public String d() {
        String content = type == 1 ? io.openinstall.j.a.a(text, 8) : type == 2 ? html : null;
        if (content == null) {
            return null;
        }
        String json = content.substring(content.indexOf(io.openinstall.j.b.d) + io.openinstall.j.b.d.length());
        int end = json.lastIndexOf('}');
        return end < 0 ? null : json.substring(0, end + 1);
    }
}
