/*
 * Handles clicks on the option buttons that change units, volume and speed, picking the branch
 * from the action code given at construction. Each branch cycles a counter stored on Main, mirrors
 * the new value as on/off flags on a CustomButtonThree and applies side effects: the credit
 * readout for units, the sound pool and music stream for volume, and animDelay for speed. Units
 * changes are refused while dealState is positive; volume and speed are not guarded.
 */
package app.poker.ui;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.weldazo.twenty_five_play_poker.CustomButtonThree;
import com.weldazo.twenty_five_play_poker.Main;
import com.weldazo.twenty_five_play_poker.R;

import lookup.ResourceLookup;

public final class ButtonActionListener implements View.OnClickListener {
    /**
     * 0 selects the units branch and 1 the volume branch; any other value, including the 2 passed
     * for the speed button, runs the speed branch.
     */
    public final int action;
    public final CustomButtonThree button;
    public final Main main;

    public ButtonActionListener(Main main, CustomButtonThree button, int action) {
        this.action = action;
        this.main = main;
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        CustomButtonThree btn;
        final Main main = this.main;

        switch (action) {
            default:
                //speed button
                if (main.soundOn) Main.soundPool.play(main.soundIds[0], 1, 1, 0, 0, 1);

                // Speed cycles 1, 2, 3, then back to 1; a stored 0 becomes 1 on the first click.
                if ((main.speedLevel += 1) > 3) main.speedLevel = 1;

                // Only level 1 gets a delay of 20; levels 2 and 3 both set 0, so they differ only
                // in the flags shown on the button.
                if (main.speedLevel == 1) main.animDelay = 20;
                if (main.speedLevel == 2) main.animDelay = 0;
                if (main.speedLevel == 3) main.animDelay = 0;

                btn = this.button;
                // The level is shown as two flags: 1 sets only one, 2 only two, 3 both.
                if (main.speedLevel == 1) {
                    btn.setOne(true);
                    btn.setTwo(false);
                }

                if (main.speedLevel == 2) {
                    btn.setOne(false);
                    btn.setTwo(true);
                }

                if (main.speedLevel == 3) {
                    btn.setOne(true);
                    btn.setTwo(true);
                }
                break;
            // Volume cycles 0 to 5 and wraps to 0, and each level maps to a three-flag pattern on
            // the button; for example 4 sets the first and third flags.
            case 1:
                //volume button
                if ((main.volume += 1) > 5) main.volume = 0;

                btn = this.button;
                if (main.volume == 0) ResourceLookup.setButtonFlags(btn, false, false, false);

                if (main.volume == 1) ResourceLookup.setButtonFlags(btn, true, false, false);

                if (main.volume == 2) ResourceLookup.setButtonFlags(btn, false, true, false);

                if (main.volume == 3) ResourceLookup.setButtonFlags(btn, true, true, false);

                if (main.volume == 4) ResourceLookup.setButtonFlags(btn, true, false, true);

                if (main.volume == 5) ResourceLookup.setButtonFlags(btn, true, true, true);

                // Level 0 turns sound off and pauses the sound pool; any higher level turns it
                // back on and plays soundIds[1] as feedback.
                if (main.volume == 0) {
                    main.soundOn = false;
                    Main.soundPool.autoPause();
                }
                if (main.volume > 0) {
                    main.soundOn = true;
                    Main.soundPool.play(main.soundIds[1], 1, 1, 0, 0, 1);
                }

                AudioManager audioManager = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
                final float max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // Stream volume is 20 percent of the maximum per level, truncated; with a maximum
                // of 15, level 3 gives (int)(0.2 × 3 × 15) = 9 and level 5 gives 15.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (0.2f * main.volume * max), 0);
                break;
            case 0:
                //units button
                if (main.dealState <= 0) {
                    // Units change only when dealState is zero or less; otherwise the click does
                    // nothing, with no sound or animation.
                    btn = this.button;
                    btn.startAnimation(AnimationUtils.loadAnimation(main, R.anim.press));
                    if (main.soundOn) Main.soundPool.play(main.soundIds[1], 1, 1, 0, 0, 1);

                    // unitsIndex cycles 0, 1, 2, 3, then wraps to 0, and it also indexes
                    // creditMultipliers below.
                    if (main.unitsIndex + 1 > 3) {
                        main.unitsIndex = 0;
                    } else {
                        main.unitsIndex++;
                    }

                    // Flags are set on the button_units view looked up in Main rather than on the
                    // stored button field.
                    btn = (CustomButtonThree) main.findViewById(R.id.button_units);
                    if (main.unitsIndex == 0) ResourceLookup.setButtonFlags(btn, false, false, false);

                    if (main.unitsIndex == 1) ResourceLookup.setButtonFlags(btn, true, false, false);

                    if (main.unitsIndex == 2) ResourceLookup.setButtonFlags(btn, false, true, false);

                    if (main.unitsIndex == 3) ResourceLookup.setButtonFlags(btn, true, true, false);

                    final TextView credits = (TextView) main.findViewById(R.id.credits);
                    final TextView credit = (TextView) main.findViewById(R.id.credit_txt);
                    // The readout is redrawn so the new units show at once: cash mode shows
                    // formatted cash, otherwise cash times the multiplier for the new index,
                    // truncated to an int.
                    if (main.showCash) {
                        credits.setText("" + Main.moneyFormat.format(main.cash));
                        credit.setText("" + main.getString(R.string.cash));
                    } else {
                        credits.setText("" + (int) (main.cash * Main.creditMultipliers[main.unitsIndex]));
                        credit.setText("" + main.getString(R.string.credit));
                    }
                }
                break;
        }
    }
}
