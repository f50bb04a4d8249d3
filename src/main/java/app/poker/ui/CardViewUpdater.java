/*
 * Reveals one card face on the table when run. The mode picks the card position, 0 to 3 for
 * positions 1 to 4 and any other value for position 5. Seat picks the hand whose views are looked
 * up by name, and rank and suit pick the image and label. Each branch repeats the same steps: an
 * optional deal sound, the card image, a coloured rank label and, for suit 5 while dealState is 1,
 * a joker animation on seat 0's card at that position.
 */
package app.poker.ui;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldazo.twenty_five_play_poker.Main;
import com.weldazo.twenty_five_play_poker.R;

public final class CardViewUpdater implements Runnable {
  
  public final Main game;
  /**
   * Seat 0 uses the full-size images named with "card"; every other seat uses the "cardsm_"
   * images.
   */
  public final int seat;
  /**
   * Used only for the deal sound: on seats other than 0 the sound plays just when slot is 1.
   */
  public final int slot;
  /**
   * Indexes game.faceLabels directly, so it must lie within that array.
   */
  public final int rank;
  /**
   * Part of the drawable name; 1 and 4 also select black label text, and 5 triggers the joker
   * animation during the deal.
   */
  public final int suit;
  
  
  public CardViewUpdater(Main game, int seat, int slot, int rank, int suit, int mode) {
    this.mode = mode;
    this.game = game;
    this.seat = seat;
    this.slot = slot;
    this.rank = rank;
    this.suit = suit;
  }
  
  
  @Override
  public void run() {
    // Default prefix for the small images, replaced for seat 0 after the view lookup and before
    // the name is built.
    String prefix = "cardsm_";
    switch(mode) {
      case 0:
      // No deal sound at speed level 3; seat 0 sounds on every card, while a card on any other
      // seat stays silent unless slot is 1.
      if(game.soundOn && game.speedLevel != 3) {
        if(seat == 0)
          Main.soundPool.play(game.soundIds[6], 1, 1, 0, 0, 1);
        if(seat != 0 && slot == 1) {
          Main.soundPool.play(game.soundIds[6], 1, 1, 0, 0, 1);
        }
      }
      // The ImageView is resolved by a name built from "card", the seat and "_1" rather than
      // through R.id, so every seat needs matching ids in the layout.
      ImageView card = (ImageView)lookup.ResourceLookup.findByName(game, game.getResources(),
                                      lookup.ResourceLookup.joinSuffix("card", seat, "_1"), 
                                      "id");
      // Names are prefix and suit, then "_wild" for a deuce in game types 2 and 6, "_" and the
      // rank for aces and ranks 11 and up, or nothing more. Seat 3, suit 2, rank 12 gives
      // "cardsm_2_12"; seat 0, suit 1, rank 5 gives "card1", so number cards share one image per
      // suit and the value label carries the rank.
      if(seat == 0) {
        prefix = "card";
      }
      // Deuces are wild in game types 2 and 6; aces and face cards have their own images
      card.setImageResource(game.getResources().getIdentifier(
                                      (game.gameType == 2 || game.gameType == 6) && rank == 2 ?
                                      prefix + suit + "_wild" :
                                      (rank >= 11 || rank == 1) ?
                                      prefix + suit + "_" + rank :
                                      prefix + suit,
                                      "drawable", game.getPackageName()));
      TextView value = (TextView)lookup.ResourceLookup.findByName(game, game.getResources(), 
                                                  lookup.ResourceLookup.joinSuffix("card", seat, "_1value"), 
                                                  "id");
      value.setVisibility(View.VISIBLE);
      // Suits 1 and 4 are drawn black and all others red.
      if(suit == 1 || suit == 4) {
        value.setTextColor(Color.BLACK);
      }
      else {
        value.setTextColor(Color.RED);
      }
      value.setText(game.faceLabels[rank]);
      // The joker check always targets card0_1, seat 0's card at this position, whichever seat
      // this card is on.
      if(suit == 5 && game.dealState == 1) {
        if(game.soundOn) {
          Main.soundPool.play(game.soundIds[19], 1, 1, 0, 0, 1);
        }
        ImageView card1 = (ImageView)game.findViewById(R.id.card0_1);
        // The image set above is replaced; the cast below requires anim_joker to inflate as an
        // AnimationDrawable.
        card1.setImageDrawable(game.getResources().getDrawable(R.drawable.anim_joker, null));
        AnimationDrawable jokerAnimation = (AnimationDrawable)card1.getDrawable();
        // The frame animation is started here and nothing in this class stops it.
        jokerAnimation.start();
      }
      return;
      
     // Position 2: the same steps as position 1, using the "_2" and "_2value" views and card0_2
     // for the joker.
     case 1:
      if(game.soundOn && game.speedLevel != 3) {
        if(seat == 0)
          Main.soundPool.play(game.soundIds[6], 1, 1, 0, 0, 1);
        if(seat != 0 && slot == 1) {
          Main.soundPool.play(game.soundIds[6], 1, 1, 0, 0, 1);
        }
      }
      // card and value reuse the declarations from the first case, since Java scopes them to the
      // whole switch block.
      card = (ImageView)lookup.ResourceLookup.findByName(game, game.getResources(), 
                                      lookup.ResourceLookup.joinSuffix("card", seat, "_2"), 
                                      "id");
      if(seat == 0) {
        prefix = "card";
      }
      card.setImageResource(game.getResources().getIdentifier(
                                      (game.gameType == 2 || game.gameType == 6) && rank == 2 ?
                                      prefix + suit + "_wild" :
                                      (rank >= 11 || rank == 1) ?
                                      prefix + suit + "_" + rank :
                                      prefix + suit,
                                      "drawable", game.getPackageName()));
      value = (TextView)lookup.ResourceLookup.findByName(game, game.getResources(), 
                                         lookup.ResourceLookup.joinSuffix("card", seat, "_2value"), "id");
      value.setVisibility(View.VISIBLE);
      if(suit == 1 || suit == 4) {
        value.setTextColor(Color.BLACK);
      }
      else {
        value.setTextColor(Color.RED);
      }
      value.setText(game.faceLabels[rank]);
      if(suit == 5 && game.dealState == 1) {
        if(game.soundOn) {
          Main.soundPool.play(game.soundIds[19], 1, 1, 0, 0, 1);
        }
        ImageView card1 = (ImageView)game.findViewById(R.id.card0_2);
        card1.setImageDrawable(game.getResources().getDrawable(R.drawable.anim_joker, null));
        AnimationDrawable jokerAnimation = (AnimationDrawable)card1.getDrawable();
        jokerAnimation.start();
      }
      return;
      
     // Position 3: the same steps with the "_3" and "_3value" views and card0_3.
     case 2:
      if(game.soundOn && game.speedLevel != 3) {
        if(seat == 0)
          Main.soundPool.play(game.soundIds[6], 1, 1, 0, 0, 1);
        if(seat != 0 && slot == 1) {
          Main.soundPool.play(game.soundIds[6], 1, 1, 0, 0, 1);
        }
      }
      card = (ImageView)lookup.ResourceLookup.findByName(game, game.getResources(), 
                                     lookup.ResourceLookup.joinSuffix("card", seat, "_3"), 
                                     "id");
      if(seat == 0) {
        prefix = "card";
      }
      card.setImageResource(game.getResources().getIdentifier(
                                     (game.gameType == 2 || game.gameType == 6) && rank == 2 ?
                                     prefix + suit + "_wild" :
                                     (rank >= 11 || rank == 1) ?
                                     prefix + suit + "_" + rank :
                                     prefix + suit,
                                     "drawable", game.getPackageName()));
      value = (TextView)lookup.ResourceLookup.findByName(game, game.getResources(), 
                                         lookup.ResourceLookup.joinSuffix("card", seat, "_3value"), "id");
      value.setVisibility(View.VISIBLE);
      if(suit == 1 || suit == 4) {
        value.setTextColor(Color.BLACK);
      }
      else {
        value.setTextColor(Color.RED);
      }
      value.setText(game.faceLabels[rank]);
      
      if(suit == 5 && game.dealState == 1) {
        if(game.soundOn) {
          Main.soundPool.play(game.soundIds[19], 1, 1, 0, 0, 1);
        }
        ImageView card1 = (ImageView)game.findViewById(R.id.card0_3);
        card1.setImageDrawable(game.getResources().getDrawable(R.drawable.anim_joker, null));
        AnimationDrawable jokerAnimation = (AnimationDrawable)card1.getDrawable();
        jokerAnimation.start();
      }
      return;
      
     // Position 4: the same steps with the "_4" and "_4value" views and card0_4.
     case 3:
      if(game.soundOn && game.speedLevel != 3) {
        if(seat == 0)
          Main.soundPool.play(game.soundIds[6], 1, 1, 0, 0, 1);
        if(seat != 0 && slot == 1) {
          Main.soundPool.play(game.soundIds[6], 1, 1, 0, 0, 1);
        }
      }
      card = (ImageView)lookup.ResourceLookup.findByName(game, game.getResources(), 
                                     lookup.ResourceLookup.joinSuffix("card", seat, "_4"), 
                                     "id");
      if(seat == 0) {
        prefix = "card";
      }
      card.setImageResource(game.getResources().getIdentifier(
                                     (game.gameType == 2 || game.gameType == 6) && rank == 2 ?
                                     prefix + suit + "_wild" :
                                     (rank >= 11 || rank == 1) ?
                                     prefix + suit + "_" + rank :
                                     prefix + suit,
                                     "drawable", game.getPackageName()));
      value = (TextView)lookup.ResourceLookup.findByName(game, game.getResources(), 
                                         lookup.ResourceLookup.joinSuffix("card", seat, "_4value"), "id");
      value.setVisibility(View.VISIBLE);
      if(suit == 1 || suit == 4) {
        value.setTextColor(Color.BLACK);
      }
      else {
        value.setTextColor(Color.RED);
      }
      value.setText(game.faceLabels[rank]);
      if(suit == 5 && game.dealState == 1) {
        if(game.soundOn) {
          Main.soundPool.play(game.soundIds[19], 1, 1, 0, 0, 1);
        }
        ImageView card1 = (ImageView)game.findViewById(R.id.card0_4);
        card1.setImageDrawable(game.getResources().getDrawable(R.drawable.anim_joker, null));
        AnimationDrawable jokerAnimation = (AnimationDrawable)card1.getDrawable();
        jokerAnimation.start();
      }
      return;
      
     // Every mode other than 0 to 3 reveals position 5, with the "_5" and "_5value" views and
     // card0_5.
     default: 
      if(game.soundOn && game.speedLevel != 3) {
        if(seat == 0)
          Main.soundPool.play(game.soundIds[6], 1, 1, 0, 0, 1);
        if(seat != 0 && slot == 1) {
          Main.soundPool.play(game.soundIds[6], 1, 1, 0, 0, 1);
        }
      }
      card = (ImageView)lookup.ResourceLookup.findByName(game, game.getResources(), 
                                     lookup.ResourceLookup.joinSuffix("card", seat, "_5"), 
                                     "id");
      if(seat == 0) {
        prefix = "card";
      }
      card.setImageResource(game.getResources().getIdentifier(
                                     (game.gameType == 2 || game.gameType == 6) && rank == 2 ?
                                     prefix + suit + "_wild" :
                                     (rank >= 11 || rank == 1) ?
                                     prefix + suit + "_" + rank :
                                     prefix + suit,
                                     "drawable", game.getPackageName()));
      value = (TextView)lookup.ResourceLookup.findByName(game, game.getResources(),
                                         lookup.ResourceLookup.joinSuffix("card", seat, "_5value"), "id");
      value.setVisibility(View.VISIBLE);
      if(suit == 1 || suit == 4) {
        value.setTextColor(Color.BLACK);
      }
      else {
        value.setTextColor(Color.RED);
      }
      value.setText(game.faceLabels[rank]);
      if(suit == 5 && game.dealState == 1) {
        if(game.soundOn) {
          Main.soundPool.play(game.soundIds[19], 1, 1, 0, 0, 1);
        }
        ImageView card1 = (ImageView)game.findViewById(R.id.card0_5);
        card1.setImageDrawable(game.getResources().getDrawable(R.drawable.anim_joker, null));
        AnimationDrawable jokerAnimation = (AnimationDrawable)card1.getDrawable();
        jokerAnimation.start();
      }
      return;
    }
  }
  
  
  

  /**
   * Final, so one updater always reveals the same position and a full hand needs one instance per
   * card.
   */
  public final int mode;
  
}
