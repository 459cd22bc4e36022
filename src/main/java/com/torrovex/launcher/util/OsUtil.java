/*
 * Ends the current process outright; nothing after a killSelf call can be counted on to run.
 */
package com.torrovex.launcher.util;

import android.os.Process;

/** The launcher's process. */
public final class OsUtil {

    private OsUtil() {
    }

    /** Ends the launcher's process; the system starts the home screen again, with the settings read afresh. */
    public static void killSelf() {
        Process.killProcess(Process.myPid());
    }
}
