/*
 * A long press mutes the game: it sets volume to 0, turns soundOn false so soundOn-guarded plays
 * are skipped, pauses the shared sound pool and clears the button's three states before redrawing
 * it.
 */
package app.poker.ui;

import android.view.View;

import com.weldazo.twenty_five_play_poker.CustomButtonThree;
import com.weldazo.twenty_five_play_poker.Main;

public final class ButtonLongClickListener implements
	View.OnLongClickListener {

	public final Main activity;
	public final CustomButtonThree button;

	public ButtonLongClickListener(Main activity, CustomButtonThree button) {
		this.activity = activity;
		this.button = button;
	}

    @Override
    public boolean onLongClick(View view) {
        activity.volume = 0;
        activity.soundOn = false;
        Main.soundPool.autoPause();
        button.setOne(false);
        button.setTwo(false);
        button.setThree(false);
        button.refreshDrawableState();
		// Returning true consumes the long press.
		return true;
	}
}
