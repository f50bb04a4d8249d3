/*
 * Click handler tied to one Main and one AlertDialog.
 */
package dialog;

import android.app.AlertDialog;
import android.view.View;

import com.weldazo.twenty_five_play_poker.Main;

/**
 * Cancel button of the rebuy dialog: plays the button sound and closes the dialog.
 */
public final class RebuyCancelListener implements View.OnClickListener {
    public final Main main;
    public final AlertDialog dialog;

    public RebuyCancelListener(Main main, AlertDialog dialog) {
        this.main = main;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The sound plays only when soundOn is set: sound 0, full volume on both channels,
        // priority 0, no loop, normal rate.
        if (main.soundOn)
            Main.soundPool.play(main.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
        dialog.dismiss();
    }
}
