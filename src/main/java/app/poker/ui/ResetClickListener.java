/*
 * Handles the buttons of the reset confirmation. Both modes play sound 0 and close this dialog;
 * any mode other than 0 also closes the holder's dialog and zeroes the game, hand and amount
 * statistics along with the win count of every hand type.
 */
package app.poker.ui;

import android.app.Dialog;
import android.view.View;

import com.weldazo.twenty_five_play_poker.Main;

public final class ResetClickListener implements View.OnClickListener {


  public final DialogClickListener holder;
  public final Dialog dialog;

  
  public ResetClickListener(DialogClickListener holder, Dialog dialog, int mode) {
    this.mode = mode;
    this.holder = holder;
    this.dialog = dialog;
  }
  
  
  
  @Override
  public void onClick(View v) {
   switch(mode) {
     case 0:
      if(holder.main.soundOn) {
        Main.soundPool.play(holder.main.soundIds[0], 1, 1, 0, 
                            0, 1);
      }
      dialog.cancel();
      return;
      
     default:
      if(holder.main.soundOn) {
        Main.soundPool.play(holder.main.soundIds[0], 1, 1, 0,
                            0, 1);
      }
      dialog.cancel();
      holder.dialog.cancel();
      holder.main.statsGames = 0;
      holder.main.statsHands = 0;
      holder.main.statsPlayed = 0.0F;
      holder.main.statsWon = 0.0F;
      // Clears the first handTypeCount entries, so handsWonCounts must hold at least that many.
      for(int i=0; i<holder.main.handTypeCount; i++) { 
        holder.main.handsWonCounts[i] = 0; 
      }
      return;
   }
  }
  
  
  
  public final int mode;

}
