/*
 * Handles clicks from the menu and stats dialogs, with each instance bound to one action number,
 * the activity and the dialog it acts on. Every branch first plays soundIds[0] when main.soundOn
 * is set. Action 3 replaces the menu with a stats dialog and wires that dialog's reset and OK
 * buttons to new instances of this class with actions 4 and 5, so one listener creates the next.
 * Action 4 stacks a confirmation prompt over the still-open stats dialog and hands this instance
 * to ResetClickListener. Action 5 has no branch of its own and ends in the final cancel branch.
 */
package app.poker.ui;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.weldazo.twenty_five_play_poker.Main;
import com.weldazo.twenty_five_play_poker.R;

import names.ResourceNames;

/**
 * Dispatches one menu action per instance. The int fixed at construction picks the branch: 0 help,
 * 1 close, 2 close then rebuy, 3 stats, 4 reset prompt. Any other value cancels the dialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Read only by onClick, and final, so a listener keeps the same branch for its whole life.
     */
    public final int action;
    public final Main main;
    /**
     * Dismissed by actions 1 to 3 and cancelled by the fallback branch; for action 4 it is the
     * stats dialog left open under the prompt.
     */
    public final Dialog dialog;
 
    public DialogClickListener(Main main, Dialog dialog, int actionNo) {
        this.action = actionNo;
		this.main = main;
        this.dialog = dialog;
	}
 
	@Override
    public void onClick(View view) {
        if (this.action == 0) {
            // The sound plays at full volume on both channels, with priority 0, no loop and rate
            // 1.0; every branch opens with this same call.
            if (main.soundOn)
                Main.soundPool.play(main.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
            // Only the help button's label and horizontal scale change here; this branch does not
            // dismiss the menu dialog.
            TextView buttonHelp = main.findViewById(R.id.button_help);
            buttonHelp.setText(main.getString(R.string.help));
            buttonHelp.setTextScaleX(1.2f);
            // Follow-up work is posted as ActionRunnable kind 28, 5 ms later, after the help
            // label has been set.
            new Handler().postDelayed(new ActionRunnable(this, 28), 5);
        } else if (this.action == 1) {
            if (main.soundOn)
                Main.soundPool.play(main.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
            dialog.dismiss();
        } else if (this.action == 2) {
            if (main.soundOn)
                Main.soundPool.play(main.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
            dialog.dismiss();
            // The menu dialog is dismissed before the rebuy dialog is shown, so the two are never
            // on screen together.
            main.showRebuyDialog();
        } else if (this.action == 3) {
            if (main.soundOn)
                Main.soundPool.play(main.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
            dialog.dismiss();
            // Starts at 0, and the if/else below always overwrites it before it is shown.
            float percent = 0;
            final Dialog statsDialog = new Dialog(main);
            // requestFeature must be called before setContentView, or Android throws when the
            // window feature is requested.
            statsDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            // Passing the same value as both flag and mask changes only the full-screen bit.
            statsDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            statsDialog.setContentView(R.layout.stats);
            // Not cancelable, so Back does not close it; only the two buttons wired below end it.
            statsDialog.setCancelable(false);
            // Reset gets action 4 and OK gets action 5. Counts are shown as raw integers, and the
            // money totals go through Main.moneyFormat.
            statsDialog.show();
            ((Button) statsDialog.findViewById(R.id.stats_reset))
                    .setOnClickListener(new DialogClickListener(main, statsDialog, 4));
            ((Button) statsDialog.findViewById(R.id.stats_ok))
                    .setOnClickListener(new DialogClickListener(main, statsDialog, 5));
            ((TextView) statsDialog.findViewById(R.id.stats_games))
                    .setText(main.statsGames + "");
            ((TextView) statsDialog.findViewById(R.id.stats_hands))
                    .setText(main.statsHands + "");
            ((TextView) statsDialog.findViewById(R.id.stats_moneyPlayed))
                    .setText(Main.moneyFormat.format(main.statsPlayed) + "");
            ((TextView) statsDialog.findViewById(R.id.stats_moneyWon))
                    .setText(Main.moneyFormat.format(main.statsWon) + "");
            // With no hands played the figure is 0. Otherwise it is the net result, not a ratio:
            // played 200, won 150 gives -50.
            if (main.statsHands == 0)
                percent = 0;
            else
                percent = main.statsWon - main.statsPlayed;
            ((TextView) statsDialog.findViewById(R.id.stats_percent))
                    .setText(Main.moneyFormat.format(percent) + "");
            // Indices up to 20 are written, so handTypeCount and handsWonCounts must both allow
            // index 20.
            TextView[] t = new TextView[main.handTypeCount];
            // Each row i shows handsWonCounts[i]; index 0 of both arrays is never used.
            for (int i = 1; i <= 20; i++) {
                // Index 14 is skipped: 13 goes to 15 in the body, and the loop step then moves to
                // 16. No stats_14 view is looked up.
                if (i == 14)
                    i++;
                // The stats layout must contain stats_<i> for every i in 1..20 except 14.
                // getIdentifier returns 0 for an unknown name, and that would leave t[i] null.
                t[i] = ((TextView) statsDialog
                        .findViewById(main
                                .getResources()
                                .getIdentifier(
                                        ResourceNames.withIndex("stats_", i),
                                        "id", main.getPackageName())));
                t[i].setText(main.handsWonCounts[i] + "");
            }
        } else if (this.action == 4) {
            if (main.soundOn)
                Main.soundPool.play(main.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
            // The prompt is stacked over the still-open stats dialog. ResetClickListener
            // receives this listener, whose dialog is statsDialog.
            final Dialog promptDialog = new Dialog(main);
            // Unlike the stats dialog, this prompt sets no full-screen flag.
            promptDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            promptDialog.setContentView(R.layout.prompt);
            // Not cancelable, so the prompt closes only through its buttons: cancel as kind 0 and
            // OK as kind 1.
            promptDialog.setCancelable(false);
            promptDialog.show();
            ((TextView) promptDialog.findViewById(R.id.prompt_txt))
                    .setText(main.getString(R.string.stats_reset_confirm) + "");
            ((Button) promptDialog.findViewById(R.id.prompt_cancel))
                    .setOnClickListener(new ResetClickListener(this,
                            promptDialog, 0));
            ((Button) promptDialog.findViewById(R.id.prompt_ok))
                    .setOnClickListener(new ResetClickListener(this,
                            promptDialog, 1));
        } else {
            if (main.soundOn)
                Main.soundPool.play(main.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
            // cancel(), unlike dismiss(), also fires any OnCancelListener set on the dialog.
            dialog.cancel();
        }
    }
 
}
