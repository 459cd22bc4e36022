package com.torrovex.launcher.logging;

import com.torrovex.launcher.Utilities;

import java.io.File;
import java.text.DateFormat;

/**
 * A simple file-based logging class.
 */
public abstract class FileLog {

	public static final int LEVEL_NONE = 0;
	private static final DateFormat DATE_FORMAT = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);

	/**
	 * The directory argument is ignored. On debug devices this only takes the formatter's lock for
	 * a moment.
	 */
	public static void setDir(File dir) {
		if (Utilities.IS_DEBUG_DEVICE) {
			// Only synchronizes on the formatter; nothing is written here.
			synchronized (DATE_FORMAT) {
			}
		}
	}


}
