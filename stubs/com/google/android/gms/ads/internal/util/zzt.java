// Stand-in for an ads SDK internal, which cannot be had here: it reports a failure by logging it.
package com.google.android.gms.ads.internal.util;

import android.util.Log;

public final class zzt {

    private zzt() {
    }

    public static void zzL(String tag, Throwable failure) {
        Log.e(tag, "task failed on the main thread", failure);
    }
}
