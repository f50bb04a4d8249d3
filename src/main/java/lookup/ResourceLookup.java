/*
 * Static helpers that build resource names from indices by plain string concatenation and resolve
 * such a name to a view at runtime. It also sets all three lights of a CustomButtonThree in one
 * call.
 */
package lookup;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import com.weldazo.twenty_five_play_poker.CustomButtonThree;

/**
 * Builds resource names from indices and finds views by those names.
 */
public final class ResourceLookup {

    /**
     * The private constructor leaves only static use.
     */
    private ResourceLookup() {
    }

    /**
     * joinIndices("card", 3, "_", 5) gives "card3_5".
     */
    public static String joinIndices(String prefix, int first, String separator, int second) {
        return prefix + first + separator + second;
    }

    /**
     * joinSuffix("card", 3, "_1value") gives "card3_1value".
     */
    public static String joinSuffix(String prefix, int index, String suffix) {
        return prefix + index + suffix;
    }

    /**
     * the view of activity whose id resource has this name, or null when there is none
     */
    public static View findByName(Activity activity, Resources resources, String name, String type) {
        // The name is looked up in the activity's own package, and type is the resource type
        // passed to getIdentifier, such as id for view ids.
        return activity.findViewById(resources.getIdentifier(name, type, activity.getPackageName()));
    }

    /**
     * sets the three lights of a button at once
     */
    public static void setButtonFlags(CustomButtonThree button, boolean one, boolean two, boolean three) {
        // Each setter refreshes the drawable state, so one call refreshes it three times.
        button.setOne(one);
        button.setTwo(two);
        button.setThree(three);
    }
}
