/*
 * Runs a video poker table of up to 25 hands that share one set of held cards, in variants
 * selected by gameType 0 to 6. dealDeck shuffles a deck for the main hand and gives every other
 * hand its own reshuffle of the undealt cards. dealHand or revealHand then shows each hand's
 * replacement cards and passes the hand to one of three scorers: the joker scorer for game 4, the
 * deuces-wild scorer for games 2 and 6, and the standard scorer otherwise. Each scorer ranks the
 * hand, lets showWinHand post its payout and, while dealState is 2, moves dealIndex on to the next
 * hand; after the last hand it totals the payouts and calls payWinnings or showGameOver. Game
 * state lives in public fields that the listener and runnable classes receive along with the
 * activity, and onCreate and onPause read and write it in the "twenty_five_play" preferences.
 */
package com.weldazo.twenty_five_play_poker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import names.ResourceNames;

import lookup.ResourceLookup;

import dialog.RebuyCancelListener;

import deal.HandDealtRunnable;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.Random;

import app.poker.ui.ActionClickListener;
import app.poker.ui.SelectClickListener;
import app.poker.ui.AdInitListener;
import app.poker.ui.ButtonActionListener;
import app.poker.ui.CardViewUpdater;
import app.poker.ui.DrawClickListener;
import app.poker.ui.LayoutRunnable;
import app.poker.ui.MaxBetLongClickListener;
import app.poker.ui.MenuClickListener;
import app.poker.ui.RebuyLongClickListener;
import app.poker.ui.WinAmountUpdater;

public class Main extends Activity {
    /**
     * Shared by every instance. onCreate builds it and loads the sounds whose ids go into
     * soundIds, and onDestroy releases it, so it has to be rebuilt before any play call that
     * follows a release.
     */
    public static SoundPool soundPool;
    /**
     * Dollars per credit for each unitsIndex. payWinnings multiplies a credit win by it, so at
     * index 0 a 40-credit win adds 40 × 0.25 = $10.00 to cash.
     */
    public static final float[] unitMultipliers = {0.25f, 0.5f, 1.0f, 5.0f, 10.0f, 25.0f};
    /**
     * Credits per dollar, the reciprocal of unitMultipliers at the same index, which updateDisplay
     * uses to show cash as whole credits; $500 at index 0 shows 500 × 4 = 2000 credits.
     */
    public static final float[] creditMultipliers = {4.0f, 2.0f, 1.0f, 0.2f, 0.1f, 0.04f};
    /**
     * Two fixed decimals for dollar text, so a cash of 12.5 prints as 12.50 in the credits box and
     * in the jackpot banner.
     */
    public static final DecimalFormat moneyFormat = new DecimalFormat("0.00");
    /**
     * Loaded once from the bundled font asset in onCreate and kept static so later activity
     * instances reuse it; initCardFaces applies it to every value label.
     */
    public static Typeface cardTypeface;
    /**
     * Label text indexed by card rank. Ranks 1 to 13 are read by the reveal and face methods, and
     * slot 0 is what the rank-0 joker card looks up.
     */
    public final String[] faceLabels = {null, "A", "2", "3", "4", "5", "6", "7", "8", "9", "=", "J", "Q", "K", " "};
    // cards are stored as suit * 100 + rank
    public final int[][] deckOrder = new int[25][54];
    /**
     * One flag per card column, shared by all hands. dealHand, revealHand and resetCardViews skip
     * a held column, so its card stays as it was in every hand.
     */
    public boolean held1;
    public boolean held2;
    public boolean held3;
    public boolean held4;
    public boolean held5;
    public boolean smallLayout;
    /**
     * Set only when the layout tag is sw800, where the ad space uses the leaderboard banner
     * height.
     */
    public boolean largeLayout;
    /**
     * When true, updateDisplay shows cash in dollars under the cash label; otherwise it shows
     * whole credits.
     */
    public boolean showCash = false;
    /**
     * Read from preferences in onCreate to choose the help button's label and text width, and
     * written back in onPause.
     */
    public boolean helpPay;
    /**
     * One Animation object shared by both payout panels. showWinHand starts it once the summary
     * reaches slot 7, and resetCardViews cancels it between rounds.
     */
    public Animation winBlinkAnim;
    public AdView adView;
    /**
     * Number of hands in play, 1 to 25. Hand 0 is the main hand whose cards the player holds, and
     * onCreate defaults the count to 25 when no preference is saved.
     */
    public int selectHands = 1;
    /**
     * Multiplies every payout table entry in showWinHand; at 5 it also lets the top hands pay the
     * flat 4000-credit jackpot.
     */
    public int betsPerHand;
    /**
     * Animation speed. onCreate maps 1 to a 20 ms card delay and 2 and 3 to none. At 3 the scorers
     * reveal each following hand at once through revealHand instead of animating it through
     * dealHand.
     */
    public int speedLevel;
    /**
     * Index into both unitMultipliers and creditMultipliers, so it sets the dollar value of one
     * credit.
     */
    public int unitsIndex;
    /**
     * Selects the scorer, the deck size (53 cards only for game 4), the payout table, the hand
     * names and the win box images.
     */
    public int gameType;
    /**
     * Index of the hand being scored while the draw runs; each scorer advances it by one until it
     * reaches selectHands - 1.
     */
    public int dealIndex;
    /**
     * Round phase as the shown code uses it. revealHand moves 1 to 2, the scorers chain to the
     * next hand only at 2 and set 0 after the last hand, and showGameOver also sets 0.
     */
    public int dealState;
    /**
     * Number of cards to shuffle: 52, or 53 with the joker, for row 0 of deckOrder, then 47 or 48
     * for each other hand's row once five cards have gone to the main hand.
     */
    public int deckSize;
    /**
     * rebuy presses since the rebuy dialog opened, or credits counted up since the last payout
     */
    public int stepCount;
    /**
     * Pixels of screen height left for the cards after onCreate subtracts the ad space.
     */
    public int cardAreaHeight;
    /**
     * Loaded from and saved to the "adc" preference.
     */
    public int adCounter;
    /**
     * Credits won this round. The scorers sum handPayouts into it after the last hand, and
     * payWinnings clears it once its count-up posts are scheduled.
     */
    public int winAmount;
    public int volume;
    /**
     * Hand type of the main hand. The scorers add hands 1 and up to the statistics as soon as they
     * are scored, but hand 0's type waits here and is counted only when the whole round finishes.
     */
    public int handRank;
    /**
     * Total credits bet, recalculated by updateDisplay as selectHands × betsPerHand.
     */
    public int betAmount;
    /**
     * Stream id returned when payWinnings starts the looping roll sound, kept so that sound can be
     * addressed after it has started.
     */
    public int rollSoundId;
    public int pendingCount;
    /**
     * taps made with no cash. The third opens the rebuy dialog, and a rebuy clears it
     */
    public int brokeTaps;
    /**
     * games played before the ad banner shows, and games it then stays
     */
    public final int gamesBeforeAd = 10;
    public final int gamesWithAd = 5;
    /**
     * Five packed cards per hand in columns 1 to 5; the shown code never writes column 0. onPause
     * saves each entry under an "rnd" preference key and onCreate reads it back.
     */
    public final int[][] handCards = new int[25][6];
    /**
     * Display names indexed by the active scorer's hand types, set by loadHandNames. Index 0 is
     * null because type 0 never reaches showWinHand.
     */
    public String[] handNames;
    /**
     * Credits paid by each hand this round. dealDeck zeroes all 25, showWinHand writes the entry
     * of a winning hand, and the scorers add the first selectHands entries into winAmount.
     */
    public final int[] handPayouts = new int[25];
    public float cash;
    /**
     * Summary of the round's wins. Rows 1 to 9 are slots, with [slot][0] holding a hand type and
     * [slot][1] the number of hands of that type. Row 0 is cleared with the others, but
     * showWinHand never fills it.
     */
    public final int[][] payoutStats = new int[10][10];
    /**
     * Highest slot filled so far; showWinHand gives the next one to a hand type not yet in the
     * summary.
     */
    public int payoutSlotCount = 0;
    /**
     * Lifetime counters kept in preferences. onCreate loads them, onPause saves them, and
     * payWinnings saves all of them except statsGames after each payout.
     */
    public int statsHands = 0;
    public int statsGames = 0;
    public float statsPlayed = 0.0f;
    public float statsWon = 0.0f;
    /**
     * Length of handsWonCounts; the save and load loops use indexes 1 to 20.
     */
    public final int handTypeCount = 21;
    /**
     * Lifetime win counts, indexed by the game-independent hand ids that recordHandStat maps each
     * game's types onto.
     */
    public final int[] handsWonCounts = new int[21];
    /**
     * Carries the count-up posts that payWinnings queues, one per credit; onPause removes
     * everything still queued on it.
     */
    public final Handler uiHandler = new Handler();
    /**
     * Carries the post that runs after the count-up ends; onPause clears it as well.
     */
    public final Handler winHandler = new Handler();
    /**
     * Derived from volume in onCreate: a volume of 0 turns off every soundPool call that checks
     * this flag.
     */
    public boolean soundOn = true;
    /**
     * When false, showWinHand plays one common sound for any win. When true and speedLevel is not
     * 3, it plays a sound chosen by hand type. showGameOver clears it.
     */
    public boolean dealingFlag;
    /**
     * Set by payWinnings. While it is true, showGameOver shows the game-over text without its
     * blink animation.
     */
    public boolean blinkingFlag = false;
    /**
     * Milliseconds between replaced cards in dealHand for hands 1 and up; hand 0 always uses 30.
     */
    public int animDelay;
    /**
     * Sound ids returned by soundPool.load, filled in onCreate. showWinHand indexes it by hand
     * type plus an offset, so every index it computes has to stay below 33.
     */
    public final int[] soundIds = new int[33];
    public int sizeFactor = 0;
    /**
     * Scale factors worked out in onCreate: scaleX stretches the whole layout across wide screens,
     * and scaleY stretches only the card set vertically.
     */
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    /**
     * Pixels the vertically scaled card set is pushed down from the top so that its larger height
     * stays centred.
     */
    public int topMargin = 0;
    /**
     * 0 when the card set is not scaled, 1 when it is, and 2 when the scaled card height plus the
     * ad space is taller than cardAreaHeight.
     */
    public int layoutMode = 0;
    public final int longDelay = 90;
    public final int shortDelay = 30;

    /**
     * Credits per bet for each hand type, one table per gameType, indexed by the type the scorer
     * returns. showWinHand multiplies the entry by betsPerHand, so a game 0 full house (type 6) at
     * 3 bets pays 9 × 3 = 27.
     */
    public static final int[] payoutTableGame0 = {0, 1, 2, 3, 4, 5, 9, 25, 50, 250};
    public static final int[] payoutTableGame1 = {0, 1, 1, 3, 5, 7, 10, 50, 50, 250, 80, 160};
    /**
     * Deuces-wild table. Here type 1 is trips and type 9 is four deuces, following scoreHandWild's
     * numbering rather than scoreHandStd's.
     */
    public static final int[] payoutTableGame2 = {0, 1, 2, 2, 3, 5, 9, 15, 25, 200, 250};
    public static final int[] payoutTableGame3 = {0, 1, 1, 3, 4, 6, 9, 50, 50, 250, 80, 160, 160, 400};
    /**
     * Joker table: type 8 is five of a kind, 10 a straight flush and 11 a royal made with the
     * joker, the numbers scoreHandJoker returns.
     */
    public static final int[] payoutTableGame4 = {0, 1, 1, 2, 3, 5, 7, 20, 200, 250, 50, 100};
    public static final int[] payoutTableGame5 = {0, 1, 1, 2, 4, 6, 9, 50, 50, 400, 80, 160, 400, 400};
    /**
     * Game 6 reuses the deuces-wild types and adds types 11 to 13 for its bonus five-of-a-kind and
     * four-deuce hands.
     */
    public static final int[] payoutTableGame6 = {0, 1, 1, 3, 4, 4, 10, 20, 25, 200, 400, 40, 80, 400};

    /**
     * Rounds half up to the given number of decimals by scaling, rounding and scaling back.
     * roundTo(1.2345f, 2) computes Math.round(123.45) = 123 and returns 1.23. A negative places is
     * rejected before any work.
     */
    public static float roundTo(float value, int places) {
        if (places < 0) {
            throw new IllegalArgumentException();
        }
        float scale = (long) Math.pow(10.0, places);
        return ((float) Math.round(value * scale)) / scale;
    }

