// Stand-in for an ads SDK internal, which cannot be had here: the registry that MainThreadExecutor
// asks for before it reports a failure. e is the tag the report is logged under.
package com.google.android.gms.ads.internal;

public final class zzt {
    private static final zzt INSTANCE = new zzt();

    public final String e = "Ads";

    private zzt() {
    }

    public static zzt zzp() {
        return INSTANCE;
    }

    public static zzt zzo() {
        return INSTANCE;
    }
}
