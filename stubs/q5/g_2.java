// Stand-in for a library disk cache merged into the app, which cannot be had here; it stores
// nothing. o: opened, p: closed, m: operations the journal holds beyond the entries, j(): whether
// those call for a rebuild, J(): trims the cache to size, B(): rebuilds the journal, q and r: the
// last trim or rebuild failed, k: the journal writer.
package q5;

import java.io.IOException;

public class g_2 {
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean r;
    public int m;
    public z5.p_2 k;

    public void J() throws IOException {
    }

    public boolean j() {
        return m > 0;
    }

    public void B() throws IOException {
    }
}