    /**
     * Ranks one hand of a game without wild cards, then drives the draw onward. Types: 0 nothing,
     * 1 a pair of jacks or better, 2 two pair, 3 trips, 4 straight, 5 flush, 6 full house, 7
     * quads, 8 straight flush, 9 a straight flush whose ranks sum to 60, plus quad bonuses 10 to
     * 13 in games 1, 3 and 5. A winning type goes to showWinHand, and while dealState is 2 the
     * method deals or reveals the next hand or, after the last hand, settles the round.
     */
    public final void scoreHandStd(int handIndex) {
        int[] cards = handCards[handIndex];
        // Cards are packed as suit × 100 + rank, so 413 splits into suit 4 and rank 413 - 400 =
        // 13.
        int packed0 = cards[1];
        int suitIdx0 = packed0 / 100;
        int packed1 = cards[2];
        int suitIdx1 = packed1 / 100;
        int packed2 = cards[3];
        int suitIdx2 = packed2 / 100;
        int packed3 = cards[4];
        int suitIdx3 = packed3 / 100;
        int packed4 = cards[5];
        int suitIdx4 = packed4 / 100;
        int rank0 = packed0 - (suitIdx0 * 100);
        int rank1 = packed1 - (suitIdx1 * 100);
        int rank2 = packed2 - (suitIdx2 * 100);
        int rank3 = packed3 - (suitIdx3 * 100);
        int rank4 = packed4 - (suitIdx4 * 100);
        // aces count high
        if (rank0 == 1) {
            rank0 = 14;
        }
        if (rank1 == 1) {
            rank1 = 14;
        }
        if (rank2 == 1) {
            rank2 = 14;
        }
        if (rank3 == 1) {
            rank3 = 14;
        }
        if (rank4 == 1) {
            rank4 = 14;
        }
        // The tests below only overwrite this value, so each stronger pattern is tested after the
        // weaker patterns it also matches.
        int handType;
        boolean highPair;
        // The pair test starts from rank0. Any rank seen twice makes type 1, and highPair records
        // whether such a rank is 11 or more, which, with aces moved to 14, means jack, queen, king
        // or ace.
        if (rank0 != rank1 && rank0 != rank2 && rank0 != rank3 && rank0 != rank4) {
            handType = 0;
            highPair = false;
        } else {
            handType = 1;
            highPair = rank0 >= 11;
        }
        // The other four cards repeat the test, and highPair turns on if any paired card is high.
        // In 9, 9, Q, Q, 3, for example, the queens set it even though the nines do not.
        if (rank1 == rank0 || rank1 == rank2 || rank1 == rank3 || rank1 == rank4) {
            handType = 1;
            if (rank1 >= 11) {
                highPair = true;
            }
        }
        if (rank2 == rank0 || rank2 == rank1 || rank2 == rank3 || rank2 == rank4) {
            handType = 1;
            if (rank2 >= 11) {
                highPair = true;
            }
        }
        if (rank3 == rank0 || rank3 == rank1 || rank3 == rank2 || rank3 == rank4) {
            handType = 1;
            if (rank3 >= 11) {
                highPair = true;
            }
        }
        if (rank4 == rank0 || rank4 == rank1 || rank4 == rank2 || rank4 == rank3) {
            handType = 1;
            if (rank4 >= 11) {
                highPair = true;
            }
        }
        // A pair below jacks pays nothing and drops back to 0, but the two-pair, trips and quad
        // tests below still run and can raise it again.
        if (handType == 1) {
            if (!highPair) {
                handType = 0;
            }
            // These fifteen tests cover every way that two disjoint pairs of positions can each
            // match. Three of a kind alone satisfies none of them; a fourth matching card or a
            // pair in the other two positions is needed.
            if (rank0 == rank1 && rank2 == rank3) {
                handType = 2;
            }
            if (rank0 == rank2 && rank1 == rank3) {
                handType = 2;
            }
            if (rank0 == rank3 && rank1 == rank2) {
                handType = 2;
            }
            if (rank0 == rank1 && rank2 == rank4) {
                handType = 2;
            }
            if (rank0 == rank2 && rank1 == rank4) {
                handType = 2;
            }
            if (rank0 == rank4 && rank1 == rank2) {
                handType = 2;
            }
            if (rank0 == rank1 && rank3 == rank4) {
                handType = 2;
            }
            if (rank0 == rank3 && rank1 == rank4) {
                handType = 2;
            }
            if (rank0 == rank4 && rank1 == rank3) {
                handType = 2;
            }
            if (rank0 == rank2 && rank3 == rank4) {
                handType = 2;
            }
            if (rank0 == rank3 && rank2 == rank4) {
                handType = 2;
            }
            if (rank0 == rank4 && rank2 == rank3) {
                handType = 2;
            }
            if (rank1 == rank2 && rank3 == rank4) {
                handType = 2;
            }
            if (rank1 == rank3 && rank2 == rank4) {
                handType = 2;
            }
            if (rank1 == rank4 && rank2 == rank3) {
                handType = 2;
            }
            // Each test takes three positions as trips and checks whether the other two also
            // match. K, K, 5, K, 5 hits the rank0-rank1-rank3 test with rank2 equal to rank4 and
            // becomes a full house (6); without that match it would be trips (3).
            if (rank0 == rank1 && rank0 == rank2) {
                if (rank3 == rank4) {
                    handType = 6;
                } else {
                    handType = 3;
                }
            }
            if (rank0 == rank1 && rank0 == rank3) {
                if (rank2 == rank4) {
                    handType = 6;
                } else {
                    handType = 3;
                }
            }
            if (rank0 == rank1 && rank0 == rank4) {
                if (rank2 == rank3) {
                    handType = 6;
                } else {
                    handType = 3;
                }
            }
            if (rank0 == rank2 && rank0 == rank3) {
                if (rank1 == rank4) {
                    handType = 6;
                } else {
                    handType = 3;
                }
            }
            if (rank0 == rank2 && rank0 == rank4) {
                if (rank1 == rank3) {
                    handType = 6;
                } else {
                    handType = 3;
                }
            }
            if (rank0 == rank3 && rank0 == rank4) {
                if (rank1 == rank2) {
                    handType = 6;
                } else {
                    handType = 3;
                }
            }
            if (rank1 == rank2 && rank1 == rank3) {
                if (rank0 == rank4) {
                    handType = 6;
                } else {
                    handType = 3;
                }
            }
            if (rank1 == rank2 && rank1 == rank4) {
                if (rank0 == rank3) {
                    handType = 6;
                } else {
                    handType = 3;
                }
            }
            if (rank1 == rank3 && rank1 == rank4) {
                if (rank0 == rank2) {
                    handType = 6;
                } else {
                    handType = 3;
                }
            }
            if (rank2 == rank3 && rank2 == rank4) {
                if (rank0 == rank1) {
                    handType = 6;
                } else {
                    handType = 3;
                }
            }
            // Quads also satisfy the trips tests above, which is why the four-of-a-kind tests run
            // after them and overwrite the result with 7. quadRank keeps the repeated rank for the
            // bonus checks.
            int quadRank;
            if (rank0 == rank1 && rank0 == rank2 && rank0 == rank3) {
                quadRank = rank0;
                handType = 7;
            } else {
                quadRank = 0;
            }
            if (rank0 == rank1 && rank0 == rank2 && rank0 == rank4) {
                quadRank = rank0;
                handType = 7;
            }
            if (rank0 == rank1 && rank0 == rank3 && rank0 == rank4) {
                quadRank = rank0;
                handType = 7;
            }
            if (rank0 == rank2 && rank0 == rank3 && rank0 == rank4) {
                quadRank = rank0;
                handType = 7;
            }
            if (rank1 == rank2 && rank1 == rank3 && rank1 == rank4) {
                quadRank = rank1;
                handType = 7;
            }
            // Games 1, 3 and 5 split quads by rank: quad 2s, 3s or 4s become type 10, quad aces
            // (rank 14 here) become type 11, and other quads stay 7.
            if (handType == 7 && (this.gameType == 1 || this.gameType == 3 || this.gameType == 5)) {
                if (quadRank == 2 || quadRank == 3 || quadRank == 4) {
                    handType = 10;
                }
                if (quadRank == 14) {
                    handType = 11;
                }
            }
            // Games 3 and 5 also reward the fifth card: quad 2s to 4s with an ace or another 2, 3
            // or 4 become 12. The quadRank guard keeps the quad's own cards from counting as that
            // fifth card. So 3, 3, 3, 3, A hits the ace test and becomes 12, while 3, 3, 3, 3, 9
            // stays 10.
            if (handType == 10 && (this.gameType == 3 || this.gameType == 5)) {
                if (rank0 == 14 || rank1 == 14 || rank2 == 14 || rank3 == 14 || rank4 == 14) {
                    handType = 12;
                }
                if (quadRank != 2 && (rank0 == 2 || rank1 == 2 || rank2 == 2 || rank3 == 2 || rank4 == 2)) {
                    handType = 12;
                }
                if (quadRank != 3 && (rank0 == 3 || rank1 == 3 || rank2 == 3 || rank3 == 3 || rank4 == 3)) {
                    handType = 12;
                }
                if (quadRank != 4 && (rank0 == 4 || rank1 == 4 || rank2 == 4 || rank3 == 4 || rank4 == 4)) {
                    handType = 12;
                }
            }
            // Quad aces with a 2, 3 or 4 beside them become 13. Only the fifth card can match
            // here, because the other four cards are all rank 14.
            if (handType == 11 && (this.gameType == 3 || this.gameType == 5)) {
                if (rank0 == 2 || rank1 == 2 || rank2 == 2 || rank3 == 2 || rank4 == 2) {
                    handType = 13;
                }
                if (rank0 == 3 || rank1 == 3 || rank2 == 3 || rank3 == 3 || rank4 == 3) {
                    handType = 13;
                }
                if (rank0 == 4 || rank1 == 4 || rank2 == 4 || rank3 == 4 || rank4 == 4) {
                    handType = 13;
                }
            }
        }
        // Marks each rank present, at indexes 0 to 14. An ace sets 14 and is copied to 1, so both
        // A-2-3-4-5 and 10-J-Q-K-A fill a five-in-a-row window.
        boolean[] straightFlags = {false, false, false, false, false, false, false, false, false, false, false, false, false, false, false};
        straightFlags[rank0] = true;
        straightFlags[rank1] = true;
        straightFlags[rank2] = true;
        straightFlags[rank3] = true;
        straightFlags[rank4] = true;
        if (straightFlags[14]) {
            straightFlags[1] = true;
        }
        // The ten windows run from 1-5 to 10-14, and any one that is complete gives a straight
        // (4). These tests are not tried when the hand is already a full house.
        if (handType != 6) {
            if (straightFlags[1] && straightFlags[2] && straightFlags[3] && straightFlags[4] && straightFlags[5]) {
                handType = 4;
            }
            if (straightFlags[2] && straightFlags[3] && straightFlags[4] && straightFlags[5] && straightFlags[6]) {
                handType = 4;
            }
            if (straightFlags[3] && straightFlags[4] && straightFlags[5] && straightFlags[6] && straightFlags[7]) {
                handType = 4;
            }
            if (straightFlags[4] && straightFlags[5] && straightFlags[6] && straightFlags[7] && straightFlags[8]) {
                handType = 4;
            }
            if (straightFlags[5] && straightFlags[6] && straightFlags[7] && straightFlags[8] && straightFlags[9]) {
                handType = 4;
            }
            if (straightFlags[6] && straightFlags[7] && straightFlags[8] && straightFlags[9] && straightFlags[10]) {
                handType = 4;
            }
            if (straightFlags[7] && straightFlags[8] && straightFlags[9] && straightFlags[10] && straightFlags[11]) {
                handType = 4;
            }
            if (straightFlags[8] && straightFlags[9] && straightFlags[10] && straightFlags[11] && straightFlags[12]) {
                handType = 4;
            }
            if (straightFlags[9] && straightFlags[10] && straightFlags[11] && straightFlags[12] && straightFlags[13]) {
                handType = 4;
            }
            if (straightFlags[10] && straightFlags[11] && straightFlags[12] && straightFlags[13] && straightFlags[14]) {
                handType = 4;
            }
        }
        // Five cards of one suit turn anything below a straight into a flush (5) and a straight
        // into a straight flush (8). With one 52-card deck, a flush cannot also hold a pair.
        if (suitIdx0 == suitIdx1 && suitIdx0 == suitIdx2 && suitIdx0 == suitIdx3 && suitIdx0 == suitIdx4) {
            if (handType < 4) {
                handType = 5;
            }
            if (handType == 4) {
                handType = 8;
            }
        }
        // Among straights, only 10, J, Q, K and A (10 + 11 + 12 + 13 + 14) sum to 60, so this
        // picks out the royal flush (9). The wheel A-2-3-4-5 sums to 14 + 2 + 3 + 4 + 5 = 28.
        if (handType == 8 && rank0 + rank1 + rank2 + rank3 + rank4 == 60) {
            handType = 9;
        }
        // Hand 0's payout is cleared each time hand 0 is scored, before showWinHand may set it
        // again; the other entries were zeroed in dealDeck.
        int[] payouts = this.handPayouts;
        if (handIndex == 0) {
            payouts[0] = 0;
        }
        // A winning main hand's type waits in handRank and is counted once the round ends, while
        // winning hands 1 and up are counted immediately. showWinHand then shows the win box and
        // sets handPayouts for this hand.
        if (handType > 0) {
            if (handIndex == 0) {
                this.handRank = handType;
            }
            if (handIndex > 0) {
                recordHandStat(handType);
            }
            showWinHand(handIndex, handType);
        }
        // While the draw is running (dealState 2) and hands remain, the next hand is started. At
        // speed 3, revealHand shows and scores it at once, and that calls back into a scorer, so
        // the whole round runs as a chain of nested calls; otherwise dealHand animates the next
        // hand.
        if (this.dealState == 2 && this.dealIndex < this.selectHands - 1) {
            int nextHand = this.dealIndex + 1;
            this.dealIndex = nextHand;
            if (this.speedLevel == 3) {
                revealHand(nextHand);
                return;
            }
            dealHand(nextHand);
            return;
        }
        // After the last hand the round settles: dealState returns to 0, the first selectHands
        // payouts are added to winAmount, and the main hand's type is counted. If only hands 3 and
        // 17 pay, with 5 and 10 credits, winAmount grows by 15.
        if (this.dealState == 2 && this.dealIndex == this.selectHands - 1) {
            this.dealState = 0;
            for (int i = 0; i < this.selectHands; i++) {
                this.winAmount += payouts[i];
            }
            if (this.handRank != 0) {
                recordHandStat(this.handRank);
            }
            if (this.winAmount > 0) {
                // At speed 3 the payout goes to LayoutRunnable mode 0 after 500 ms instead of
                // calling payWinnings directly. A round that pays no credits ends through
                // showGameOver(1).
                if (this.speedLevel != 3) {
                    payWinnings();
                } else {
                    new Handler().postDelayed(new LayoutRunnable(this, 0), 500L);
                }
            } else {
                showGameOver(1);
            }
        }
    }

    /**
     * Ranks a hand from the 53-card game 4 deck, where the rank-0 card of suit 5 is wild, then
     * drives the draw onward exactly as scoreHandStd does. Types: 1 a pair of kings or better, 2
     * two pair, 3 trips, 4 straight, 5 flush, 6 full house, 7 quads, 8 five of a kind, 9 a royal
     * flush without the joker, 10 straight flush, 11 a royal flush made with the joker.
     */
    public final void scoreHandJoker(int handIndex) {
        int[] rankCount = new int[14];
        int[] suitCount = new int[5];
        int[] cards = handCards[handIndex];
        int packed0 = cards[1];
        int suitIdx0 = packed0 / 100;
        int packed1 = cards[2];
        int suitIdx1 = packed1 / 100;
        int packed2 = cards[3];
        int suitIdx2 = packed2 / 100;
        int packed3 = cards[4];
        int suitIdx3 = packed3 / 100;
        int packed4 = cards[5];
        int suitIdx4 = packed4 / 100;
        int rank0 = packed0 - (suitIdx0 * 100);
        int rank1 = packed1 - (suitIdx1 * 100);
        int rank2 = packed2 - (suitIdx2 * 100);
        int rank3 = packed3 - (suitIdx3 * 100);
        int rank4 = packed4 - (suitIdx4 * 100);
        // the joker is suit 5, rank 0
        boolean hasWild = suitIdx0 == 5 || suitIdx1 == 5 || suitIdx2 == 5 || suitIdx3 == 5 || suitIdx4 == 5;
        // rankCount[0] counts the joker, so ranks 1 to 13 hold only natural cards, and aces stay
        // at 1 in this scorer.
        rankCount[rank0] = rankCount[rank0] + 1;
        rankCount[rank1] = rankCount[rank1] + 1;
        rankCount[rank2] = rankCount[rank2] + 1;
        rankCount[rank3] = rankCount[rank3] + 1;
        rankCount[rank4] = rankCount[rank4] + 1;
        // Only natural cards are counted by suit, so a suit can reach 5 only without the joker;
        // four of a suit plus the joker is handled separately below.
        if (rank0 != 0) {
            suitCount[suitIdx0] = suitCount[suitIdx0] + 1;
        }
        if (rank1 != 0) {
            suitCount[suitIdx1] = suitCount[suitIdx1] + 1;
        }
        if (rank2 != 0) {
            suitCount[suitIdx2] = suitCount[suitIdx2] + 1;
        }
        if (rank3 != 0) {
            suitCount[suitIdx3] = suitCount[suitIdx3] + 1;
        }
        if (rank4 != 0) {
            suitCount[suitIdx4] = suitCount[suitIdx4] + 1;
        }
        boolean hasPairHigh = false;
        boolean hasTwoPair = false;
        boolean hasPair = false;
        boolean hasTrips = false;
        boolean hasQuads = false;
        // Scans the natural ranks once. The first pair found sets hasPair, and also hasPairHigh
        // when its rank is king (13) or ace (1); a second pair sets hasTwoPair instead.
        for (int r = 1; r < 14; r++) {
            if (rankCount[r] == 2) {
                if (hasPair) {
                    hasTwoPair = true;
                } else {
                    if (r >= 13 || r == 1) {
                        hasPairHigh = true;
                    }
                    hasPair = true;
                }
            }
            if (rankCount[r] == 3) {
                hasTrips = true;
            }
            if (rankCount[r] == 4) {
                hasQuads = true;
            }
        }
        // Types before the joker is considered: a high pair 1, two pair 2, trips 3, trips plus a
        // pair 6, quads 7. A pair below kings stays 0.
        int handType = hasPairHigh ? 1 : 0;
        if (hasTwoPair) {
            handType = 2;
        }
        if (hasTrips) {
            handType = 3;
        }
        if (hasPair && hasTrips) {
            handType = 6;
        }
        if (hasQuads) {
            handType = 7;
        }
        // The joker adds one card to the best natural group. A lone king or ace becomes a high
        // pair, a pair becomes trips, two pair a full house, trips quads, and quads five of a kind
        // (8). Later tests overwrite earlier ones, so J, J, 4, 4 plus the joker ends on the
        // two-pair test and is scored as a full house.
        if (hasWild) {
            if (rank0 >= 13 || rank1 >= 13 || rank2 >= 13 || rank3 >= 13 || rank4 >= 13) {
                handType = 1;
            }
            if (rank0 == 1 || rank1 == 1 || rank2 == 1 || rank3 == 1 || rank4 == 1) {
                handType = 1;
            }
            if (hasPair) {
                handType = 3;
            }
            if (hasTwoPair) {
                handType = 6;
            }
            if (hasTrips) {
                handType = 7;
            }
            if (hasQuads) {
                handType = 8;
            }
        }
        // Flags cover ranks 0 to 14. The joker sets flag 0, which no window reads, and an ace is
        // copied to 14 for the ace-high straight.
        boolean[] straightFlags = {false, false, false, false, false, false, false, false, false, false, false, false, false, false, false};
        straightFlags[rank0] = true;
        straightFlags[rank1] = true;
        straightFlags[rank2] = true;
        straightFlags[rank3] = true;
        straightFlags[rank4] = true;
        if (straightFlags[1]) {
            straightFlags[14] = true;
        }
        boolean hasStraight = false;
        // Ten natural windows of five ranks each; without the joker, a straight needs all five
        // ranks of a window.
        if (straightFlags[1] && straightFlags[2] && straightFlags[3] && straightFlags[4] && straightFlags[5]) {
            hasStraight = true;
        }
        if (straightFlags[2] && straightFlags[3] && straightFlags[4] && straightFlags[5] && straightFlags[6]) {
            hasStraight = true;
        }
        if (straightFlags[3] && straightFlags[4] && straightFlags[5] && straightFlags[6] && straightFlags[7]) {
            hasStraight = true;
        }
        if (straightFlags[4] && straightFlags[5] && straightFlags[6] && straightFlags[7] && straightFlags[8]) {
            hasStraight = true;
        }
        if (straightFlags[5] && straightFlags[6] && straightFlags[7] && straightFlags[8] && straightFlags[9]) {
            hasStraight = true;
        }
        if (straightFlags[6] && straightFlags[7] && straightFlags[8] && straightFlags[9] && straightFlags[10]) {
            hasStraight = true;
        }
        if (straightFlags[7] && straightFlags[8] && straightFlags[9] && straightFlags[10] && straightFlags[11]) {
            hasStraight = true;
        }
        if (straightFlags[8] && straightFlags[9] && straightFlags[10] && straightFlags[11] && straightFlags[12]) {
            hasStraight = true;
        }
        if (straightFlags[9] && straightFlags[10] && straightFlags[11] && straightFlags[12] && straightFlags[13]) {
            hasStraight = true;
        }
        if (straightFlags[10] && straightFlags[11] && straightFlags[12] && straightFlags[13] && straightFlags[14]) {
            hasStraight = true;
        }
        // With the joker, any four ranks from one five-rank window make a straight, with the joker
        // filling the missing rank. A, 2, 3, 5 matches the 1-2-3-5 test, with the joker standing
        // in for the 4.
        if (hasWild) {
            if (straightFlags[1] && straightFlags[2] && straightFlags[3] && straightFlags[4]) {
                hasStraight = true;
            }
            if (straightFlags[1] && straightFlags[2] && straightFlags[3] && straightFlags[5]) {
                hasStraight = true;
            }
            if (straightFlags[1] && straightFlags[2] && straightFlags[4] && straightFlags[5]) {
                hasStraight = true;
            }
            if (straightFlags[1] && straightFlags[3] && straightFlags[4] && straightFlags[5]) {
                hasStraight = true;
            }
            if (straightFlags[2] && straightFlags[3] && straightFlags[4] && straightFlags[5]) {
                hasStraight = true;
            }
            if (straightFlags[2] && straightFlags[3] && straightFlags[4] && straightFlags[6]) {
                hasStraight = true;
            }
            if (straightFlags[2] && straightFlags[3] && straightFlags[5] && straightFlags[6]) {
                hasStraight = true;
            }
            if (straightFlags[2] && straightFlags[4] && straightFlags[5] && straightFlags[6]) {
                hasStraight = true;
            }
            if (straightFlags[3] && straightFlags[4] && straightFlags[5] && straightFlags[6]) {
                hasStraight = true;
            }
            if (straightFlags[3] && straightFlags[4] && straightFlags[5] && straightFlags[7]) {
                hasStraight = true;
            }
            if (straightFlags[3] && straightFlags[4] && straightFlags[6] && straightFlags[7]) {
                hasStraight = true;
            }
            if (straightFlags[3] && straightFlags[5] && straightFlags[6] && straightFlags[7]) {
                hasStraight = true;
            }
            if (straightFlags[4] && straightFlags[5] && straightFlags[6] && straightFlags[7]) {
                hasStraight = true;
            }
            if (straightFlags[4] && straightFlags[5] && straightFlags[6] && straightFlags[8]) {
                hasStraight = true;
            }
            if (straightFlags[4] && straightFlags[5] && straightFlags[7] && straightFlags[8]) {
                hasStraight = true;
            }
            if (straightFlags[4] && straightFlags[6] && straightFlags[7] && straightFlags[8]) {
                hasStraight = true;
            }
            if (straightFlags[5] && straightFlags[6] && straightFlags[7] && straightFlags[8]) {
                hasStraight = true;
            }
            if (straightFlags[5] && straightFlags[6] && straightFlags[7] && straightFlags[9]) {
                hasStraight = true;
            }
            if (straightFlags[5] && straightFlags[6] && straightFlags[8] && straightFlags[9]) {
                hasStraight = true;
            }
            if (straightFlags[5] && straightFlags[7] && straightFlags[8] && straightFlags[9]) {
                hasStraight = true;
            }
            if (straightFlags[6] && straightFlags[7] && straightFlags[8] && straightFlags[9]) {
                hasStraight = true;
            }
            if (straightFlags[6] && straightFlags[7] && straightFlags[8] && straightFlags[10]) {
                hasStraight = true;
            }
            if (straightFlags[6] && straightFlags[7] && straightFlags[9] && straightFlags[10]) {
                hasStraight = true;
            }
            if (straightFlags[6] && straightFlags[8] && straightFlags[9] && straightFlags[10]) {
                hasStraight = true;
            }
            if (straightFlags[7] && straightFlags[8] && straightFlags[9] && straightFlags[10]) {
                hasStraight = true;
            }
            if (straightFlags[7] && straightFlags[8] && straightFlags[9] && straightFlags[11]) {
                hasStraight = true;
            }
            if (straightFlags[7] && straightFlags[8] && straightFlags[10] && straightFlags[11]) {
                hasStraight = true;
            }
            if (straightFlags[7] && straightFlags[9] && straightFlags[10] && straightFlags[11]) {
                hasStraight = true;
            }
            if (straightFlags[8] && straightFlags[9] && straightFlags[10] && straightFlags[11]) {
                hasStraight = true;
            }
            if (straightFlags[8] && straightFlags[9] && straightFlags[10] && straightFlags[12]) {
                hasStraight = true;
            }
            if (straightFlags[8] && straightFlags[9] && straightFlags[11] && straightFlags[12]) {
                hasStraight = true;
            }
            if (straightFlags[8] && straightFlags[10] && straightFlags[11] && straightFlags[12]) {
                hasStraight = true;
            }
            if (straightFlags[9] && straightFlags[10] && straightFlags[11] && straightFlags[12]) {
                hasStraight = true;
            }
            if (straightFlags[9] && straightFlags[10] && straightFlags[11] && straightFlags[13]) {
                hasStraight = true;
            }
            if (straightFlags[9] && straightFlags[10] && straightFlags[12] && straightFlags[13]) {
                hasStraight = true;
            }
            if (straightFlags[9] && straightFlags[11] && straightFlags[12] && straightFlags[13]) {
                hasStraight = true;
            }
            if (straightFlags[10] && straightFlags[11] && straightFlags[12] && straightFlags[13]) {
                hasStraight = true;
            }
            if (straightFlags[10] && straightFlags[11] && straightFlags[12] && straightFlags[14]) {
                hasStraight = true;
            }
            if (straightFlags[10] && straightFlags[11] && straightFlags[13] && straightFlags[14]) {
                hasStraight = true;
            }
            if (straightFlags[10] && straightFlags[12] && straightFlags[13] && straightFlags[14]) {
                hasStraight = true;
            }
            if (straightFlags[11] && straightFlags[12] && straightFlags[13] && straightFlags[14]) {
                hasStraight = true;
            }
        }
        // A straight replaces only types below 4; higher types keep their value.
        if (handType < 4 && hasStraight) {
            handType = 4;
        }
        boolean hasFlush;
        // Five natural cards of one suit make a flush (5) unless the type is already 4 or more. A
        // straight left at 4 is upgraded in the straight-flush block below.
        if (suitCount[1] == 5 || suitCount[2] == 5 || suitCount[3] == 5 || suitCount[4] == 5) {
            if (handType < 4) {
                handType = 5;
            }
            hasFlush = true;
        } else {
            hasFlush = false;
        }
        // With the joker, four natural cards of one suit are enough, because the joker supplies
        // the fifth.
        if (hasWild && (suitCount[1] == 4 || suitCount[2] == 4 || suitCount[3] == 4 || suitCount[4] == 4)) {
            if (handType < 4) {
                handType = 5;
            }
            hasFlush = true;
        }
        int finalType;
        // Straight and flush together. With the joker, any four of 10, J, Q, K and A give a royal
        // made with the joker (11), and anything else a straight flush (10). Without the joker,
        // every such hand starts as 10.
        if (hasFlush && hasStraight) {
            int straightFlushType;
            if (hasWild) {
                if (straightFlags[14] && straightFlags[13] && straightFlags[12] && straightFlags[11]) {
                    straightFlushType = 11;
                } else {
                    straightFlushType = 10;
                }
                if (straightFlags[14] && straightFlags[13] && straightFlags[12] && straightFlags[10]) {
                    straightFlushType = 11;
                }
                if (straightFlags[14] && straightFlags[13] && straightFlags[11] && straightFlags[10]) {
                    straightFlushType = 11;
                }
                if (straightFlags[14] && straightFlags[12] && straightFlags[11] && straightFlags[10]) {
                    straightFlushType = 11;
                }
                if (straightFlags[13] && straightFlags[12] && straightFlags[11] && straightFlags[10]) {
                    straightFlushType = 11;
                }
            } else {
                straightFlushType = 10;
            }
            // a natural royal flush scores as hand 9
            if (straightFlushType == 10 && straightFlags[1] && straightFlags[13] && straightFlags[12] && straightFlags[11] && straightFlags[10]) {
                finalType = 9;
            } else {
                finalType = straightFlushType;
            }
        } else {
            finalType = handType;
        }
        int[] payouts = this.handPayouts;
        if (handIndex == 0) {
            payouts[0] = 0;
        }
        if (finalType > 0) {
            if (handIndex == 0) {
                this.handRank = finalType;
            }
            if (handIndex > 0) {
                recordHandStat(finalType);
            }
            showWinHand(handIndex, finalType);
        }
        // Same chaining and settling as in scoreHandStd; only the LayoutRunnable mode used at
        // speed 3 differs, 2 here.
        if (this.dealState == 2 && this.dealIndex < this.selectHands - 1) {
            int nextHand = this.dealIndex + 1;
            this.dealIndex = nextHand;
            if (this.speedLevel == 3) {
                revealHand(nextHand);
                return;
            }
            dealHand(nextHand);
            return;
        }
        if (this.dealState == 2 && this.dealIndex == this.selectHands - 1) {
            this.dealState = 0;
            for (int i = 0; i < this.selectHands; i++) {
                this.winAmount += payouts[i];
            }
            if (this.handRank != 0) {
                recordHandStat(this.handRank);
            }
            if (this.winAmount > 0) {
                if (this.speedLevel != 3) {
                    payWinnings();
                } else {
                    new Handler().postDelayed(new LayoutRunnable(this, 2), 500L);
                }
            } else {
                showGameOver(1);
            }
        }
    }

