// Stand-in for a library launcher merged into the app, which cannot be had here: h runs a block
// in a scope and returns a future that its result or failure completes.
package l5;

import java.util.concurrent.Callable;

import f2.a_2;
import x2.h_2;

public final class u_2 {

    private u_2() {
    }

    public static a_2 h(h_2 scope, Callable<Object> block) {
        a_2 future = new a_2();
        scope.context.execute(() -> {
            try {
                future.complete(block.call());
            } catch (Throwable e) {
                future.completeExceptionally(e);
            }
        });
        return future;
    }
}
