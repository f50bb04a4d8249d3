/*
 * Closes the credits dialog from one of its buttons. Mode 0 plays sound 0 first; any other mode
 * closes the dialog, plays sound 4 only when the balance was non-zero, sets cash to 0 and writes
 * zero into the credits view.
 */
package app.poker.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.weldazo.twenty_five_play_poker.Main;
import com.weldazo.twenty_five_play_poker.R;

/**
 * Buttons of the credits dialog, where holder.target must be the Main activity. Mode 0 only
 * closes the dialog; other modes also empty the balance.
 */
public final class CreditsDialogClickListener implements View.OnClickListener {
  
  public final MenuClickListener holder;
  public final Dialog dialog;
  
  
  public CreditsDialogClickListener(MenuClickListener holder, Dialog dialog, int mode) {
    this.mode = mode;
    this.holder = holder;
    this.dialog = dialog;
  }
  
  
  
  @Override
  public void onClick(View v) {
   switch(mode) {
     case 0:
      if(((Main)holder.target).soundOn)
        Main.soundPool.play(((Main)holder.target).soundIds[0], 1, 1, 0, 0, 1);
      dialog.cancel();
      return;
      
     default:
      dialog.cancel();
      if(((Main)holder.target).soundOn && ((Main)holder.target).cash != 0)
        Main.soundPool.play(((Main)holder.target).soundIds[4], 1, 1, 0, 0, 1);
      ((Main)holder.target).cash = 0;
      TextView creditsView = ((TextView)((Main)holder.target).findViewById(R.id.credits));
      // The text follows the current display format: "0.00" when cash is shown, "0" when credits
      // are.
      if(((Main)holder.target).showCash) {
        creditsView.setText("0.00");
      }
      else {
        creditsView.setText("0");
      }
      return;
   }
  }
  
  
  
  public final int mode;
  
}
