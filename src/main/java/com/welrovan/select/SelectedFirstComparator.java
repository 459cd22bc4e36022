/*
 * Orders the app picker's entries. Null entries go last, then selected entries go before
 * unselected ones. Among equals, entries without a component come before those with one. The rest
 * are ordered by label under the default locale's Collator, with the component as the final
 * tie-break. Labels are trimmed, and one whose first character is not an ASCII latin letter is
 * compared in its Translator form.
 */
package com.welrovan.select;

import android.content.ComponentName;

import java.text.Collator;
import java.util.Comparator;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;
import unnamed.AppBean;
import unnamed.Translator;

/**
 * The app picker's order: kind 8 of unnamed.SortComparator, which stays out of the build (its kind 0
 * orders Compose semantics nodes, which are not on the class path).
 */
public final class SelectedFirstComparator implements Comparator<Object> {

    @Override
    public int compare(Object a, Object b) {
        int v;
        AppBean e1b = (AppBean) a;
        AppBean e2b = (AppBean) b;
        // Null entries sort last; otherwise this matches kind 1, but a null translation
        // becomes the empty string.
        if (e1b == null && e2b == null) {
            return 0;
        } else if (e1b == null) {
            return 1;
        } else if (e2b == null) {
            return -1;
        }

        ComponentName key1 = e1b.componentName;
        ComponentName key2 = e2b.componentName;
        boolean fav1b = e1b.selected;
        boolean fav2b = e2b.selected;
        if (fav1b != fav2b) {
            // Example: a selected entry against an unselected one gives -1 whatever their labels
            // or components.
            v = fav1b ? -1 : 1;
        } else if (key1 == null) {
            // Two entries without a component compare equal here, even when their labels differ.
            v = (key2 == null) ? 0 : -1;
        } else if (key2 == null) {
            v = 1;
        } else {
            String norm1 = normalize(e1b.label);
            String norm2 = normalize(e2b.label);
            // The Collator is fetched on each comparison, so the default locale current at that
            // moment applies.
            v = Collator.getInstance().compare(norm1, norm2);
            if (v == 0) {
                // Two entries with the same normalized label fall back to ComponentName.compareTo,
                // which keeps the order total.
                v = key1.compareTo(key2);
            }
        }
        return v;
    }

    /** The label trimmed; one that does not start with a latin letter is translated first. */
    private static String normalize(String label) {
        String norm = "";
        if (label != null) {
            norm = StringsKt.trim(label).toString();
        }
        if (norm.length() != 0) {
            // Only the first character is tested: "Zoom" is kept, while "7zip" or a non-latin
            // label is translated. A null translation becomes "", which the Collator puts before
            // every non-empty label.
            String prefix = norm.substring(0, 1);
            Pattern pat = Pattern.compile("[a-zA-Z]+");
            if (!pat.matcher(prefix).matches()) {
                String conv = Translator.getInstance().translate(norm);
                norm = (conv == null) ? "" : conv;
            }
        } else {
            norm = "";
        }
        return norm;
    }
}
