/*
 * Counts a win tally up one step per run and redraws the credits from it, showing cash minus the
 * bet plus one unit per step, as money or as credits. Once the count reaches 200 it re-enables the
 * deal button.
 */
package app.poker.ui;

import android.widget.Button;
import android.widget.TextView;

import com.weldazo.twenty_five_play_poker.Main;
import com.weldazo.twenty_five_play_poker.R;

public final class WinAmountUpdater implements Runnable {
    public final Main activity;
    /**
     * Amount removed from cash for display only; cash itself is never changed here.
     */
    public final float bet;

    public WinAmountUpdater(Main main, float f) {
        this.activity = main;
        this.bet = f;
    }

    /**
     * Each run adds one to stepCount, shows the new count in win_amount, and recomputes the
     * credits display from it.
     */
    @Override
    public final void run() {
        Main main = this.activity;
        int i = main.stepCount + 1;
        main.stepCount = i;
        ((TextView) main.findViewById(R.id.win_amount)).setText(String.valueOf(i));
        // Example: step 3, a multiplier of 0.25, cash 10 and bet 2 give 8.75.
        double v = (((double) main.stepCount) * ((double) Main.unitMultipliers[main.unitsIndex])) + ((double) (main.cash - this.bet));
        double rounded = (double) Math.round(v * 100.0);
        TextView textView = (TextView) main.findViewById(R.id.credits);
        if (main.showCash) {
            textView.setText(Main.moneyFormat.format(rounded / 100.0d));
        } else {
            // The credits view truncates after scaling, so partial credits are dropped.
            textView.setText(String.valueOf(((int) ((rounded / 100.0d) * ((double) Main.creditMultipliers[main.unitsIndex])))));
        }
        if (main.stepCount >= 200) {
            ((Button) main.findViewById(R.id.button_deal)).setEnabled(true);
        }
    }
}
