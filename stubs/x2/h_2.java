// Stand-in for a library scope merged into the app, which cannot be had here: blocks launched in
// it run on its context.
package x2;

import java.util.concurrent.Executor;

public final class h_2 {
    public final Executor context;

    private h_2(Executor context) {
        this.context = context;
    }

    public static h_2 c(Executor context) {
        return new h_2(context);
    }
}
