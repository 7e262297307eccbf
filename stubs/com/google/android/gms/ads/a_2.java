// Stand-in for Google Play services' ad listener, which no registry here serves. Every event does
// nothing unless a caller overrides it.
package com.google.android.gms.ads;

public abstract class a_2 {

    public void a() {
    }

    /** The ad failed to load, with an error code. */
    public void a(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }
}
