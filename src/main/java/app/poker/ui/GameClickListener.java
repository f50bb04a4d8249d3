/*
 * Applies a choice made in the game selection dialog. onClick plays soundIds[0] when sound is on,
 * writes the chosen type into the activity, and reloads hand names and card faces for that type.
 * When the type differs from previousGame, it also hides all 26 win boxes and the nine payout
 * rows, so nothing from the former game stays on screen. It then posts an ActionRunnable that
 * holds this listener, with a kind equal to the chosen type, to run 10 ms later. The seven
 * branches are identical apart from that type number. The activity's gameType is the state shared
 * with the rest of the program, and it is written before any reload reads it.
 */
package app.poker.ui;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldazo.twenty_five_play_poker.Main;

import names.ResourceNames;
import lookup.ResourceLookup;

/**
 * Action 0..5 selects the game type of the same number, and any other action selects 6.
 * previousGame is compared with the chosen type to decide whether the payout display is cleared.
 */
public final class GameClickListener implements View.OnClickListener {
	public final int action;
    public final Main activity;
    /**
     * Snapshot of the type when the listener was made. Because gameType is overwritten before the
     * comparison, this field is the only record of the old value.
     */
    public final int previousGame;
    /**
     * the win boxes of hands 0 to 24 and the jackpot box, entries 0..25
     */
    public final RelativeLayout[] winBoxes;
    /**
     * Not read in onClick; it reaches the posted ActionRunnable through this listener.
     */
    public final Dialog dialog;

	/**
	 * References are stored as passed, with no copy, so winBoxes is the caller's own array.
	 */
	public GameClickListener(Main activity, int previousGame,
			RelativeLayout[] winBoxes, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
		this.previousGame = previousGame;
		this.winBoxes = winBoxes;
		this.dialog = dialog;
	}

