/*
 * Runs a delayed payout or layout step chosen by mode. Modes 0 to 2 each call payWinnings, and
 * mode 3 ends the jackpot blink with its sound and clears the JP_hand animation. Any other mode
 * shows or hides the ad banner by game count and rescales the card area to make room for it.
 */
package app.poker.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdSize;
import com.weldazo.twenty_five_play_poker.Main;
import com.weldazo.twenty_five_play_poker.R;

public final class LayoutRunnable implements Runnable {

  public final Main game;


  public LayoutRunnable(Main game, int mode) {
    this.mode = mode;
    this.game = game;
  }


  @Override
  public void run() {
   boolean lay;
   switch(mode) {
    case 0:
     game.payWinnings();
     return;
     
    case 1:
     game.payWinnings();
     return;
    
    case 2:
     game.payWinnings();
     return;
    
    case 3:
     game.blinkingFlag = false;
     game.showGameOver(1);
     if(game.soundOn) {
       // The roll sound is stopped before the jackpot sound starts, so the two never play together
       // from this step.
       Main.soundPool.stop(game.rollSoundId);
       Main.soundPool.play(game.soundIds[16], 1, 1, 1, 0, 1);
     }
     ((RelativeLayout)game.findViewById(R.id.JP_hand))
     .clearAnimation();
     return;
    
    default:
     {
      // Show the banner once enough games were played and hide it again after the display period,
      // rescaling the card area to fit
      if(game.adCounter > game.gamesBeforeAd - 1) {
        // lay is true when the banner was not already shown, meaning the layout has to change on
        // this run.
        lay = !game.smallLayout;
        game.smallLayout = true;
        // With gamesBeforeAd 10 and gamesWithAd 5, the banner shows from adCounter 10 through 14.
        // At 15 the counter resets and the banner hides.
        if(game.adCounter > game.gamesBeforeAd - 1 + game.gamesWithAd) {
          game.adCounter = 0;
          game.smallLayout = false;
          lay = true;
        }
        if(lay) {
          if(!game.smallLayout) {
            game.adView.setVisibility(View.GONE);
            game.adView.pause();
          }
          RelativeLayout cardSet = ((RelativeLayout)game.findViewById(R.id.card_set));
          int adHeight;
          if(game.largeLayout) {
            adHeight = AdSize.LEADERBOARD.getHeightInPixels(game);
          }
          else {
            adHeight = AdSize.BANNER.getHeightInPixels(game);
          }
          int cardSetHeight = cardSet.getHeight();
          // A height of 0 means the card set has not been measured yet; the counter step and the
          // small layout are undone so that a later run meets the same condition and tries the
          // change again.
          if(cardSetHeight == 0)
          {
            if(--game.adCounter < 0) {
              game.adCounter = 0;
            }
            if(game.smallLayout) {
              game.smallLayout = false;
            }
          }
          else {
            float factor = 1.0F;
            int newMargin = 0;
            if(game.smallLayout && game.layoutMode != 1) {
              // Shrinks the card set to 99% of the height left after the banner. With
              // cardAreaHeight 1000, adHeight 100 and cardSetHeight 1000 the factor is 0.891; if
              // rounded to 0.89, layoutMode 2 gives a margin of (801 - 890) / 2 = -44.
              factor = ((game.cardAreaHeight - adHeight)*0.99f)/(float)cardSetHeight;
              factor = Main.roundTo(factor, 2);
              if(game.layoutMode == 2) {
                newMargin = (int)(((float)(game.cardAreaHeight-adHeight)*factor-(float)cardSetHeight*factor))/2;
                if(game.scaleY >= 1.3f) {
                  newMargin -= game.sizeFactor;
                }
              }
              else {
                newMargin = -adHeight/2;
              }
            }
            else if(game.layoutMode == 2) {
              // With the banner hidden, layoutMode 2 returns to its stored scale and top margin,
              // while other modes return to a factor of 1 and no margin.
              factor = game.scaleY;
              newMargin = game.topMargin;
            }
            // layoutMode 1 leaves the card set's scale and margins untouched whether the banner
            // shows or hides.
            if(game.layoutMode != 1) {
              cardSet.setScaleY(factor);
              RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
              params.setMargins(0, newMargin, 0, 0);
              params.addRule(RelativeLayout.CENTER_HORIZONTAL);
              cardSet.setLayoutParams(params);
            }
            if(game.smallLayout) {
              game.adView.setVisibility(View.VISIBLE);
              game.adView.resume();
            }
          }
        }
      }
      else {
        game.smallLayout = false;
      }
      return;
     }
   }
  }
  
  
  public final int mode;
  
}
