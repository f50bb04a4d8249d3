// Stand-in for a library object merged into the app, which cannot be had here: it owns the
// Handler c that MainThreadExecutor's mode 0 posts through.
package i;

import android.os.Handler;

public final class r1_2 {
    public final Handler c;

    public r1_2(Handler c) {
        this.c = c;
    }
}
