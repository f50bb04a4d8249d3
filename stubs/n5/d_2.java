// Stand-in for a library dispatcher merged into the app, which cannot be had here: it runs tasks
// on the shared pool.
package n5;

import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

public final class d_2 implements Executor {

    @Override
    public void execute(Runnable task) {
        ForkJoinPool.commonPool().execute(task);
    }
}
