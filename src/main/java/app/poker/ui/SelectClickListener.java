/*
 * Handles taps on the hand-count, bets-per-hand and paytable-help controls. In modes 0 and 1, a
 * tap is allowed only while dealState is at most 1. It advances a counter stored on the activity
 * and checks that selectHands × betsPerHand × unit size fits within cash. It then clears the holds
 * and shown cards, refreshes the display and locks the three controls given at construction. With
 * zero cash, a tap instead counts toward opening the rebuy dialog. The help mode builds a
 * full-screen dialog that lists each hand's name and its pay for 1 to 5 coins. It reorders cloned
 * copies of the game's names and table, then wires the dialog's two buttons to
 * PayHelpClickListener with this listener.
 */
package app.poker.ui;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weldazo.twenty_five_play_poker.CustomButtonThree;
import com.weldazo.twenty_five_play_poker.Main;
import com.weldazo.twenty_five_play_poker.R;

/**
 * Mode 0 steps the hand count, mode 1 steps the bets per hand, and any other mode opens the
 * paytable help dialog.
 */
public final class SelectClickListener implements View.OnClickListener {
    /**
     * Read once per click by the switch and not range-checked.
     */
    public final int mode;
    public final Main activity;
    /**
     * Disabled after a successful bet change in modes 0 and 1; the help branch never reads it.
     */
    public final Button primaryButton;
    /**
     * Typed Object so the help constructor can hold a String here; modes 0 and 1 cast it to
     * Button.
     */
    public final Object secondaryButton;
    /**
     * Typed KeyEvent.Callback so it can hold either the help form's Dialog or the
     * CustomButtonThree that modes 0 and 1 cast back.
     */
    public final KeyEvent.Callback unitsButton;

    /**
     * This form always uses mode 2. Its string and dialog fields are never cast to buttons,
     * because only modes 0 and 1 do that.
     */
    public SelectClickListener(Main main, String string, Dialog dialog, Button button) {
        // The help branch reads only activity, so the string, dialog and button stored here are
        // never read in onClick.
        this.mode = 2;
        this.activity = main;
        this.secondaryButton = string;
        this.unitsButton = dialog;
        this.primaryButton = button;
    }

    /**
     * The three controls are disabled once a new selection is made, so they must be the ones that
     * should lock until the next deal.
     */
    public SelectClickListener(Main main, Button button, Button button2, CustomButtonThree customButtonThree, int n) {
        // n is not checked, so any value other than 0 or 1 makes this instance open the help
        // dialog.
        this.mode = n;
        this.activity = main;
        this.primaryButton = button;
        this.secondaryButton = button2;
        this.unitsButton = customButtonThree;
    }

