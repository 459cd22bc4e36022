/*
 * Import hook that never imports: performImportIfPossible always returns false, and the private
 * constructor prevents instances.
 */
package com.torrovex.launcher.provider;

import android.content.Context;

/**
 * Taking over another launcher's home screen. This launcher names no launcher to import from, so
 * nothing is imported and its own database stands.
 */
public final class ImportDataTask {
    private ImportDataTask() {
    }

    /** False: nothing was imported. */
    public static boolean performImportIfPossible(Context context) {
        return false;
    }
}
