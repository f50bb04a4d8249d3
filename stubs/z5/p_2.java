// Stand-in for a library buffered sink merged into the app, which cannot be had here: it writes
// to sink.
package z5;

public final class p_2 {
    public final n_2 sink;

    public p_2(n_2 sink) {
        this.sink = sink;
    }
}
