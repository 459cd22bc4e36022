/*
 * Keeps an activity and a link from creation and, for any dialog button this listener is set on,
 * passes both to Themes.gotoGooglePlayByUrl. The dialog and button index are not read.
 */
package com.torrovex.launcher;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.torrovex.launcher.util.Themes;

/**
 * Opens the Play link for the target when the dialog button is pressed. The activity is used as
 * the context.
 */
final class PlayLinkClickListener implements DialogInterface.OnClickListener {
    final AppCompatActivity activity;
    final String targetLink;

    public PlayLinkClickListener(AppCompatActivity activity, String targetLink) {
        this.activity = activity;
        this.targetLink = targetLink;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Themes.gotoGooglePlayByUrl(activity, targetLink);
    }
}
