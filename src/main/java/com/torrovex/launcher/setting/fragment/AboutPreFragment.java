/*
 * Sends the user to the launcher's own store listing, built from the running package name so any
 * build points at itself.
 */
package com.torrovex.launcher.setting.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The "about" entries' actions: rating the launcher in the store.
 */
public final class AboutPreFragment {

    private AboutPreFragment() {
    }

    /** Opens the launcher's page in the store app, or on the web when there is no store app. */
    public static void rate(Context context) {
        String pkg = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
        // NEW_TASK is required because the Context given may be an application context rather than
        // an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Uses the same package id as the market link, so both routes land on one listing.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + pkg))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
