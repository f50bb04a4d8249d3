// Stand-in for an ads SDK internal, which cannot be had here: a Handler on the given looper.
package com.google.android.gms.ads.internal.util;

import android.os.Handler;
import android.os.Looper;

public class zzf extends Handler {

    public zzf(Looper looper) {
        super(looper);
    }
}
