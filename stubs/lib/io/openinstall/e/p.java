/*
 * Part of the stand-in for the OpenInstall SDK (install attribution service, not served by any
 * registry): a collaborator of the project's io.openinstall.e.a, with the members it uses.
 * A message's arguments: the Uri or other object, the timeout, and the listener.
 */
package io.openinstall.e;

public class p {
    private final Object first;
    private final long second;
    private final Object third;

    public p(Object first, long second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public Object a() {
        return first;
    }

    public long b() {
        return second;
    }

    public Object c() {
        return third;
    }
}
