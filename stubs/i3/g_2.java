// Stand-in for a library adapter merged into the app, which cannot be had here: m hands a launched
// block's future on as the future callers get.
package i3;

import f2.a_2;

public final class g_2 {

    private g_2() {
    }

    public static a_2 m(a_2 deferred) {
        return deferred;
    }
}