    /**
     * Ranks a deuces-wild hand for games 2 and 6, then chains the draw as the other scorers do.
     * Types: 1 trips, 2 straight, 3 flush, 4 full house, 5 quads, 6 straight flush, 7 five of a
     * kind, 8 a royal flush using deuces, 9 four deuces, 10 a natural royal flush. Game 6 adds 11
     * for five 3s, 4s or 5s, 12 for five aces and 13 for four deuces with an ace. A pair or two
     * pair pays nothing unless deuces raise it.
     */
    public final void scoreHandWild(int handIndex) {
        int[] rankCount = new int[14];
        int[] suitCount = new int[5];
        int[] cards = handCards[handIndex];
        int packed0 = cards[1];
        int suitIdx0 = packed0 / 100;
        int packed1 = cards[2];
        int suitIdx1 = packed1 / 100;
        int packed2 = cards[3];
        int suitIdx2 = packed2 / 100;
        int packed3 = cards[4];
        int suitIdx3 = packed3 / 100;
        int packed4 = cards[5];
        int suitIdx4 = packed4 / 100;
        int rank0 = packed0 - (suitIdx0 * 100);
        int rank1 = packed1 - (suitIdx1 * 100);
        int rank2 = packed2 - (suitIdx2 * 100);
        int rank3 = packed3 - (suitIdx3 * 100);
        int rank4 = packed4 - (suitIdx4 * 100);
        // rankCount[2] ends up as the number of deuces, which drives every upgrade below.
        rankCount[rank0] = rankCount[rank0] + 1;
        rankCount[rank1] = rankCount[rank1] + 1;
        rankCount[rank2] = rankCount[rank2] + 1;
        rankCount[rank3] = rankCount[rank3] + 1;
        rankCount[rank4] = rankCount[rank4] + 1;
        // deuces are wild and belong to no suit
        if (rank0 != 2) {
            suitCount[suitIdx0] = suitCount[suitIdx0] + 1;
        }
        if (rank1 != 2) {
            suitCount[suitIdx1] = suitCount[suitIdx1] + 1;
        }
        if (rank2 != 2) {
            suitCount[suitIdx2] = suitCount[suitIdx2] + 1;
        }
        if (rank3 != 2) {
            suitCount[suitIdx3] = suitCount[suitIdx3] + 1;
        }
        if (rank4 != 2) {
            suitCount[suitIdx4] = suitCount[suitIdx4] + 1;
        }
        // matchRank keeps the rank of the last natural group found; only game 6's five-of-a-kind
        // split reads it.
        boolean hasPair = false;
        boolean hasTrips = false;
        boolean hasQuads = false;
        boolean hasTwoPair = false;
        int matchRank = 0;
        // Deuces are skipped so they never form a natural group. A second natural pair sets
        // hasTwoPair without moving matchRank.
        for (int r = 1; r < 14; r++) {
            if (rankCount[r] == 2 && r != 2) {
                if (hasPair) {
                    hasTwoPair = true;
                } else {
                    matchRank = r;
                    hasPair = true;
                }
            }
            if (rankCount[r] == 3 && r != 2) {
                matchRank = r;
                hasTrips = true;
            }
            if (rankCount[r] == 4 && r != 2) {
                matchRank = r;
                hasQuads = true;
            }
        }
        // Types with no deuces: trips 1, trips plus a pair 4, quads 5. A pair or two pair stays 0.
        int handType = hasTrips ? 1 : 0;
        if (hasPair && hasTrips) {
            handType = 4;
        }
        if (hasQuads) {
            handType = 5;
        }
        // One deuce adds one card to the best group: a pair becomes trips (1), two pair a full
        // house (4), trips quads (5), and quads five of a kind (7).
        int deuces = rankCount[2];
        if (deuces == 1) {
            if (hasPair) {
                handType = 1;
            }
            if (hasTwoPair) {
                handType = 4;
            }
            if (hasTrips) {
                handType = 5;
            }
            if (hasQuads) {
                handType = 7;
            }
        }
        // Two deuces: a natural pair makes quads (5); any other single card makes trips (1);
        // natural trips make five of a kind (7). For example, 2, 2, K, K, 7 scores as quads.
        if (deuces == 2) {
            if (hasPair) {
                handType = 5;
            } else {
                handType = 1;
            }
            if (hasTrips) {
                handType = 7;
            }
        }
        // Three deuces: a natural pair makes five of a kind (7), and two different natural cards
        // still make quads (5).
        if (deuces == 3) {
            if (hasPair) {
                handType = 7;
            } else {
                handType = 5;
            }
        }
        // Every deuce sets straightFlags[2], which lets a single deuce fill the 2 slot of
        // A-2-3-4-5 or 2-3-4-5-6 in the natural windows. An ace is copied to 14.
        boolean[] straightFlags = {false, false, false, false, false, false, false, false, false, false, false, false, false, false, false};
        straightFlags[rank0] = true;
        straightFlags[rank1] = true;
        straightFlags[rank2] = true;
        straightFlags[rank3] = true;
        straightFlags[rank4] = true;
        if (straightFlags[1]) {
            straightFlags[14] = true;
        }
        boolean hasStraight = false;
        if (straightFlags[1] && straightFlags[2] && straightFlags[3] && straightFlags[4] && straightFlags[5]) {
            hasStraight = true;
        }
        if (straightFlags[2] && straightFlags[3] && straightFlags[4] && straightFlags[5] && straightFlags[6]) {
            hasStraight = true;
        }
        if (straightFlags[3] && straightFlags[4] && straightFlags[5] && straightFlags[6] && straightFlags[7]) {
            hasStraight = true;
        }
        if (straightFlags[4] && straightFlags[5] && straightFlags[6] && straightFlags[7] && straightFlags[8]) {
            hasStraight = true;
        }
        if (straightFlags[5] && straightFlags[6] && straightFlags[7] && straightFlags[8] && straightFlags[9]) {
            hasStraight = true;
        }
        if (straightFlags[6] && straightFlags[7] && straightFlags[8] && straightFlags[9] && straightFlags[10]) {
            hasStraight = true;
        }
        if (straightFlags[7] && straightFlags[8] && straightFlags[9] && straightFlags[10] && straightFlags[11]) {
            hasStraight = true;
        }
        if (straightFlags[8] && straightFlags[9] && straightFlags[10] && straightFlags[11] && straightFlags[12]) {
            hasStraight = true;
        }
        if (straightFlags[9] && straightFlags[10] && straightFlags[11] && straightFlags[12] && straightFlags[13]) {
            hasStraight = true;
        }
        if (straightFlags[10] && straightFlags[11] && straightFlags[12] && straightFlags[13] && straightFlags[14]) {
            hasStraight = true;
        }
        // With one deuce, any four natural ranks from one window make a straight. Windows that
        // include 2 list only their other ranks, because the deuce already covers that slot. A, 3,
        // 4, 5 plus a deuce matches the first test.
        if (deuces == 1) {
            if (straightFlags[1] && straightFlags[3] && straightFlags[4] && straightFlags[5]) {
                hasStraight = true;
            }
            if (straightFlags[3] && straightFlags[4] && straightFlags[5] && straightFlags[6]) {
                hasStraight = true;
            }
            if (straightFlags[3] && straightFlags[4] && straightFlags[5] && straightFlags[7]) {
                hasStraight = true;
            }
            if (straightFlags[3] && straightFlags[4] && straightFlags[6] && straightFlags[7]) {
                hasStraight = true;
            }
            if (straightFlags[3] && straightFlags[5] && straightFlags[6] && straightFlags[7]) {
                hasStraight = true;
            }
            if (straightFlags[4] && straightFlags[5] && straightFlags[6] && straightFlags[7]) {
                hasStraight = true;
            }
            if (straightFlags[4] && straightFlags[5] && straightFlags[6] && straightFlags[8]) {
                hasStraight = true;
            }
            if (straightFlags[4] && straightFlags[5] && straightFlags[7] && straightFlags[8]) {
                hasStraight = true;
            }
            if (straightFlags[4] && straightFlags[6] && straightFlags[7] && straightFlags[8]) {
                hasStraight = true;
            }
            if (straightFlags[5] && straightFlags[6] && straightFlags[7] && straightFlags[8]) {
                hasStraight = true;
            }
            if (straightFlags[5] && straightFlags[6] && straightFlags[7] && straightFlags[9]) {
                hasStraight = true;
            }
            if (straightFlags[5] && straightFlags[6] && straightFlags[8] && straightFlags[9]) {
                hasStraight = true;
            }
            if (straightFlags[5] && straightFlags[7] && straightFlags[8] && straightFlags[9]) {
                hasStraight = true;
            }
            if (straightFlags[6] && straightFlags[7] && straightFlags[8] && straightFlags[9]) {
                hasStraight = true;
            }
            if (straightFlags[6] && straightFlags[7] && straightFlags[8] && straightFlags[10]) {
                hasStraight = true;
            }
            if (straightFlags[6] && straightFlags[7] && straightFlags[9] && straightFlags[10]) {
                hasStraight = true;
            }
            if (straightFlags[6] && straightFlags[8] && straightFlags[9] && straightFlags[10]) {
                hasStraight = true;
            }
            if (straightFlags[7] && straightFlags[8] && straightFlags[9] && straightFlags[10]) {
                hasStraight = true;
            }
            if (straightFlags[7] && straightFlags[8] && straightFlags[9] && straightFlags[11]) {
                hasStraight = true;
            }
            if (straightFlags[7] && straightFlags[8] && straightFlags[10] && straightFlags[11]) {
                hasStraight = true;
            }
            if (straightFlags[7] && straightFlags[9] && straightFlags[10] && straightFlags[11]) {
                hasStraight = true;
            }
            if (straightFlags[8] && straightFlags[9] && straightFlags[10] && straightFlags[11]) {
                hasStraight = true;
            }
            if (straightFlags[8] && straightFlags[9] && straightFlags[10] && straightFlags[12]) {
                hasStraight = true;
            }
            if (straightFlags[8] && straightFlags[9] && straightFlags[11] && straightFlags[12]) {
                hasStraight = true;
            }
            if (straightFlags[8] && straightFlags[10] && straightFlags[11] && straightFlags[12]) {
                hasStraight = true;
            }
            if (straightFlags[9] && straightFlags[10] && straightFlags[11] && straightFlags[12]) {
                hasStraight = true;
            }
            if (straightFlags[9] && straightFlags[10] && straightFlags[11] && straightFlags[13]) {
                hasStraight = true;
            }
            if (straightFlags[9] && straightFlags[10] && straightFlags[12] && straightFlags[13]) {
                hasStraight = true;
            }
            if (straightFlags[9] && straightFlags[11] && straightFlags[12] && straightFlags[13]) {
                hasStraight = true;
            }
            if (straightFlags[10] && straightFlags[11] && straightFlags[12] && straightFlags[13]) {
                hasStraight = true;
            }
            if (straightFlags[10] && straightFlags[11] && straightFlags[12] && straightFlags[14]) {
                hasStraight = true;
            }
            if (straightFlags[10] && straightFlags[11] && straightFlags[13] && straightFlags[14]) {
                hasStraight = true;
            }
            if (straightFlags[10] && straightFlags[12] && straightFlags[13] && straightFlags[14]) {
                hasStraight = true;
            }
            if (straightFlags[11] && straightFlags[12] && straightFlags[13] && straightFlags[14]) {
                hasStraight = true;
            }
        }
        // With two deuces, three natural ranks that fit inside one five-rank window are enough. 7,
        // 9 and J match the 7-9-11 test, with the deuces standing in for 8 and 10.
        if (deuces == 2) {
            if (straightFlags[1] && straightFlags[4] && straightFlags[5]) {
                hasStraight = true;
            }
            if (straightFlags[1] && straightFlags[3] && straightFlags[5]) {
                hasStraight = true;
            }
            if (straightFlags[1] && straightFlags[3] && straightFlags[4]) {
                hasStraight = true;
            }
            if (straightFlags[3] && straightFlags[4] && straightFlags[5]) {
                hasStraight = true;
            }
            if (straightFlags[3] && straightFlags[4] && straightFlags[6]) {
                hasStraight = true;
            }
            if (straightFlags[3] && straightFlags[4] && straightFlags[7]) {
                hasStraight = true;
            }
            if (straightFlags[3] && straightFlags[5] && straightFlags[6]) {
                hasStraight = true;
            }
            if (straightFlags[3] && straightFlags[5] && straightFlags[7]) {
                hasStraight = true;
            }
            if (straightFlags[3] && straightFlags[6] && straightFlags[7]) {
                hasStraight = true;
            }
            if (straightFlags[4] && straightFlags[5] && straightFlags[6]) {
                hasStraight = true;
            }
            if (straightFlags[4] && straightFlags[5] && straightFlags[7]) {
                hasStraight = true;
            }
            if (straightFlags[4] && straightFlags[5] && straightFlags[8]) {
                hasStraight = true;
            }
            if (straightFlags[4] && straightFlags[6] && straightFlags[7]) {
                hasStraight = true;
            }
            if (straightFlags[4] && straightFlags[6] && straightFlags[8]) {
                hasStraight = true;
            }
            if (straightFlags[4] && straightFlags[7] && straightFlags[8]) {
                hasStraight = true;
            }
            if (straightFlags[5] && straightFlags[6] && straightFlags[7]) {
                hasStraight = true;
            }
            if (straightFlags[5] && straightFlags[6] && straightFlags[8]) {
                hasStraight = true;
            }
            if (straightFlags[5] && straightFlags[6] && straightFlags[9]) {
                hasStraight = true;
            }
            if (straightFlags[5] && straightFlags[7] && straightFlags[8]) {
                hasStraight = true;
            }
            if (straightFlags[5] && straightFlags[7] && straightFlags[9]) {
                hasStraight = true;
            }
            if (straightFlags[5] && straightFlags[8] && straightFlags[9]) {
                hasStraight = true;
            }
            if (straightFlags[6] && straightFlags[7] && straightFlags[8]) {
                hasStraight = true;
            }
            if (straightFlags[6] && straightFlags[7] && straightFlags[9]) {
                hasStraight = true;
            }
            if (straightFlags[6] && straightFlags[7] && straightFlags[10]) {
                hasStraight = true;
            }
            if (straightFlags[6] && straightFlags[8] && straightFlags[9]) {
                hasStraight = true;
            }
            if (straightFlags[6] && straightFlags[8] && straightFlags[10]) {
                hasStraight = true;
            }
            if (straightFlags[6] && straightFlags[9] && straightFlags[10]) {
                hasStraight = true;
            }
            if (straightFlags[7] && straightFlags[8] && straightFlags[9]) {
                hasStraight = true;
            }
            if (straightFlags[7] && straightFlags[8] && straightFlags[10]) {
                hasStraight = true;
            }
            if (straightFlags[7] && straightFlags[8] && straightFlags[11]) {
                hasStraight = true;
            }
            if (straightFlags[7] && straightFlags[9] && straightFlags[10]) {
                hasStraight = true;
            }
            if (straightFlags[7] && straightFlags[9] && straightFlags[11]) {
                hasStraight = true;
            }
            if (straightFlags[7] && straightFlags[10] && straightFlags[11]) {
                hasStraight = true;
            }
            if (straightFlags[8] && straightFlags[9] && straightFlags[10]) {
                hasStraight = true;
            }
            if (straightFlags[8] && straightFlags[9] && straightFlags[11]) {
                hasStraight = true;
            }
            if (straightFlags[8] && straightFlags[9] && straightFlags[12]) {
                hasStraight = true;
            }
            if (straightFlags[8] && straightFlags[10] && straightFlags[11]) {
                hasStraight = true;
            }
            if (straightFlags[8] && straightFlags[10] && straightFlags[12]) {
                hasStraight = true;
            }
            if (straightFlags[8] && straightFlags[11] && straightFlags[12]) {
                hasStraight = true;
            }
            if (straightFlags[9] && straightFlags[10] && straightFlags[11]) {
                hasStraight = true;
            }
            if (straightFlags[9] && straightFlags[10] && straightFlags[12]) {
                hasStraight = true;
            }
            if (straightFlags[9] && straightFlags[10] && straightFlags[13]) {
                hasStraight = true;
            }
            if (straightFlags[9] && straightFlags[11] && straightFlags[12]) {
                hasStraight = true;
            }
            if (straightFlags[9] && straightFlags[11] && straightFlags[13]) {
                hasStraight = true;
            }
            if (straightFlags[9] && straightFlags[12] && straightFlags[13]) {
                hasStraight = true;
            }
            if (straightFlags[10] && straightFlags[11] && straightFlags[12]) {
                hasStraight = true;
            }
            if (straightFlags[10] && straightFlags[11] && straightFlags[13]) {
                hasStraight = true;
            }
            if (straightFlags[10] && straightFlags[11] && straightFlags[14]) {
                hasStraight = true;
            }
            if (straightFlags[10] && straightFlags[12] && straightFlags[13]) {
                hasStraight = true;
            }
            if (straightFlags[10] && straightFlags[12] && straightFlags[14]) {
                hasStraight = true;
            }
            if (straightFlags[10] && straightFlags[13] && straightFlags[14]) {
                hasStraight = true;
            }
            if (straightFlags[11] && straightFlags[12] && straightFlags[13]) {
                hasStraight = true;
            }
            if (straightFlags[11] && straightFlags[12] && straightFlags[14]) {
                hasStraight = true;
            }
            if (straightFlags[11] && straightFlags[13] && straightFlags[14]) {
                hasStraight = true;
            }
            if (straightFlags[12] && straightFlags[13] && straightFlags[14]) {
                hasStraight = true;
            }
        }
        // A straight replaces only trips or nothing; a full house or quads formed with deuces
        // keeps its higher type.
        if (handType < 2 && hasStraight) {
            handType = 2;
        }
        boolean hasFlush;
        // Natural cards only: five of one suit make a flush (3) unless the type is already 4 or
        // more.
        if (suitCount[1] == 5 || suitCount[2] == 5 || suitCount[3] == 5 || (suitCount[4] == 5 && deuces == 0)) {
            if (handType < 4) {
                handType = 3;
            }
            hasFlush = true;
        } else {
            hasFlush = false;
        }
        // Each deuce stands in for a missing suited card. One deuce needs four natural cards of a
        // suit, two need three, and three need two, so three deuces with two natural cards of one
        // suit already count as a flush.
        if (deuces == 1 && (suitCount[1] == 4 || suitCount[2] == 4 || suitCount[3] == 4 || suitCount[4] == 4)) {
            if (handType < 4) {
                handType = 3;
            }
            hasFlush = true;
        }
        if (deuces == 2 && (suitCount[1] == 3 || suitCount[2] == 3 || suitCount[3] == 3 || suitCount[4] == 3)) {
            if (handType < 4) {
                handType = 3;
            }
            hasFlush = true;
        }
        if (deuces == 3 && (suitCount[1] == 2 || suitCount[2] == 2 || suitCount[3] == 2 || suitCount[4] == 2)) {
            if (handType < 4) {
                handType = 3;
            }
            hasFlush = true;
        }
        // Straight plus flush. With one deuce, any four of 10, J, Q, K and A make a royal with
        // deuces (8), and other straights make a straight flush (6). With no deuces or with two,
        // the type starts at 6.
        if (hasFlush && hasStraight) {
            if (deuces == 1) {
                if (straightFlags[14] && straightFlags[13] && straightFlags[12] && straightFlags[11]) {
                    handType = 8;
                } else {
                    handType = 6;
                }
                if (straightFlags[14] && straightFlags[13] && straightFlags[12] && straightFlags[10]) {
                    handType = 8;
                }
                if (straightFlags[14] && straightFlags[13] && straightFlags[11] && straightFlags[10]) {
                    handType = 8;
                }
                if (straightFlags[14] && straightFlags[12] && straightFlags[11] && straightFlags[10]) {
                    handType = 8;
                }
                if (straightFlags[13] && straightFlags[12] && straightFlags[11] && straightFlags[10]) {
                    handType = 8;
                }
            } else {
                handType = 6;
            }
            // With two deuces, any three of the ranks 10 to A make the royal with deuces (8).
            if (deuces == 2) {
                if (straightFlags[14] && straightFlags[13] && straightFlags[12]) {
                    handType = 8;
                }
                if (straightFlags[14] && straightFlags[13] && straightFlags[11]) {
                    handType = 8;
                }
                if (straightFlags[14] && straightFlags[13] && straightFlags[10]) {
                    handType = 8;
                }
                if (straightFlags[14] && straightFlags[12] && straightFlags[11]) {
                    handType = 8;
                }
                if (straightFlags[14] && straightFlags[12] && straightFlags[10]) {
                    handType = 8;
                }
                if (straightFlags[14] && straightFlags[11] && straightFlags[10]) {
                    handType = 8;
                }
                if (straightFlags[13] && straightFlags[12] && straightFlags[11]) {
                    handType = 8;
                }
                if (straightFlags[13] && straightFlags[12] && straightFlags[10]) {
                    handType = 8;
                }
                if (straightFlags[13] && straightFlags[11] && straightFlags[10]) {
                    handType = 8;
                }
                if (straightFlags[12] && straightFlags[11] && straightFlags[10]) {
                    handType = 8;
                }
            }
        }
        // Three deuces with a two-card flush are decided from hasFlush alone, without the straight
        // tests. Two natural ranks within one five-rank window make a straight flush (6), and two
        // ranks both from 10 to A make the royal with deuces (8); for 10 and Q, the 10-12 test
        // sets 8.
        if (deuces == 3 && hasFlush) {
            if (straightFlags[1] && straightFlags[3]) {
                handType = 6;
            }
            if (straightFlags[1] && straightFlags[4]) {
                handType = 6;
            }
            if (straightFlags[1] && straightFlags[5]) {
                handType = 6;
            }
            if (straightFlags[3] && straightFlags[4]) {
                handType = 6;
            }
            if (straightFlags[3] && straightFlags[5]) {
                handType = 6;
            }
            if (straightFlags[3] && straightFlags[6]) {
                handType = 6;
            }
            if (straightFlags[3] && straightFlags[7]) {
                handType = 6;
            }
            if (straightFlags[4] && straightFlags[5]) {
                handType = 6;
            }
            if (straightFlags[4] && straightFlags[6]) {
                handType = 6;
            }
            if (straightFlags[4] && straightFlags[7]) {
                handType = 6;
            }
            if (straightFlags[4] && straightFlags[8]) {
                handType = 6;
            }
            if (straightFlags[5] && straightFlags[6]) {
                handType = 6;
            }
            if (straightFlags[5] && straightFlags[7]) {
                handType = 6;
            }
            if (straightFlags[5] && straightFlags[8]) {
                handType = 6;
            }
            if (straightFlags[5] && straightFlags[9]) {
                handType = 6;
            }
            if (straightFlags[6] && straightFlags[7]) {
                handType = 6;
            }
            if (straightFlags[6] && straightFlags[8]) {
                handType = 6;
            }
            if (straightFlags[6] && straightFlags[9]) {
                handType = 6;
            }
            if (straightFlags[6] && straightFlags[10]) {
                handType = 6;
            }
            if (straightFlags[7] && straightFlags[8]) {
                handType = 6;
            }
            if (straightFlags[7] && straightFlags[9]) {
                handType = 6;
            }
            if (straightFlags[7] && straightFlags[10]) {
                handType = 6;
            }
            if (straightFlags[7] && straightFlags[11]) {
                handType = 6;
            }
            if (straightFlags[8] && straightFlags[9]) {
                handType = 6;
            }
            if (straightFlags[8] && straightFlags[10]) {
                handType = 6;
            }
            if (straightFlags[8] && straightFlags[11]) {
                handType = 6;
            }
            if (straightFlags[8] && straightFlags[12]) {
                handType = 6;
            }
            if (straightFlags[9] && straightFlags[10]) {
                handType = 6;
            }
            if (straightFlags[9] && straightFlags[11]) {
                handType = 6;
            }
            if (straightFlags[9] && straightFlags[12]) {
                handType = 6;
            }
            if (straightFlags[9] && straightFlags[13]) {
                handType = 6;
            }
            if (straightFlags[10] && straightFlags[11]) {
                handType = 8;
            }
            if (straightFlags[10] && straightFlags[12]) {
                handType = 8;
            }
            if (straightFlags[10] && straightFlags[13]) {
                handType = 8;
            }
            if (straightFlags[10] && straightFlags[14]) {
                handType = 8;
            }
            if (straightFlags[11] && straightFlags[12]) {
                handType = 8;
            }
            if (straightFlags[11] && straightFlags[13]) {
                handType = 8;
            }
            if (straightFlags[11] && straightFlags[14]) {
                handType = 8;
            }
            if (straightFlags[12] && straightFlags[13]) {
                handType = 8;
            }
            if (straightFlags[12] && straightFlags[14]) {
                handType = 8;
            }
            if (straightFlags[14] && straightFlags[13]) {
                handType = 8;
            }
        }
        // Four deuces are set to 9 whatever the fifth card is.
        if (deuces == 4) {
            handType = 9;
        }
        // In game 6, an ace as the fifth card beside four deuces makes type 13.
        if (this.gameType == 6 && handType == 9 && (rank0 == 1 || rank1 == 1 || rank2 == 1 || rank3 == 1 || rank4 == 1)) {
            handType = 13;
        }
        // A straight flush holding A, K, Q, J and 10 needs all five cards natural, since each
        // deuce leaves one of those flags unset; such a hand becomes the natural royal (10).
        if (handType == 6 && straightFlags[1] && straightFlags[13] && straightFlags[12] && straightFlags[11] && straightFlags[10]) {
            handType = 10;
        }
        // Game 6 splits five of a kind by matchRank: 3s, 4s or 5s become 11, aces become 12, and
        // other ranks stay 7. A deuce with four 4s has matchRank 4 and becomes 11.
        if (this.gameType == 6 && handType == 7) {
            int bonusType = 11;
            if (matchRank != 3 && matchRank != 4 && matchRank != 5) {
                bonusType = handType;
            }
            if (matchRank == 1) {
                handType = 12;
            } else {
                handType = bonusType;
            }
        }
        int[] payouts = this.handPayouts;
        if (handIndex == 0) {
            payouts[0] = 0;
        }
        if (handType > 0) {
            if (handIndex == 0) {
                this.handRank = handType;
            }
            if (handIndex > 0) {
                recordHandStat(handType);
            }
            showWinHand(handIndex, handType);
        }
        // Same chaining and settling as in the other scorers; the LayoutRunnable mode used at
        // speed 3 is 1 here.
        if (this.dealState == 2 && this.dealIndex < this.selectHands - 1) {
            int nextHand = this.dealIndex + 1;
            this.dealIndex = nextHand;
            if (this.speedLevel == 3) {
                revealHand(nextHand);
                return;
            }
            dealHand(nextHand);
            return;
        }
        if (this.dealState == 2 && this.dealIndex == this.selectHands - 1) {
            this.dealState = 0;
            for (int i = 0; i < this.selectHands; i++) {
                this.winAmount += payouts[i];
            }
            if (this.handRank != 0) {
                recordHandStat(this.handRank);
            }
            if (this.winAmount > 0) {
                if (this.speedLevel != 3) {
                    payWinnings();
                } else {
                    new Handler().postDelayed(new LayoutRunnable(this, 1), 500L);
                }
            } else {
                showGameOver(1);
            }
        }
    }