	@Override
    public void onClick(View view) {
        // All seven branches run the same steps and differ only in the type number written and the
        // ActionRunnable kind posted.
        if (this.action == 0) {
            // soundIds[0] plays only when soundOn is set, before any state changes.
            if (activity.soundOn)
                Main.soundPool.play(activity.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
            // gameType is assigned before loadHandNames and initCardFaces, so both run after the
            // new type is in place.
            activity.gameType = 0;
            activity.loadHandNames();
            activity.initCardFaces();
            // This comparison runs after the assignment, so choosing the type equal to
            // previousGame leaves the layouts and payout rows untouched.
            if (previousGame != activity.gameType) {
                // GONE hides all 26 layouts and frees their space.
                for (int i = 0; i <= 25; i++)
                    winBoxes[i].setVisibility(View.GONE);
                // Payout rows 1..9 each need payout_count, payout_hand and payout_win ids.
                // INVISIBLE, unlike GONE, keeps their space in the layout.
                for (int n = 1; n <= 9; n++) {
                    // Each id is found by a name that ResourceNames.withIndex builds from the
                    // prefix and n, resolved through ResourceLookup.findByName and cast to
                    // TextView.
                    TextView count = (TextView) ResourceLookup.findByName(activity,activity.getResources(), ResourceNames.withIndex("payout_count", n), "id");
                    TextView hand = (TextView) ResourceLookup.findByName(activity,activity.getResources(), ResourceNames.withIndex("payout_hand", n), "id");
                    TextView win = (TextView) ResourceLookup.findByName(activity,activity.getResources(), ResourceNames.withIndex("payout_win", n), "id");
                    // All three views of each row are hidden, which leaves rows 1 to 9 blank but
                    // still taking their space.
                    count.setVisibility(View.INVISIBLE);
                    hand.setVisibility(View.INVISIBLE);
                    win.setVisibility(View.INVISIBLE);
                }
            }
            // The dialog is dismissed 10 ms later. Any kind 0-6 would do, because all of them only
            // dismiss.
            new Handler().postDelayed(new ActionRunnable(this, 0), 10);
        } else if (this.action == 1) {
            if (activity.soundOn)
                Main.soundPool.play(activity.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
            // Same steps as action 0 for game type 1.
            activity.gameType = 1;
            activity.loadHandNames();
            activity.initCardFaces();
            // Here the check is false only when previousGame was 1.
            if (previousGame != activity.gameType) {
                for (int i = 0; i <= 25; i++)
                    winBoxes[i].setVisibility(View.GONE);
                for (int n = 1; n <= 9; n++) {
                    TextView count = (TextView) ResourceLookup.findByName(activity,activity.getResources(), ResourceNames.withIndex("payout_count", n), "id");
                    TextView hand = (TextView) ResourceLookup.findByName(activity,activity.getResources(), ResourceNames.withIndex("payout_hand", n), "id");
                    TextView win = (TextView) ResourceLookup.findByName(activity,activity.getResources(), ResourceNames.withIndex("payout_win", n), "id");
                    count.setVisibility(View.INVISIBLE);
                    hand.setVisibility(View.INVISIBLE);
                    win.setVisibility(View.INVISIBLE);
                }
            }
            // Kind 1 equals the chosen type, as in every branch.
            new Handler().postDelayed(new ActionRunnable(this, 1), 10);
        } else if (this.action == 2) {
            if (activity.soundOn)
                Main.soundPool.play(activity.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
            // Same steps for game type 2.
            activity.gameType = 2;
            activity.loadHandNames();
            activity.initCardFaces();
            // Switching from type 0 to 2 hides all boxes and rows; picking 2 again while 2 is
            // active only reloads names and faces.
            if (previousGame != activity.gameType) {
                for (int i = 0; i <= 25; i++)
                    winBoxes[i].setVisibility(View.GONE);
                for (int n = 1; n <= 9; n++) {
                    TextView count = (TextView) ResourceLookup.findByName(activity,activity.getResources(), ResourceNames.withIndex("payout_count", n), "id");
                    TextView hand = (TextView) ResourceLookup.findByName(activity,activity.getResources(), ResourceNames.withIndex("payout_hand", n), "id");
                    TextView win = (TextView) ResourceLookup.findByName(activity,activity.getResources(), ResourceNames.withIndex("payout_win", n), "id");
                    count.setVisibility(View.INVISIBLE);
                    hand.setVisibility(View.INVISIBLE);
                    win.setVisibility(View.INVISIBLE);
                }
            }
            new Handler().postDelayed(new ActionRunnable(this, 2), 10);
        } else if (this.action == 3) {
            if (activity.soundOn)
                Main.soundPool.play(activity.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
            // Same steps for game type 3.
            activity.gameType = 3;
            // loadHandNames and initCardFaces run even when the type is unchanged, so reselecting
            // the current game still reloads them.
            activity.loadHandNames();
            activity.initCardFaces();
            if (previousGame != activity.gameType) {
                for (int i = 0; i <= 25; i++)
                    winBoxes[i].setVisibility(View.GONE);
                // The loop stops at row 9, so any payout row views with higher indices keep their
                // visibility.
                for (int n = 1; n <= 9; n++) {
                    TextView count = (TextView) ResourceLookup.findByName(activity,activity.getResources(), ResourceNames.withIndex("payout_count", n), "id");
                    TextView hand = (TextView) ResourceLookup.findByName(activity,activity.getResources(), ResourceNames.withIndex("payout_hand", n), "id");
                    TextView win = (TextView) ResourceLookup.findByName(activity,activity.getResources(), ResourceNames.withIndex("payout_win", n), "id");
                    count.setVisibility(View.INVISIBLE);
                    hand.setVisibility(View.INVISIBLE);
                    win.setVisibility(View.INVISIBLE);
                }
            }
            new Handler().postDelayed(new ActionRunnable(this, 3), 10);
        } else if (this.action == 4) {
            if (activity.soundOn)
                Main.soundPool.play(activity.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
            // Same steps for game type 4.
            activity.gameType = 4;
            // Nothing in these branches reads dealState or cash, so a game can be picked whatever
            // the bet state is.
            activity.loadHandNames();
            activity.initCardFaces();
            if (previousGame != activity.gameType) {
                for (int i = 0; i <= 25; i++)
                    winBoxes[i].setVisibility(View.GONE);
                for (int n = 1; n <= 9; n++) {
                    TextView count = (TextView) ResourceLookup.findByName(activity,activity.getResources(), ResourceNames.withIndex("payout_count", n), "id");
                    TextView hand = (TextView) ResourceLookup.findByName(activity,activity.getResources(), ResourceNames.withIndex("payout_hand", n), "id");
                    TextView win = (TextView) ResourceLookup.findByName(activity,activity.getResources(), ResourceNames.withIndex("payout_win", n), "id");
                    count.setVisibility(View.INVISIBLE);
                    hand.setVisibility(View.INVISIBLE);
                    win.setVisibility(View.INVISIBLE);
                }
            }
            // Kind 4 is posted to run 10 ms later, after this click handler has returned.
            new Handler().postDelayed(new ActionRunnable(this, 4), 10);
        } else if (this.action == 5) {
            if (activity.soundOn)
                Main.soundPool.play(activity.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
            // Same steps for game type 5.
            activity.gameType = 5;
            activity.loadHandNames();
            activity.initCardFaces();
            if (previousGame != activity.gameType) {
                // For example, going from type 2 to 5 runs the full reset, while going from 5 to 5
                // only reloads and posts the runnable.
                for (int i = 0; i <= 25; i++)
                    winBoxes[i].setVisibility(View.GONE);
                for (int n = 1; n <= 9; n++) {
                    TextView count = (TextView) ResourceLookup.findByName(activity,activity.getResources(), ResourceNames.withIndex("payout_count", n), "id");
                    TextView hand = (TextView) ResourceLookup.findByName(activity,activity.getResources(), ResourceNames.withIndex("payout_hand", n), "id");
                    TextView win = (TextView) ResourceLookup.findByName(activity,activity.getResources(), ResourceNames.withIndex("payout_win", n), "id");
                    count.setVisibility(View.INVISIBLE);
                    hand.setVisibility(View.INVISIBLE);
                    win.setVisibility(View.INVISIBLE);
                }
            }
            new Handler().postDelayed(new ActionRunnable(this, 5), 10);
        } else {
            if (activity.soundOn)
                Main.soundPool.play(activity.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
            // Any action outside 0-5, negatives included, selects game type 6.
            activity.gameType = 6;
            activity.loadHandNames();
            activity.initCardFaces();
            // A previous type of 6, even one set by an out-of-range action, skips the reset here.
            if (previousGame != activity.gameType) {
                for (int i = 0; i <= 25; i++)
                    winBoxes[i].setVisibility(View.GONE);
                for (int n = 1; n <= 9; n++) {
                    TextView count = (TextView) ResourceLookup.findByName(activity,activity.getResources(), ResourceNames.withIndex("payout_count", n), "id");
                    TextView hand = (TextView) ResourceLookup.findByName(activity,activity.getResources(), ResourceNames.withIndex("payout_hand", n), "id");
                    TextView win = (TextView) ResourceLookup.findByName(activity,activity.getResources(), ResourceNames.withIndex("payout_win", n), "id");
                    count.setVisibility(View.INVISIBLE);
                    hand.setVisibility(View.INVISIBLE);
                    win.setVisibility(View.INVISIBLE);
                }
            }
            // Kind 6 is posted for every out-of-range action, so the runnable never receives the
            // raw action number.
            new Handler().postDelayed(new ActionRunnable(this, 6), 10);
        }
    }
}
