package app.request;

import l5.b0_2;
import l5.u_2;

import n5.d_2;

import o0.g_2;

import x2.h_2;

import z5.s_2;

public final class BlockingRequestHandler {
    public final s_2 scope;

    public BlockingRequestHandler(g_2 scope) {
        this.scope = scope;
    }

    /**
     * Each call builds a fresh RequestWorker that holds this handler and the request.
     */
    public f2.a_2 handle(o0.a_2 request) {
        d_2 dispatcher = b0_2.a;
        return i3.g_2.m(u_2.h(h_2.c(m5.s_2.a_5),
                new RequestWorker(this, request, null)));
    }
}
