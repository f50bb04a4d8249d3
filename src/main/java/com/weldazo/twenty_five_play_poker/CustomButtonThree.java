/*
 * Keeps three independent flags on a Button and turns each set flag into its own custom drawable
 * state, so a state-list drawable can choose an image per flag. Each setter stores its flag and
 * calls refreshDrawableState, which makes Android call onCreateDrawableState again and rebuild the
 * state array from all three flags.
 */
package com.weldazo.twenty_five_play_poker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button with three lights, one, two and three, shown as the drawable states state_one,
 * state_two and state_three. The units, sound and speed buttons show their setting with them.
 */
public class CustomButtonThree extends Button {
    private static final int[] STATE_ONE = {R.attr.state_one};
    private static final int[] STATE_TWO = {R.attr.state_two};
    private static final int[] STATE_THREE = {R.attr.state_three};
    /**
     * All three flags start false, so a new button shows none of the three states until a setter
     * runs.
     */
    private boolean one;
    private boolean two;
    private boolean three;

    public CustomButtonThree(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOne(boolean one) {
        this.one = one;
        refreshDrawableState();
    }

    public void setTwo(boolean two) {
        this.two = two;
        refreshDrawableState();
    }

    public void setThree(boolean three) {
        this.three = three;
        refreshDrawableState();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Three extra slots are reserved because all three states may be merged at once, and
        // mergeDrawableStates needs that free room in the array.
        int[] state = super.onCreateDrawableState(extraSpace + 3);
        if (one) {
            mergeDrawableStates(state, STATE_ONE);
        }
        if (two) {
            mergeDrawableStates(state, STATE_TWO);
        }
        if (three) {
            mergeDrawableStates(state, STATE_THREE);
        }
        return state;
    }
}
