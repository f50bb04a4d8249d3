/*
 * Dispatches clicks for the poker screen and its menus by an action code fixed at construction,
 * with target holding the Main activity for codes 0 to 12. Codes 1 to 5 toggle one card's hold
 * flag while dealState is 2, 0 flips the cash/credit readout, and 6 to 12 open the help, game
 * choice, cash-out, about, store-link and options screens. Those dialogs wire their own buttons to
 * DialogClickListener, GameClickListener, SelectClickListener, CreditsDialogClickListener,
 * ButtonActionListener or new instances of this class, so most menu navigation starts here.
 */
package app.poker.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.internal.ads.zzbrs;
import com.weldazo.twenty_five_play_poker.CustomButtonThree;
import com.weldazo.twenty_five_play_poker.Main;
import com.weldazo.twenty_five_play_poker.R;

import lookup.ResourceLookup;

import java.util.Locale;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * One class serves every button, so each instance is bound to a single code for its lifetime
     * and onClick switches on it.
     */
    public final int action;
    /**
     * Cast inside each branch: Main for codes 0 to 12 and zzbrs for any other code, so a
     * mismatched target and action pair throws ClassCastException on click.
     */
    public final Object target;

    public MenuClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog;
        switch (action) {
            case 1:
                final Main main = (Main) target;
                // Holds can be toggled only when dealState equals 2; in any other state the click
                // does nothing, not even the sound.
                if (main.dealState != 2) break;
                //select card for held
                if (main.soundOn) Main.soundPool.play(main.soundIds[2], 1, 1, 0, 0, 1);

                ((RelativeLayout) main.findViewById(R.id.win_hand0)).setVisibility(RelativeLayout.GONE);

                // A first tap sets held1 and calls showHandFaces(1); a second tap clears the flag.
                if (!main.held1) {
                    main.held1 = true;
                    main.showHandFaces(1);
                } else {
                    main.held1 = false;
                    // Card images are reset only when selectHands is above 1; with a single hand,
                    // clearing the hold leaves the images alone.
                    if (main.selectHands > 1) main.resetCardImages(1);
                }
                // Called on both the set and the clear path, after the hold flag has already
                // changed.
                main.updateDisplay();
                break;
            case 2:
                final Main main1 = (Main) this.target;
                // Same rules as action 1, applied to the second card and held2.
                if (main1.dealState != 2) break;
                //select card for held
                if (main1.soundOn) Main.soundPool.play(main1.soundIds[2], 1, 1, 0, 0, 1);

                ((RelativeLayout) main1.findViewById(R.id.win_hand0)).setVisibility(RelativeLayout.GONE);

                if (!main1.held2) {
                    main1.held2 = true;
                    main1.showHandFaces(2);
                } else {
                    main1.held2 = false;
                    if (main1.selectHands > 1) main1.resetCardImages(2);
                }

                main1.updateDisplay();
                break;
            case 3:
                final Main main3 = (Main) this.target;
                // Same rules as action 1, applied to the third card and held3.
                if (main3.dealState != 2) break;
                //select card for held
                if (main3.soundOn) Main.soundPool.play(main3.soundIds[2], 1, 1, 0, 0, 1);

                ((RelativeLayout) main3.findViewById(R.id.win_hand0)).setVisibility(RelativeLayout.GONE);

                if (!main3.held3) {
                    main3.held3 = true;
                    main3.showHandFaces(3);
                } else {
                    main3.held3 = false;
                    if (main3.selectHands > 1) main3.resetCardImages(3);
                }
                main3.updateDisplay();
                break;
            case 4:
                final Main active = (Main) this.target;
                // Same rules as action 1, applied to the fourth card and held4.
                if (active.dealState != 2) break;
                if (active.soundOn) Main.soundPool.play(active.soundIds[2], 1, 1, 0, 0, 1);

                ((RelativeLayout) active.findViewById(R.id.win_hand0)).setVisibility(RelativeLayout.GONE);

                if (!active.held4) {
                    active.held4 = true;
                    active.showHandFaces(4);
                } else {
                    active.held4 = false;
                    if (active.selectHands > 1) active.resetCardImages(4);
                }
                active.updateDisplay();
                break;
            case 5:
                final Main active0 = (Main) target;
                // Same rules as action 1, applied to the fifth card and held5.
                if (active0.dealState != 2) break;

                if (active0.soundOn) Main.soundPool.play(active0.soundIds[2], 1, 1, 0, 0, 1);

                ((RelativeLayout) active0.findViewById(R.id.win_hand0)).setVisibility(RelativeLayout.GONE);

                if (!active0.held5) {
                    active0.held5 = true;
                    active0.showHandFaces(5);
                } else {
                    active0.held5 = false;
                    if (active0.selectHands > 1) active0.resetCardImages(5);
                }
                active0.updateDisplay();
                break;
            case 0:
                // toggles the credit display between cash and credits
                Main main2 = (Main) this.target;
                View btn;
                if (main2.soundOn) Main.soundPool.play(main2.soundIds[0], 1, 1, 0, 0, 1);

                // Unlike the hold and units buttons, this toggle has no dealState check, so the
                // readout can switch mid-hand.
                if (!main2.showCash) {
                    main2.showCash = true;
                } else {
                    main2.showCash = false;
                }
                final TextView credits = (TextView) main2.findViewById(R.id.credits);
                final TextView credit = (TextView) main2.findViewById(R.id.credit_txt);
                if (main2.showCash) {
                    credits.setText("" + Main.moneyFormat.format(main2.cash));
                    credit.setText("" + main2.getString(R.string.cash));
                } else {
                    // Same formula as the units button: cash times the multiplier, truncated; for
                    // example, cash 12.5 with a multiplier of 4 shows 50.
                    credits.setText("" + (int) (main2.cash * Main.creditMultipliers[main2.unitsIndex]));
                    credit.setText("" + main2.getString(R.string.credit));
                }
                break;
            case 6:
                Main help = (Main) this.target;
                if (help.soundOn) Main.soundPool.play(help.soundIds[0], 1, 1, 0, 0, 1);

                // Help opens as a full-screen dialog with no title bar.
                dialog = new Dialog(help, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.setContentView(R.layout.help);

                dialog.show();

                // The horizontal scale is applied to the help root only when Main's scaleX differs
                // from 1.0.
                if ((help.scaleX) != 1.0) {
                    ((RelativeLayout) dialog.findViewById(R.id.help_screen)).setScaleX(help.scaleX);
                }

                Button next = (Button) dialog.findViewById(R.id.button_helpNext);

                // Spanish and French get per-view text scales; any other language keeps the layout
                // defaults, and the next button is narrowed only when helpPay is false.
                final String lang = Locale.getDefault().getLanguage();
                if (lang.equals("es")) {
                    TextView select = (TextView) dialog.findViewById(R.id.help_select);
                    TextView betsPer = (TextView) dialog.findViewById(R.id.help_betsPer);
                    TextView bet = (TextView) dialog.findViewById(R.id.help_betMax);
                    TextView deal = (TextView) dialog.findViewById(R.id.help_deal);
                    TextView draw = (TextView) dialog.findViewById(R.id.help_draw);
                    select.setTextScaleX(1.2f);
                    betsPer.setTextScaleX(1.0f);
                    bet.setTextScaleX(0.75f);
                    deal.setTextScaleX(1.0f);
                    draw.setTextScaleX(1.0f);

                    if (!help.helpPay) next.setTextScaleX(0.65f);
                }
                if (lang.equals("fr")) {
                    TextView select = (TextView) dialog.findViewById(R.id.help_select);
                    TextView betsPer = (TextView) dialog.findViewById(R.id.help_betsPer);

                    select.setTextScaleX(1.2f);
                    betsPer.setTextScaleX(1.2f);
                    final TextView deal = (TextView) dialog.findViewById(R.id.help_deal);
                    TextView draw = (TextView) dialog.findViewById(R.id.help_draw);
                    deal.setTextScaleX(0.85f);
                    draw.setTextScaleX(0.85f);

                    if (!help.helpPay) next.setTextScaleX(0.65f);
                }
                btn = (Button) dialog.findViewById(R.id.button_helpReturn);
                btn.setSoundEffectsEnabled(false);
                // Return is bound to DialogClickListener code 0; next gets a SelectClickListener
                // that also receives the detected language, the dialog and the button itself.
                btn.setOnClickListener(new DialogClickListener(help, dialog, 0));
                next.setSoundEffectsEnabled(false);
                next.setOnClickListener(new SelectClickListener(help, lang, dialog, next));

                // When helpPay is set, the next button's listener fires immediately without a user
                // tap.
                if (help.helpPay) next.callOnClick();
                break;
            case 9:
                Main main0 = (Main) this.target;
                // The game chooser opens only when dealState is zero or less; a positive state
                // ignores the click.
                if (main0.dealState > 0) break;
                if (main0.soundOn) Main.soundPool.play(main0.soundIds[0], 1, 1, 0, 0, 1);

                // Slots 0 to 24 hold the views named win_hand0 to win_hand24 and slot 25 holds
                // JP_hand, and all 26 are handed together to each GameClickListener.
                final RelativeLayout[] r = new RelativeLayout[26];
                for (int i = 0; i <= 24; i++) {
                    // Views are resolved by a composed id name; for example, i = 7 looks up the id
                    // named win_hand7.
                    r[i] = (RelativeLayout) ResourceLookup.findByName(main0, main0.getResources(), "win_hand" + i, "id");
                }
                r[25] = (RelativeLayout) main0.findViewById(R.id.JP_hand);
                // gameType is read once here, so every game button sees the value from the moment
                // the dialog opened.
                final int gameType = main0.gameType;
                dialog = new Dialog(main0, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.setContentView(R.layout.games);

                if (main0.scaleX != 1.0) {
                    ((RelativeLayout) dialog.findViewById(R.id.more_games)).setScaleX(main0.scaleX);
                }

                // Return closes through DialogClickListener code 1.
                btn = dialog.findViewById(R.id.button_return);
                btn.setSoundEffectsEnabled(false);
                btn.setOnClickListener(new DialogClickListener(main0, dialog, 1));

                btn = dialog.findViewById(R.id.button_game0);
                btn.setSoundEffectsEnabled(false);
                // Buttons game0 to game6 pass their own index, 0 to 6, to GameClickListener.
                btn.setOnClickListener(new GameClickListener(main0, gameType, r, dialog, 0));
                btn = dialog.findViewById(R.id.button_game1);
                btn.setSoundEffectsEnabled(false);
                btn.setOnClickListener(new GameClickListener(main0, gameType, r, dialog, 1));
                btn = dialog.findViewById(R.id.button_game2);
                btn.setSoundEffectsEnabled(false);
                btn.setOnClickListener(new GameClickListener(main0, gameType, r, dialog, 2));
                btn = dialog.findViewById(R.id.button_game3);
                btn.setSoundEffectsEnabled(false);
                btn.setOnClickListener(new GameClickListener(main0, gameType, r, dialog, 3));
                btn = dialog.findViewById(R.id.button_game4);
                btn.setSoundEffectsEnabled(false);
                btn.setOnClickListener(new GameClickListener(main0, gameType, r, dialog, 4));
                btn = dialog.findViewById(R.id.button_game5);
                btn.setSoundEffectsEnabled(false);
                btn.setOnClickListener(new GameClickListener(main0, gameType, r, dialog, 5));
                btn = dialog.findViewById(R.id.button_game6);
                btn.setSoundEffectsEnabled(false);
                btn.setOnClickListener(new GameClickListener(main0, gameType, r, dialog, 6));

                dialog.show();
                break;
            case 8:
                // asks for confirmation before cashing out
                Main cashout = (Main) this.target;
                if (cashout.soundOn) Main.soundPool.play(cashout.soundIds[0], 1, 1, 0, 0, 1);

                // Cash-out uses a small untitled prompt dialog rather than the full-screen style
                // used for help and games.
                dialog = new Dialog(cashout);
                // Android requires window features to be requested before setContentView, so this
                // order must stay.
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.prompt);
                // After show, the prompt text is filled in, and Cancel and OK get
                // CreditsDialogClickListener codes 0 and 1, which receive this listener rather
                // than Main.
                dialog.show();
                ((TextView) dialog.findViewById(R.id.prompt_txt))
                        .setText("" + cashout.getString(R.string.cashout_confirm));
                ((Button) dialog.findViewById(R.id.prompt_cancel)).setOnClickListener(new CreditsDialogClickListener(this, dialog, 0));
                ((Button) dialog.findViewById(R.id.prompt_ok)).setOnClickListener(new CreditsDialogClickListener(this, dialog, 1));
                break;
            case 7:
                Main third = (Main) this.target;
                if (third.soundOn) Main.soundPool.play(third.soundIds[0], 1, 1, 0, 0, 1);
                final ViewGroup viewGroup = (ViewGroup) third.findViewById(R.id.about);
                // The about layout is shown through an AlertDialog builder, and its link and
                // buttons are set up after show.
                final AlertDialog.Builder builder = new AlertDialog.Builder(third);
                final LayoutInflater inflater = LayoutInflater.from(third);
                final View layout = inflater.inflate(R.layout.about, viewGroup);
                builder.setView(layout);
                builder.show();

                final TextView email = (TextView) layout.findViewById(R.id.aboutEmail);
                final String link = third.getString(R.string.email);
                final String prompt = third.getString(R.string.email_prompt);
                // From API 24 the flags overload of fromHtml is used; older versions only have the
                // single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The text is a mailto anchor with a fixed subject, built from the email and
                    // email_prompt strings.
                    email.setText(Html.fromHtml("<a href=\"mailto:" + link + "?subject=Twenty-Five Play Poker\">" + prompt + "</a>", Html.FROM_HTML_MODE_LEGACY));
                } else {
                    email.setText(Html.fromHtml("<a href=\"mailto:" + link + "?subject=Twenty-Five Play Poker\">" + prompt + "</a>"));
                }
                // LinkMovementMethod lets taps on the anchor open it; without it the link text
                // renders but does nothing.
                email.setMovementMethod(LinkMovementMethod.getInstance());
                Button rate = (Button) layout.findViewById(R.id.about_rate);
                // The rate and other-apps buttons reuse this class with codes 10 and 11.
                rate.setOnClickListener(new MenuClickListener(third, 10));

                Button others = (Button) layout.findViewById(R.id.about_other);
                others.setOnClickListener(new MenuClickListener(third, 11));
                break;
            case 10:
                Main rating = (Main) this.target;
                if (rating.soundOn)
                    Main.soundPool.play(rating.soundIds[0], 1, 1, 0, 0, 1);

                final String appMarketLink = rating.getString(R.string.appMarketLink);
                final String appWebLink = rating.getString(R.string.appWebLink);
                // The store URI is tried first; if no activity can handle it, startActivity throws
                // ActivityNotFoundException and the web URL opens instead.
                try {
                    final Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appMarketLink));
                    rating.startActivity(marketIntent);
                } catch (ActivityNotFoundException exc2) {
                    final Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appWebLink));
                    rating.startActivity(webIntent);
                }
                break;
            case 11:
                Main otherApps = (Main) this.target;
                if (otherApps.soundOn)
                    Main.soundPool.play(otherApps.soundIds[0], 1, 1, 0, 0, 1);

                final String devMarketLink = otherApps.getString(R.string.devMarketLink);
                final String devWebLink = otherApps.getString(R.string.devWebLink);
                // Same store-then-web fallback as code 10, using the developer links instead of
                // the app links.
                try {
                    final Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(devMarketLink));
                    otherApps.startActivity(marketIntent);
                } catch (ActivityNotFoundException exc1) {
                    final Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(devWebLink));
                    otherApps.startActivity(webIntent);
                }
                break;
            case 12:
                Main init1 = (Main) this.target;
                if (init1.soundOn) Main.soundPool.play(init1.soundIds[0], 1, 1, 0, 0, 1);

                // The options dialog closes on an outside touch; its controls are set to the
                // current state before their listeners are bound.
                final Dialog options = new Dialog(init1);
                options.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                options.setContentView(R.layout.options);
                options.setCanceledOnTouchOutside(true);
                options.show();

                CustomButtonThree sound = (CustomButtonThree) options.findViewById(R.id.btn_menu_sound);
                // Volume 0 to 5 maps to three flags in the same way as ButtonActionListener; for
                // example, 4 sets the first and third.
                if (init1.volume == 0) ResourceLookup.setButtonFlags(sound, false, false, false);

                if (init1.volume == 1) ResourceLookup.setButtonFlags(sound, true, false, false);

                if (init1.volume == 2) ResourceLookup.setButtonFlags(sound, false, true, false);

                if (init1.volume == 3) ResourceLookup.setButtonFlags(sound, true, true, false);

                if (init1.volume == 4) ResourceLookup.setButtonFlags(sound, true, false, true);

                if (init1.volume == 5) ResourceLookup.setButtonFlags(sound, true, true, true);

                CustomButtonThree speed = (CustomButtonThree) options.findViewById(R.id.btn_menu_speed);
                // Level 0 clears both flags, even though ButtonActionListener cycles only 1 to 3,
                // so a stored 0 still displays.
                if (init1.speedLevel == 0) {
                    speed.setOne(false);
                    speed.setTwo(false);
                }
                if (init1.speedLevel == 1) {
                    speed.setOne(true);
                    speed.setTwo(false);
                }
                if (init1.speedLevel == 2) {
                    speed.setOne(false);
                    speed.setTwo(true);
                }
                if (init1.speedLevel == 3) {
                    speed.setOne(true);
                    speed.setTwo(true);
                }

                Button menuOp_rebuy = (Button) options.findViewById(R.id.btn_menu_rebuy);
                final String lang1 = Locale.getDefault().getLanguage();
                // Spanish and French narrow the speed label and reset rebuy to full width.
                if (lang1.equals("es")) {
                    speed.setTextScaleX(0.65f);
                    menuOp_rebuy.setTextScaleX(1.0f);
                }

                if (lang1.equals("fr")) {
                    speed.setTextScaleX(0.8f);
                    menuOp_rebuy.setTextScaleX(1.0f);
                }

                sound.setSoundEffectsEnabled(false);
                // Sound uses ButtonActionListener code 1, and a long click goes to
                // ButtonLongClickListener.
                sound.setOnClickListener(new ButtonActionListener(init1, sound, 1));
                sound.setOnLongClickListener(new ButtonLongClickListener(init1, sound));

                speed.setSoundEffectsEnabled(false);
                // Code 2 has no case in ButtonActionListener, so it falls to that class's default
                // speed branch.
                speed.setOnClickListener(new ButtonActionListener(init1, speed, 2));

                menuOp_rebuy.setSoundEffectsEnabled(false);
                // Rebuy and stats go to DialogClickListener with indices 2 and 3. About reuses
                // action 7 of this class.
                menuOp_rebuy.setOnClickListener(new DialogClickListener(init1, options, 2));

                Button menuOp_stats = (Button) options.findViewById(R.id.btn_menu_stats);
                menuOp_stats.setSoundEffectsEnabled(false);
                menuOp_stats.setOnClickListener(new DialogClickListener(init1, options, 3));

                Button menuOp_about = (Button) options.findViewById(R.id.btn_menu_about);
                menuOp_about.setSoundEffectsEnabled(false);
                menuOp_about.setOnClickListener(new MenuClickListener(init1, 7));
                break;
            // Any code outside 0 to 12 expects target to be a zzbrs and calls its f with true.
            default:
                ((zzbrs) this.target).f(true);
                break;
        }
    }
}
