/*
 * Handles a click on one of two choices in a dialog held with its owning SelectClickListener. Each
 * click plays the first sound when sound is on and sets the activity's helpPay flag. Action 0 sets
 * the flag, relabels and rescales the help button, and defers closing to ActionRunnable kind 29,
 * which dismisses this dialog and the owner's unitsButton dialog. Any other action clears the
 * flag, adjusts the scale of owner.primaryButton for Spanish or French, and closes only this
 * dialog.
 */
package app.poker.ui;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.weldazo.twenty_five_play_poker.Main;
import com.weldazo.twenty_five_play_poker.R;

public final class PayHelpClickListener implements View.OnClickListener {

    public final int action;
    public final SelectClickListener owner;
    public final Dialog dialog;

    public PayHelpClickListener(SelectClickListener owner, Dialog dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Any nonzero action takes the else branch, not only 1.
        if (this.action == 0) {
            if (owner.activity.soundOn)
                Main.soundPool.play(owner.activity.soundIds[0], 1.0f, 1.0f, 0, 0,
                        1.0f);
            owner.activity.helpPay = true;
            TextView buttonHelp = owner.activity.findViewById(R.id.button_help);
            buttonHelp.setText(owner.activity.getString(R.string.help_pay));
            buttonHelp.setTextScaleX(0.95f);
            // Spanish and French override the 0.95 scale with 0.65. secondaryButton must not be null
            // here.
            if (((String) owner.secondaryButton).equals("es"))
                buttonHelp.setTextScaleX(0.65f);
            if (((String) owner.secondaryButton).equals("fr"))
                buttonHelp.setTextScaleX(0.65f);
            // Follow-up work is posted as ActionRunnable kind 29, 5 ms later.
            new Handler().postDelayed(new ActionRunnable(this, 29), 5);
        } else {
            if (owner.activity.soundOn)
                Main.soundPool.play(owner.activity.soundIds[0], 1.0f, 1.0f, 0, 0,
                        1.0f);
            owner.activity.helpPay = false;
            // Only Spanish and French reset owner.primaryButton to 0.65. Other languages keep whatever
            // scale owner.primaryButton already has.
            if (((String) owner.secondaryButton).equals("es"))
                owner.primaryButton.setTextScaleX(0.65f);
            if (((String) owner.secondaryButton).equals("fr"))
                owner.primaryButton.setTextScaleX(0.65f);
            // This dialog is closed directly here, unlike with action 0, so the owner's dialog
            // stays open.
            dialog.dismiss();
        }
    }

}
