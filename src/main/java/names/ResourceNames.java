/*
 * Plain string concatenation helpers for numbered names. An int index is written in decimal
 * without padding, so a zero-padded suffix must be passed as a string to join.
 */
package names;

/**
 * Builds the names of numbered resources and preference keys.
 */
public final class ResourceNames {

    private ResourceNames() {
    }

    /**
     * withIndex("win_hand", 7) gives "win_hand7".
     */
    public static String withIndex(String prefix, int index) {
        return prefix + index;
    }

    /**
     * join("box_", "07") gives "box_07".
     */
    public static String join(String prefix, String suffix) {
        return prefix + suffix;
    }
}
