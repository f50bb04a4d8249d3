// Stand-in for a library service type merged into the app, which cannot be had here: a service
// that answers a request.
package z5;

public interface s_2 {
    Object a(Object request) throws Exception;
}
