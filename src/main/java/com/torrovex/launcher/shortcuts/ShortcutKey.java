/*
 * Identifies a deep shortcut by value. Two keys built separately for the same package, user and id
 * are equal and hash alike, so they can serve as map and set keys.
 */
package com.torrovex.launcher.shortcuts;

import android.content.Intent;
import android.os.UserHandle;

import java.util.Objects;

/** Names one deep shortcut: its package, its user and its id. */
public class ShortcutKey {
    public static final String EXTRA_SHORTCUT_ID = "shortcut_id";

    public final String packageName;
    public final UserHandle user;
    public final String id;

    public ShortcutKey(String packageName, UserHandle user, String id) {
        this.packageName = packageName;
        this.user = user;
        this.id = id;
    }

    /** The key of the shortcut a pinned-shortcut intent starts: its package and shortcut id. */
    public static ShortcutKey fromIntent(Intent intent, UserHandle user) {
        // A missing extra or package leaves that field null; such keys still compare without
        // throwing.
        return new ShortcutKey(intent.getPackage(), user, intent.getStringExtra(EXTRA_SHORTCUT_ID));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ShortcutKey)) {
            return false;
        }
        ShortcutKey other = (ShortcutKey) o;
        return Objects.equals(packageName, other.packageName) && Objects.equals(user, other.user)
                && Objects.equals(id, other.id);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal keys land in one bucket.
        return Objects.hash(packageName, user, id);
    }
}
