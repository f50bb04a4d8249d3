// Stand-in for a library's dispatcher holder merged into the app, which cannot be had here.
package l5;

public final class b0_2 {
    public static final n5.d_2 a = new n5.d_2();

    private b0_2() {
    }
}
