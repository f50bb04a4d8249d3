/*
 * Finishes one hand's turn on Main when it runs. It chooses the scorer from main.gameType, skips
 * scoring at speed 3, and during the deal phase re-enables the deal button.
 */
package deal;

import android.widget.TextView;

import com.weldazo.twenty_five_play_poker.Main;

/**
 * Runs after the last card of one hand is shown. Below speed 3 it scores the hand, which goes on
 * to the next hand while drawing. After the deal (state 1) it enables the deal button for the
 * draw and moves to state 2.
 */
public final class HandDealtRunnable implements Runnable {
    public final Main main;
    public final int hand;
    public final int lastIndex;
    public final TextView dealButton;

    public HandDealtRunnable(Main main, int hand, int lastIndex, TextView dealButton) {
        this.main = main;
        this.hand = hand;
        this.lastIndex = lastIndex;
        this.dealButton = dealButton;
    }

    @Override
    public void run() {
        // at speed 3 dealHand has scored the hand already
        if (main.speedLevel != 3) {
            // Game types 2 and 6 use the wild-card scorer and type 4 the joker scorer; every other
            // type, including unknown ones, falls to the standard scorer.
            if (main.gameType == 2 || main.gameType == 6) {
                main.scoreHandWild(hand);
            } else if (main.gameType == 4) {
                main.scoreHandJoker(hand);
            } else {
                main.scoreHandStd(hand);
            }
        }
        // Only state 1 is changed here; in any other state the button and dealState are left as
        // they are.
        if (main.dealState == 1) {
            dealButton.setEnabled(true);
            main.dealState = 2;
        }
    }
}
