// Stand-in for a library connection pool merged into the app, which cannot be had here. It pools
// nothing, so a clean-up pass at now answers -1: nothing is left to wait for.
package o5;

public class n_2 {

    public long a(long now) {
        return -1;
    }
}
