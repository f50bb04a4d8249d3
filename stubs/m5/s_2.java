// Stand-in for a library's context holder merged into the app, which cannot be had here: a_5 is
// where a scope runs its blocks.
package m5;

import java.util.concurrent.Executor;

public final class s_2 {
    public static final Executor a_5 = l5.b0_2.a;

    private s_2() {
    }
}
