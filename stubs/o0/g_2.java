// Stand-in for the ad-services manager, which this host does not have: it answers every request
// with an empty result.
package o0;

import java.util.Collections;

public class g_2 implements z5.s_2 {

    @Override
    public Object a(Object request) throws Exception {
        return Collections.emptyList();
    }
}
