/*
 * Handles a long press on the max-bet control by choosing the most hands, up to 25, the current
 * cash can cover at the current bet per hand. A long press with no cash counts broke taps like a
 * normal tap, and one made after the deal phase is ignored. When a bet is possible it clears
 * holds, plays sounds, resets the card views, sets dealState to 1 and locks three controls; no
 * cash is deducted and no cards are dealt here.
 */
package app.poker.ui;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.weldazo.twenty_five_play_poker.CustomButtonThree;
import com.weldazo.twenty_five_play_poker.Main;
import com.weldazo.twenty_five_play_poker.R;

public final class MaxBetLongClickListener implements View.OnLongClickListener {
    public final Main activity;
    public final Button firstButton;
    public final Button secondButton;
    public final CustomButtonThree unitsButton;

    public MaxBetLongClickListener(Main main, Button button, Button button2, CustomButtonThree customButtonThree) {
        this.activity = main;
        this.firstButton = button;
        this.secondButton = button2;
        this.unitsButton = customButtonThree;
    }

    @Override
    public final boolean onLongClick(View view) {
        int i = 1;
        Main main = this.activity;
        if (main.cash == 0.0f) {
            int brokeCount = main.brokeTaps + 1;
            main.brokeTaps = brokeCount;
            if (brokeCount > 2) {
                main.showRebuyDialog();
            } else {
                Toast.makeText(main, R.string.msg_broke, Toast.LENGTH_SHORT).show();
            }
            return false;
        } else if (main.dealState > 1) {
            return false;
        } else {
            // If 25 hands fit within cash, that is taken directly; otherwise cash is converted to
            // whole credits and hands are counted up one by one.
            if (((float) (main.betsPerHand * 25)) * Main.unitMultipliers[main.unitsIndex] <= main.cash) {
                main.selectHands = 25;
            } else {
                int credits = (int) (main.cash * Main.creditMultipliers[main.unitsIndex]);
                int maxHands = 0;
                // Example: 5 bets per hand and 37 credits allow 7 hands (35 credits), since 8
                // would need 40.
                while (i <= 25 && main.betsPerHand * i <= credits) {
                    maxHands = i;
                    i++;
                }
                main.selectHands = maxHands;
            }
            // With no affordable hand the count is clamped to 1 and the cash view is shown;
            // returning false leaves the press unconsumed, so a normal click may still follow.
            if (main.betsPerHand == 0 || main.selectHands == 0) {
                if (main.selectHands == 0) {
                    main.selectHands = 1;
                }
                main.showCash = true;
                main.updateDisplay();
                return false;
            } else {
                main.held1 = false;
                main.held2 = false;
                main.held3 = false;
                main.held4 = false;
                main.held5 = false;
                if (main.soundOn) {
                    Main.soundPool.play(main.soundIds[13], 1.0f, 1.0f, 0, 0, 1.0f);
                    // The extra sound plays only for the full 5-bet, 25-hand maximum.
                    if (main.betsPerHand == 5 && main.selectHands == 25) {
                        Main.soundPool.play(main.soundIds[3], 1.0f, 1.0f, 1, 0, 1.0f);
                    }
                }
                main.resetCardViews();
                main.showGameOver(0);
                main.updateDisplay();
                main.dealState = 1;
                this.firstButton.setEnabled(false);
                this.secondButton.setEnabled(false);
                this.unitsButton.setEnabled(false);
            }
            // Returning true consumes the long press so no click follows it.
            return true;
        }
    }
}
