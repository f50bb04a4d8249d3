/*
 * Runs one deferred piece of UI or background work, chosen by an integer kind, on the object
 * passed as target. PayHelpClickListener, for example, posts it through a Handler 5 ms after a
 * click, so the work runs after the click handler returns. Kinds 0 to 6, 28 and 29 only dismiss
 * dialogs. Kinds 7 to 10 add a fixed top-up to the game's cash, refresh the credits label and
 * close the listener's dialog. Kind 11 loops until target reports no more waiting, and every other
 * kind runs a locked sequence of calls on target. Because every branch casts target, kind and
 * target type must be paired as the class comment lists.
 */
package app.poker.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.TextView;

import com.weldazo.twenty_five_play_poker.Main;
import com.weldazo.twenty_five_play_poker.R;

import java.io.IOException;
import java.util.logging.Logger;

/**
 * Deferred action. kind decides the runtime type target is cast to: 0-6 GameClickListener, 7-8
 * ActionClickListener, 9-10 RebuyLongClickListener, 11 o5.n_2, 28 DialogClickListener, 29
 * PayHelpClickListener, and anything else q5.g_2. A mismatched pair throws ClassCastException.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * The argument order is target then kind, the reverse of the field order.
     */
    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only the default branch reaches this method. It holds target's monitor for the whole
     * sequence, so it never interleaves with other code synchronized on the same object. It
     * returns at once unless o is true and p is false. An IOException from J() sets q but does not
     * stop the second step.
     */
    private void flushStream() {
        synchronized (((q5.g_2) target)) {
            if ((!((q5.g_2) target).o) || ((q5.g_2) target).p) {
                return;
            }

            try {
                ((q5.g_2) target).J();
            } catch (IOException e) {
                ((q5.g_2) target).q = true;
            }

            // If j() returns true, B() runs and m is reset to 0. An IOException from either call
            // sets r and gives k a new z5.p_2 built around a new z5.n_2.
            try {
                if (((q5.g_2) target).j()) {
                    ((q5.g_2) target).B();
                    ((q5.g_2) target).m = 0;
                }
            } catch (IOException ioe) {
                ((q5.g_2) target).r = true;
                Logger logger = z5.o_2.a;
                ((q5.g_2) target).k = new z5.p_2(new z5.n_2());
            }
        }
    }

    @Override
    public void run() {
        // Each branch casts target to the type its kind expects, and no case falls through into
        // the next.
        switch (kind) {
            // Kinds 0-6 are posted by GameClickListener 10 ms after a game type is chosen.
            // Each one only dismisses that dialog.
            case 0:
                ((GameClickListener) target).dialog.dismiss();
                return;
            case 1:
                ((GameClickListener) target).dialog.dismiss();
                return;
            case 2:
                ((GameClickListener) target).dialog.dismiss();
                return;
            case 3:
                ((GameClickListener) target).dialog.dismiss();
                return;
            case 4:
                ((GameClickListener) target).dialog.dismiss();
                return;
            case 5:
                ((GameClickListener) target).dialog.dismiss();
                return;
            case 6:
                ((GameClickListener) target).dialog.dismiss();
                return;
            case 7: {
                Main main2 = ((ActionClickListener) target).game;
                if (main2.soundOn)
                    Main.soundPool.play(main2.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
                // The cap is checked before adding, so cash can pass 50000: 49,500 becomes 50,500.
                // At or above 50000 nothing is added, yet brokeTaps is still reset.
                if (((ActionClickListener) target).game.cash < 50000.0f)
                    ((ActionClickListener) target).game.cash += 1000;
                ((ActionClickListener) target).game.brokeTaps = 0;
                // The label shows either the formatted cash or cash times
                // creditMultipliers[unitsIndex] truncated to int: cash of 1,250.0 with a
                // multiplier of 4 shows 5000, and a product of 12.9 shows 12.
                TextView textCredits = ((TextView) ((ActionClickListener) target).game.findViewById(R.id.credits));
                if (((ActionClickListener) target).game.showCash)
                    textCredits.setText(Main.moneyFormat.format(((ActionClickListener) target).game.cash) + "");
                else
                    textCredits.setText((int) (((ActionClickListener) target).game.cash * Main.creditMultipliers[((ActionClickListener) target).game.unitsIndex]) + "");
                ((AlertDialog) ((ActionClickListener) target).customButton).dismiss();
                return;
            }
            case 8: {
                Main main3 = ((ActionClickListener) target).game;
                if (main3.soundOn)
                    Main.soundPool.play(main3.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
                // Case 8 keeps the same cap rule with a step of 100, so 49,950 becomes 50,050.
                if (((ActionClickListener) target).game.cash < 50000.0f)
                    ((ActionClickListener) target).game.cash += 100;
                ((ActionClickListener) target).game.brokeTaps = 0;
                TextView textCredits = ((TextView) ((ActionClickListener) target).game.findViewById(R.id.credits));
                if (((ActionClickListener) target).game.showCash)
                    textCredits.setText(Main.moneyFormat.format(((ActionClickListener) target).game.cash) + "");
                else
                    textCredits.setText((int) (((ActionClickListener) target).game.cash * Main.creditMultipliers[((ActionClickListener) target).game.unitsIndex]) + "");
                ((AlertDialog) ((ActionClickListener) target).customButton).dismiss();
                return;
            }
            case 9: {
                Main main4 = ((RebuyLongClickListener) target).game;
                if (main4.soundOn)
                    Main.soundPool.play(main4.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
                // Case 9 adds 5000, the largest step of the four, so 49,000 becomes 54,000.
                if (((RebuyLongClickListener) target).game.cash < 50000.0f)
                    ((RebuyLongClickListener) target).game.cash += 5000;
                ((RebuyLongClickListener) target).game.brokeTaps = 0;
                TextView textCredits = (TextView) ((RebuyLongClickListener) target).game.findViewById(R.id.credits);
                if (((RebuyLongClickListener) target).game.showCash)
                    textCredits.setText(Main.moneyFormat.format(((RebuyLongClickListener) target).game.cash) + "");
                else
                    textCredits.setText((int) (((RebuyLongClickListener) target).game.cash * Main.creditMultipliers[((RebuyLongClickListener) target).game.unitsIndex]) + "");
                ((RebuyLongClickListener) target).dialog.dismiss();
                return;
            }
            case 10: {
                Main main5 = ((RebuyLongClickListener) target).game;
                if (main5.soundOn)
                    Main.soundPool.play(main5.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
                // Case 10 adds 500 under the same rule, so 49,800 becomes 50,300.
                if (((RebuyLongClickListener) target).game.cash < 50000.0f)
                    ((RebuyLongClickListener) target).game.cash += 500;
                ((RebuyLongClickListener) target).game.brokeTaps = 0;
                TextView textCredits = (TextView) ((RebuyLongClickListener) target).game.findViewById(R.id.credits);
                if (((RebuyLongClickListener) target).game.showCash)
                    textCredits.setText(Main.moneyFormat.format(((RebuyLongClickListener) target).game.cash) + "");
                else
                    textCredits.setText((int) (((RebuyLongClickListener) target).game.cash * Main.creditMultipliers[((RebuyLongClickListener) target).game.unitsIndex]) + "");
                ((RebuyLongClickListener) target).dialog.dismiss();
                return;
            }
            case 11:
                while (true) {
                    // Asks target for a delay in nanoseconds from the current time. A result of -1
                    // ends the loop, a positive value waits, and 0 or any other negative value
                    // loops again at once.
                    long waitTime = ((o5.n_2) target).a(System.nanoTime());

                    if (waitTime == -1) {
                        return;
                    } else if (waitTime > 0) {
                        // Object.wait takes milliseconds plus a nanosecond remainder from 0 to
                        // 999999, so 2,500,000 ns splits into ms_sleep 2 and ns_sleep 500,000.
                        long ms_sleep = waitTime / 1000000;
                        long ns_sleep_sub = ms_sleep * 1000000;
                        int ns_sleep = (int) (waitTime - ns_sleep_sub);
                        // wait requires holding target's monitor, or it throws
                        // IllegalMonitorStateException. A notify on target or the timeout ends the
                        // wait, and an interrupt is swallowed so the loop asks again.
                        synchronized (((o5.n_2) target)) {
                            try {
                                ((o5.n_2) target).wait(ms_sleep, ns_sleep);
                            } catch (InterruptedException unused) {
                            }
                        }
                    }
                }
            case 28:
                // closes the help screen
                ((DialogClickListener) target).dialog.dismiss();
                return;
            case 29:
                // closes the pay table and the help screen under it, back to the game
                ((PayHelpClickListener) target).dialog.dismiss();
                ((Dialog) ((PayHelpClickListener) target).owner.unitsButton).dismiss();
                return;
            default:
                // Every kind not listed, including 12 to 27, treats target as q5.g_2.
                flushStream();
        }
    }
}
