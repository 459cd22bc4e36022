package com.torrovex.launcher.setting.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrovan.oreo.R;
import com.torrovex.launcher.view.RatingBar;

/**
 * Updates the rating dialog as stars change: text, the pointing hand's position and the background
 * image.
 */
final class LauncherSettingFragment$9 implements RatingBar.OnRatingChangeListener
{
    final LauncherSettingFragment owner;
    final TextView tip;
    final TextView rate;
    final String text;
    final RatingBar ratingBar;
    final ImageView hand;
    final RelativeLayout rateBg;

    public LauncherSettingFragment$9(final LauncherSettingFragment owner, final TextView tip, final TextView rate, final String text, final RatingBar ratingBar, final ImageView hand, final RelativeLayout rateBg) {
        this.owner = owner;
        this.tip = tip;
        this.rate = rate;
        this.text = text;
        this.ratingBar = ratingBar;
        this.hand = hand;
        this.rateBg = rateBg;
    }

    @Override
    public void onRatingChange(final float n) {
        // Four stars or fewer switch to the feedback wording, matching the 4-star cutoff of the
        // button handler.
        if (n <= 4.0f) {
            this.tip.setText((CharSequence)this.owner.getResources().getString(R.string.rate_four_star));
            this.rate.setText((CharSequence)this.owner.getResources().getString(R.string.rate_four_btn));
        } else {
            this.tip.setText((CharSequence)this.text);
            this.rate.setText((CharSequence)this.owner.getResources().getString(R.string.rate_dialog_button_text));
        }
        final int n2 = (int)n;
        // Moves the hand left one star slot per missing star; at 3 stars with 40 px width and 8 px
        // padding, -(5-3)*48 = -96 px.
        this.hand.setTranslationX((float)(-(5 - n2) * (this.ratingBar.getStarWidth() + this.ratingBar.getStarPadding())));
        // Only whole values 1 to 5 change the background; any fractional rating keeps the previous
        // one.
        if (n == 1f) {
            this.rateBg.setBackground(this.owner.getResources().getDrawable(R.drawable.rate_bg01));
        }
        else if (n == 2f) {
            this.rateBg.setBackground(this.owner.getResources().getDrawable(R.drawable.rate_bg02));
        }
        else if (n == 3f) {
            this.rateBg.setBackground(this.owner.getResources().getDrawable(R.drawable.rate_bg03));
        }
        else if (n == 4f) {
            this.rateBg.setBackground(this.owner.getResources().getDrawable(R.drawable.rate_bg04));
        }
        else if (n == 5f) {
            this.rateBg.setBackground(this.owner.getResources().getDrawable(R.drawable.rate_bg05));
        }
    }
}
