/*
 * Drives Main under Robolectric by clicks, long clicks and looper time, checking the views and the
 * fields behind them: credits and cash, hand and bet choices, deal, hold and draw, payouts and
 * each game's scorer. Each test starts a new activity at 2000 credits for 500.00, one credit being
 * 0.25, with 25 hands at one bet. Cards are suit times 100 plus rank, ace 1 to king 13; 500 is the
 * joker.
 */
package com.weldazo.twenty_five_play_poker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.poker.ui.CardViewUpdater;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 to 13: the main screen, driven through Main as a user drives it. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private Main main;

    @Before
    public void start() {
        main = Robolectric.buildActivity(Main.class).setup().get();
    }

    private void idle(long ms) {
        // Runs the main-looper tasks falling due within the next ms, which is how the deal, draw
        // and payout delays are played out here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private View view(int id) {
        return main.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private View byName(String name) {
        // For ids built from a name, like card24_3value; getIdentifier gives 0 for an unknown
        // name.
        return main.findViewById(main.getResources().getIdentifier(name, "id", main.getPackageName()));
    }

    private void tap(int id) {
        view(id).performClick();
    }

    private void deal() {
        tap(R.id.button_deal);
        idle(300);
    }

    /** after a deal, puts these cards in hand 0 and holds the first `hold` of them in every hand */
    private void holdCards(int hold, int... cards) {
        // Rows of handCards are read from index 1; fewer than five cards makes arraycopy throw.
        // Only hand 0 is written; each tap then holds a card, copying it into every hand.
        System.arraycopy(cards, 0, main.handCards[0], 1, 5);
        int[] cardIds = {R.id.card0_1, R.id.card0_2, R.id.card0_3, R.id.card0_4, R.id.card0_5};
        for (int c = 0; c < hold; c++) {
            tap(cardIds[c]);
        }
    }

    @Test
    public void startsOnFirstRunWithTwentyFiveHandsAndTheDefaultCards() {
        assertEquals("2000", text(R.id.credits));
        assertEquals("25", text(R.id.bet_amount));
        assertEquals(main.getString(R.string.game0), text(R.id.game_name));
        assertEquals("A", text(R.id.card0_1value));
        assertEquals("9", text(R.id.card0_5value));
        assertEquals(View.VISIBLE, view(R.id.card0_1value).getVisibility());
    }

    @Test
    public void selectCyclesHandsAndLocksTheControls() {
        // From the default 25 hands the first tap wraps to 1.
        tap(R.id.button_select);
        assertEquals(1, main.selectHands);
        tap(R.id.button_select);
        assertEquals("2", text(R.id.selectHands));
        assertFalse(view(R.id.button_games).isEnabled());
        assertFalse(view(R.id.button_options).isEnabled());
        assertFalse(view(R.id.button_units).isEnabled());
    }

    @Test
    public void selectDropsToOneHandWhenCashDoesNotCoverTheWager() {
        // 1.00 is 4 credits, so 5 hands at one bet, 1.25, are not covered and the count falls to
        // 1; 0.10 is under one credit, so nothing changes.
        main.cash = 1.0f;
        main.selectHands = 4;
        tap(R.id.button_select);
        assertEquals(1, main.selectHands);
        main.cash = 0.1f;
        main.selectHands = 3;
        tap(R.id.button_select);
        assertEquals("a tap that cannot cover one unit does nothing", 3, main.selectHands);
    }

    @Test
    public void longPressOnSelectSetsTheMostHandsCashCovers() {
        // Sets as many hands as cash covers, up to 25: 500.00 gives 25; 9.25, which is 37 credits,
        // at 5 bets gives 7, rounded down; under one credit the press is unhandled yet sets 1 hand
        // and shows cash.
        main.selectHands = 3;
        assertTrue(view(R.id.button_select).performLongClick());
        assertEquals(25, main.selectHands);
        main.cash = 9.25f;
        main.betsPerHand = 5;
        view(R.id.button_select).performLongClick();
        assertEquals("37 credits at 5 bets", 7, main.selectHands);
        main.cash = 0.2f;
        assertFalse(view(R.id.button_select).performLongClick());
        assertEquals(1, main.selectHands);
        assertTrue(main.showCash);
    }

    @Test
    public void betsPerHandCyclesOneToFive() {
        for (int bets = 2; bets <= 5; bets++) {
            tap(R.id.button_betsPer);
            assertEquals(bets, main.betsPerHand);
        }
        tap(R.id.button_betsPer);
        assertEquals("1", text(R.id.betsPerHand));
    }

    @Test
    public void unitsCycleTheCreditValueAndItsLights() {
        // A full cycle: 1000 credits with state_one lit, 100 two taps later, then 2000 again with
        // it off.
        tap(R.id.button_units);
        assertEquals("1000", text(R.id.credits));
        int[] state = view(R.id.button_units).getDrawableState();
        assertTrue(contains(state, R.attr.state_one));
        tap(R.id.button_units);
        tap(R.id.button_units);
        assertEquals("100", text(R.id.credits));
        tap(R.id.button_units);
        assertEquals("2000", text(R.id.credits));
        assertFalse(contains(view(R.id.button_units).getDrawableState(), R.attr.state_one));
    }

    private static boolean contains(int[] state, int attr) {
        for (int s : state) {
            if (s == attr) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void creditsTapTogglesCashAndCredits() {
        tap(R.id.credits);
        assertEquals("500.00", text(R.id.credits));
        assertEquals(main.getString(R.string.cash), text(R.id.credit_txt));
        tap(R.id.credits);
        assertEquals("2000", text(R.id.credits));
    }

    @Test
    public void dealTakesTheWagerAndShowsHandZeroFaceUp() {
        // 25 hands at one bet take 25 credits, 6.25; only hand 0 is face up until the draw.
        deal();
        assertEquals(493.75f, main.cash, 0.0f);
        assertEquals(2, main.dealState);
        assertEquals(main.getString(R.string.draw), text(R.id.button_deal));
        assertTrue(view(R.id.button_deal).isEnabled());
        for (int c = 1; c <= 5; c++) {
            assertEquals(View.VISIBLE, byName("card0_" + c + "value").getVisibility());
            assertEquals(View.INVISIBLE, byName("card24_" + c + "value").getVisibility());
        }
    }

    @Test
    public void holdCopiesTheCardIntoEveryHandAndReleases() {
        deal();
        // Holding writes hand 0's card into position 3 of all 25 hands and shows it in hand 24;
        // releasing hides it there again.
        tap(R.id.card0_3);
        assertTrue(main.held3);
        assertEquals(View.VISIBLE, view(R.id.held3).getVisibility());
        for (int h = 1; h < 25; h++) {
            assertEquals(main.handCards[0][3], main.handCards[h][3]);
        }
        assertEquals(text(R.id.card0_3value), ((TextView) byName("card24_3value")).getText().toString());
        tap(R.id.card0_3);
        assertFalse(main.held3);
        assertEquals(View.INVISIBLE, byName("card24_3value").getVisibility());
    }

    @Test
    public void drawReplacesUnheldCardsScoresEveryHandAndPaysTheWin() {
        deal();
        // Only the jacks are held, so every hand ends at jacks or better whatever is drawn.
        holdCards(2, 111, 211, 302, 405, 109);
        int[] heldBefore = main.handCards[0].clone();
        tap(R.id.button_deal);
        // 60 s of looper time lets every hand's reveal and the payout finish before the checks.
        assertFalse(view(R.id.button_deal).isEnabled());
        idle(60_000);
        int won = 0;
        for (int h = 0; h < 25; h++) {
            assertEquals(111, main.handCards[h][1]);
            assertEquals(211, main.handCards[h][2]);
            assertEquals("jacks or better at least", View.VISIBLE, byName("win_hand" + h).getVisibility());
            won += main.handPayouts[h];
        }
        assertFalse(heldBefore[3] == main.handCards[0][3] && heldBefore[4] == main.handCards[0][4]
                && heldBefore[5] == main.handCards[0][5]);
        // won sums every hand's payout in credits; cash gains won times 0.25.
        assertEquals(493.75 + won * 0.25, main.cash, 0.001);
        assertEquals(String.valueOf(won), text(R.id.win_amount));
        assertEquals(View.VISIBLE, view(R.id.payout_hand1).getVisibility());
        assertEquals(main.getString(R.string.gameOver), text(R.id.game_over));
        assertEquals(View.VISIBLE, view(R.id.game_over).getVisibility());
        assertEquals(0, main.dealState);
        assertTrue(view(R.id.button_deal).isEnabled());
        assertTrue(view(R.id.button_games).isEnabled());
        assertEquals(main.getString(R.string.deal), text(R.id.button_deal));
    }

    private Rect onScreen(int id) {
        int[] at = new int[2];
        view(id).getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view(id).getWidth(), at[1] + view(id).getHeight());
    }

    /**
     * Launch's small landscape screen with native graphics gives views real sizes; the win banner
     * on hand 0 must leave deal on screen and inside card_set.
     */
    @Test
    @Config(qualifiers = "w533dp-h320dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aWinOnHandZeroKeepsDealOnScreenInsideTheCardArea() {
        deal();
        holdCards(2, 111, 211, 302, 405, 109);
        tap(R.id.button_deal);
        idle(60_000);
        assertEquals(View.VISIBLE, view(R.id.win_hand0).getVisibility());
        View screen = main.getWindow().getDecorView();
        Rect deal = onScreen(R.id.button_deal);
        assertTrue(deal.toString(), new Rect(0, 0, screen.getWidth(), screen.getHeight()).contains(deal));
        assertTrue(deal.toString(), onScreen(R.id.card_set).contains(deal));
    }

    @Test
    public void betMaxTakesTwentyFiveTimesFiveAndDeals() {
        tap(R.id.button_betMax);
        // 125 credits, 31.25, leaving 468.75; the same tap starts the deal.
        assertEquals(468.75f, main.cash, 0.0f);
        assertEquals("125", text(R.id.bet_amount));
        idle(300);
        assertEquals(2, main.dealState);
    }

    /** bet max with this much cash, before the dealt cards show */
    private void betMaxWith(float cash) {
        main.cash = cash;
        tap(R.id.button_betMax);
    }

    @Test
    public void betMaxFitsTheBetToTheCashLeft() {
        // 7.50 is 30 credits, met exactly by 15 hands at 2 bets; 9.25 is 37, met by 7 hands at 5
        // bets, 35 credits, leaving 0.50; at 0.20 nothing is taken and cash is shown.
        betMaxWith(7.5f);
        assertEquals("30 credits fit 2 bets on 15 hands exactly", 15, main.selectHands);
        assertEquals(2, main.betsPerHand);
        assertEquals(0.0f, main.cash, 0.0f);
        betMaxWith(9.25f);
        assertEquals("37 credits end at the last level that overflowed", 5, main.betsPerHand);
        assertEquals(7, main.selectHands);
        assertEquals(0.5f, main.cash, 0.0f);
        betMaxWith(0.2f);
        assertEquals("under one credit nothing is dealt", 0.2f, main.cash, 0.0f);
        assertTrue(main.showCash);
    }

    @Test
    public void dealRoundsTheWagerToCents() {
        // 9 credits are 2.25; 10.1f less 2.25 in float lands just above 7.85f, so the exact match
        // shows the wager is rounded to cents.
        main.cash = 10.1f;
        main.selectHands = 3;
        main.betsPerHand = 3;
        deal();
        assertEquals(7.85f, main.cash, 0.0f);
        assertEquals("7.85", Main.moneyFormat.format(main.cash));
    }

    @Test
    public void royalAtFiveBetsPaysTheJackpotWithItsBanner() {
        // a frame of the banner's endless blink moves Robolectric's clock on unless frames are paused
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1));
        // One hand at five bets: 5 credits, 1.25, leaving 498.75.
        tap(R.id.button_select);
        for (int i = 0; i < 4; i++) {
            tap(R.id.button_betsPer);
        }
        deal();
        // All five held keep the royal; at five bets it pays the 4000-credit jackpot, 1000.00, so
        // cash reaches 1498.75.
        holdCards(5, 110, 111, 112, 113, 101);
        tap(R.id.button_deal);
        idle(100);
        assertEquals(4000, main.handPayouts[0]);
        assertEquals(View.VISIBLE, view(R.id.JP_hand).getVisibility());
        assertEquals(main.getString(R.string.jackpot) + " $1000.00", text(R.id.JP_hand_txt));
        assertEquals(1498.75f, main.cash, 0.0f);
        assertEquals(main.getString(R.string.won) + " 4000 !", text(R.id.game_over));
        // By then the won message has given way to game over, while the win amount stays.
        idle(41_000);
        assertEquals(main.getString(R.string.gameOver), text(R.id.game_over));
        assertEquals("4000", text(R.id.win_amount));
    }

    @Test
    public void jokerGameDealsFiftyThreeCardsAndAnimatesTheJoker() {
        // Game 4's deck is 53 cards, so positions 1 to 53 of deckOrder[0] must hold 500 exactly
        // once.
        main.gameType = 4;
        deal();
        int jokers = 0;
        for (int i = 1; i <= 53; i++) {
            if (main.deckOrder[0][i] == 500) {
                jokers++;
            }
        }
        assertEquals(1, jokers);
        main.dealState = 1;
        new CardViewUpdater(main, 0, 5, 0, 5, 1).run();
        AnimationDrawable joker = (AnimationDrawable) ((ImageView) view(R.id.card0_2)).getDrawable();
        assertTrue(joker.isRunning());
    }

    @Test
    public void speedThreeRevealsAllHandsAtOnceAndPaysHalfASecondLater() {
        // At speed 3 every hand's result shows and the round ends within the tap, but payment
        // comes later: none at 450 ms, and by 550 ms 25 hands of trips at 3 credits, 75 credits or
        // 18.75.
        main.speedLevel = 3;
        deal();
        holdCards(5, 103, 203, 303, 405, 109);
        tap(R.id.button_deal);
        for (int h = 1; h < 25; h++) {
            assertEquals(View.VISIBLE, byName("win_hand" + h).getVisibility());
        }
        assertEquals(0, main.dealState);
        idle(450);
        assertEquals(493.75f, main.cash, 0.0f);
        idle(100);
        assertEquals("25 hands of trips at 3 credits", 493.75f + 75 * 0.25f, main.cash, 0.0f);
    }

    @Test
    public void brokeTapsToastTwiceThenOpenTheRebuyDialog() {
        main.cash = 0;
        tap(R.id.button_select);
        tap(R.id.button_betsPer);
        // Broke, select and bets each show the toast; deal opens the rebuy dialog instead, with no
        // third toast.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(main.getString(R.string.msg_broke), ShadowToast.getTextOfLatestToast());
        tap(R.id.button_deal);
        AlertDialog rebuy = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(rebuy);
        assertTrue(rebuy.isShowing());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    /** scores hand 0 of game `game` outside a deal and returns its code */
    private int code(int game, int... cards) {
        // Reloads hand names for the new game and clears rank and payout slot count first. Games 2
        // and 6 use the wild-deuce scorer, 4 the joker one, the rest the standard one; each also
        // fills handPayouts[0] and win_hand0_pay.
        main.gameType = game;
        main.loadHandNames();
        main.dealState = 0;
        main.handRank = 0;
        main.payoutSlotCount = 0;
        System.arraycopy(cards, 0, main.handCards[0], 1, 5);
        if (game == 2 || game == 6) {
            main.scoreHandWild(0);
        } else if (game == 4) {
            main.scoreHandJoker(0);
        } else {
            main.scoreHandStd(0);
        }
        return main.handRank;
    }

    @Test
    public void standardScorerCodes() {
        // Game 0: tens 0, jacks or better 1, two pair 2, trips 3, straight 4 with the ace low or
        // high, flush 5, full house 6, quads 7, straight flush 8 (101 to 105 too), royal 9.
        assertArrayEquals(new int[] {1, 0, 2, 3, 4, 4, 5, 6, 7, 8, 9, 8}, new int[] {
                code(0, 111, 211, 302, 405, 109), code(0, 110, 210, 302, 405, 109),
                code(0, 103, 203, 305, 405, 109), code(0, 103, 203, 303, 405, 109),
                code(0, 101, 202, 303, 404, 205), code(0, 110, 211, 312, 413, 201),
                code(0, 102, 105, 107, 109, 111), code(0, 103, 203, 303, 405, 105),
                code(0, 103, 203, 303, 403, 105), code(0, 105, 106, 107, 108, 109),
                code(0, 110, 111, 112, 113, 101), code(0, 101, 102, 103, 104, 105)});
    }

    @Test
    public void quadBonusCodesAndKickers() {
        // Quads are a plain 7 in game 0 and for 7s in game 1; game 1 scores 3s with an ace 10 and
        // aces with a king 11; game 3 scores 12 for 3s with an ace or 2s with a 4, and 11 for aces
        // with a king; game 5 scores 10 for 3s with a king and 13 for aces with a 3.
        assertArrayEquals(new int[] {10, 11, 7, 12, 12, 10, 13, 11, 7}, new int[] {
                code(1, 103, 203, 303, 403, 101), code(1, 101, 201, 301, 401, 113),
                code(1, 107, 207, 307, 407, 101), code(3, 103, 203, 303, 403, 101),
                code(3, 102, 202, 302, 402, 104), code(5, 103, 203, 303, 403, 113),
                code(5, 101, 201, 301, 401, 103), code(3, 101, 201, 301, 401, 113),
                code(0, 103, 203, 303, 403, 101)});
    }

    @Test
    public void deucesWildCodes() {
        // Deuces wild: fives alone 0, trips 1 with or without a deuce, three 3s and a deuce 5,
        // straight 2, flush 3, deuce royal 8, four deuces 9, natural royal 10, five 7s 7, a 3 and
        // 7 with three deuces 6.
        assertArrayEquals(new int[] {0, 1, 1, 5, 2, 3, 8, 9, 10, 7, 6}, new int[] {
                code(2, 105, 205, 303, 409, 111), code(2, 105, 205, 305, 409, 111),
                code(2, 105, 205, 302, 409, 111), code(2, 103, 203, 303, 202, 113),
                code(2, 103, 204, 305, 202, 107), code(2, 103, 106, 109, 113, 202),
                code(2, 110, 111, 112, 113, 202), code(2, 102, 202, 302, 402, 109),
                code(2, 110, 111, 112, 113, 101), code(2, 107, 207, 307, 202, 302),
                code(2, 103, 107, 202, 302, 402)});
        // Game 6 adds five 3s as 11, five aces as 12 and four deuces with an ace as 13; five 7s
        // stay 7.
        assertArrayEquals(new int[] {11, 12, 13, 7}, new int[] {
                code(6, 103, 203, 303, 202, 302), code(6, 101, 201, 202, 302, 402),
                code(6, 102, 202, 302, 402, 101), code(6, 107, 207, 307, 202, 302)});
    }

    @Test
    public void jokerWildCodes() {
        // Jacks give 0 and kings 1, and the joker pairs a king; joker trips 3, straight 4, flush
        // 5, five of a kind 8, natural royal 9, straight flush 10, joker royal 11.
        assertArrayEquals(new int[] {1, 0, 1, 3, 4, 5, 8, 9, 11, 10}, new int[] {
                code(4, 113, 213, 302, 405, 109), code(4, 111, 211, 302, 405, 109),
                code(4, 500, 113, 302, 405, 109), code(4, 500, 107, 207, 405, 109),
                code(4, 500, 105, 206, 308, 409), code(4, 500, 103, 106, 109, 112),
                code(4, 500, 107, 207, 307, 407), code(4, 110, 111, 112, 113, 101),
                code(4, 500, 110, 111, 112, 113), code(4, 105, 106, 107, 108, 109)});
    }

    @Test
    public void winsPayTheTableTimesTheBetAndTheJackpotOnlyAtFiveBets() {
        // Pay is the table value times betsPerHand: two pair at 2 bets 4, royal at 2 bets 500; at
        // 5 bets the game 6 royal and game 5 quad aces with a 3 pay the 4000 jackpot, game 3's
        // quad aces with a 3 only 2000.
        main.betsPerHand = 2;
        code(0, 103, 203, 305, 405, 109);
        assertEquals(4, main.handPayouts[0]);
        assertEquals("4", text(R.id.win_hand0_pay));
        code(0, 110, 111, 112, 113, 101);
        assertEquals(500, main.handPayouts[0]);
        main.betsPerHand = 5;
        code(6, 110, 111, 112, 113, 101);
        assertEquals(4000, main.handPayouts[0]);
        code(5, 101, 201, 301, 401, 103);
        assertEquals(4000, main.handPayouts[0]);
        code(3, 101, 201, 301, 401, 103);
        assertEquals(2000, main.handPayouts[0]);
    }
}