    /**
     * Clears the table for a new deal. Every non-held column shows a card back: large on the main
     * hand, small on hands 1 to selectHands - 1, and gray on hands not in play, with value labels
     * hidden. Then all win boxes, the jackpot banner and the nine payout summary rows are hidden,
     * and their stored types and counts are cleared.
     */
    public final void resetCardViews() {
        // Views are looked up by built names such as card3_2 and card3_2value. The arrays have one
        // spare row beyond the 25 hands, which is never filled.
        ImageView[][] cardViews = new ImageView[26][6];
        TextView[][] cardValueViews = new TextView[26][6];
        for (int j = 0; j < 25; j++) {
            for (int i = 1; i <= 5; i++) {
                int id = getResources().getIdentifier(ResourceLookup.joinIndices("card", j, "_", i), "id", getPackageName());
                cardViews[j][i] = (ImageView) findViewById(id);
                int valueId = getResources().getIdentifier("card" + j + "_" + i + "value", "id", getPackageName());
                cardValueViews[j][i] = (TextView) findViewById(valueId);
            }
        }
        // The three drawables are fetched once and shared by every view that shows them.
        Drawable cardBack = getResources().getDrawable(R.drawable.card_back, null);
        Drawable cardSmallBack = getResources().getDrawable(R.drawable.cardsm_back, null);
        Drawable grayCard = getResources().getDrawable(R.drawable.card_gray, null);
        if (!held1) {
            cardViews[0][1].setImageDrawable(cardBack);
            // INVISIBLE keeps the view's space. GONE, used below, frees it
            cardValueViews[0][1].setVisibility(View.INVISIBLE);
            for (int n = 1; n < this.selectHands; n++) {
                cardViews[n][1].setImageDrawable(cardSmallBack);
            }
            // Hands from selectHands up to 24 are not played this round and show the gray card
            // instead of a back.
            for (int n = this.selectHands; n < 25; n++) {
                cardViews[n][1].setImageDrawable(grayCard);
            }
            // Value labels are hidden on all 24 side hands whatever selectHands is.
            for (int n = 1; n < 25; n++) {
                cardValueViews[n][1].setVisibility(View.INVISIBLE);
            }
        }
        if (!held2) {
            cardViews[0][2].setImageDrawable(cardBack);
            cardValueViews[0][2].setVisibility(View.INVISIBLE);
            for (int n = 1; n < this.selectHands; n++) {
                cardViews[n][2].setImageDrawable(cardSmallBack);
            }
            for (int n = this.selectHands; n < 25; n++) {
                cardViews[n][2].setImageDrawable(grayCard);
            }
            for (int n = 1; n < 25; n++) {
                cardValueViews[n][2].setVisibility(View.INVISIBLE);
            }
        }
        if (!held3) {
            cardViews[0][3].setImageDrawable(cardBack);
            cardValueViews[0][3].setVisibility(View.INVISIBLE);
            for (int n = 1; n < this.selectHands; n++) {
                cardViews[n][3].setImageDrawable(cardSmallBack);
            }
            for (int n = this.selectHands; n < 25; n++) {
                cardViews[n][3].setImageDrawable(grayCard);
            }
            for (int n = 1; n < 25; n++) {
                cardValueViews[n][3].setVisibility(View.INVISIBLE);
            }
        }
        if (!held4) {
            cardViews[0][4].setImageDrawable(cardBack);
            cardValueViews[0][4].setVisibility(View.INVISIBLE);
            for (int n = 1; n < this.selectHands; n++) {
                cardViews[n][4].setImageDrawable(cardSmallBack);
            }
            for (int n = this.selectHands; n < 25; n++) {
                cardViews[n][4].setImageDrawable(grayCard);
            }
            for (int n = 1; n < 25; n++) {
                cardValueViews[n][4].setVisibility(View.INVISIBLE);
            }
        }
        if (!held5) {
            cardViews[0][5].setImageDrawable(cardBack);
            cardValueViews[0][5].setVisibility(View.INVISIBLE);
            for (int n = 1; n < this.selectHands; n++) {
                cardViews[n][5].setImageDrawable(cardSmallBack);
            }
            for (int n = this.selectHands; n < 25; n++) {
                cardViews[n][5].setImageDrawable(grayCard);
            }
            for (int n = 1; n < 25; n++) {
                cardValueViews[n][5].setVisibility(View.INVISIBLE);
            }
        }
        RelativeLayout[] winHandLayouts = new RelativeLayout[26];
        for (int k = 0; k < 25; k++) {
            winHandLayouts[k] = (RelativeLayout) ResourceLookup.findByName(this, getResources(), ResourceNames.withIndex("win_hand", k), "id");
            winHandLayouts[k].setVisibility(View.GONE);
        }
        // The jackpot banner that payWinnings may have shown is hidden as well.
        findViewById(R.id.JP_hand).setVisibility(View.GONE);
        for (int n = 1; n <= 9; n++) {
            TextView countView = (TextView) ResourceLookup.findByName(this, getResources(), ResourceNames.withIndex("payout_count", n), "id");
            TextView handView = (TextView) ResourceLookup.findByName(this, getResources(), ResourceNames.withIndex("payout_hand", n), "id");
            TextView winView = (TextView) ResourceLookup.findByName(this, getResources(), ResourceNames.withIndex("payout_win", n), "id");
            countView.setVisibility(View.INVISIBLE);
            handView.setVisibility(View.INVISIBLE);
            winView.setVisibility(View.INVISIBLE);
        }
        // Slot rows 0 to 9 lose their hand type and count. A cleared row holds type 0, which
        // showWinHand's search never matches because it only receives winning types.
        for (int n = 0; n <= 9; n++) {
            int[] stat = this.payoutStats[n];
            stat[0] = 0;
            stat[1] = 0;
        }
        RelativeLayout leftHand = (RelativeLayout) findViewById(R.id.payout_left);
        RelativeLayout rightHand = (RelativeLayout) findViewById(R.id.payout_right);
        // Panel animations are cleared and the shared blink is cancelled, so a blink started when
        // last round's summary passed six slots does not carry on.
        leftHand.clearAnimation();
        rightHand.clearAnimation();
        this.winBlinkAnim.cancel();
    }

