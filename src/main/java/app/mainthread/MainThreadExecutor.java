/*
 * Runs tasks through a main-thread handler, with the path fixed at construction by mode. The
 * no-argument constructor wraps the main looper and runs tasks inline when already on the main
 * thread, posting them otherwise; the r1_2 constructor posts every task to that owner's c field.
 */
package app.mainthread;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.internal.util.zzf;
import com.google.android.gms.ads.internal.zzt;

import i.r1_2;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {

    public final Object target;
    public final int mode;

    public MainThreadExecutor() {
        mode = 1;
        this.target = new zzf(Looper.getMainLooper());
    }

    public MainThreadExecutor(r1_2 owner) {
        mode = 0;
        this.target = owner;
    }
    @Override
    public final void execute(Runnable runnable) {
        // mode 0 posts through the wrapped object's handler; otherwise runs inline on the main thread or posts to it
        switch (mode) {
            case 0:
                final r1_2 owner = (r1_2) target;
                owner.c.post(runnable);
                return;
            default:
                // Inline runs skip the queue when already on the main thread; any throwable is
                // passed to zzL with zzo().e and then rethrown, so the caller still sees it.
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    try {
                        runnable.run();
                        return;
                    } catch (Throwable e) {
                        zzt.zzp();
                        com.google.android.gms.ads.internal.util.zzt.zzL(zzt.zzo().e, e);
                        throw e;
                    }
                }

                ((Handler) target).post(runnable);
        }
    }
}
