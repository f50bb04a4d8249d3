/*
 * Wraps each request in a RequestWorker bound to this handler and returns whatever i3.g_2.m builds
 * from it.
 */
package app.request;

import l5.u_2;

import o0.g_2;

import x2.h_2;

import z5.s_2;

public final class BlockingRequestHandler {
    public final s_2 manager;

    public BlockingRequestHandler(g_2 manager) {
        this.manager = manager;
    }

    public f2.a_2 handle(o0.a_2 request) {
        return i3.g_2.m(u_2.h(h_2.c(m5.s_2.a_5),
                new RequestWorker(this, request, null)));
    }
}
