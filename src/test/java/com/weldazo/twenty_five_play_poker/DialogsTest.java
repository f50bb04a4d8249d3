/*
 * Robolectric tests that open each of Main's dialogs by clicking its buttons, then check texts,
 * Main's fields and the moment each dialog closes. Frames are paused and the main looper's clock
 * is moved by hand, so the gap between a tap and a close can be measured to the millisecond with
 * closesAfter. ShadowDialog records every dialog shown, and latest returns the newest, which is
 * how a test picks up the dialog its last tap opened. Taps go through performClick and
 * performLongClick, so the real listeners run.
 */
package com.weldazo.twenty_five_play_poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** The help, pay table, games, options, stats, about and rebuy dialogs, driven through Main. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private Main main;

    @Before
    public void setUp() {
        // frames run 1 ms after they are asked for and never move the clock, so the posted
        // delays can be timed to the millisecond
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1));
        // The choreographer settings must be in place before the activity is built, so its first
        // frames already follow them.
        main = Robolectric.buildActivity(Main.class).setup().get();
    }

    // ---- help and pay table (jobs 14, 15) ----

    @Test
    public void helpOpensAndReturnClosesItFiveMsLater() {
        tap(R.id.button_help);
        Dialog help = latest();
        assertTrue(help.isShowing() && help.findViewById(R.id.help_screen) != null);
        tapIn(help, R.id.button_helpReturn);
        // Return does not close at once: the help dialog still shows at 4 ms and is gone at 5.
        closesAfter(5, help);
    }

    @Test
    public void nextShowsPayTableAndReturnTurnsPayHelpOnClosingBoth() {
        tap(R.id.button_help);
        Dialog help = latest();
        tapIn(help, R.id.button_helpNext);
        Dialog pay = latest();
        // A fresh activity is on game 0, whose name heads the pay table.
        assertEquals(main.getString(R.string.game0), text(pay.findViewById(R.id.paytable_game)));
        assertTrue(text(pay.findViewById(R.id.payName_1)).startsWith(main.getString(R.string.royal).toUpperCase()));
        assertTrue(text(pay.findViewById(R.id.payName_9)).startsWith(main.getString(R.string.jacks).toUpperCase()));
        // Cells are named payouts<column>_<row>, row 1 the royal and row 9 jacks; column 1 gives
        // the royal 250 and column 5 gives it 4000 and jacks 5, each text ending in a space.
        assertEquals("250 ", text(pay.findViewById(R.id.payouts1_1)));
        assertEquals("4000 ", text(pay.findViewById(R.id.payouts5_1)));
        assertEquals("5 ", text(pay.findViewById(R.id.payouts5_9)));

        tapIn(pay, R.id.button_helpReturn2);
        assertTrue(main.helpPay);
        assertEquals(main.getString(R.string.help_pay), text(main.findViewById(R.id.button_help)));
        // The pay table and the help dialog beneath it close together, 5 ms after return.
        closesAfter(5, pay, help);
    }

    @Test
    public void withPayHelpOnHelpOpensOnPayTableAndBackReturnsToHelp() {
        tap(R.id.button_help);
        tapIn(latest(), R.id.button_helpNext);
        tapIn(latest(), R.id.button_helpReturn2);
        idle(5);

        tap(R.id.button_help);
        Dialog pay = latest();
        // With helpPay on, the help dialog opens too, beneath the pay table, so back can uncover
        // it.
        Dialog help = showingWith(R.id.help_screen);
        assertTrue(pay.isShowing() && pay.findViewById(R.id.paytable_game) != null);
        tapIn(pay, R.id.button_helpBack);
        idle(5);
        // Back turns helpPay off and closes only the pay table.
        assertFalse(main.helpPay);
        assertFalse(pay.isShowing());
        assertTrue(help.isShowing());
        tapIn(help, R.id.button_helpReturn);
        idle(5);
        assertFalse(help.isShowing());
        // The help button's label follows helpPay back to the plain help text.
        assertEquals(main.getString(R.string.help), text(main.findViewById(R.id.button_help)));
    }

    // ---- games (job 16) ----

    @Test
    public void pickingAnotherGameSwitchesItClearsWinBoxesAndClosesTenMsLater() {
        View box = main.findViewById(R.id.win_hand0);
        View count = main.findViewById(R.id.payout_count1);
        box.setVisibility(View.VISIBLE);
        count.setVisibility(View.VISIBLE);
        // Before the switch the deal is set so that the card view's image shows whether the switch
        // redraws it.
        main.handCards[0][1] = 102; // a deuce of suit 1 in the first hand
        tap(R.id.button_games);
        Dialog games = latest();
        tapIn(games, R.id.button_game6);
        assertEquals(6, main.gameType);
        assertEquals(main.getString(R.string.game6), text(main.findViewById(R.id.game_name)));
        // handNames is rebuilt for the new game; index 13 holds game 6's four-deuces-with-ace
        // name.
        assertEquals(main.getString(R.string.fourDeuces_withAce), main.handNames[13]);
        assertEquals(R.drawable.card1_wild,
                shadowOf(((ImageView) main.findViewById(R.id.card0_1)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, box.getVisibility());
        // Win boxes become GONE while payout counts become only INVISIBLE and keep their space.
        assertEquals(View.INVISIBLE, count.getVisibility());
        closesAfter(10, games);
    }

    @Test
    public void gamePickerKeepsBoxesForSameGameReturnClosesAndOnlyOpensWhileIdle() {
        View box = main.findViewById(R.id.win_hand0);
        box.setVisibility(View.VISIBLE);
        tap(R.id.button_games);
        tapIn(latest(), R.id.button_game0);
        // Picking the game already played keeps the win boxes shown.
        idle(10);
        assertEquals(0, main.gameType);
        assertEquals(View.VISIBLE, box.getVisibility());

        tap(R.id.button_games);
        Dialog games = latest();
        tapIn(games, R.id.button_return);
        assertFalse(games.isShowing());

        // reset clears the recorded dialogs, so a null latest proves the games tap opened nothing.
        ShadowDialog.reset();
        tap(R.id.button_select); // a new bet: dealState 1 until the deal
        tap(R.id.button_games);
        assertNull(ShadowDialog.getLatestDialog());
    }

    // ---- options (job 17) ----

    @Test
    public void soundCyclesVolumeLongPressMutesAndSpeedCycles() {
        Dialog options = openOptions();
        View sound = options.findViewById(R.id.btn_menu_sound);
        sound.performClick();
        sound.performClick();
        // Two taps from the starting volume reach 5; the next wraps to 0 and mutes, one more gives
        // 1, and soundOn follows whether volume is above 0.
        assertEquals(5, main.volume);
        assertTrue(main.soundOn);
        sound.performClick();
        assertEquals(0, main.volume);
        assertFalse(main.soundOn);
        sound.performClick();
        assertEquals(1, main.volume);
        assertTrue(main.soundOn);
        // A long press mutes at once, here from 1.
        sound.performLongClick();
        assertEquals(0, main.volume);
        assertFalse(main.soundOn);

        View speed = options.findViewById(R.id.btn_menu_speed);
        // Speed goes from its starting level up to 3 and then wraps back to 1.
        speed.performClick();
        assertEquals(3, main.speedLevel);
        speed.performClick();
        assertEquals(1, main.speedLevel);
    }

    // ---- stats (job 18) ----

    @Test
    public void statsShowsFiguresAndOkCloses() {
        main.statsGames = 3;
        main.statsHands = 40;
        main.statsPlayed = 50f;
        main.statsWon = 35.5f;
        main.handsWonCounts[1] = 12;
        main.handsWonCounts[13] = 2;
        main.handsWonCounts[15] = 4;
        main.handsWonCounts[20] = 1;
        tapIn(openOptions(), R.id.btn_menu_stats);
        Dialog stats = latest();
        assertEquals("3", text(stats.findViewById(R.id.stats_games)));
        assertEquals("40", text(stats.findViewById(R.id.stats_hands)));
        // Money amounts show with two decimals.
        assertEquals("50.00", text(stats.findViewById(R.id.stats_moneyPlayed)));
        assertEquals("35.50", text(stats.findViewById(R.id.stats_moneyWon)));
        // stats_percent shows won minus played: 35.50 - 50.00 = -14.50.
        assertEquals("-14.50", text(stats.findViewById(R.id.stats_percent)));
        assertEquals("12", text(stats.findViewById(R.id.stats_1)));
        assertEquals("2", text(stats.findViewById(R.id.stats_13)));
        assertEquals("4", text(stats.findViewById(R.id.stats_15)));
        assertEquals("1", text(stats.findViewById(R.id.stats_20)));
        tapIn(stats, R.id.stats_ok);
        assertFalse(stats.isShowing());
    }

    @Test
    public void resetCancelKeepsStatsAndOkClearsThem() {
        main.statsGames = 3;
        main.statsHands = 40;
        main.statsPlayed = 50f;
        main.statsWon = 35.5f;
        main.handsWonCounts[20] = 1;
        tapIn(openOptions(), R.id.btn_menu_stats);
        Dialog stats = latest();
        tapIn(stats, R.id.stats_reset);
        Dialog prompt = latest();
        assertEquals(main.getString(R.string.stats_reset_confirm), text(prompt.findViewById(R.id.prompt_txt)));
        // Cancel closes only the prompt; the stats dialog stays open and the figures are kept.
        tapIn(prompt, R.id.prompt_cancel);
        assertFalse(prompt.isShowing());
        assertTrue(stats.isShowing());
        assertEquals(3, main.statsGames);

        tapIn(stats, R.id.stats_reset);
        // OK zeroes every figure and closes the stats dialog as well.
        tapIn(latest(), R.id.prompt_ok);
        assertFalse(stats.isShowing());
        assertEquals(0, main.statsGames);
        assertEquals(0, main.statsHands);
        assertEquals(0f, main.statsPlayed, 0f);
        assertEquals(0f, main.statsWon, 0f);
        assertEquals(0, main.handsWonCounts[20]);
    }

    // ---- about (job 19) ----

    @Test
    public void aboutShowsMailLinkAndRateAndOtherOpenStoreLinks() {
        Dialog about = openAbout();
        TextView email = (TextView) about.findViewById(R.id.aboutEmail);
        URLSpan[] links = ((Spanned) email.getText()).getSpans(0, email.length(), URLSpan.class);
        // The email text carries a mailto link to the configured address.
        assertTrue(links[0].getURL().startsWith("mailto:" + main.getString(R.string.email)));
        tapIn(about, R.id.about_rate);
        // With default package settings the rate and other buttons start ACTION_VIEW intents for
        // the store links.
        assertEquals(main.getString(R.string.appMarketLink), startedUri());
        tapIn(about, R.id.about_other);
        assertEquals(main.getString(R.string.devMarketLink), startedUri());
    }

    @Test
    public void withoutStoreAppRateAndOtherOpenWebLinks() {
        // checkActivities lets only resolvable intents start; only the two web links are
        // registered, so the store links fail and the web links open instead.
        shadowOf(main.getApplication()).checkActivities(true);
        answerView(R.string.appWebLink);
        answerView(R.string.devWebLink);
        Dialog about = openAbout();
        tapIn(about, R.id.about_rate);
        assertEquals(main.getString(R.string.appWebLink), startedUri());
        tapIn(about, R.id.about_other);
        assertEquals(main.getString(R.string.devWebLink), startedUri());
    }

    // ---- rebuy (job 20) ----

    @Test
    public void eachRebuyAddsItsAmountAfterItsAnimationThenCloses() {
        rebuy(R.id.rebuy1K, false, 2500);
        assertEquals(1500f, main.cash, 0f);
        // The credits view is not the raw cash: 1500 cash reads as 6000.
        assertEquals("6000", text(main.findViewById(R.id.credits)));
        rebuy(R.id.rebuy100, false, 1500);
        assertEquals(1600f, main.cash, 0f);
        // A long press adds five times its bill: 1K takes 1600 to 6600 and 100 takes 6600 to 7100,
        // each after the same delay as its tap.
        rebuy(R.id.rebuy1K, true, 2500);
        assertEquals(6600f, main.cash, 0f);
        rebuy(R.id.rebuy100, true, 1500);
        assertEquals(7100f, main.cash, 0f);
    }

    @Test
    public void rebuyAddsNothingAtFiftyThousand() {
        main.cash = 50000f;
        // At 50000 none of the four presses adds anything, yet each still closes after its delay.
        rebuy(R.id.rebuy1K, false, 2500);
        rebuy(R.id.rebuy100, false, 1500);
        rebuy(R.id.rebuy1K, true, 2500);
        rebuy(R.id.rebuy100, true, 1500);
        assertEquals(50000f, main.cash, 0f);
    }

    @Test
    public void rebuyCancelClosesAndCashOutAsksThenEmptiesBalance() {
        Dialog rebuy = openRebuy();
        tapIn(rebuy, R.id.rebuyCancel);
        assertFalse(rebuy.isShowing());

        tapIn(openRebuy(), R.id.rebuyCashout);
        Dialog prompt = latest();
        assertEquals(main.getString(R.string.cashout_confirm), text(prompt.findViewById(R.id.prompt_txt)));
        tapIn(prompt, R.id.prompt_cancel);
        assertFalse(prompt.isShowing());
        // Cancel leaves the starting 500 untouched.
        assertEquals(500f, main.cash, 0f);

        tapIn(openRebuy(), R.id.rebuyCashout);
        tapIn(latest(), R.id.prompt_ok);
        assertEquals(0f, main.cash, 0f);
        // After a confirmed cash-out cash and the credits view are both 0.
        assertEquals("0", text(main.findViewById(R.id.credits)));

        // broke: the third Bet Max press opens the rebuy dialog
        ShadowDialog.reset();
        tap(R.id.button_betMax);
        tap(R.id.button_betMax);
        assertNull(ShadowDialog.getLatestDialog());
        tap(R.id.button_betMax);
        assertTrue(latest().findViewById(R.id.rebuy1K) != null);
    }

    // ---- helpers ----

    private void tap(int id) {
        main.findViewById(id).performClick();
    }

    private static void tapIn(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    private static Dialog latest() {
        return ShadowDialog.getLatestDialog();
    }

    private static Dialog showingWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            // Searches newest first and returns the newest dialog that is still showing and holds
            // the view, or null.
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        }
        return null;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private Dialog openOptions() {
        tap(R.id.button_options);
        return latest();
    }

    private Dialog openAbout() {
        tapIn(openOptions(), R.id.btn_menu_about);
        return latest();
    }

    private Dialog openRebuy() {
        Dialog options = openOptions();
        tapIn(options, R.id.btn_menu_rebuy);
        assertFalse(options.isShowing());
        return latest();
    }

    /** opens rebuy from options and taps or long-presses a bill: no change until ms, then it closes */
    private void rebuy(int bill, boolean longPress, long ms) {
        Dialog rebuy = openRebuy();
        float before = main.cash;
        View button = rebuy.findViewById(bill);
        if (longPress) button.performLongClick();
        else button.performClick();
        // Checking one millisecond early proves the cash arrives with the close and not before.
        idle(ms - 1);
        assertEquals(before, main.cash, 0f);
        closesAfter(1, rebuy);
    }

    /** the dialogs still show ms - 1 after now and are closed at ms */
    private static void closesAfter(long ms, Dialog... dialogs) {
        // These delays hold only because the looper clock moves by exactly the given amounts and
        // frames never move it.
        idle(ms - 1);
        for (Dialog dialog : dialogs) assertTrue(dialog.isShowing());
        idle(1);
        for (Dialog dialog : dialogs) assertFalse(dialog.isShowing());
    }

    private String startedUri() {
        // getNextStartedActivity removes the intent it returns, so each call sees the next launch.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        return started.getDataString();
    }

    private void answerView(int link) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "browser";
        info.activityInfo.name = "browser.Browse";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(main.getString(link)));
        // Registers a browser activity for this web link's view intent, so that with
        // checkActivities on this intent resolves.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(intent, info);
    }
}
