// Stand-in for a library future type merged into the app, which cannot be had here.
package f2;

import java.util.concurrent.CompletableFuture;

public class a_2 extends CompletableFuture<Object> {
}
