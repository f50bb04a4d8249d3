/*
 * Starts or completes a round of multi-hand draw poker when the deal/draw control is tapped,
 * reading and writing game state held on the Main activity. With no cash it counts broke taps and
 * escalates from a toast to a rebuy dialog. Before a deal it checks the total wager against cash,
 * deducts it, updates the statistics, deals through Main and locks the betting controls; if cash
 * is short, the tap is passed to betMaxButton. On the draw it replaces every card not held in all
 * selected hands from each hand's deck order, then starts dealing at hand 0.
 */
package app.poker.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.weldazo.twenty_five_play_poker.CustomButtonThree;
import com.weldazo.twenty_five_play_poker.Main;
import com.weldazo.twenty_five_play_poker.R;

public final class DrawClickListener implements View.OnClickListener {
    /**
     * Shared game state; every step below reads or changes fields on this activity, so listener
     * and activity must stay in step.
     */
    public final Main activity;
    public final Button betMaxButton;
    public final Button dealButton;
    public final Button gamesButton;
    public final Button selectButton;
    public final Button betsPerButton;
    /**
     * Hold toggles for card positions 1 to 5; they are disabled during the draw so held flags
     * cannot change while cards are replaced.
     */
    public final View holdView1;
    public final View holdView2;
    public final View holdView3;
    public final View holdView4;
    public final View holdView5;

    public DrawClickListener(Main main, Button button, Button button2, Button button3, Button button4, Button button5, View view, View view2, View view3, View view4, View view5) {
        this.activity = main;
        this.betMaxButton = button;
        this.dealButton = button2;
        this.gamesButton = button3;
        this.selectButton = button4;
        this.betsPerButton = button5;
        this.holdView1 = view;
        this.holdView2 = view2;
        this.holdView3 = view3;
        this.holdView4 = view4;
        this.holdView5 = view5;
    }

