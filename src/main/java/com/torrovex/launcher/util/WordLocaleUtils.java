/*
 * A single shared instance rewrites a label so that its first character sorts like its plain,
 * upper-case base letter.
 */
package com.torrovex.launcher.util;

import java.text.Normalizer;
import java.util.Locale;

/**
 * Sorting help for app labels that do not start with a Latin letter.
 */
public final class WordLocaleUtils {
    private static final WordLocaleUtils INSTANCE = new WordLocaleUtils();

    private WordLocaleUtils() {
    }

    public static WordLocaleUtils getIntance() {
        return INSTANCE;
    }

    /** The label with its first letter stripped of accents and upper-cased, for sorting. */
    public String getFirstLetter(String label) {
        if (label == null || label.isEmpty()) {
            return "";
        }
        // NFD splits an accented letter into a base letter plus combining marks, and \p{M} removes
        // the marks. For example, "éclair" becomes "e" then "E" + "clair" = "Eclair". Locale.ROOT
        // keeps upper-casing free of locale-specific rules.
        String first = Normalizer.normalize(label.substring(0, 1), Normalizer.Form.NFD)
                .replaceAll("\\p{M}", "");
        return first.toUpperCase(Locale.ROOT) + label.substring(1);
    }
}
