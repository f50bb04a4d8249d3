// Stand-in for an ads SDK internal, which cannot be had here: a switch that f(on) sets and that
// on shows.
package com.google.android.gms.internal.ads;

public class zzbrs {
    public boolean on;

    public void f(boolean on) {
        this.on = on;
    }
}
