/*
 * Wraps a handler and one request as a Callable: call passes the request to handler.manager.a and
 * returns that value unchanged, so any exception thrown by a passes straight to whoever runs the
 * callable.
 */
package app.request;

import java.util.concurrent.Callable;

/**
 * The block that BlockingRequestHandler.handle launches: it hands the request to the handler's
 * manager, and the answer completes the future that handle returned.
 */
public final class RequestWorker implements Callable<Object> {
    public final BlockingRequestHandler handler;
    public final o0.a_2 request;

    /**
     * continuation is unused: the scope that runs this block completes the future itself.
     */
    public RequestWorker(BlockingRequestHandler handler, o0.a_2 request, Object continuation) {
        this.handler = handler;
        this.request = request;
    }

    @Override
    public Object call() throws Exception {
        return handler.manager.a(request);
    }
}
