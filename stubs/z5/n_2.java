// Stand-in for a library sink merged into the app, which cannot be had here: it drops all it gets.
package z5;

public final class n_2 {
}