    @Override
    public final void onClick(View view) {
        Main main = this.activity;
        // Cash must be exactly zero, so a tiny positive balance skips this branch. Tap counting:
        // brokeTaps 0 becomes 1 (toast), 1 becomes 2 (toast), 2 becomes 3 (rebuy dialog), and any
        // later tap keeps showing the dialog.
        if (main.cash == 0.0f && main.dealState < 2) {
            int brokeCount = main.brokeTaps + 1;
            main.brokeTaps = brokeCount;
            if (brokeCount > 2) {
                main.showRebuyDialog();
            } else {
                Toast.makeText(main, R.string.msg_broke, Toast.LENGTH_SHORT).show();
            }
        } else {
            if (main.dealState < 2) {
                // Total wager is bets per hand times the unit multiplier times hand count; for
                // example 5 bets, a multiplier of 0.25 and 25 hands needs at least 31.25 cash.
                if ((((float) main.betsPerHand) * Main.unitMultipliers[main.unitsIndex]) * ((float) main.selectHands) <= main.cash) {
                    main.showGameOver(0);
                    if (main.blinkingFlag) {
                        main.showGameOver(1);
                        main.uiHandler.removeCallbacksAndMessages(null);
                        main.winHandler.removeCallbacksAndMessages(null);
                        ((RelativeLayout) main.findViewById(R.id.JP_hand)).clearAnimation();
                        if (main.soundOn) {
                            Main.soundPool.stop(main.rollSoundId);
                            Main.soundPool.play(main.soundIds[16], 1.0f, 1.0f, 1, 0, 1.0f);
                        }
                        main.blinkingFlag = false;
                    }
                    if (main.soundOn) {
                        Main.soundPool.play(main.soundIds[13], 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                    // Hold flags are cleared before the new deal so no position carries over from
                    // the last round.
                    main.held1 = false;
                    main.held2 = false;
                    main.held3 = false;
                    main.held4 = false;
                    main.held5 = false;
                    double d = (double) main.cash;
                    double wager = (double) (main.betsPerHand * Main.unitMultipliers[main.unitsIndex] * main.selectHands);
                    // Rounding to hundredths keeps float drift out of the balance: cash 10.0 minus
                    // wager 0.3 gives 970 after scaling, stored as 9.70.
                    double rounded = (double) Math.round((d - wager) * 100.0d);
                    main.cash = (float) (rounded / 100.0d);
                    main.statsPlayed += ((float) main.selectHands) * (((float) main.betsPerHand) * Main.unitMultipliers[main.unitsIndex]);
                    main.statsHands += main.selectHands;
                    main.statsGames++;
                    main.adCounter++;
                    main.updateDisplay();
                    main.resetCardViews();
                    main.showGameOver(0);
                    // dealState moves to 1 before dealDeck, so later taps in this phase still take
                    // the deal-side branch rather than the draw.
                    main.dealState = 1;
                    main.payoutSlotCount = 0;
                    main.dealDeck();
                    // The label switches to draw for the next phase, yet every control including
                    // this one is disabled here and must be re-enabled elsewhere before the draw
                    // tap can happen.
                    this.dealButton.setText(R.string.draw);
                    this.gamesButton.setEnabled(false);
                    this.selectButton.setEnabled(false);
                    this.betsPerButton.setEnabled(false);
                    this.betMaxButton.setEnabled(false);
                    this.dealButton.setEnabled(false);
                    ((CustomButtonThree) main.findViewById(R.id.button_units)).setEnabled(false);
                    return;
                }
                // When cash falls short, the tap goes to betMaxButton's click handler instead.
                this.betMaxButton.performClick();
            } else if (main.dealState == 2) {
                if (main.soundOn) {
                    Main.soundPool.play(main.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
                }
                this.dealButton.setEnabled(false);
                this.holdView1.setEnabled(false);
                this.holdView2.setEnabled(false);
                this.holdView3.setEnabled(false);
                this.holdView4.setEnabled(false);
                this.holdView5.setEnabled(false);
                main.resetCardViews();
                main.dealingFlag = true;
                main.payoutSlotCount = 0;
                main.payoutStats[0][1] = 0;
                // next undealt card position in each hand's deck
                int[] nextCard = new int[25];
                // Hand 0 takes replacements from index 7 of its deck order, every other hand from
                // index 2; each index moves forward only when a card is taken.
                nextCard[0] = 7;
                for (int k = 1; k < 25; k++) {
                    nextCard[k] = 2;
                }
                // Held flags are shared by all hands, so the same positions are replaced
                // everywhere. Example: with positions 1 and 3 held, hand 0 gets deckOrder[0][7],
                // [8] and [9] at positions 2, 4 and 5.
                if (!main.held1) {
                    int[][] hands = main.handCards;
                    hands[0][1] = main.deckOrder[0][nextCard[0]];
                    nextCard[0] = nextCard[0] + 1;
                }
                if (!main.held2) {
                    int[][] hands = main.handCards;
                    hands[0][2] = main.deckOrder[0][nextCard[0]];
                    nextCard[0] = nextCard[0] + 1;
                }
                if (!main.held3) {
                    int[][] hands = main.handCards;
                    hands[0][3] = main.deckOrder[0][nextCard[0]];
                    nextCard[0] = nextCard[0] + 1;
                }
                if (!main.held4) {
                    int[][] hands = main.handCards;
                    hands[0][4] = main.deckOrder[0][nextCard[0]];
                    nextCard[0] = nextCard[0] + 1;
                }
                if (!main.held5) {
                    int[][] hands = main.handCards;
                    // No increment follows because hand 0's counter is not read again after its
                    // last position.
                    hands[0][5] = main.deckOrder[0][nextCard[0]];
                }
                main.handRank = 0;
                // Hands 1 to selectHands-1 follow; with a single hand the loop is skipped and only
                // hand 0 is drawn.
                if (main.dealState == 2 && main.selectHands > 1) {
                    for (int hand = 1; hand <= main.selectHands - 1; hand++) {
                        if (!main.held1) {
                            main.handCards[hand][1] = main.deckOrder[hand][nextCard[hand]];
                            nextCard[hand] = nextCard[hand] + 1;
                        }
                        if (!main.held2) {
                            main.handCards[hand][2] = main.deckOrder[hand][nextCard[hand]];
                            nextCard[hand] = nextCard[hand] + 1;
                        }
                        if (!main.held3) {
                            main.handCards[hand][3] = main.deckOrder[hand][nextCard[hand]];
                            nextCard[hand] = nextCard[hand] + 1;
                        }
                        if (!main.held4) {
                            main.handCards[hand][4] = main.deckOrder[hand][nextCard[hand]];
                            nextCard[hand] = nextCard[hand] + 1;
                        }
                        if (!main.held5) {
                            main.handCards[hand][5] = main.deckOrder[hand][nextCard[hand]];
                            nextCard[hand] = nextCard[hand] + 1;
                        }
                    }
                }
                // The deal index is reset so the sequence started by dealHand begins again at hand
                // 0.
                main.dealIndex = 0;
                main.dealHand(0);
            }
        }
    }
}
