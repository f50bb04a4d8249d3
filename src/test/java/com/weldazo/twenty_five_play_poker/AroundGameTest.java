/*
 * Robolectric tests that drive the activity Main and several helper classes directly. Whole games
 * are played by clicking the deal button twice and moving the main looper's clock, so posted
 * animations and scoring run without real waiting. Other tests build MainThreadExecutor,
 * BlockingRequestHandler, ActionRunnable and MenuClickListener around small anonymous subclasses
 * and check which thread runs a task, how a future completes and which steps a disk cache
 * receives. Each test works on its own fresh activity or objects, so none depends on another's
 * order.
 */
package com.weldazo.twenty_five_play_poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import app.mainthread.MainThreadExecutor;
import app.poker.ui.ActionRunnable;
import app.poker.ui.MenuClickListener;
import app.request.BlockingRequestHandler;
import com.google.android.gms.internal.ads.zzbrs;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AroundGameTest {

    /** Plays one real game: deal, then draw, then lets the scoring, count-up and layout step run. */
    private static void playGame(Main main) {
        Button deal = main.findViewById(R.id.button_deal);
        deal.performClick();
        // Five seconds of looper time lets all the deal's posted steps run, so dealState must
        // already be 2 before the second click draws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(2, main.dealState);
        deal.performClick();
        // Sixty seconds covers the draw, the scoring, the win count-up and the layout step, so the
        // game is over when this returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
    }

    private static int topMargin(View view) {
        // Casts without checking, so the view's layout params must carry margins.
        return ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin;
    }

    // 21
    @Test
    public void bannerShowsAfterRebuyStartGamesAndHidesRebuyStepGamesLater() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        View cardSet = main.findViewById(R.id.card_set);
        // The banner view exists from the start with its text set, but is hidden.
        assertEquals("AD", main.adView.getText().toString());
        assertEquals(View.GONE, main.adView.getVisibility());
        float scale = cardSet.getScaleY();
        int margin = topMargin(cardSet);
        // The loop starts at 1, so gamesBeforeAd - 1 games run with the banner still hidden; with
        // gamesBeforeAd at 3, games 1 and 2 leave it hidden and game 3 is the first to show it.
        for (int game = 1; game < main.gamesBeforeAd; game++) {
            playGame(main);
        }
        assertEquals(View.GONE, main.adView.getVisibility());
        for (int game = 0; game < main.gamesWithAd; game++) {
            playGame(main);
            assertEquals(View.VISIBLE, main.adView.getVisibility());
            assertTrue(main.smallLayout);
            // While the banner shows, the card set's scale and top margin must differ from the
            // values first read.
            assertNotEquals(scale, cardSet.getScaleY(), 0.001f);
            assertNotEquals(margin, topMargin(cardSet));
        }
        // One more game after gamesWithAd games hides the banner, clears adCounter and puts the
        // card set back to its starting scale and margin.
        playGame(main);
        assertEquals(View.GONE, main.adView.getVisibility());
        assertFalse(main.smallLayout);
        assertEquals(0, main.adCounter);
        assertEquals(scale, cardSet.getScaleY(), 0.001f);
        assertEquals(margin, topMargin(cardSet));
    }

    // 22
    @Test
    public void pausedStateAndPaidWinsAreRestoredByTheNextMain() {
        ActivityController<Main> first = Robolectric.buildActivity(Main.class).setup();
        Main main = first.get();
        main.gameType = 3;
        main.betsPerHand = 4;
        main.selectHands = 10;
        main.unitsIndex = 2;
        main.cash = 123.5f;
        main.showCash = true;
        main.volume = 5;
        main.speedLevel = 3;
        main.helpPay = true;
        main.handCards[7][4] = 412;
        main.statsGames = 6;
        main.statsHands = 60;
        main.statsPlayed = 15f;
        main.statsWon = 7.5f;
        main.handsWonCounts[20] = 2;
        main.adCounter = 7;
        // Running the full shutdown leaves next only what the first activity stored, so each value
        // must come back from storage.
        first.pause().stop().destroy();

        Main next = Robolectric.buildActivity(Main.class).setup().get();
        // The boxed Integer, Float and Boolean values compare by equals, so 123.5f must come back
        // exactly; one list comparison names every field in a single failure message.
        assertEquals(Arrays.asList(3, 4, 10, 2, 123.5f, true, 5, 3, true, 412, 6, 60, 15f, 7.5f, 2, 7),
                Arrays.asList(next.gameType, next.betsPerHand, next.selectHands, next.unitsIndex, next.cash,
                        next.showCash, next.volume, next.speedLevel, next.helpPay, next.handCards[7][4],
                        next.statsGames, next.statsHands, next.statsPlayed, next.statsWon, next.handsWonCounts[20],
                        next.adCounter));

        next.winAmount = 40;
        next.payWinnings();
        // third is built while next was never paused, so payWinnings must store the new cash and
        // won total itself.
        Main third = Robolectric.buildActivity(Main.class).setup().get();
        // 123.5 + 40 = 163.5 cash and 7.5 + 40 = 47.5 won.
        assertEquals(123.5f + 40, third.cash, 0.001f);
        assertEquals(7.5f + 40, third.statsWon, 0.001f);
    }

    // 23
    @Test
    public void mainThreadExecutorRunsInlineOnMainAndPostsFromElsewhere() throws Exception {
        MainThreadExecutor executor = new MainThreadExecutor();
        List<Thread> ran = new ArrayList<>();
        // The test thread is Robolectric's main thread, so the task must have run before execute
        // returns.
        executor.execute(() -> ran.add(Thread.currentThread()));
        assertEquals(Arrays.asList(Thread.currentThread()), ran);

        Thread other = new Thread(() -> executor.execute(() -> ran.add(Thread.currentThread())));
        other.start();
        other.join();
        // Sent from another thread the task is only posted: nothing has run until the main looper
        // is idled.
        assertEquals(1, ran.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(Thread.currentThread(), Thread.currentThread()), ran);

        HandlerThread console = new HandlerThread("console");
        console.start();
        AtomicReference<Thread> postedOn = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        // An executor built around a Handler on the console thread's looper, passed through
        // i.r1_2, must run the task on that thread; the latch waits for it.
        new MainThreadExecutor(new i.r1_2(new Handler(console.getLooper()))).execute(() -> {
            postedOn.set(Thread.currentThread());
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertSame(console, postedOn.get());
        // quit stops the looper so the thread does not outlive the test.
        console.quit();
    }

    @Test
    public void inlineFailureIsReportedAndRethrown() {
        IllegalStateException boom = new IllegalStateException("boom");
        IllegalStateException thrown = assertThrows(IllegalStateException.class,
                () -> new MainThreadExecutor().execute(() -> {
                    throw boom;
                }));
        assertSame(boom, thrown);
        // Before rethrowing, the executor must log the same throwable under the Ads tag as that
        // tag's first entry.
        assertSame(boom, ShadowLog.getLogsForTag("Ads").get(0).throwable);
    }

    // 24
    @Test
    public void handleCompletesWithTheScopesAnswer() throws Exception {
        BlockingRequestHandler handler = new BlockingRequestHandler(new o0.g_2() {
            @Override
            public Object a(Object request) {
                // The answer holds the request itself, so matching it proves the very same request
                // object reached a.
                return Arrays.asList("answer", request);
            }
        });
        o0.a_2 request = new o0.a_2();
        assertEquals(Arrays.asList("answer", request), handler.handle(request).get(5, TimeUnit.SECONDS));
    }

    @Test
    public void failingWorkerCompletesTheFutureExceptionally() {
        IOException failure = new IOException("down");
        BlockingRequestHandler handler = new BlockingRequestHandler(new o0.g_2() {
            @Override
            public Object a(Object request) throws Exception {
                throw failure;
            }
        });
        ExecutionException e = assertThrows(ExecutionException.class,
                () -> handler.handle(new o0.a_2()).get(5, TimeUnit.SECONDS));
        // The checked IOException reaches get wrapped in ExecutionException, with the original as
        // its cause.
        assertSame(failure, e.getCause());
    }

    /** A disk cache that logs its steps and can be told to fail them. */
    static class Cache extends q5.g_2 {
        /**
         * Records J as trim and B as rebuild in the order they are called.
         */
        final List<String> steps = new ArrayList<>();
        boolean trimFails;
        boolean rebuildFails;

        Cache(boolean open, boolean closed, int ops) {
            o = open;
            p = closed;
            m = ops;
        }

        @Override
        public void J() throws IOException {
            steps.add("trim");
            if (trimFails) throw new IOException("trim");
        }

        @Override
        public void B() throws IOException {
            steps.add("rebuild");
            if (rebuildFails) throw new IOException("rebuild");
        }
    }

    // 25
    @Test
    public void actionRunnableAndMenuDefaultActOnTheirTargets() {
        // Answers come back in call order, 0, then 2,500,000, then -1; the test expects the third
        // call at least 2.5 ms after the second and no call after the negative answer.
        long[] answers = {0, 2_500_000, -1};
        List<Long> calls = new ArrayList<>();
        new ActionRunnable(new o5.n_2() {
            @Override
            public long a(long now) {
                calls.add(System.nanoTime());
                return answers[calls.size() - 1];
            }
        }, 11).run();
        assertEquals(3, calls.size());
        assertTrue(calls.get(2) - calls.get(1) >= 2_500_000);

        Cache cache = new Cache(true, false, 3);
        new ActionRunnable(cache, 12).run();
        // An open, unclosed cache with 3 pending is expected to trim then rebuild, end with m at 0
        // and set neither q nor r.
        assertEquals(Arrays.asList("trim", "rebuild"), cache.steps);
        assertEquals(0, cache.m);
        assertFalse(cache.q || cache.r);

        zzbrs ads = new zzbrs();
        // onClick receives a null view, so the listener must not use it.
        new MenuClickListener(ads, 99).onClick(null);
        assertTrue(ads.on);
    }

    @Test
    public void flushSkipsUnopenedOrClosedCachesAndRebuildsOnlyWhenDue() {
        Cache unopened = new Cache(false, false, 3);
        Cache closed = new Cache(true, true, 3);
        // With m at 0 only the trim runs; rebuild is not due.
        Cache tidy = new Cache(true, false, 0);
        for (Cache cache : Arrays.asList(unopened, closed, tidy)) {
            new ActionRunnable(cache, 12).run();
        }
        assertEquals(Arrays.asList(), unopened.steps);
        assertEquals(Arrays.asList(), closed.steps);
        assertEquals(Arrays.asList("trim"), tidy.steps);
    }

    @Test
    public void flushRecordsTrimAndRebuildFailures() {
        Cache trimFails = new Cache(true, false, 3);
        trimFails.trimFails = true;
        new ActionRunnable(trimFails, 12).run();
        // A failed trim sets q, yet the rebuild still runs and m drops to 0.
        assertTrue(trimFails.q);
        assertEquals(Arrays.asList("trim", "rebuild"), trimFails.steps);
        assertEquals(0, trimFails.m);

        Cache rebuildFails = new Cache(true, false, 3);
        rebuildFails.rebuildFails = true;
        new ActionRunnable(rebuildFails, 12).run();
        // A failed rebuild sets r, leaves q clear, keeps m at 3 and sets k.
        assertTrue(rebuildFails.r);
        assertFalse(rebuildFails.q);
        assertEquals(3, rebuildFails.m);
        assertNotNull(rebuildFails.k);
    }
}
