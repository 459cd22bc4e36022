/*
 * Handles clicks on two settings entries, with the branch chosen by the action code fixed at
 * construction. Code 0 builds and shows a full-screen rating dialog. Any other code runs the
 * premium flow. In the dialog, a RatingBar preset to five stars drives
 * LauncherSettingFragment.RatingChangeListener, which restyles the dialog, and the button goes to
 * RateButtonClickListener, which acts on the final star count.
 */
package com.torrovex.launcher.setting.fragment;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.preference.Preference;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welrovan.oreo.R;
import com.torrovex.ad.billing.PrimeActivity;
import com.torrovex.launcher.Utilities;
import com.torrovex.launcher.view.RatingBar;

import com.torrovex.launcher.util.Themes;

final class LauncherSettingFragment$3 implements Preference.OnPreferenceClickListener
{
    /**
     * Picks the branch in onPreferenceClick. LauncherSettingFragment passes 0 for pref_rate and 1
     * for pref_prime.
     */
    public final int action;
    final LauncherSettingFragment owner;

    public LauncherSettingFragment$3(final LauncherSettingFragment owner, final int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public boolean onPreferenceClick(final Preference preference) {
        switch (this.action) {
            case 0: {
                final Dialog dialog = new Dialog(this.owner.getContext(), R.style.rate_dialog);
                dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
                // -1 in both dimensions is MATCH_PARENT. With the decor padding removed at the
                // line above, the dialog fills the window.
                dialog.getWindow().setLayout(-1, -1);
                final View inflate = LayoutInflater.from(this.owner.getContext()).inflate(R.layout.rate_dialog, null);
                final RelativeLayout rate_bg = (RelativeLayout)inflate.findViewById(R.id.rate_bg);
                final ImageView iv = (ImageView)inflate.findViewById(R.id.rate_iv_hand);
                final TextView rate = (TextView)inflate.findViewById(R.id.rate_dialog_btn);
                final TextView tip = (TextView)inflate.findViewById(R.id.rate_dialog_text);
                final ImageView imageView = (ImageView)inflate.findViewById(R.id.rate_top_bg);
                // The top image is shown only for the RR build, and only when the layout contains
                // it. The button tint goes with it and needs Lollipop, since setBackgroundTintList
                // is an API 21 method.
                if (!Utilities.IS_RR_LAUNCHER || null == imageView) {
                }
                else {
                    imageView.setVisibility(View.VISIBLE);
                    if (Utilities.ATLEAST_LOLLIPOP) {
                        rate.setBackgroundTintList(ColorStateList.valueOf(-22966));
                    }
                }
                final String text = String.format(this.owner.getResources().getString(R.string.rate_five_star), this.owner.getResources().getString(R.string.app_name));
                tip.setText((CharSequence)text);
                final RatingBar ratingBar = (RatingBar)inflate.findViewById(R.id.rate_star);
                ratingBar.setClickable(true);
                ratingBar.setStar(5.0f);
                // The listener gets the five-star text so it can restore it when the rating rises
                // above four again.
                ratingBar.setOnRatingChangeListener(new LauncherSettingFragment.RatingChangeListener(this.owner, tip, rate, text, ratingBar, iv, rate_bg));
                rate.setOnClickListener((View.OnClickListener)new LauncherSettingFragment.RateButtonClickListener(this.owner, ratingBar));
                dialog.setContentView(inflate);
                dialog.setCancelable(true);
                dialog.show();
                return false;
            }
            default: {
                if (this.owner.getActivity() == null) {
                    return false;
                }
                // A premium user gets a toast and the click counts as handled. Anyone else is sent
                // to the purchase screen.
                if (Themes.isPrimeUser(this.owner.getActivity())) {
                    Toast.makeText(this.owner.getActivity(), R.string.prime_user, Toast.LENGTH_SHORT).show();
                    return true;
                }
                PrimeActivity.startPrimeActivity(this.owner.getActivity());
                return false;
            }
        }
    }
}
