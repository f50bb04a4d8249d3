/*
 * Receives the Mobile Ads SDK's initialization-complete callback and ignores the reported status,
 * so nothing here reacts to it.
 */
package app.poker.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        // AdMob SDK initialization complete.
    }
}
