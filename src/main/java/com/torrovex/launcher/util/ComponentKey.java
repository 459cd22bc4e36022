/*
 * Pairs a component with a user, so the same app under two profiles gives two distinct keys.
 */
package com.torrovex.launcher.util;

import android.content.ComponentName;
import android.os.UserHandle;

import java.util.Arrays;

/** An activity of an app for one user, as a map key. */
public class ComponentKey {

    public final ComponentName componentName;
    public final UserHandle user;

    public ComponentKey(ComponentName componentName, UserHandle user) {
        this.componentName = componentName;
        this.user = user;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal keys land in one bucket.
        return Arrays.hashCode(new Object[] {componentName, user});
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ComponentKey)) {
            return false;
        }
        ComponentKey other = (ComponentKey) o;
        return componentName.equals(other.componentName) && java.util.Objects.equals(user, other.user);
    }

    @Override
    public String toString() {
        // Reads as the flattened component, such as pkg/.Main, then "#" and the user's string
        // form.
        return componentName.flattenToString() + "#" + user;
    }
}
