package app.poker.ui;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.weldazo.twenty_five_play_poker.Main;
import com.weldazo.twenty_five_play_poker.R;

import tasks.ScheduledAction;

/**
 * Action 0 switches pay help on. Any other action switches it off and closes the dialog.
 */
public final class PayHelpClickListener implements View.OnClickListener {

    public final int action;
    public final HelpContext owner;
    public final Dialog dialog;

    public PayHelpClickListener(HelpContext owner, Dialog dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (this.action == 0) {
            if (owner.main.soundOn)
                Main.soundPool.play(owner.main.soundIds[0], 1.0f, 1.0f, 0, 0,
                        1.0f);
            owner.main.helpPay = true;
            TextView buttonHelp = owner.main.findViewById(R.id.button_help);
            buttonHelp.setText(owner.main.getString(R.string.help_pay));
            buttonHelp.setTextScaleX(0.95f);
            // Spanish and French override the 0.95 scale with 0.65. language must not be null
            // here.
            if (owner.language.equals("es"))
                buttonHelp.setTextScaleX(0.65f);
            if (owner.language.equals("fr"))
                buttonHelp.setTextScaleX(0.65f);
            // Follow-up work is posted as ScheduledAction kind 29, 5 ms later.
            new Handler().postDelayed(new ScheduledAction(this, 29), 5);
        } else {
            if (owner.main.soundOn)
                Main.soundPool.play(owner.main.soundIds[0], 1.0f, 1.0f, 0, 0,
                        1.0f);
            owner.main.helpPay = false;
            // Only Spanish and French reset owner.text to 0.65. Other languages keep whatever
            // scale owner.text already has.
            if (owner.language.equals("es"))
                owner.text.setTextScaleX(0.65f);
            if (owner.language.equals("fr"))
                owner.text.setTextScaleX(0.65f);
            dialog.dismiss();
        }
    }

}