    /**
     * showAll 0 only hides the game-over text. showAll 1 shows it, re-enables the menu, bet, deal
     * and units buttons and the five main-hand cards, clears dealingFlag and posts LayoutRunnable
     * mode 4 after 500 ms. Every call returns dealState to 0.
     */
    public final void showGameOver(int showAll) {
        this.dealState = 0;
        TextView gameOver = (TextView) findViewById(R.id.game_over);
        if (showAll == 0) {
            gameOver.setVisibility(View.INVISIBLE);
        }
        if (showAll == 1) {
            gameOver.setText(getString(R.string.gameOver));
            gameOver.setVisibility(View.VISIBLE);
            Button buttonGames = (Button) findViewById(R.id.button_games);
            Button buttonOptions = (Button) findViewById(R.id.button_options);
            Button buttonSelect = (Button) findViewById(R.id.button_select);
            Button buttonBetsPer = (Button) findViewById(R.id.button_betsPer);
            Button buttonBetMax = (Button) findViewById(R.id.button_betMax);
            Button buttonDeal = (Button) findViewById(R.id.button_deal);
            CustomButtonThree buttonUnits = (CustomButtonThree) findViewById(R.id.button_units);
            buttonGames.setEnabled(true);
            buttonOptions.setEnabled(true);
            buttonSelect.setEnabled(true);
            buttonBetsPer.setEnabled(true);
            buttonBetMax.setEnabled(true);
            buttonDeal.setEnabled(true);
            buttonUnits.setEnabled(true);
            buttonDeal.setText(R.string.deal);
            findViewById(R.id.card0_1).setEnabled(true);
            findViewById(R.id.card0_2).setEnabled(true);
            findViewById(R.id.card0_3).setEnabled(true);
            findViewById(R.id.card0_4).setEnabled(true);
            findViewById(R.id.card0_5).setEnabled(true);
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.blink);
            // While a payout has set blinkingFlag, the text appears without the blink.
            if (!this.blinkingFlag) {
                gameOver.startAnimation(anim);
            }
            this.dealingFlag = false;
            new Handler().postDelayed(new LayoutRunnable(this, 4), 500L);
        }
    }

    /**
     * Turns column cardIndex back to a small card back, with its label hidden, on every side hand
     * in play. Hand 0 and hands beyond selectHands are left alone.
     */
    public final void resetCardImages(int cardIndex) {
        ImageView[][] cardViews = new ImageView[25][6];
        TextView[][] cardValueViews = new TextView[25][6];
        for (int j = 1; j <= this.selectHands - 1; j++) {
            int id = getResources().getIdentifier(ResourceLookup.joinIndices("card", j, "_", cardIndex), "id", getPackageName());
            cardViews[j][cardIndex] = (ImageView) findViewById(id);
            int valueId = getResources().getIdentifier("card" + j + "_" + cardIndex + "value", "id", getPackageName());
            cardValueViews[j][cardIndex] = (TextView) findViewById(valueId);
            cardViews[j][cardIndex].setImageResource(R.drawable.cardsm_back);
            cardValueViews[j][cardIndex].setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shuffles a fresh deck into deckOrder row 0, gives its first five cards to the main hand,
     * zeroes every hand's payout and starts dealHand(0). It then fills each side hand's row with
     * its own shuffle of row 0's remaining cards, so side hands draw from the same undealt cards
     * but in independent orders.
     */
    public final void dealDeck() {
        this.deckSize = 52;
        // Packs the four suits in blocks of 13: position 1 gets 101, position 14 gets 14 + 200 -
        // 13 = 201, position 40 gets 401, and position 52 ends as 413.
        for (int i = 1; i < 14; i++) {
            this.deckOrder[0][i] = i + 100;
        }
        for (int i = 14; i < 27; i++) {
            this.deckOrder[0][i] = (i + 200) - 13;
        }
        for (int i = 27; i < 40; i++) {
            this.deckOrder[0][i] = (i + 300) - 26;
        }
        for (int i = 40; i < 53; i++) {
            this.deckOrder[0][i] = (i + 400) - 39;
        }
        // Game 4 appends the joker as 500, suit 5 rank 0, making 53 cards.
        if (this.gameType == 4) {
            this.deckSize = 53;
            this.deckOrder[0][53] = 500;
        }
        // Both work arrays are 1-based like deckOrder, so index 0 stays empty.
        int[] deck = new int[this.deckSize + 1];
        int[] deck2 = new int[this.deckSize + 1];
        Random random = new Random();
        System.arraycopy(this.deckOrder[0], 1, deck, 1, this.deckSize);
        int cards = this.deckSize;
        int dealt = 0;
        // Each pass draws a random position among the cards left, appends that card to deck2 and
        // shifts the later cards down one place, so the remaining cards stay in positions 1 to
        // cards. A draw of 2 from A, B, C puts B in deck2 and leaves A, C.
        while (cards > 0) {
            int j = random.nextInt(cards) + 1;
            dealt++;
            deck2[dealt] = deck[j];
            // close the gap left by the drawn card
            while (j < cards) {
                deck[j] = deck[j + 1];
                j++;
            }
            // The vacated last slot is zeroed before the count drops, so no copy of a card remains
            // past the end of the live range.
            deck[cards] = 0;
            cards--;
        }
        System.arraycopy(deck2, 1, this.deckOrder[0], 1, this.deckSize);
        // The top five shuffled cards become the main hand.
        this.handCards[0][1] = this.deckOrder[0][1];
        this.handCards[0][2] = this.deckOrder[0][2];
        this.handCards[0][3] = this.deckOrder[0][3];
        this.handCards[0][4] = this.deckOrder[0][4];
        this.handCards[0][5] = this.deckOrder[0][5];
        for (int i = 0; i < 25; i++) {
            this.handPayouts[i] = 0;
        }
        // dealHand(0) runs before the side-hand rows below are built.
        dealHand(0);
        // Each side hand's row receives row 0's cards from position 6 onward, 47 cards or 48 with
        // the joker, and reshuffles them with the same draw-and-shift loop.
        for (int hand = 1; hand <= this.selectHands - 1; hand++) {
            this.deckSize = 47;
            if (this.gameType == 4) {
                this.deckSize = 48;
            }
            System.arraycopy(this.deckOrder[0], 6, this.deckOrder[hand], 1, this.deckSize);
            int[] deck3 = new int[this.deckSize + 1];
            int[] deck4 = new int[this.deckSize + 1];
            Random random2 = new Random();
            System.arraycopy(this.deckOrder[hand], 1, deck3, 1, this.deckSize);
            int cards2 = this.deckSize;
            int dealt2 = 0;
            while (cards2 > 0) {
                int j2 = random2.nextInt(cards2) + 1;
                dealt2++;
                deck4[dealt2] = deck3[j2];
                while (j2 < cards2) {
                    deck3[j2] = deck3[j2 + 1];
                    j2++;
                }
                deck3[cards2] = 0;
                cards2--;
            }
            System.arraycopy(deck4, 1, this.deckOrder[hand], 1, this.deckSize);
        }
    }

    /**
     * builds the rebuy dialog, which cannot be cancelled by back or outside taps. The 1K and 100
     * buttons share listener classes, told apart by mode 0 and 1. stepCount is cleared when the
     * dialog opens
     */
    public final void showRebuyDialog() {
        // The rebuy layout is inflated against the rebuy_menu view for its layout parameters but
        // not attached, because the dialog takes it as its content.
        ViewGroup rebuyRoot = (ViewGroup) findViewById(R.id.rebuy_menu);
        LayoutInflater inflater = LayoutInflater.from(this);
        // The dialog theme is applied through a ContextThemeWrapper around the activity.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_Dialog));
        View rebuyView = inflater.inflate(R.layout.rebuy, rebuyRoot, false);
        dialogBuilder.setView(rebuyView);
        dialogBuilder.setIcon(0);
        dialogBuilder.setCancelable(false);
        AlertDialog alertDialog = dialogBuilder.create();
        Button btnRebuy1K = (Button) rebuyView.findViewById(R.id.rebuy1K);
        Button btnRebuy100 = (Button) rebuyView.findViewById(R.id.rebuy100);
        Button btnCancel = (Button) rebuyView.findViewById(R.id.rebuyCancel);
        Button btnCashout = (Button) rebuyView.findViewById(R.id.rebuyCashout);
        // System click sounds are turned off on all four buttons.
        btnRebuy1K.setSoundEffectsEnabled(false);
        btnRebuy100.setSoundEffectsEnabled(false);
        btnCancel.setSoundEffectsEnabled(false);
        btnCashout.setSoundEffectsEnabled(false);
        // For Spanish and French, the cancel label is squeezed horizontally to fit the button.
        String lang = Locale.getDefault().getLanguage();
        if (lang.equals("es")) {
            btnCancel.setTextScaleX(0.6f);
        }
        if (lang.equals("fr")) {
            btnCancel.setTextScaleX(0.65f);
        }
        this.stepCount = 0;
        Animation feedBill = AnimationUtils.loadAnimation(this, R.anim.feed_bill);
        // The 1K listener receives the whole rebuy view where the 100 listener receives the
        // feed_bill animation; both receive all four buttons and the dialog.
        btnRebuy1K.setOnClickListener(new ActionClickListener(this, btnRebuy100, btnRebuy1K, btnCancel, btnCashout, rebuyView, alertDialog, 0));
        btnRebuy100.setOnClickListener(new ActionClickListener(this, btnRebuy100, btnRebuy1K, btnCancel, btnCashout, feedBill, alertDialog, 1));
        btnRebuy1K.setOnLongClickListener(new RebuyLongClickListener(this, btnRebuy1K, btnRebuy100, btnCancel, btnCashout, rebuyView, alertDialog, 0));
        btnRebuy100.setOnLongClickListener(new RebuyLongClickListener(this, btnRebuy100, btnRebuy1K, btnCancel, btnCashout, feedBill, alertDialog, 1));
        btnCashout.setOnClickListener(new MenuClickListener(this, 8));
        btnCancel.setOnClickListener(new RebuyCancelListener(this, alertDialog));
        alertDialog.show();
    }

    /**
     * Credits the settled round. It converts winAmount to dollars, shows the jackpot banner and a
     * win message when their thresholds are met, adds the money to cash and saves it with the
     * statistics, and disables the deal and units buttons. It then starts a looping roll sound,
     * schedules one count-up post per credit and a closing LayoutRunnable mode 3.
     */
    public final void payWinnings() {
        // Dollar value of the win at the current unit; at unitsIndex 4 ($10 a credit), 350 credits
        // make $3500.
        float addToCash = unitMultipliers[this.unitsIndex] * this.winAmount;
        boolean isJackpot = false;
        int i = 0;
        // Scans the hands in play for the 4000-credit jackpot that showWinHand sets. No table
        // entry times 5 reaches 4000 (the largest is 400 × 5 = 2000), so 4000 can only come from
        // that override.
        while (true) {
            if (i >= this.selectHands) {
                break;
            }
            if (this.handPayouts[i] == 4000) {
                isJackpot = true;
                break;
            }
            i++;
        }
        DecimalFormat df = moneyFormat;
        int[] sounds = this.soundIds;
        if (isJackpot) {
            RelativeLayout jpHand = (RelativeLayout) findViewById(R.id.JP_hand);
            TextView jpText = (TextView) findViewById(R.id.JP_hand_txt);
            jpHand.setVisibility(View.VISIBLE);
            jpText.setText(getString(R.string.jackpot) + " $" + df.format(addToCash));
            jpHand.startAnimation(AnimationUtils.loadAnimation(this, R.anim.blink_long));
            // At speed 3, where showWinHand plays no type sound, soundIds[29] is played here.
            if (this.speedLevel == 3 && this.soundOn) {
                soundPool.play(sounds[29], 1.0f, 1.0f, 0, 0, 1.0f);
            }
        }
        // A dollar win of 3000 or more also shows the banner and plays soundIds[17] at any speed,
        // even when no single hand hit the jackpot; the 3500 example above qualifies.
        if (addToCash >= 3000.0f) {
            RelativeLayout jpHand2 = (RelativeLayout) findViewById(R.id.JP_hand);
            TextView jpText2 = (TextView) findViewById(R.id.JP_hand_txt);
            jpHand2.setVisibility(View.VISIBLE);
            jpText2.setText(getString(R.string.jackpot) + " $" + df.format(addToCash));
            jpHand2.startAnimation(AnimationUtils.loadAnimation(this, R.anim.blink_long));
            if (this.soundOn) {
                soundPool.play(sounds[17], 1.0f, 1.0f, 1, 0, 1.0f);
            }
        }
        // At 200 credits or more, the game-over text is reused to show the credit total.
        if (this.winAmount >= 200) {
            TextView gameOver = (TextView) findViewById(R.id.game_over);
            gameOver.setVisibility(View.VISIBLE);
            gameOver.setText(getString(R.string.won) + " " + this.winAmount + " !");
        }
        // cash holds the whole win before the count-up starts, so the value saved below is already
        // final.
        this.cash += addToCash;
        this.statsWon += addToCash;
        // Cash, hand totals and win counts are written here straight away rather than waiting for
        // onPause.
        SharedPreferences.Editor editor = getSharedPreferences("twenty_five_play", MODE_PRIVATE).edit();
        editor.putFloat("cash", this.cash);
        editor.putInt("stats_hands", this.statsHands);
        editor.putFloat("stats_played", this.statsPlayed);
        editor.putFloat("stats_won", this.statsWon);
        for (int k = 1; k < this.handTypeCount; k++) {
            editor.putInt(ResourceNames.withIndex("handsWon", k), this.handsWonCounts[k]);
        }
        editor.apply();
        ((Button) findViewById(R.id.button_deal)).setEnabled(false);
        ((CustomButtonThree) findViewById(R.id.button_units)).setEnabled(false);
        if (this.soundOn) {
            // A loop count of -1 repeats the roll sound until it is stopped, played at rate 1.1;
            // the returned stream id is kept in rollSoundId.
            this.rollSoundId = soundPool.play(sounds[18], 1.0f, 1.0f, 1, -1, 1.1f);
        }
        this.blinkingFlag = true;
        this.stepCount = 0;
        // One WinAmountUpdater per credit, 10 ms apart. A 45-credit win posts at 0 to 440 ms on
        // uiHandler, and the closing post on winHandler lands at (45 + 1) × 10 = 460 ms, after the
        // last count-up post.
        for (int t = 0; t < this.winAmount; t++) {
            this.uiHandler.postDelayed(new WinAmountUpdater(this, addToCash), t * 10);
        }
        this.winHandler.postDelayed(new LayoutRunnable(this, 3), (this.winAmount + 1) * 10);
        // winAmount is cleared only after the loops above have used it for their counts and
        // delays.
        this.winAmount = 0;
    }

    /**
     * Chooses the game title and the handNames array for gameType. Each array is indexed by the
     * hand types that game's scorer returns, with null at 0, and games 3 and 5 share one array,
     * differing only in title.
     */
    public final void loadHandNames() {
        String[] handNamesDefault = {null, getString(R.string.jacks), getString(R.string.twoPair), getString(R.string.trips), getString(R.string.straight), getString(R.string.flush), getString(R.string.boat), getString(R.string.quads), getString(R.string.straightFlush), getString(R.string.royal)};
        // Game 1 adds the two quad bonuses at types 10 and 11 on top of the standard nine.
        String[] handNames1WD = {null, getString(R.string.jacks), getString(R.string.twoPair), getString(R.string.trips), getString(R.string.straight), getString(R.string.flush), getString(R.string.boat), getString(R.string.four5K), getString(R.string.straightFlush), getString(R.string.royal),
                getString(R.string.four234s), getString(R.string.fourAces)};
        // The deuces-wild order starts at trips, so type 1 here names a different hand from type 1
        // in the standard arrays.
        String[] handNames2WD = {null, getString(R.string.trips), getString(R.string.straight), getString(R.string.flush), getString(R.string.boat), getString(R.string.quads), getString(R.string.straightFlush), getString(R.string.five), getString(R.string.royal2Wild), getString(R.string.fourDeuces),
                getString(R.string.royalNo2s)};
        String[] handNames3WD = {null, getString(R.string.jacks), getString(R.string.twoPair), getString(R.string.trips), getString(R.string.straight), getString(R.string.flush), getString(R.string.boat), getString(R.string.four5K), getString(R.string.straightFlush), getString(R.string.royal),
                getString(R.string.four234s), getString(R.string.fourAces), getString(R.string.four234s_wA234), getString(R.string.fourA234)};
        // The joker order puts five of a kind at 8, the natural royal at 9 and the straight flush
        // at 10, following scoreHandJoker.
        String[] handNames4WD = {null, getString(R.string.kings), getString(R.string.twoPair), getString(R.string.trips), getString(R.string.straight), getString(R.string.flush), getString(R.string.boat), getString(R.string.quads), getString(R.string.five), getString(R.string.royal),
                getString(R.string.straightFlush), getString(R.string.royalWild)};
        // Game 6 extends the deuces-wild order with its three bonus hands at 11 to 13.
        String[] handNames5WD = {null, getString(R.string.trips), getString(R.string.straight), getString(R.string.flush), getString(R.string.boat), getString(R.string.quads), getString(R.string.straightFlush), getString(R.string.five_6K), getString(R.string.royal2Wild), getString(R.string.fourDeuces),
                getString(R.string.royalNo2s), getString(R.string.five_345), getString(R.string.five_aces), getString(R.string.fourDeuces_withAce)};
        TextView gameName = (TextView) findViewById(R.id.game_name);
        if (this.gameType == 0) {
            gameName.setText(getString(R.string.game0));
            this.handNames = handNamesDefault;
        }
        if (this.gameType == 1) {
            gameName.setText(getString(R.string.game1));
            this.handNames = handNames1WD;
        }
        if (this.gameType == 2) {
            gameName.setText(getString(R.string.game2));
            this.handNames = handNames2WD;
        }
        if (this.gameType == 3 || this.gameType == 5) {
            String title3 = getString(R.string.game3);
            if (this.gameType == 5) {
                title3 = getString(R.string.game5);
            }
            gameName.setText(title3);
            this.handNames = handNames3WD;
        }
        if (this.gameType == 4) {
            gameName.setText(getString(R.string.game4));
            this.handNames = handNames4WD;
        }
        if (this.gameType == 6) {
            gameName.setText(getString(R.string.game6));
            this.handNames = handNames5WD;
        }
    }

    /**
     * Copies the main hand's card in column cardIndex into every side hand and shows it there face
     * up in small form. With only one hand in play there is nothing to copy.
     */
    public final void showHandFaces(int cardIndex) {
        if (this.selectHands == 1) {
            return;
        }
        ImageView[][] cardViews = new ImageView[25][6];
        TextView[][] cardValueViews = new TextView[25][6];
        int lastHand = this.selectHands - 1;
        // The main hand's card is decoded once, since every side hand receives the same card.
        int suit = this.handCards[0][cardIndex] / 100;
        int faceIndex = this.handCards[0][cardIndex] - (suit * 100);
        for (int handNum = 1; handNum <= lastHand; handNum++) {
            int id = getResources().getIdentifier(ResourceLookup.joinIndices("card", handNum, "_", cardIndex), "id", getPackageName());
            cardViews[handNum][cardIndex] = (ImageView) findViewById(id);
            int valueId = getResources().getIdentifier("card" + handNum + "_" + cardIndex + "value", "id", getPackageName());
            cardValueViews[handNum][cardIndex] = (TextView) findViewById(valueId);
            this.handCards[handNum][cardIndex] = this.handCards[0][cardIndex];
            int imageResId;
            // Image rule, shared with revealHand and initCardFaces. A deuce in games 2 and 6 uses
            // the suit's wild image. Ranks below 11 other than aces use a plain suit image with
            // the label text on top. Aces and face cards use an image specific to the rank.
            if ((this.gameType == 2 || this.gameType == 6) && faceIndex == 2) {
                imageResId = getResources().getIdentifier(ResourceLookup.joinSuffix("cardsm_", suit, "_wild"), "drawable", getPackageName());
            } else if (faceIndex < 11 && faceIndex != 1) {
                imageResId = getResources().getIdentifier(ResourceNames.withIndex("cardsm_", suit), "drawable", getPackageName());
            } else {
                imageResId = getResources().getIdentifier(ResourceLookup.joinIndices("cardsm_", suit, "_", faceIndex), "drawable", getPackageName());
            }
            cardViews[handNum][cardIndex].setImageResource(imageResId);
            // Label colour follows suit: suits 1 and 4 are black and every other suit red.
            if (suit == 1 || suit == 4) {
                cardValueViews[handNum][cardIndex].setTextColor(Color.BLACK);
            } else {
                cardValueViews[handNum][cardIndex].setTextColor(Color.RED);
            }
            cardValueViews[handNum][cardIndex].setVisibility(View.VISIBLE);
            cardValueViews[handNum][cardIndex].setText(this.faceLabels[faceIndex]);
        }
    }

    /**
     * shows hand handIndex's replacement cards one at a time, then queues HandDealtRunnable. At
     * speed 3 the hand is scored before any card is shown
     */
    public final void dealHand(int handIndex) {
        int currentIndex = 1;
        // Hand 0 always animates at 30 ms per card; side hands use animDelay, which is 0 at speeds
        // 2 and 3.
        int delay = this.animDelay;
        if (handIndex == 0) {
            delay = 30;
        }
        // At speed 3 the hand is scored before its cards are posted, so the win box and payout can
        // be set before the cards appear.
        if (this.speedLevel == 3) {
            if (this.gameType == 2 || this.gameType == 6) {
                scoreHandWild(handIndex);
            } else if (this.gameType == 4) {
                scoreHandJoker(handIndex);
            } else {
                scoreHandStd(handIndex);
            }
        }
        int[] cards = this.handCards[handIndex];
        int packed0 = cards[1];
        int suitIdx0 = packed0 / 100;
        int packed1 = cards[2];
        int suitIdx1 = packed1 / 100;
        int packed2 = cards[3];
        int suitIdx2 = packed2 / 100;
        int packed3 = cards[4];
        int suitIdx3 = packed3 / 100;
        int packed4 = cards[5];
        int suitIdx4 = packed4 / 100;
        int faceIndex = packed0 - (suitIdx0 * 100);
        int faceIndex1 = packed1 - (suitIdx1 * 100);
        int faceIndex2 = packed2 - (suitIdx2 * 100);
        int faceIndex3 = packed3 - (suitIdx3 * 100);
        int faceIndex4 = packed4 - (suitIdx4 * 100);
        // heldCount counts held cards, so lastIndex is the number of cards being replaced. For
        // example, two holds give 3
        int heldCount = this.held1 ? 1 : 0;
        if (this.held2) {
            heldCount++;
        }
        if (this.held3) {
            heldCount++;
        }
        if (this.held4) {
            heldCount++;
        }
        if (this.held5) {
            heldCount++;
        }
        int lastIndex = 5 - heldCount;
        // Each non-held card is posted one step after the previous one, starting at step 2. For
        // hand 0 with columns 1 and 3 held, cards 2, 4 and 5 appear at 60, 90 and 120 ms. The last
        // argument is the column, counted 0 to 4.
        if (!this.held1) {
            currentIndex++;
            new Handler().postDelayed(new CardViewUpdater(this, handIndex, lastIndex, faceIndex, suitIdx0, 0), currentIndex * delay);
        }
        if (!this.held2) {
            currentIndex++;
            new Handler().postDelayed(new CardViewUpdater(this, handIndex, lastIndex, faceIndex1, suitIdx1, 1), currentIndex * delay);
        }
        if (!this.held3) {
            currentIndex++;
            new Handler().postDelayed(new CardViewUpdater(this, handIndex, lastIndex, faceIndex2, suitIdx2, 2), currentIndex * delay);
        }
        if (!this.held4) {
            currentIndex++;
            new Handler().postDelayed(new CardViewUpdater(this, handIndex, lastIndex, faceIndex3, suitIdx3, 3), currentIndex * delay);
        }
        if (!this.held5) {
            currentIndex++;
            new Handler().postDelayed(new CardViewUpdater(this, handIndex, lastIndex, faceIndex4, suitIdx4, 4), currentIndex * delay);
        }
        final TextView dealButton = (TextView) findViewById(R.id.button_deal);
        // HandDealtRunnable is posted at the same delay as the last card. With all five cards held
        // it goes at 1 × delay, and no card is posted.
        new Handler().postDelayed(new HandDealtRunnable(this, handIndex, lastIndex, dealButton), currentIndex * delay);
    }

    /**
     * Shows all non-held cards of one hand at once, without animation, then scores the hand. The
     * scorer may in turn call revealHand for the next hand, and held columns keep what they
     * already show.
     */
    public final void revealHand(int handIndex) {
        int[] cards = this.handCards[handIndex];
        int packed0 = cards[1];
        int suitIdx0 = packed0 / 100;
        int packed1 = cards[2];
        int suitIdx1 = packed1 / 100;
        int packed2 = cards[3];
        int suitIdx2 = packed2 / 100;
        int packed3 = cards[4];
        int suitIdx3 = packed3 / 100;
        int packed4 = cards[5];
        int suitIdx4 = packed4 / 100;
        int faceIndex = packed0 - (suitIdx0 * 100);
        int faceIndex1 = packed1 - (suitIdx1 * 100);
        int faceIndex2 = packed2 - (suitIdx2 * 100);
        int faceIndex3 = packed3 - (suitIdx3 * 100);
        int faceIndex4 = packed4 - (suitIdx4 * 100);
        int imageResId;
        if (!this.held1) {
            // Views are looked up by names built from handIndex and the column; the image follows
            // the same rule as showHandFaces.
            ImageView cardView1 = (ImageView) ResourceLookup.findByName(this, getResources(), ResourceLookup.joinSuffix("card", handIndex, "_1"), "id");
            if ((this.gameType == 2 || this.gameType == 6) && faceIndex == 2) {
                imageResId = getResources().getIdentifier(ResourceLookup.joinSuffix("cardsm_", suitIdx0, "_wild"), "drawable", getPackageName());
            } else if (faceIndex < 11 && faceIndex != 1) {
                imageResId = getResources().getIdentifier(ResourceNames.withIndex("cardsm_", suitIdx0), "drawable", getPackageName());
            } else {
                imageResId = getResources().getIdentifier(ResourceLookup.joinIndices("cardsm_", suitIdx0, "_", faceIndex), "drawable", getPackageName());
            }
            cardView1.setImageResource(imageResId);
            TextView cardValue1 = (TextView) ResourceLookup.findByName(this, getResources(), ResourceLookup.joinSuffix("card", handIndex, "_1value"), "id");
            cardValue1.setVisibility(View.VISIBLE);
            // suits 1 and 4 get black text and suits 2 and 3 red
            if (suitIdx0 == 1 || suitIdx0 == 4) {
                cardValue1.setTextColor(Color.BLACK);
            } else {
                cardValue1.setTextColor(Color.RED);
            }
            cardValue1.setText(this.faceLabels[faceIndex]);
        }
        if (!this.held2) {
            ImageView cardView2 = (ImageView) ResourceLookup.findByName(this, getResources(), ResourceLookup.joinSuffix("card", handIndex, "_2"), "id");
            if ((this.gameType == 2 || this.gameType == 6) && faceIndex1 == 2) {
                imageResId = getResources().getIdentifier(ResourceLookup.joinSuffix("cardsm_", suitIdx1, "_wild"), "drawable", getPackageName());
            } else if (faceIndex1 < 11 && faceIndex1 != 1) {
                imageResId = getResources().getIdentifier(ResourceNames.withIndex("cardsm_", suitIdx1), "drawable", getPackageName());
            } else {
                imageResId = getResources().getIdentifier(ResourceLookup.joinIndices("cardsm_", suitIdx1, "_", faceIndex1), "drawable", getPackageName());
            }
            cardView2.setImageResource(imageResId);
            TextView cardValue2 = (TextView) ResourceLookup.findByName(this, getResources(), ResourceLookup.joinSuffix("card", handIndex, "_2value"), "id");
            cardValue2.setVisibility(View.VISIBLE);
            if (suitIdx1 == 1 || suitIdx1 == 4) {
                cardValue2.setTextColor(Color.BLACK);
            } else {
                cardValue2.setTextColor(Color.RED);
            }
            cardValue2.setText(this.faceLabels[faceIndex1]);
        }
        if (!this.held3) {
            ImageView cardView3 = (ImageView) ResourceLookup.findByName(this, getResources(), ResourceLookup.joinSuffix("card", handIndex, "_3"), "id");
            if ((this.gameType == 2 || this.gameType == 6) && faceIndex2 == 2) {
                imageResId = getResources().getIdentifier(ResourceLookup.joinSuffix("cardsm_", suitIdx2, "_wild"), "drawable", getPackageName());
            } else if (faceIndex2 < 11 && faceIndex2 != 1) {
                imageResId = getResources().getIdentifier(ResourceNames.withIndex("cardsm_", suitIdx2), "drawable", getPackageName());
            } else {
                imageResId = getResources().getIdentifier(ResourceLookup.joinIndices("cardsm_", suitIdx2, "_", faceIndex2), "drawable", getPackageName());
            }
            cardView3.setImageResource(imageResId);
            TextView cardValue3 = (TextView) ResourceLookup.findByName(this, getResources(), ResourceLookup.joinSuffix("card", handIndex, "_3value"), "id");
            cardValue3.setVisibility(View.VISIBLE);
            if (suitIdx2 == 1 || suitIdx2 == 4) {
                cardValue3.setTextColor(Color.BLACK);
            } else {
                cardValue3.setTextColor(Color.RED);
            }
            cardValue3.setText(this.faceLabels[faceIndex2]);
        }
        if (!this.held4) {
            ImageView cardView4 = (ImageView) ResourceLookup.findByName(this, getResources(), ResourceLookup.joinSuffix("card", handIndex, "_4"), "id");
            if ((this.gameType == 2 || this.gameType == 6) && faceIndex3 == 2) {
                imageResId = getResources().getIdentifier(ResourceLookup.joinSuffix("cardsm_", suitIdx3, "_wild"), "drawable", getPackageName());
            } else if (faceIndex3 < 11 && faceIndex3 != 1) {
                imageResId = getResources().getIdentifier(ResourceNames.withIndex("cardsm_", suitIdx3), "drawable", getPackageName());
            } else {
                imageResId = getResources().getIdentifier(ResourceLookup.joinIndices("cardsm_", suitIdx3, "_", faceIndex3), "drawable", getPackageName());
            }
            cardView4.setImageResource(imageResId);
            TextView cardValue4 = (TextView) ResourceLookup.findByName(this, getResources(), ResourceLookup.joinSuffix("card", handIndex, "_4value"), "id");
            cardValue4.setVisibility(View.VISIBLE);
            if (suitIdx3 == 1 || suitIdx3 == 4) {
                cardValue4.setTextColor(Color.BLACK);
            } else {
                cardValue4.setTextColor(Color.RED);
            }
            cardValue4.setText(this.faceLabels[faceIndex3]);
        }
        if (!this.held5) {
            ImageView cardView5 = (ImageView) ResourceLookup.findByName(this, getResources(), ResourceLookup.joinSuffix("card", handIndex, "_5"), "id");
            if ((this.gameType == 2 || this.gameType == 6) && faceIndex4 == 2) {
                imageResId = getResources().getIdentifier(ResourceLookup.joinSuffix("cardsm_", suitIdx4, "_wild"), "drawable", getPackageName());
            } else if (faceIndex4 < 11 && faceIndex4 != 1) {
                imageResId = getResources().getIdentifier(ResourceNames.withIndex("cardsm_", suitIdx4), "drawable", getPackageName());
            } else {
                imageResId = getResources().getIdentifier(ResourceLookup.joinIndices("cardsm_", suitIdx4, "_", faceIndex4), "drawable", getPackageName());
            }
            cardView5.setImageResource(imageResId);
            TextView cardValue5 = (TextView) ResourceLookup.findByName(this, getResources(), ResourceLookup.joinSuffix("card", handIndex, "_5value"), "id");
            cardValue5.setVisibility(View.VISIBLE);
            if (suitIdx4 == 1 || suitIdx4 == 4) {
                cardValue5.setTextColor(Color.BLACK);
            } else {
                cardValue5.setTextColor(Color.RED);
            }
            cardValue5.setText(this.faceLabels[faceIndex4]);
        }
        final TextView dealButton = (TextView) findViewById(R.id.button_deal);
        if (this.gameType == 2 || this.gameType == 6) {
            scoreHandWild(handIndex);
        } else if (this.gameType == 4) {
            scoreHandJoker(handIndex);
        } else {
            scoreHandStd(handIndex);
        }
        // The scorer runs first, so a hand scored while dealState is still 1 does not chain on.
        // Only afterwards is the deal button enabled and dealState moved to 2.
        if (this.dealState == 1) {
            dealButton.setEnabled(true);
            this.dealState = 2;
        }
    }

    /**
     * Draws every hand's current cards face up. First it sets the card font and subpixel text on
     * all 125 value labels; then, for hands 0 to selectHands - 1, it picks large images for hand 0
     * and small ones for side hands. Hands beyond selectHands keep what they show.
     */
    public final void initCardFaces() {
        ImageView[][] cardViews = new ImageView[25][6];
        TextView[][] cardValueViews = new TextView[25][6];
        for (int j = 0; j <= 24; j++) {
            for (int i = 1; i <= 5; i++) {
                int id = getResources().getIdentifier(ResourceLookup.joinIndices("card", j, "_", i), "id", getPackageName());
                cardViews[j][i] = (ImageView) findViewById(id);
                int valueId = getResources().getIdentifier("card" + j + "_" + i + "value", "id", getPackageName());
                cardValueViews[j][i] = (TextView) findViewById(valueId);
                // All 25 hands get the font even when fewer are in play, so later reveals on any
                // hand already use it.
                cardValueViews[j][i].setTypeface(cardTypeface);
                TextView textView = cardValueViews[j][i];
                textView.setPaintFlags(textView.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
            }
        }
        int[][] suitIdx = new int[25][6];
        int lastHand = this.selectHands - 1;
        for (int hand = 0; hand <= lastHand; hand++) {
            for (int col = 1; col <= 5; col++) {
                suitIdx[hand][col] = this.handCards[hand][col] / 100;
                int faceVal = this.handCards[hand][col] - (suitIdx[hand][col] * 100);
                // The prefix chooses the image set: "card" for the main hand and "cardsm_" for the
                // others. The queen of suit 3 loads card3_12 on hand 0 and cardsm_3_12 on hand 5.
                String prefix = "card";
                if (hand != 0) {
                    prefix = "cardsm_";
                }
                int imageResId;
                if ((this.gameType == 2 || this.gameType == 6) && faceVal == 2) {
                    imageResId = getResources().getIdentifier(ResourceLookup.joinSuffix(prefix, suitIdx[hand][col], "_wild"), "drawable", getPackageName());
                } else if (faceVal < 11 && faceVal != 1) {
                    imageResId = getResources().getIdentifier(prefix + suitIdx[hand][col], "drawable", getPackageName());
                } else {
                    imageResId = getResources().getIdentifier(prefix + suitIdx[hand][col] + "_" + faceVal, "drawable", getPackageName());
                }
                cardViews[hand][col].setImageResource(imageResId);
                if (suitIdx[hand][col] == 1 || suitIdx[hand][col] == 4) {
                    cardValueViews[hand][col].setTextColor(Color.BLACK);
                } else {
                    cardValueViews[hand][col].setTextColor(Color.RED);
                }
                cardValueViews[hand][col].setVisibility(View.VISIBLE);
                cardValueViews[hand][col].setText(this.faceLabels[faceVal]);
            }
        }
    }

    /**
     * Refreshes the win, bet, hand-count, units button, credit and hold indicators from the
     * fields, recalculating betAmount on the way.
     */
    public final void updateDisplay() {
        TextView winAmtText = (TextView) findViewById(R.id.win_amount);
        if (this.winAmount == 0) {
            winAmtText.setText("");
        } else {
            winAmtText.setText("" + this.winAmount);
        }
        TextView betAmtText = (TextView) findViewById(R.id.bet_amount);
        // For example, 25 hands at 5 bets each show 125.
        this.betAmount = this.selectHands * this.betsPerHand;
        betAmtText.setText("" + this.betAmount);
        ((TextView) findViewById(R.id.selectHands)).setText("" + this.selectHands);
        ((TextView) findViewById(R.id.betsPerHand)).setText("" + this.betsPerHand);
        CustomButtonThree unitsBtn = (CustomButtonThree) findViewById(R.id.button_units);
        // unitsIndex 0 to 3 set the button's first two flags as two bits: 1 sets the first, 2 the
        // second, and 3 both.
        if (this.unitsIndex == 0) {
            ResourceLookup.setButtonFlags(unitsBtn, false, false, false);
        }
        if (this.unitsIndex == 1) {
            ResourceLookup.setButtonFlags(unitsBtn, true, false, false);
        }
        if (this.unitsIndex == 2) {
            ResourceLookup.setButtonFlags(unitsBtn, false, true, false);
        }
        if (this.unitsIndex == 3) {
            ResourceLookup.setButtonFlags(unitsBtn, true, true, false);
        }
        TextView creditsText = (TextView) findViewById(R.id.credits);
        TextView creditTxtText = (TextView) findViewById(R.id.credit_txt);
        if (this.showCash) {
            creditsText.setText("" + moneyFormat.format(this.cash));
            creditTxtText.setText(getString(R.string.cash));
        } else {
            // Credits are truncated, not rounded: $12.30 at unitsIndex 3 gives 12.3 × 0.2 = 2.46,
            // shown as 2.
            creditsText.setText("" + ((int) (this.cash * creditMultipliers[this.unitsIndex])));
            creditTxtText.setText(getString(R.string.credit));
        }
        TextView heldText1 = (TextView) findViewById(R.id.held1);
        TextView heldText2 = (TextView) findViewById(R.id.held2);
        TextView heldText3 = (TextView) findViewById(R.id.held3);
        TextView heldText4 = (TextView) findViewById(R.id.held4);
        TextView heldText5 = (TextView) findViewById(R.id.held5);
        if (this.held1) {
            heldText1.setVisibility(View.VISIBLE);
        } else {
            heldText1.setVisibility(View.INVISIBLE);
        }
        if (this.held2) {
            heldText2.setVisibility(View.VISIBLE);
        } else {
            heldText2.setVisibility(View.INVISIBLE);
        }
        if (this.held3) {
            heldText3.setVisibility(View.VISIBLE);
        } else {
            heldText3.setVisibility(View.INVISIBLE);
        }
        if (this.held4) {
            heldText4.setVisibility(View.VISIBLE);
        } else {
            heldText4.setVisibility(View.INVISIBLE);
        }
        if (this.held5) {
            heldText5.setVisibility(View.VISIBLE);
        } else {
            heldText5.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets up the full-screen layout and the ad, fits the layout to the screen, loads sounds and
     * saved state, then draws the table and wires the buttons. The drawing calls at the end rely
     * on the fields loaded from preferences before them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the title feature must be dropped before setContentView
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.main);
        // The ads SDK is initialised before the banner's first request.
        MobileAds.initialize(this, new AdInitListener());
        this.adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        this.adView.loadAd(adRequest);
        Button buttonHelp = (Button) findViewById(R.id.button_help);
        Button buttonGames = (Button) findViewById(R.id.button_games);
        Button buttonOptions = (Button) findViewById(R.id.button_options);
        Button buttonSelect = (Button) findViewById(R.id.button_select);
        Button buttonBetsPer = (Button) findViewById(R.id.button_betsPer);
        Button buttonBetMax = (Button) findViewById(R.id.button_betMax);
        Button buttonDeal = (Button) findViewById(R.id.button_deal);
        CustomButtonThree buttonUnits = (CustomButtonThree) findViewById(R.id.button_units);
        TextView creditsText = (TextView) findViewById(R.id.credits);
        // The typeface is static, so only the first instance reads it from the asset.
        if (cardTypeface == null) {
            cardTypeface = Typeface.createFromAsset(getAssets(), "fonts/cardfont.otf");
        }
        View cardView0_1 = findViewById(R.id.card0_1);
        View cardView0_2 = findViewById(R.id.card0_2);
        View cardView0_3 = findViewById(R.id.card0_3);
        View cardView0_4 = findViewById(R.id.card0_4);
        View cardView0_5 = findViewById(R.id.card0_5);
        // Click sounds are turned off for every control the activity wires up.
        buttonHelp.setSoundEffectsEnabled(false);
        buttonGames.setSoundEffectsEnabled(false);
        buttonOptions.setSoundEffectsEnabled(false);
        buttonSelect.setSoundEffectsEnabled(false);
        buttonBetsPer.setSoundEffectsEnabled(false);
        buttonBetMax.setSoundEffectsEnabled(false);
        buttonDeal.setSoundEffectsEnabled(false);
        buttonUnits.setSoundEffectsEnabled(false);
        creditsText.setSoundEffectsEnabled(false);
        cardView0_1.setSoundEffectsEnabled(false);
        cardView0_2.setSoundEffectsEnabled(false);
        cardView0_3.setSoundEffectsEnabled(false);
        cardView0_4.setSoundEffectsEnabled(false);
        cardView0_5.setSoundEffectsEnabled(false);
        // Loaded here because resetCardViews, called further down, cancels this animation.
        this.winBlinkAnim = AnimationUtils.loadAnimation(this, R.anim.winbox_blink);
        View mainLayout = findViewById(R.id.mainSize);
        // The layout's tag names which size variant was inflated (std, sw360, sw600 or sw800), and
        // each branch below supplies that variant's reference width, ad space and reference
        // height.
        String layoutSize = mainLayout.getTag().toString();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Pixels of the default display, used below as the screen size.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int deviceWidth = displayMetrics.widthPixels;
        int deviceHeight = displayMetrics.heightPixels;
        this.topMargin = 0;
        this.layoutMode = 0;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        // these convert dp to pixels
        int NEW_AD_SPACE = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0f, getResources().getDisplayMetrics());
        // NEW_AD_SPACE stays at a 50 dp banner height unless sw800 replaces it with the
        // leaderboard height.
        int standardWidth = 0;
        int standardHeightDp = 0;
        int AD_SPACE = 0;
        if (layoutSize.equals("std")) {
            standardWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 264.0f, getResources().getDisplayMetrics());
            AD_SPACE = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55.0f, getResources().getDisplayMetrics());
            standardHeightDp = 533;
        }
        if (layoutSize.equals("sw360")) {
            standardWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 301.0f, getResources().getDisplayMetrics());
            AD_SPACE = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60.0f, getResources().getDisplayMetrics());
            this.sizeFactor = 6;
            standardHeightDp = 580;
        }
        if (layoutSize.equals("sw600")) {
            standardWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 461.0f, getResources().getDisplayMetrics());
            AD_SPACE = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90.0f, getResources().getDisplayMetrics());
            this.sizeFactor = 12;
            standardHeightDp = 880;
        }
        if (layoutSize.equals("sw800")) {
            standardWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 620.0f, getResources().getDisplayMetrics());
            AD_SPACE = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 130.0f, getResources().getDisplayMetrics());
            this.largeLayout = true;
            NEW_AD_SPACE = AdSize.LEADERBOARD.getHeightInPixels(this);
            this.sizeFactor = 135;
            standardHeightDp = 1280;
        }
        // Worked for std at density 2: standardHeight is 533 × 2 = 1066 px and standardWidth is
        // 264 × 2 = 528 px.
        int standardHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, standardHeightDp, getResources().getDisplayMetrics());
        // scaleX grows only when the screen width exceeds the reference height: 1280 / 1066 =
        // 1.2008, rounded to 1.2.
        if (deviceWidth > standardHeight) {
            this.scaleX = roundTo((float) deviceWidth / standardHeight, 2);
        }
        // With a 720 px screen height and std's 110 px ad space, cardAreaHeight is 610.
        this.cardAreaHeight = deviceHeight - AD_SPACE;
        // If the reference width is under 98% of that height, the card set is stretched
        // vertically; 528 / 610 = 0.87, so the example qualifies.
        if ((float) standardWidth / this.cardAreaHeight < 0.98f) {
            float scaleMod = 0.98f;
            if (layoutSize.equals("sw360")) {
                scaleMod = 0.998f;
            }
            // scaleY = 610 × 0.98 / 528 = 1.132, rounded to 1.13; sw360 uses 0.998 in place of
            // 0.98.
            this.scaleY = roundTo(this.cardAreaHeight * scaleMod / standardWidth, 2);
            // At 1.3 or more, the card_row_space view is shown for sw360 and sw600, and sw600's
            // factor is capped at 1.3.
            if (this.scaleY >= 1.3d && (layoutSize.equals("sw360") || layoutSize.equals("sw600"))) {
                if (layoutSize.equals("sw600")) {
                    this.scaleY = 1.3f;
                }
                ((RelativeLayout) findViewById(R.id.card_row_space)).setVisibility(View.VISIBLE);
            }
            // topMargin is half the growth: 528 × 1.13 = 596.64, truncated to 596, minus 528 is
            // 68, halved to 34.
            float resizedHeight = standardWidth * this.scaleY;
            this.topMargin = ((int) resizedHeight - standardWidth) / 2;
            // The exact 1.3 test always holds for sw600 after the cap, and holds for sw360 only
            // when rounding lands on 1.30.
            if (this.scaleY == 1.3f && layoutSize.equals("sw360")) {
                this.topMargin += 2;
            }
            if (this.scaleY == 1.3f && layoutSize.equals("sw600")) {
                this.topMargin += 3;
            }
            // Mode 2 marks a scaled height that leaves no room for the banner: 596.64 + 100
            // exceeds 610, so the example ends in mode 2.
            this.layoutMode = 1;
            if (resizedHeight + NEW_AD_SPACE > this.cardAreaHeight) {
                this.layoutMode = 2;
            }
        }
        if (this.scaleX != 1.0f) {
            mainLayout.setScaleX(this.scaleX);
            if (this.scaleX > 1.0f) {
                // The banner gets the reciprocal scale on its own view, 1 / 1.2 rounded to 0.833.
                float adScale = roundTo(1.0f / this.scaleX, 3);
                this.adView.setScaleX(adScale);
            }
        }
        if (this.scaleY != 1.0f) {
            RelativeLayout cardSet = (RelativeLayout) findViewById(R.id.card_set);
            cardSet.setScaleY(this.scaleY);
            // The card set's layout parameters are replaced so it sits topMargin below the top and
            // is centred horizontally.
            RelativeLayout.LayoutParams paramsML = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramsML.setMargins(0, this.topMargin, 0, 0);
            paramsML.addRule(RelativeLayout.CENTER_HORIZONTAL);
            cardSet.setLayoutParams(paramsML);
        }
        TextView buttonHelpTxt = (TextView) findViewById(R.id.button_help);
        // The "twenty_five_play" preferences file is the one store that onCreate, onPause and
        // payWinnings use.
        this.helpPay = getSharedPreferences("twenty_five_play", MODE_PRIVATE).getBoolean("helpPay", false);
        if (this.helpPay) {
            buttonHelpTxt.setText(getString(R.string.help_pay));
            buttonHelpTxt.setTextScaleX(0.95f);
        } else {
            buttonHelpTxt.setText(getString(R.string.help));
            buttonHelpTxt.setTextScaleX(1.2f);
        }
        // Spanish and French labels are narrowed or widened to fit the translated text; the help
        // button's narrower setting applies only when it shows the pay label.
        String lang = Locale.getDefault().getLanguage();
        if (lang.equals("es")) {
            TextView selectTxt = (TextView) findViewById(R.id.button_select);
            TextView betsPerTxt = (TextView) findViewById(R.id.button_betsPer);
            TextView betMaxTxt = (TextView) findViewById(R.id.button_betMax);
            TextView buttonDealTxt = (TextView) findViewById(R.id.button_deal);
            selectTxt.setTextScaleX(1.2f);
            betsPerTxt.setTextScaleX(1.0f);
            betMaxTxt.setTextScaleX(0.75f);
            buttonDealTxt.setTextScaleX(1.0f);
            if (this.helpPay) {
                buttonHelpTxt.setTextScaleX(0.65f);
            }
            ((TextView) findViewById(R.id.bet_txt)).setTextScaleX(0.75f);
        }
        if (lang.equals("fr")) {
            TextView selectTxt2 = (TextView) findViewById(R.id.button_select);
            TextView betsPerTxt2 = (TextView) findViewById(R.id.button_betsPer);
            TextView buttonDealTxt2 = (TextView) findViewById(R.id.button_deal);
            selectTxt2.setTextScaleX(1.2f);
            betsPerTxt2.setTextScaleX(1.2f);
            buttonDealTxt2.setTextScaleX(0.85f);
            if (this.helpPay) {
                buttonHelpTxt.setTextScaleX(0.65f);
            }
        }
        // SoundPool.Builder exists from Lollipop. Older devices use the constructor with 6 streams
        // on the music stream
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(6);
            soundPool = builder.build();
        } else {
            soundPool = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);
        }
        // Sound ids go into soundIds by fixed index, and showWinHand reaches the hand sounds at 21
        // to 32 through its offsets, so this load order decides which sound each hand plays.
        int buttonSoundId = soundPool.load(this, R.raw.snd_button, 1);
        int[] sounds = this.soundIds;
        sounds[0] = buttonSoundId;
        sounds[1] = soundPool.load(this, R.raw.snd_bet, 1);
        sounds[2] = soundPool.load(this, R.raw.snd_hold, 1);
        sounds[3] = soundPool.load(this, R.raw.max_bet, 1);
        sounds[4] = soundPool.load(this, R.raw.snd_cashout, 1);
        sounds[5] = soundPool.load(this, R.raw.snd_rebuy, 1);
        sounds[6] = soundPool.load(this, R.raw.card, 1);
        sounds[7] = soundPool.load(this, R.raw.handsel1, 1);
        sounds[8] = soundPool.load(this, R.raw.bets_per1, 1);
        sounds[9] = soundPool.load(this, R.raw.bets_per2, 1);
        sounds[10] = soundPool.load(this, R.raw.bets_per3, 1);
        sounds[11] = soundPool.load(this, R.raw.bets_per4, 1);
        sounds[12] = soundPool.load(this, R.raw.bets_per5, 1);
        sounds[13] = soundPool.load(this, R.raw.deal, 1);
        sounds[14] = soundPool.load(this, R.raw.flopped, 1);
        sounds[15] = soundPool.load(this, R.raw.card_fast, 1);
        sounds[16] = soundPool.load(this, R.raw.win, 1);
        sounds[17] = soundPool.load(this, R.raw.call_attn, 1);
        sounds[18] = soundPool.load(this, R.raw.snd_roll, 1);
        sounds[19] = soundPool.load(this, R.raw.joker_bells, 1);
        sounds[21] = soundPool.load(this, R.raw.hand_01, 1);
        sounds[22] = soundPool.load(this, R.raw.hand_02, 1);
        sounds[23] = soundPool.load(this, R.raw.hand_03, 1);
        sounds[24] = soundPool.load(this, R.raw.hand_04, 1);
        sounds[25] = soundPool.load(this, R.raw.hand_05, 1);
        sounds[26] = soundPool.load(this, R.raw.hand_06, 1);
        sounds[27] = soundPool.load(this, R.raw.hand_07, 1);
        sounds[28] = soundPool.load(this, R.raw.hand_08, 1);
        sounds[29] = soundPool.load(this, R.raw.hand_09, 1);
        sounds[30] = soundPool.load(this, R.raw.hand_07b, 1);
        sounds[31] = soundPool.load(this, R.raw.hand_07c, 1);
        sounds[32] = soundPool.load(this, R.raw.hand_09b, 1);
        SharedPreferences prefs = getSharedPreferences("twenty_five_play", MODE_PRIVATE);
        // With no saved state, a first run gets game 0, one bet per hand, 25 hands, the first
        // units step, $500 cash, volume 3 and speed 2.
        this.gameType = prefs.getInt("game", 0);
        this.betsPerHand = prefs.getInt("betsPer", 1);
        this.selectHands = prefs.getInt("selectHands", 25);
        this.unitsIndex = prefs.getInt("units", 0);
        this.cash = prefs.getFloat("cash", 500.0f);
        this.showCash = prefs.getBoolean("showCash", false);
        this.volume = prefs.getInt("vol", 3);
        this.speedLevel = prefs.getInt("speedLevel", 2);
        this.statsGames = prefs.getInt("stats_games", 0);
        this.statsHands = prefs.getInt("stats_hands", 0);
        this.statsPlayed = prefs.getFloat("stats_played", 0.0f);
        this.statsWon = prefs.getFloat("stats_won", 0.0f);
        for (int k = 1; k < this.handTypeCount; k++) {
            this.handsWonCounts[k] = prefs.getInt("handsWon" + k, 0);
        }
        // Keys join the hand index and the column, so hand 12, column 3 is "rnd123"; columns are
        // single digits, so no two keys collide. When the keys are absent, every hand gets the
        // same five cards, such as 413 for suit 4, rank 13.
        for (int i = 0; i < 25; i++) {
            this.handCards[i][1] = prefs.getInt("rnd" + i + "1", 201);
            this.handCards[i][2] = prefs.getInt("rnd" + i + "2", 413);
            this.handCards[i][3] = prefs.getInt("rnd" + i + "3", 112);
            this.handCards[i][4] = prefs.getInt("rnd" + i + "4", 311);
            this.handCards[i][5] = prefs.getInt("rnd" + i + "5", 209);
        }
        this.adCounter = prefs.getInt("adc", 0);
        if (this.volume != 0) {
            this.soundOn = true;
        } else {
            this.soundOn = false;
        }
        // Sets the music stream to 20% of its maximum per volume step: volume 3 on a 15-step
        // stream gives 0.6 × 15 = 9.
        AudioManager mgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        float streamMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float desiredVolume = this.volume * 0.2f;
        mgr.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (desiredVolume * streamMax), 0);
        // speedLevel values other than 1 to 3 leave animDelay at its previous value.
        if (this.speedLevel == 1) {
            this.animDelay = 20;
        }
        if (this.speedLevel == 2) {
            this.animDelay = 0;
        }
        if (this.speedLevel == 3) {
            this.animDelay = 0;
        }
        // Hand names have to be set before any showWinHand call. resetCardViews then draws card
        // backs, initCardFaces draws the saved cards over them, and updateDisplay fills the
        // counters.
        loadHandNames();
        resetCardViews();
        initCardFaces();
        updateDisplay();
        // MenuClickListener modes tell the targets apart: the credits box is 0, the five main-hand
        // cards 1 to 5, help 6, games 9 and options 12, and the rebuy dialog's cash-out button
        // uses 8.
        buttonHelp.setOnClickListener(new MenuClickListener(this, 6));
        buttonGames.setOnClickListener(new MenuClickListener(this, 9));
        buttonOptions.setOnClickListener(new MenuClickListener(this, 12));
        buttonSelect.setOnClickListener(new SelectClickListener(this, buttonGames, buttonOptions, buttonUnits, 0));
        buttonSelect.setOnLongClickListener(new MaxBetLongClickListener(this, buttonGames, buttonOptions, buttonUnits));
        buttonBetsPer.setOnClickListener(new SelectClickListener(this, buttonGames, buttonOptions, buttonUnits, 1));
        buttonBetMax.setOnClickListener(new ActionClickListener(this, buttonDeal, buttonGames, buttonSelect, buttonBetsPer, buttonBetMax, buttonUnits, 2));
        buttonDeal.setOnClickListener(new DrawClickListener(this, buttonBetMax, buttonDeal, buttonGames, buttonSelect, buttonBetsPer, cardView0_1, cardView0_2, cardView0_3, cardView0_4, cardView0_5));
        buttonUnits.setOnClickListener(new ButtonActionListener(this, buttonUnits, 0));
        creditsText.setOnClickListener(new MenuClickListener(this, 0));
        cardView0_1.setOnClickListener(new MenuClickListener(this, 1));
        cardView0_2.setOnClickListener(new MenuClickListener(this, 2));
        cardView0_3.setOnClickListener(new MenuClickListener(this, 3));
        cardView0_4.setOnClickListener(new MenuClickListener(this, 4));
        cardView0_5.setOnClickListener(new MenuClickListener(this, 5));
    }

    /**
     * the ad is destroyed and the sounds released before super.onDestroy
     */
    @Override
    public final void onDestroy() {
        AdView adView = this.adView;
        if (adView != null) {
            adView.destroy();
        }
        soundPool.release();
        super.onDestroy();
    }

    /**
     * Pauses the banner, then saves every setting, each hand's cards, the statistics and the ad
     * counter, pauses sounds and drops all queued count-up posts.
     */
    @Override
    public final void onPause() {
        AdView adView = this.adView;
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
        SharedPreferences prefs = getSharedPreferences("twenty_five_play", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("game", this.gameType);
        editor.putInt("betsPer", this.betsPerHand);
        editor.putInt("selectHands", this.selectHands);
        editor.putInt("units", this.unitsIndex);
        editor.putFloat("cash", this.cash);
        editor.putBoolean("showCash", this.showCash);
        editor.putInt("vol", this.volume);
        editor.putInt("speedLevel", this.speedLevel);
        editor.putBoolean("helpPay", this.helpPay);
        // Writes the same "rnd" keys that onCreate reads, so the table reopens showing the last
        // cards.
        for (int i = 0; i < 25; i++) {
            editor.putInt("rnd" + i + "1", this.handCards[i][1]);
            editor.putInt("rnd" + i + "2", this.handCards[i][2]);
            editor.putInt("rnd" + i + "3", this.handCards[i][3]);
            editor.putInt("rnd" + i + "4", this.handCards[i][4]);
            editor.putInt("rnd" + i + "5", this.handCards[i][5]);
        }
        editor.putInt("stats_games", this.statsGames);
        editor.putInt("stats_hands", this.statsHands);
        editor.putFloat("stats_played", this.statsPlayed);
        editor.putFloat("stats_won", this.statsWon);
        for (int j = 1; j < this.handTypeCount; j++) {
            editor.putInt(ResourceNames.withIndex("handsWon", j), this.handsWonCounts[j]);
        }
        editor.putInt("adc", this.adCounter);
        editor.apply();
        if (this.soundOn) {
            soundPool.autoPause();
        }
        // Removing every message on uiHandler and winHandler stops a payout count-up and its
        // closing LayoutRunnable from running while the activity is paused.
        this.uiHandler.removeCallbacksAndMessages(null);
        this.winHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdView adView = this.adView;
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Adds one win to the lifetime counter for a hand type, translating the active game's
     * numbering into one shared id so that counts from different games can live in one array.
     * Games 0, 1, 3 and 5 use their types unchanged.
     */
    public final void recordHandStat(int rank) {
        int rank2 = rank;
        if (this.gameType == 2) {
            // For game 2, type 9 (four deuces) maps to id 15 and type 1 (trips) to id 3.
            int[] statMap = {0, 3, 4, 5, 6, 7, 8, 16, 17, 15, 9};
            rank2 = statMap[rank];
        }
        if (this.gameType == 6) {
            int[] statMap2 = {0, 3, 4, 5, 6, 7, 8, 16, 17, 15, 9, 18, 19, 20};
            rank2 = statMap2[rank];
        }
        // The joker game keeps most of its types and moves only three: five of a kind 8 to 16,
        // straight flush 10 to 8, and the royal made with the joker 11 to 17.
        if (this.gameType == 4) {
            if (rank == 8) {
                rank2 = 16;
            }
            if (rank == 10) {
                rank2 = 8;
            }
            if (rank == 11) {
                rank2 = 17;
            }
        }
        int[] counts = this.handsWonCounts;
        counts[rank2] = counts[rank2] + 1;
    }

    /**
     * Shows and pays one winning hand. It makes the hand's win box visible with an image and name
     * for the type, sets handPayouts from the game's table or the jackpot, plays a sound, and adds
     * the win to the payout summary slots.
     */
    public final void showWinHand(int handIndex, int rank) {
        RelativeLayout winHand = (RelativeLayout) ResourceLookup.findByName(this, getResources(), ResourceNames.withIndex("win_hand", handIndex), "id");
        TextView winHandTxt = (TextView) ResourceLookup.findByName(this, getResources(), ResourceLookup.joinSuffix("win_hand", handIndex, "_txt"), "id");
        TextView winHandPay = (TextView) ResourceLookup.findByName(this, getResources(), ResourceLookup.joinSuffix("win_hand", handIndex, "_pay"), "id");
        winHandTxt.setTextScaleX(1.0f);
        winHand.setVisibility(View.VISIBLE);
        // Box image suffixes indexed by hand type, one list per scoring scheme, with game 5
        // reusing game 3's list. In game 2, trips (type 1) use the 03 image, the same as standard
        // trips.
        String[] boxIds0 = {null, "01", "02", "03", "04", "05", "06", "07", "08", "09"};
        String[] boxIds1 = {null, "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11"};
        String[] boxIds2 = {null, "03", "04", "05", "06", "07", "08", "10", "12", "13", "09"};
        String[] boxIds3 = {null, "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13"};
        String[] boxIds4 = {null, "01", "02", "03", "04", "05", "06", "07", "13", "09", "08", "12"};
        String[] boxIds5 = {null, "03", "04", "05", "06", "07", "08", "10", "13", "12", "09", "01", "11", "02"};
        String boxName = null;
        if (this.gameType == 0) {
            boxName = boxIds0[rank];
            // The payout is the table entry times betsPerHand; four aces in game 1 (type 11) at 2
            // bets pay 160 × 2 = 320.
            this.handPayouts[handIndex] = payoutTableGame0[rank] * this.betsPerHand;
        }
        if (this.gameType == 1) {
            boxName = boxIds1[rank];
            this.handPayouts[handIndex] = payoutTableGame1[rank] * this.betsPerHand;
        }
        if (this.gameType == 2) {
            boxName = boxIds2[rank];
            this.handPayouts[handIndex] = payoutTableGame2[rank] * this.betsPerHand;
        }
        if (this.gameType == 3) {
            boxName = boxIds3[rank];
            this.handPayouts[handIndex] = payoutTableGame3[rank] * this.betsPerHand;
        }
        if (this.gameType == 4) {
            boxName = boxIds4[rank];
            this.handPayouts[handIndex] = payoutTableGame4[rank] * this.betsPerHand;
        }
        if (this.gameType == 5) {
            boxName = boxIds3[rank];
            this.handPayouts[handIndex] = payoutTableGame5[rank] * this.betsPerHand;
        }
        if (this.gameType == 6) {
            boxName = boxIds5[rank];
            this.handPayouts[handIndex] = payoutTableGame6[rank] * this.betsPerHand;
        }
        int boxId = getResources().getIdentifier(ResourceNames.join("box_", boxName), "drawable", getPackageName());
        winHand.setBackgroundResource(boxId);
        // Long names are squeezed only on side-hand boxes; the main hand's box keeps its full
        // width.
        if (this.handNames[rank].length() >= 18 && handIndex != 0) {
            winHandTxt.setTextScaleX(0.8f);
        }
        winHandTxt.setText(this.handNames[rank]);
        // top hands at max bet pay the jackpot
        if (this.betsPerHand == 5 && ((rank == 9 && (this.gameType == 0 || this.gameType == 1 || this.gameType == 3 || this.gameType == 4 || this.gameType == 5)) || (((this.gameType == 2 || this.gameType == 6) && rank == 10) || (this.gameType == 5 && rank == 13)))) {
            // A game 0 royal at 5 bets would pay 250 × 5 = 1250 from the table, but this replaces
            // it with 4000.
            this.handPayouts[handIndex] = 4000;
        }
        winHandPay.setText("" + this.handPayouts[handIndex]);
        int[] sounds = this.soundIds;
        // When dealingFlag is false, any win plays the common sound. When it is true, the sound is
        // chosen by type at speeds other than 3, and at speed 3 nothing plays here.
        if (!this.dealingFlag && this.soundOn) {
            soundPool.play(sounds[14], 1.0f, 1.0f, 0, 0, 1.0f);
        } else if (this.dealingFlag && this.soundOn && this.speedLevel != 3) {
            int soundIndex;
            // Standard games use type + 20 and deuces-wild games type + 23, after which special
            // types are remapped. The remaps also keep game 6's types 11 to 13 inside the 33 slots
            // of soundIds, where type + 23 would reach 34 to 36.
            if (this.gameType != 2 && this.gameType != 6) {
                soundIndex = rank + 20;
            } else {
                soundIndex = rank + 23;
            }
            if ((this.gameType == 3 || this.gameType == 5) && (rank == 12 || rank == 13)) {
                if (rank == 12) {
                    soundIndex = 30;
                }
                if (rank == 13) {
                    soundIndex = 31;
                }
            }
            if (this.gameType == 2 || this.gameType == 6) {
                if (rank == 7) {
                    soundIndex = 30;
                }
                if (rank == 8) {
                    soundIndex = 32;
                }
                if (rank == 9) {
                    soundIndex = 31;
                }
                if (rank == 10) {
                    soundIndex = 29;
                }
            }
            if (this.gameType == 4) {
                if (rank == 8) {
                    soundIndex = 30;
                }
                if (rank == 10) {
                    soundIndex = 28;
                }
                if (rank == 11) {
                    soundIndex = 32;
                }
            }
            if (this.gameType == 6) {
                if (rank == 11 || rank == 12) {
                    soundIndex = 30;
                }
                if (rank == 13) {
                    soundIndex = 31;
                }
            }
            soundPool.play(sounds[soundIndex], 1.0f, 1.0f, 0, 0, 1.0f);
        }
        Animation box_anim = AnimationUtils.loadAnimation(this, R.anim.winbox_anim);
        // Only payouts of 25 credits or more animate their box.
        if (this.handPayouts[handIndex] >= 25) {
            winHand.startAnimation(box_anim);
        }
        // Summary slots are keyed by hand type: a type already listed gets its count raised, and a
        // new type takes the slot after payoutSlotCount.
        int payoutIndex = 1;
        boolean paid = false;
        for (int slot = 1; slot <= 9; slot++) {
            if (this.payoutStats[slot][0] == rank) {
                int[] stat = this.payoutStats[slot];
                stat[1] = stat[1] + 1;
                payoutIndex = slot;
                paid = true;
            }
        }
        if (!paid) {
            payoutIndex = this.payoutSlotCount + 1;
            this.payoutSlotCount = payoutIndex;
            int[] newStat = this.payoutStats[payoutIndex];
            newStat[0] = rank;
            newStat[1] = 1;
        }
        RelativeLayout payoutLeft = (RelativeLayout) findViewById(R.id.payout_left);
        RelativeLayout payoutRight = (RelativeLayout) findViewById(R.id.payout_right);
        // From the seventh slot on, both payout panels blink with the shared animation.
        if (payoutIndex > 6) {
            payoutLeft.startAnimation(this.winBlinkAnim);
            payoutRight.startAnimation(this.winBlinkAnim);
        }
        // Background colour of the summary's win cell, indexed by hand type; games 0, 1, 3 and 5
        // share the first list.
        String[] colors0 = {null, "#FF0000", "#FF00FF", "#00FF00", "#00FFFF", "#FF5500", "#DCDCDC", "#800080", "#FFA500", "#FFFF00", "#228B22", "#0000FF", "#1E90FF", "#8A2BE2", "#1E90FF"};
        String[] colors2WD = {null, "#00FF00", "#00FFFF", "#FF5500", "#DCDCDC", "#800080", "#FFA500", "#228B22", "#1E90FF", "#8A2BE2", "#FFFF00"};
        String[] colors3WD = {null, "#FF0000", "#FF00FF", "#00FF00", "#00FFFF", "#FF5500", "#B3B3B3", "#800080", "#8A2BE2", "#FFFF00", "#FFA500", "#1E90FF"};
        String[] colors5WD = {null, "#00FF00", "#00FFFF", "#FF5500", "#B3B3B3", "#800080", "#FFA500", "#228B22", "#8A2BE2", "#1E90FF", "#FFFF00", "#FF0000", "#0000FF", "#FF00FF"};
        String[] colorstd = colors0;
        if (this.gameType == 2) {
            colorstd = colors2WD;
        }
        if (this.gameType == 4) {
            colorstd = colors3WD;
        }
        if (this.gameType == 6) {
            colorstd = colors5WD;
        }
        TextView payout_count = (TextView) ResourceLookup.findByName(this, getResources(), ResourceNames.withIndex("payout_count", payoutIndex), "id");
        TextView payout_hand = (TextView) ResourceLookup.findByName(this, getResources(), ResourceNames.withIndex("payout_hand", payoutIndex), "id");
        TextView payout_win = (TextView) ResourceLookup.findByName(this, getResources(), ResourceNames.withIndex("payout_win", payoutIndex), "id");
        payout_hand.setVisibility(View.VISIBLE);
        payout_count.setVisibility(View.VISIBLE);
        payout_win.setVisibility(View.VISIBLE);
        payout_hand.setBackgroundResource(boxId);
        payout_count.setBackgroundResource(boxId);
        payout_win.setBackgroundColor(Color.parseColor(colorstd[rank]));
        payout_count.setText("" + this.payoutStats[payoutIndex][1]);
        payout_win.setText("" + this.handPayouts[handIndex]);
        payout_hand.setTextScaleX(1.0f);
        // Summary names of 20 characters or more are drawn at 80% width.
        if (this.handNames[rank].length() >= 20) {
            payout_hand.setTextScaleX(0.8f);
        }
        payout_hand.setText(this.handNames[rank]);
    }
}
