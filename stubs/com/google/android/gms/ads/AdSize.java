// Stand-in for the ads SDK's banner sizes, which cannot be had here: the banner is 50 dp high,
// the leaderboard 90 dp.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.TypedValue;

/**
 * No width here; the SDK's BANNER is 320 dp wide, LEADERBOARD 728.
 */
public final class AdSize {
    public static final AdSize BANNER = new AdSize(50);
    public static final AdSize LEADERBOARD = new AdSize(90);

    private final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }

    public int getHeightInPixels(Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp,
                context.getResources().getDisplayMetrics());
    }
}
