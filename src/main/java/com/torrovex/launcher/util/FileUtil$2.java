package com.torrovex.launcher.util;

import unnamed.TaskCallback;

/**
 * Callback for the migration task; it ignores the result string.
 */
final class FileUtil$2 implements TaskCallback {
    @Override
    public final void back(String str) {
    }

    public FileUtil$2() {
    }
}
