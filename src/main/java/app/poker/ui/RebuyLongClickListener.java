/*
 * Long-press counterpart of ActionClickListener modes 0 and 1, without the five-step limit. Both
 * modes disable the four buttons and play sound 5. Mode 0 rolls the rebuy1K bill and posts
 * ActionRunnable code 9 after 2500 ms; any other mode plays the Animation held in view and posts
 * code 10 after 1500 ms. Returning true consumes the long press, so no click follows it.
 */
package app.poker.ui;

import android.app.AlertDialog;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.weldazo.twenty_five_play_poker.Main;
import com.weldazo.twenty_five_play_poker.R;

public final class RebuyLongClickListener implements View.OnLongClickListener {
  
  public final Main game;
  public final Button firstButton;
  public final Button secondButton;
  public final Button thirdButton;
  public final Button fourthButton;
  /**
   * Must be a View containing rebuy1K in mode 0 and an Animation in other modes, or the cast
   * throws.
   */
  public final Object view;
  public final AlertDialog dialog;
  
  
  public RebuyLongClickListener(Main game, Button firstButton, Button secondButton, 
                                Button thirdButton, Button fourthButton, Object view, 
                                AlertDialog dialog, int mode) {
    this.mode = mode;
    this.game = game;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.view = view;
    this.dialog = dialog;
  }
  

  @Override
  public boolean onLongClick(View v) {
   switch(mode) { 
    case 0:
     firstButton.setEnabled(false);
     secondButton.setEnabled(false);
     thirdButton.setEnabled(false);
     fourthButton.setEnabled(false);
     if(game.soundOn)
       Main.soundPool.play(game.soundIds[5], 1, 1, 0, 0, 1);
     Button bill = ((Button)((View)view).findViewById(R.id.rebuy1K));
     bill.setBackgroundResource(R.drawable.anim_1k_roll);
     AnimationDrawable frameAnimation = (AnimationDrawable)bill.getBackground();
     if(frameAnimation instanceof Animatable) {
       frameAnimation.start();
     }
     // Mode 0 animates firstButton here, while ActionClickListener mode 0 animates secondButton.
     firstButton.startAnimation(AnimationUtils.loadAnimation(game, R.anim.feed_bill_roll));
     new Handler().postDelayed(new ActionRunnable(this, 9), 2500);
     return true;
   
    default: 
     firstButton.setEnabled(false);
     secondButton.setEnabled(false);
     thirdButton.setEnabled(false);
     fourthButton.setEnabled(false);
     if(game.soundOn)
       Main.soundPool.play(game.soundIds[5], 1, 1, 0, 0, 1);
     firstButton.startAnimation((Animation)view);
     new Handler().postDelayed(new ActionRunnable(this, 10), 1500);
     return true;
   }
  }
  
  
  
  public final int mode;

}
