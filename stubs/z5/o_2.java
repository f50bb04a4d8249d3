// Stand-in for a library's logger holder merged into the app, which cannot be had here.
package z5;

import java.util.logging.Logger;

public final class o_2 {
    public static final Logger a = Logger.getLogger(o_2.class.getName());

    private o_2() {
    }
}