    @Override
    public final void onClick(View view) {
        Main main;
        int[] paytableForGame1;

        String s;

        float betUnitSize;


        // Modes 0 and 1 return on every path, so they never fall into the help code.
        switch (this.mode) {
            // Changing the hand count is ignored once dealState is above 1.
            case 0:
                main = this.activity;
                // The guard wraps the whole mode, so even the zero-cash handling is skipped once
                // dealState exceeds 1.
                if (main.dealState <= 1) {
                    // cash is read once, and every check below compares against this value.
                    float cash = main.cash;
                    // With exactly zero cash, each tap adds to brokeTaps. The first two taps show a
                    // short toast, and the third and later open the rebuy dialog.
                    if (cash == 0.0f) {
                        // brokeTaps only grows in this class, so once it passes 2, every later
                        // zero-cash tap opens the rebuy dialog.
                        int brokeCount = main.brokeTaps + 1;
                        main.brokeTaps = brokeCount;
                        if (brokeCount > 2) {
                            main.showRebuyDialog();
                        } else {
                            Toast.makeText(main, R.string.msg_broke, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // The unit size comes from the static unitMultipliers table at index
                        // unitsIndex.
                        betUnitSize = Main.unitMultipliers[main.unitsIndex];
                        // If cash cannot cover even one unit, the tap does nothing.
                        if (!(betUnitSize > cash)) {
                            int hands = main.selectHands + 1;
                            main.selectHands = hands;
                            // The count cycles from 1 to 25, then wraps back to 1.
                            if (hands > 25) {
                                main.selectHands = 1;
                            }
                            // A count whose total wager exceeds cash drops back to 1. For example,
                            // with cash 5, 5 bets and unit 1, two hands need 10, so the count
                            // resets to 1.
                            if (main.selectHands * main.betsPerHand * betUnitSize > cash) {
                                main.selectHands = 1;
                            }
                            // The sound plays after the wrap and the fallback, so the pitch
                            // matches the count actually stored.
                            if (main.soundOn) {
                                // pitch rises with the number of hands
                                float pitch = (main.selectHands - 1) / 24.0f + 1.0f;
                                // The pitch runs from 1.0 at one hand to 2.0 at 25 hands, since
                                // (25 − 1) / 24 + 1 = 2.
                                Main.soundPool.play(main.soundIds[7], 1.0f, 1.0f, 0, 0, pitch);
                            }
                            // A changed bet clears all holds and the shown cards, so no earlier
                            // hand carries into the next deal.
                            main.held1 = false;
                            main.held2 = false;
                            main.held3 = false;
                            main.held4 = false;
                            main.held5 = false;
                            // These three redraw calls run after all five hold flags have been set
                            // to false.
                            main.resetCardViews();
                            main.showGameOver(0);
                            main.updateDisplay();
                            // dealState becomes 1, which still passes the guard, so later taps
                            // keep cycling the count.
                            main.dealState = 1;
                            ((Button) this.primaryButton).setEnabled(false);
                            ((Button) this.secondaryButton).setEnabled(false);
                            ((CustomButtonThree) this.unitsButton).setEnabled(false);
                            // The controls are locked only after a change; every other path
                            // returns with them untouched.
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Same rules as the hand count, but this cycles bets per hand from 1 to 5.
            case 1:
                main = this.activity;
                if (main.dealState <= 1) {
                    float cash2 = main.cash;
                    // Zero cash is handled as in mode 0, sharing the same brokeTaps counter.
                    if (cash2 == 0.0f) {
                        int brokeCount = main.brokeTaps + 1;
                        main.brokeTaps = brokeCount;
                        if (brokeCount > 2) {
                            main.showRebuyDialog();
                        } else {
                            Toast.makeText(main, R.string.msg_broke, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        betUnitSize = Main.unitMultipliers[main.unitsIndex];
                        // As in mode 0, a single unit larger than cash ends the tap with no sound
                        // and no change.
                        if (!(betUnitSize > cash2)) {
                            int bets = main.betsPerHand + 1;
                            main.betsPerHand = bets;
                            // Wraps 5 to 1: a tap at 5 stores 6, which is then reset to 1.
                            if (bets > 5) {
                                main.betsPerHand = 1;
                            }
                            // An unaffordable bet level drops back to 1, with the hand count left
                            // unchanged.
                            if (main.selectHands * main.betsPerHand * betUnitSize > cash2) {
                                // For example, with cash 12, 3 hands and unit 1, 4 bets need 12
                                // and stay, while 5 bets need 15 and fall back to 1.
                                main.betsPerHand = 1;
                            }
                            // Each tap plays the sound of the level it lands on, after the wrap
                            // and the fallback.
                            if (main.soundOn) {
                                // Each bet level 1 to 5 plays its own sound, soundIds[7 +
                                // betsPerHand].
                                if (main.betsPerHand == 1) {
                                    Main.soundPool.play(main.soundIds[8], 1.0f, 1.0f, 0, 0, 1.0f);
                                }
                                if (main.betsPerHand == 2) {
                                    Main.soundPool.play(main.soundIds[9], 1.0f, 1.0f, 0, 0, 1.0f);
                                }
                                if (main.betsPerHand == 3) {
                                    Main.soundPool.play(main.soundIds[10], 1.0f, 1.0f, 0, 0, 1.0f);
                                }
                                if (main.betsPerHand == 4) {
                                    Main.soundPool.play(main.soundIds[11], 1.0f, 1.0f, 0, 0, 1.0f);
                                }
                                if (main.betsPerHand == 5) {
                                    Main.soundPool.play(main.soundIds[12], 1.0f, 1.0f, 0, 0, 1.0f);
                                }
                            }
                            // The same clearing, redraw, dealState and lock sequence as mode 0.
                            main.held1 = false;
                            main.held2 = false;
                            main.held3 = false;
                            main.held4 = false;
                            main.held5 = false;
                            main.resetCardViews();
                            main.showGameOver(0);
                            main.updateDisplay();
                            main.dealState = 1;
                            ((Button) this.primaryButton).setEnabled(false);
                            ((Button) this.secondaryButton).setEnabled(false);
                            ((CustomButtonThree) this.unitsButton).setEnabled(false);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Builds the paytable help screen for the current gameType.
            default:
                main = this.activity;
                if (main.soundOn) {
                    // This mode plays soundIds[0], unlike the counter modes, which use soundIds[7]
                    // to soundIds[12].
                    Main.soundPool.play(main.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
                }
                // That theme gives a full-screen dialog with no title bar, so no window feature
                // calls are needed.
                Dialog dialog = new Dialog(main, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.setContentView(R.layout.help_paytable);
                dialog.show();
                // Scaling is applied after show() so the inflated layout exists to be found.
                if (main.scaleX != 1.0f) {
                    ((RelativeLayout) dialog.findViewById(R.id.help_paytable)).setScaleX(main.scaleX);
                }
                // s stays empty, and the title blank, for any gameType outside 0 to 6.
                s = "";
                int n = 9;
                // n is the number of paytable rows shown. Any other gameType keeps 9 rows and this
                // all-zero table.
                int[] payoutTable = new int[13];

                // The names and tables are cloned so the per-game reordering below never changes
                // the shared arrays.
                final var handNameLocalArray = main.handNames.clone();
                // Game 0 keeps its table order and all names, with 9 rows.
                if (main.gameType == 0) {
                    s = main.getString(R.string.game0);
                    payoutTable = Main.payoutTableGame0.clone();
                }
                if (main.gameType == 1) {
                    s = main.getString(R.string.game1);
                    paytableForGame1 = Main.payoutTableGame1.clone();
                    // Game 1 shows 11 rows. Names 7 to 11 are replaced, and table entries 8 to 11
                    // swap in pairs, 8 with 10 and 9 with 11, to match the new name order.
                    n = 11;
                    handNameLocalArray[7] = main.getString(R.string.four5Kcase);
                    handNameLocalArray[11] = main.getString(R.string.royal);
                    handNameLocalArray[10] = main.getString(R.string.straightFlush);
                    handNameLocalArray[9] = main.getString(R.string.fourAces);
                    handNameLocalArray[8] = main.getString(R.string.four234s);
                    // Entries 8 to 11 are reordered together with the names above. Each value is
                    // read from the untouched shared table, so the order of these assignments does
                    // not matter.
                    paytableForGame1[11] = Main.payoutTableGame1[9];
                    paytableForGame1[10] = Main.payoutTableGame1[8];
                    paytableForGame1[9] = Main.payoutTableGame1[11];
                    paytableForGame1[8] = Main.payoutTableGame1[10];
                    payoutTable = paytableForGame1;
                }
                // Game 2 keeps its names and table order but shows 10 rows.
                if (main.gameType == 2) {
                    s = main.getString(R.string.game2);
                    // Cloned like the other tables, even though game 2 changes no entries.
                    payoutTable = Main.payoutTableGame2.clone();
                    n = 10;
                }
                if (main.gameType == 3) {
                    s = main.getString(R.string.game3);
                    int[] paytableForGame3;
                    paytableForGame3 = Main.payoutTableGame3.clone();
                    // Game 3 shows 13 rows with names 7 to 13 rewritten. Table entries 8 and 9
                    // move up to slots 12 and 13, and entries 10 to 13 each move down two slots,
                    // so entry 10 lands in slot 8.
                    n = 13;
                    handNameLocalArray[12] = main.getString(R.string.straightFlush);
                    // Writes index 13, so handNames must hold at least 14 entries.
                    handNameLocalArray[13] = main.getString(R.string.royal);
                    handNameLocalArray[11] = main.getString(R.string.fourA234);
                    handNameLocalArray[10] = main.getString(R.string.four234s_wA234case);
                    handNameLocalArray[9] = main.getString(R.string.fourAces);
                    handNameLocalArray[8] = main.getString(R.string.four234s);
                    handNameLocalArray[7] = main.getString(R.string.four5Kcase);
                    // Reads and writes index 13, so this table needs at least 14 entries. Values
                    // come from the shared table, so no slot is read after being overwritten.
                    paytableForGame3[13] = Main.payoutTableGame3[9];
                    paytableForGame3[12] = Main.payoutTableGame3[8];
                    paytableForGame3[11] = Main.payoutTableGame3[13];
                    paytableForGame3[10] = Main.payoutTableGame3[12];
                    paytableForGame3[9] = Main.payoutTableGame3[11];
                    paytableForGame3[8] = Main.payoutTableGame3[10];
                    payoutTable = paytableForGame3;
                }
                if (main.gameType == 4) {
                    s = main.getString(R.string.game4);
                    int[] paytableForGame4;
                    paytableForGame4 = Main.payoutTableGame4.clone();
                    // Game 4 repeats game 1's pairwise swap of entries 8 to 11 over 11 rows, with
                    // its own names.
                    n = 11;
                    handNameLocalArray[11] = main.getString(R.string.royal);
                    handNameLocalArray[10] = main.getString(R.string.five);
                    handNameLocalArray[9] = main.getString(R.string.royalJokerWild);
                    handNameLocalArray[8] = main.getString(R.string.straightFlush);
                    paytableForGame4[11] = Main.payoutTableGame4[9];
                    paytableForGame4[10] = Main.payoutTableGame4[8];
                    paytableForGame4[9] = Main.payoutTableGame4[11];
                    paytableForGame4[8] = Main.payoutTableGame4[10];
                    payoutTable = paytableForGame4;
                }
                if (main.gameType == 5) {
                    s = main.getString(R.string.game5);
                    int[] paytableForGame5;
                    paytableForGame5 = Main.payoutTableGame5.clone();
                    // Game 5 repeats game 3's names, row count and table moves, applied to its own
                    // table.
                    n = 13;
                    handNameLocalArray[12] = main.getString(R.string.straightFlush);
                    handNameLocalArray[13] = main.getString(R.string.royal);
                    handNameLocalArray[11] = main.getString(R.string.fourA234);
                    handNameLocalArray[10] = main.getString(R.string.four234s_wA234case);
                    handNameLocalArray[9] = main.getString(R.string.fourAces);
                    handNameLocalArray[8] = main.getString(R.string.four234s);
                    handNameLocalArray[7] = main.getString(R.string.four5Kcase);
                    paytableForGame5[13] = Main.payoutTableGame5[9];
                    paytableForGame5[12] = Main.payoutTableGame5[8];
                    paytableForGame5[11] = Main.payoutTableGame5[13];
                    paytableForGame5[10] = Main.payoutTableGame5[12];
                    paytableForGame5[9] = Main.payoutTableGame5[11];
                    paytableForGame5[8] = Main.payoutTableGame5[10];
                    payoutTable = paytableForGame5;
                }
                if (main.gameType == 6) {
                    s = main.getString(R.string.game6);
                    int[] paytableForGame6;
                    paytableForGame6 = Main.payoutTableGame6.clone();
                    // Game 6 shows 13 rows. Entries 11 to 13 each move down one slot and entry 10
                    // moves to the top slot 13. Names 7 and 10 to 13 are replaced, while 8 and 9
                    // keep the shared text.
                    n = 13;
                    handNameLocalArray[7] = main.getString(R.string.five_6Kcase);
                    paytableForGame6[13] = Main.payoutTableGame6[10];
                    paytableForGame6[12] = Main.payoutTableGame6[13];
                    paytableForGame6[11] = Main.payoutTableGame6[12];
                    paytableForGame6[10] = Main.payoutTableGame6[11];
                    handNameLocalArray[13] = main.getString(R.string.royalNo2s);
                    handNameLocalArray[12] = main.getString(R.string.fourDeuces_withAce);
                    handNameLocalArray[11] = main.getString(R.string.five_aces);
                    handNameLocalArray[10] = main.getString(R.string.five_345);
                    payoutTable = paytableForGame6;
                }
                ((TextView) dialog.findViewById(R.id.paytable_game)).setText(s);
                // Length 15 covers h up to 13, with index 0 left unused.
                final var handsTextView = new TextView[15];
                // Row h shows entry n − h + 1, so row 1 is the highest index and row n is index 1.
                // Index 0 is never shown. With n = 11, row 1 shows entry 11.
                for (int h = 1; h <= n; h += 1) {
                    // Each row's name view is found from payName_ plus the row number through
                    // getIdentifier.
                    final var handNameColumnId = "payName_";
                    // The layout must define payName_1 up to the largest n (13). A missing id
                    // gives a null view here.
                    handsTextView[h] = dialog.findViewById(main.getResources().getIdentifier(handNameColumnId + h, "id", main.getPackageName()));
                    // The listed rows for games 1, 3, 5 and 6 keep the name's own case; all other
                    // rows are upper-cased.
                    if (!(main.gameType == 1 && (h == 4 || h == 5) || ((main.gameType == 3 || main.gameType == 5) && (h == 4 || h == 6 || h == 7)) || (main.gameType == 6 && (h == 4 || h == 7)))) {
                        // For example, in game 3, row 4 shows entry 13 − 4 + 1 = 10, the
                        // four234s_wA234case name, so it keeps its case, while row 1 shows entry
                        // 13 in upper case.
                        handsTextView[h].setText((handNameLocalArray[n - h + 1] + "..................................").toUpperCase());
                    } else {
                        handsTextView[h].setText(handNameLocalArray[n - h + 1] + "..................................");
                    }
                    // With more than nine rows, every filled row is made visible. With nine,
                    // visibility is left as the layout sets it.
                    if (n > 9) {
                        handsTextView[h].setVisibility(View.VISIBLE);
                    }
                }
                // Reused for every column, so after the loops it holds only column five's views.
                final var handsPayTextView = new TextView[15];
                // Five columns for 1 to 5 coins, each pay being the table value times the coin
                // count. The ids payouts1_1 to payouts5_13 must exist.
                for (int b = 1; b < 6; b += 1) {
                    for (int h = 1; h <= n; h += 1) {
                        var multipliersTextViewComp = "payouts";
                        handsPayTextView[h] = dialog.findViewById(main.getResources().getIdentifier(multipliersTextViewComp + b + "_" + h, "id", main.getPackageName()));
                        // For example, with n = 9, row 2 in column 3 shows entry 8 times 3.
                        handsPayTextView[h].setText(payoutTable[n - h + 1] * b + " ");
                        // At five coins the top row always shows 4000 instead of the product, and
                        // game 5 does the same on row 3.
                        if (b == 5 && h == 1) {
                            handsPayTextView[h].setText("4000 ");
                        }
                        // With n = 13, row 3 is entry 11, which for game 5 holds what was entry 13
                        // of its shared table.
                        if (main.gameType == 5 && b == 5 && h == 3) {
                            handsPayTextView[h].setText("4000 ");
                        }
                        // Same visibility rule as the name column: only tables longer than nine
                        // rows force these views visible.
                        if (n > 9) {
                            handsPayTextView[h].setVisibility(View.VISIBLE);
                        }
                    }
                }
                // System click sounds are turned off on both buttons. Return gets
                // PayHelpClickListener kind 0 and back gets kind 1, each given this listener and
                // the dialog.
                final var reHelpButton = (Button) dialog.findViewById(R.id.button_helpReturn2);
                reHelpButton.setSoundEffectsEnabled(false);
                reHelpButton.setOnClickListener(new PayHelpClickListener(this, dialog, 0));
                final var rBButton = (Button) dialog.findViewById(R.id.button_helpBack);
                rBButton.setSoundEffectsEnabled(false);
                rBButton.setOnClickListener(new PayHelpClickListener(this, dialog, 1));
                // Returns with the dialog shown, leaving its two buttons' listeners to act on it.
                return;
        }
    }
}
