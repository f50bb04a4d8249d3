/*
 * Reacts to a button press in one of three ways chosen by the fixed mode. Modes 0 and 1 disable
 * the four buttons, count a step, and for the first five steps play a sound, start an animation
 * and pass control to a delayed ActionRunnable. Any other mode takes a bet: it sizes hands and bet
 * per hand from the cash balance, deducts the stake, updates the statistics and deals. With no
 * cash it shows a toast and later opens the rebuy dialog.
 */
package app.poker.ui;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;

import com.weldazo.twenty_five_play_poker.CustomButtonThree;
import com.weldazo.twenty_five_play_poker.Main;
import com.weldazo.twenty_five_play_poker.R;

public final class ActionClickListener implements View.OnClickListener {
  
  public final Main game;
  public final Button firstButton;
  public final Button secondButton;
  public final Button thirdButton;
  public final Button fourthButton;
  /**
   * Its runtime type must suit the mode: a View containing rebuy1K in mode 0, an Animation in mode
   * 1, and a Button in the betting mode, where it is disabled after a deal; a mismatch throws
   * ClassCastException on the cast.
   */
  public final Object view;
  public final KeyEvent.Callback customButton;
  
  
  public ActionClickListener(Main game, Button firstButton, Button secondButton, Button thirdButton, 
                             Button fourthButton, Object view, KeyEvent.Callback customButton, int mode) {
    this.mode = mode;
    this.game = game;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.view = view;
    this.customButton = customButton;
  }
  
  @Override
  public void onClick(View v) {
    float cash;
    switch(mode) {
     case 0:
      firstButton.setEnabled(false);
      secondButton.setEnabled(false);
      thirdButton.setEnabled(false);
      fourthButton.setEnabled(false);
      // The count rises on every press, so from the sixth press on the buttons are still disabled
      // but no sound, animation or delayed callback follows.
      game.stepCount++;
      if(game.stepCount <= 5) {
        if(game.soundOn)
          Main.soundPool.play(game.soundIds[5], 1, 1, 0, 0, 1);
        Button bill = ((Button)((View)view).findViewById(R.id.rebuy1K));
        bill.setBackgroundResource(R.drawable.anim_1k_roll);
        AnimationDrawable frameAnimation = (AnimationDrawable)bill.getBackground();
        if(frameAnimation instanceof Animatable) {
          frameAnimation.start();
        }
        secondButton.startAnimation(AnimationUtils.loadAnimation(game, R.anim.feed_bill_roll));
        // The Handler is bound to the current thread's looper, so ActionRunnable with this
        // listener and code 7 runs on that thread 2500 ms later.
        new Handler().postDelayed(new ActionRunnable(this, 7), 2500);
      }
      return;
      
     case 1:      
      firstButton.setEnabled(false);
      secondButton.setEnabled(false);
      thirdButton.setEnabled(false);
      fourthButton.setEnabled(false);
      game.stepCount++;
      if(game.stepCount <= 5) {
        if(game.soundOn)
          Main.soundPool.play(game.soundIds[5], 1, 1, 0, 0, 1);
        firstButton.startAnimation((Animation)view);
        new Handler().postDelayed(new ActionRunnable(this, 8), 1500);
      }
      return;
     
     default: 
      cash = game.cash;
      if(cash != 0) {
        // Bets are taken only while dealState is at most 1; in any later state a press with cash
        // does nothing.
        if(game.dealState <= 1) {
          // 125 is five bet levels times 25 hands, so a balance that covers the largest stake
          // always plays 25 hands at bet 5.
          if(Main.unitMultipliers[game.unitsIndex]*125 <= cash) {
            game.selectHands = 25;
            game.betsPerHand = 5;
          }
          else {
            int credits = (int)(cash*Main.creditMultipliers[game.unitsIndex]);
            // Try bet levels 1 to 5 with up to 25 hands each and stop at the first
            // combination that uses the credits exactly.
            int betAmount = 1;
            // overflowBet keeps the last bet level whose hand loop stopped early and becomes the
            // fallback when no level fits exactly. With credits 50, bet 1 gives 25 hands (25) and
            // bet 2 gives 25 hands (50), which matches. With credits 37 no level matches, so the
            // result falls back to bet 5 with 7 hands, 35 credits.
            int overflowBet = 0;
            int selectedHands = 0;
            while(true) {
              if(betAmount > 5) {
                betAmount = overflowBet;
                break;
              }
              for(int j=1; j<=25; j++) {
                if(j*betAmount > credits) {
                  overflowBet = betAmount;
                  break;
                }
                selectedHands = j;
              }
              // When credits are 0, bet 1 finds no hand and 1×0 equals 0, so the loop exits with
              // zero hands and the else branch below runs.
              if(betAmount*selectedHands == credits) {
                break;
              }
              betAmount++;
            }
            game.selectHands = selectedHands;
            game.betsPerHand = betAmount;
          }
          if(game.betsPerHand != 0 && game.selectHands != 0) {
            game.held1 = false;
            game.held2 = false;
            game.held3 = false;
            game.held4 = false;
            game.held5 = false;
            if(game.soundOn) {
              Main.soundPool.play(game.soundIds[13], 1, 1, 0, 0, 1);
              if(game.betsPerHand == 5 && game.selectHands == 25) {
                Main.soundPool.play(game.soundIds[3], 1, 1, 1, 0, 1);
              }
            }
            // Subtracts in double precision and rounds to cents; with cash 100, bet 5, multiplier
            // 0.25 and 25 hands the stake is 31.25 and cash becomes 68.75.
            game.cash = (float)(Math.round(((double)game.cash - (double)(game.betsPerHand
                *Main.unitMultipliers[game.unitsIndex]*game.selectHands))*100)/100.0);
            game.statsHands += game.selectHands;
            game.statsGames++;
            game.statsPlayed = game.statsPlayed + (game.betsPerHand * Main.unitMultipliers[game.unitsIndex]
                * game.selectHands);
            game.adCounter++;
            game.updateDisplay();
            game.resetCardViews();
            game.showGameOver(0);
            // dealState is set to 1 before dealDeck, and CardViewUpdater starts the joker
            // animation only while it is 1.
            game.dealState = 1;
            game.payoutSlotCount = 0;
            game.dealDeck();
            firstButton.setText(R.string.draw);
            secondButton.setEnabled(false);
            thirdButton.setEnabled(false);
            fourthButton.setEnabled(false);
            ((Button)view).setEnabled(false);
            firstButton.setEnabled(false);
            ((CustomButtonThree)customButton).setEnabled(false);
          }
          else {
            // Reached when the credits could not buy one hand; selectHands is raised back to 1 and
            // the cash amount is shown instead of credits.
            if(game.selectHands == 0) {
              game.selectHands = 1;
            }
            game.showCash = true;
            game.updateDisplay();
          }
        }
      }
      else {
        // Each press with no cash counts up brokeTaps, and once it passes 2 the rebuy dialog
        // replaces the toast.
        if(++game.brokeTaps > 2) {
          // brokeTaps is not reset here, so once it is above 2 every further press with no cash
          // opens the dialog.
          game.showRebuyDialog();
        }
        else {
          Toast.makeText(game, R.string.msg_broke, Toast.LENGTH_SHORT).show();
        }
      }
      return;
    }
  }
  
  
  
  public final int mode;

}
